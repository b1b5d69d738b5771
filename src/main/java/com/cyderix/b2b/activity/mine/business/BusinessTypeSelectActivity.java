/*
 * Lets the user pick one merchant type from the app's base configuration and hands the choice back
 * over the EventBus. The caller passes a function code and the currently selected name through
 * start. loadData starts a refresh and reads those extras, and fetchMerchantTypes builds the list
 * with the matching name checked and passes it to the base class's handler. Pressing the select
 * button posts the first checked item, tagged with type 1 and the function code, and closes the
 * screen.
 */
package com.cyderix.b2b.activity.mine.business;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.KeyValueSelectAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.data.manager.DataManager;
import com.cyderix.b2b.model.KeyValueModel;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BusinessTypeSelectActivity extends BaseRefreshActivity {


    @Bind(R.id.tv_select_duty)
    TextView mTvSelectDuty;
    /**
     * Function code from the key_function extra, or -1 when the extra is absent; it is copied onto
     * every item the select handler visits.
     */
    private int function;
    /**
     * Name to pre-check; when it is null, nothing starts checked.
     */
    private String selectedNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_select;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setHeadCenter(1031, "商家类型", 0);
        setHeadLeft(1012, null, 0);

    }

    @Override
    public BaseListAdapter createAdapter() {
        return new KeyValueSelectAdapter(this, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        autoRefresh();
        function = getIntent().getIntExtra("key_function", -1);
        selectedNames = getIntent().getStringExtra("key_sel_names");
    }

    /**
     * Both pull refresh and load more are off, so the whole list arrives in one fetch.
     */
    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void fetchMerchantTypes(int skip, int pageSize) {
        List<KeyValueModel> merchantType = DataManager.getInstance().getBaseConfig().getMerchantType();
        // Checks are cleared first so at most one item ends up checked, even if items were checked
        // on an earlier visit. The second loop stops at the first name equal to selectedNames, so
        // with duplicate names only the first one is checked.
        if (merchantType != null) {
            for (int i = 0; i < merchantType.size(); i++) {
                merchantType.get(i).setChecked(false);
            }
            for (int i = 0; i < merchantType.size(); i++) {
                if (selectedNames != null && selectedNames.equals(merchantType.get(i).getName())) {
                    merchantType.get(i).setChecked(true);
                    break;
                }
            }
        }

        // The message is sent even when merchantType is null. The handler in BaseRefreshActivity
        // reads what 1, arg1 0 and arg2 pageSize.
        Message msg = new Message();
        msg.arg1 = 0;
        msg.arg2 = pageSize;
        msg.obj = merchantType;
        msg.what = 1;
        handler.sendMessage(msg);
    }


    @OnClick(R.id.tv_select_duty)
    public void onViewClicked() {
        KeyValueModel info;
        // Every item up to and including the first checked one gets type 1 and the function code.
        // If none is checked, nothing is posted and the screen stays open.
        for (int i = 0; i < adapter.getDataCount(); i++) {
            info = (KeyValueModel) adapter.getItem(i);
            info.setType(1);
            info.setFunction(function);
            if (info.isChecked()) {
                EventBus.getDefault()
                        .post(info);
                finish();
                break;
            }

        }

    }

    /**
     * names must match a config entry's name exactly, because pre-checking compares with equals.
     */
    public static void start(Context context, int function, String names) {
        Intent intent = new Intent(context, BusinessTypeSelectActivity.class);
        intent.putExtra("key_function", function);
        intent.putExtra("key_sel_names", names);
        context.startActivity(intent);
    }

}
