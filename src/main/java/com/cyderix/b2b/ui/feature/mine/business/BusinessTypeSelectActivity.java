/*
 * Lists merchant types from BaseInfoPresenter's base info as one page that cannot be refreshed,
 * and returns the checked one over EventBus. start passes a function code and a selected name as
 * extras, and loadData reads them into fields. requestPage clears every check flag, checks the
 * first model whose name equals the selected name, and posts the list to the inherited handler
 * with what 1. Tapping tv_select_duty posts the first checked model, tagged with type 1 and the
 * function code, and closes the screen.
 */
package com.cyderix.b2b.ui.feature.mine.business;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.feature.evaluate.adapter.JobSelectAdapter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BusinessTypeSelectActivity extends BaseRefreshActivity {
    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_job_select;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "商家类型", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new JobSelectAdapter(this, 0);
    }

    /**
     * Holds the key_function extra, or -1 when the caller gave none; onViewClicked copies it onto
     * the models it visits.
     */
    private int functionType;
    private String selectedNames;

    @Override
    public void loadData() {
        super.loadData();
        onRefresh();
        functionType = getIntent().getIntExtra("key_function", -1);
        selectedNames = getIntent().getStringExtra("key_sel_names");
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public void requestPage(int reqPageIndex, int prevPageIndex) {
        List<KeyValueModel> tmps = BaseInfoPresenter.getInstance().getBaseInfo().getMerchantType();
        if (tmps != null) {
            // All flags are reset first so a model checked on an earlier pass does not stay
            // checked, and the break leaves at most one checked. For example, name "A" over names
            // [B, A, A] checks only index 1, and a null selectedNames checks none.
            for (int i = 0; i < tmps.size(); i++) {
                tmps.get(i).setChecked(false);
            }
            for (int i = 0; i < tmps.size(); i++) {
                if (selectedNames != null) {
                    if (selectedNames.equals(tmps.get(i).getName())) {
                        tmps.get(i).setChecked(true);
                        break;
                    }
                }
            }
        }

        // tmps reaches the handler unchanged, and is still null when getMerchantType returned
        // null.
        Message message = new Message();
        message.arg1 = 0;
        message.arg2 = prevPageIndex;
        message.obj = tmps;
        message.what = 1;
        handler.sendMessage(message);
    }

    @OnClick(R.id.tv_select_duty)
    public void onViewClicked() {
        // Every model before the first checked one also receives type 1 and the function code. If
        // none is checked, nothing is posted and the screen stays open.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            KeyValueModel tmp = (KeyValueModel) adapter.getItem(i);
            tmp.setType(1);
            tmp.setFunction(functionType);
            if (tmp.isChecked()) {
                EventBus.getDefault().post(tmp);
                finish();
                break;
            }
        }
    }

    public static void start(Context context, int function, String selectedNames) {
        Intent intent = new Intent(context, BusinessTypeSelectActivity.class);
        intent.putExtra("key_function", function);
        intent.putExtra("key_sel_names", selectedNames);
        context.startActivity(intent);
    }
}
