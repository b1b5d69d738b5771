/*
 * Lets the user choose or type a server base URL, store it and force a new login. Each preset
 * button shows its own URL as its label, and tapping it copies that label into the edit field.
 * Saving writes the field's text to shared preferences, sets it as the host in AppConstants,
 * refreshes AgreementConfig, clears the "user_config" preferences and posts a re-login event.
 */
package com.cyderix.b2b.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.utils.SpUtils;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.config.AgreementConfig;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.engine.util.AppConstants;

import de.greenrobot.event.EventBus;

public class ChangeApiActivity extends CustomBaseActivity {

    @Bind(R.id.change_api_et)
    EditText mEtApi;
    @Bind(R.id.change_api_simulate)
    Button mBtnSimulate;
    @Bind(R.id.change_api_test)
    Button mBtnTest;
    @Bind(R.id.change_api_debug)
    Button mBtnDebug;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_change_api);
    }

    @Override public void initView(View parent) {
        super.initView(parent);
        setTitleCenter(1031, "切换API", 0);
        setTitleLeft(1012, null, 0);
    }

    @Override public void initData() {
        super.initData();
        // The button labels are the preset addresses themselves. onViewClick copies a label's text
        // into the field, so changing a preset means changing only its label here.
        mBtnSimulate.setText("https://test-h5-biz.example/");
        mBtnTest.setText("http://192.168.155.26/");
        mBtnDebug.setText("http://192.168.155.56/");
        // The field starts with the host AgreementConfig currently holds, so saving without an
        // edit keeps the same address.
        String hostUrl = AgreementConfig.getHost();
        mEtApi.setText(hostUrl);
    }

    @OnClick({ R.id.change_api_debug, R.id.change_api_test, R.id.change_api_simulate, R.id.change_api_save })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.change_api_debug:
                mEtApi.setText(mBtnDebug.getText());
                break;
            case R.id.change_api_test:
                mEtApi.setText(mBtnTest.getText());
                break;
            case R.id.change_api_simulate:
                mEtApi.setText(mBtnSimulate.getText());
                break;
            case R.id.change_api_save:
                saveApiSettings();
                break;
        }
    }

    private void saveApiSettings() {
        // The text is stored exactly as typed, with no format check.
        String hostUrl = mEtApi.getText().toString();
        // The value is written to preferences first and set in memory second.
        // AgreementConfig.refresh runs after setHost, so whatever it derives from AppConstants
        // sees the new host.
        SpUtils.putString(getApplicationContext(), AppConstants.SP_CONFIG, AppConstants.API_URL, hostUrl);
        AppConstants.setHost(hostUrl);
        AgreementConfig.refresh();
        //清除用户配置并重新登录
        SpUtils.clear(CydeRixApplicationLike.getInstance().getApplication(), "user_config");
        EventBus.getDefault().post(new EventModel.EventReLogin());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeApiActivity.class);
        context.startActivity(intent);
    }

}
