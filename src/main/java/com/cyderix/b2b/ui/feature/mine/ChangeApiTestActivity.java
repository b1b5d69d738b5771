/*
 * Lets a tester switch the app's server base address while the app runs. loadData fills three
 * buttons with preset addresses and shows the current base URL in the edit field. Tapping a preset
 * copies its text into the field, which can also be edited by hand. Save then stores the address
 * in preferences, makes it the current target, rebuilds the network client, clears the stored user
 * config and posts a re-login event, in that order.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

/**
 * 描 述：切换API 测试环境用
 */

public class ChangeApiTestActivity extends CustomBaseActivity {
    @Bind(R.id.change_api_et)
    EditText mEtApi;
    @Bind(R.id.change_api_simulate)
    Button mBtnSimulate;
    @Bind(R.id.change_api_test)
    Button mBtnTest;
    @Bind(R.id.change_api_debug)
    Button mBtnDebug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_change_api);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setCenterItem(TitleBarView.CENTER_TEXT, "切换API", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        mBtnSimulate.setText("https://test-h5.example/");
        mBtnTest.setText("http://192.168.155.26/");
        mBtnDebug.setText("http://192.168.155.56/");
        // Starts from the address the client uses now, so saving without edits keeps it.
        mEtApi.setText(ApiClient2.getBaseUrl());

    }

    @OnClick({R.id.change_api_debug, R.id.change_api_test, R.id.change_api_simulate, R.id.change_api_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.change_api_simulate:
                // Copies the button's own text, so each preset address exists only in the button
                // labels set in loadData.
                mEtApi.setText(mBtnSimulate.getText());
                break;
            case R.id.change_api_test:
                mEtApi.setText(mBtnTest.getText());
                break;
            case R.id.change_api_debug:
                mEtApi.setText(mBtnDebug.getText());
                break;
            case R.id.change_api_save:
                saveApiAddress();
                break;
            default:
                break;
        }
    }

    private void saveApiAddress() {
        // The address is saved as typed, with no trimming or format check, so an empty field is
        // saved as an empty address.
        String uri = mEtApi.getText().toString();
        // Persisted under the API preference name and key, so the choice outlives the activity.
        PreferenceUtil.putString(getApplicationContext(), AppConstants.API_SP_NAME,
                AppConstants.API_SP_KEY, uri);
        AppConstants.setCurrentNavTarget(uri);
        // The client is rebuilt only after the address has been stored and set as the current
        // target.
        ApiClient2.rebuildRetrofit();
        // Clears the whole user_config preference file, not single keys, before the re-login event
        // goes out.
        PreferenceUtil.clear(CydeRixApplicationLike.getInstance().getApplication(), "user_config");
        EventBus.getDefault().post(new EventModel.EventReLogin());
    }

    /**
     * Plain start with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeApiTestActivity.class);
        context.startActivity(intent);
    }

}
