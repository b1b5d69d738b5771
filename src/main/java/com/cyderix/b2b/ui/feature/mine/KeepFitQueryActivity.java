/*
 * Lets the user query maintenance records by VIN and shows a paged history list. The base refresh
 * activity asks for pages through requestPage, and the presenter hands each page back through
 * showKeepFitHistory, which posts it to the activity's handler. Tapping query sends the typed text
 * to the presenter. The same activity is passed as the callback for the isKeepFitValid check and
 * for showQueryResult. mPresenter is only created in loadData, so paging and clicks depend on
 * loadData having run first.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.AppUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.model.KeepFitHistoryModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerKeepFitView;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.KeepFitPresenter;
import com.cyderix.b2b.ui.feature.customer.view.KeepFitView;
import com.cyderix.b2b.ui.feature.tool.adapter.KeepFitHistoryAdapter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class KeepFitQueryActivity extends BaseRefreshActivity implements CustomerKeepFitView {
    /**
     * This is the status string that showQueryResult treats as success; any other status counts as
     * failure.
     */
    private static final String SUCCESS_CODE = "1";
    @Bind(R.id.tv_keep_fit_query_original_cost)
    TextView mTvOriginalCost;
    @Bind(R.id.tv_keep_fit_query_current_cost)
    TextView mTvCurrentCost;
    @Bind(R.id.et_keep_fit_query_num)
    EditText mEtKeepFitQueryNum;
    @Bind(R.id.tv_keep_fit_query)
    TextView mTvQuery;
    /**
     * The field is null until loadData runs, so requestPage or a query tap before then would throw
     * a NullPointerException.
     */
    private KeepFitView mPresenter;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_keep_fit_query;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The base refresh list uses this adapter to show the history rows that arrive through
        // showKeepFitHistory.
        return new KeepFitHistoryAdapter(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        AppUtil.setupTextView(mTvOriginalCost);
        setCenterItem(TitleBarView.CENTER_TEXT, "维保查询", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The presenter gets this activity as its view.
        mPresenter = new KeepFitPresenter(this);
    }

    @Override
    public void requestPage(int offset, int pageNum) {
        // The paging values come straight from the base class, and this activity is passed again
        // as the callback target.
        mPresenter.loadKeepFitHistory(offset, pageNum, this);
    }

    @OnClick(R.id.tv_keep_fit_query)
    public void onViewClicked() {
        // The raw field text goes to the presenter without trimming, so surrounding spaces count
        // toward the length check in isKeepFitValid.
        mPresenter.loadKeepFit(mEtKeepFitQueryNum.getText().toString(), this);
    }

    @Override
    public void showKeepFitHistory(int totalPage, int loadType, List<KeepFitHistoryModel> list
    ) {
        // Packs the page into a Message: what = 1, arg1 = totalPage, arg2 = loadType, obj = list. The
        // list is then applied through the activity's handler rather than in this callback.
        Message message = new Message();
        message.arg1 = totalPage;
        message.arg2 = loadType;
        message.obj = list;
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public boolean isKeepFitValid(String vin) {
        boolean isValid = true;
        // The input must be non-empty and at least 17 characters; longer input passes. For
        // example, 16 characters shows the warning and returns false, while 17 or more shows the
        // loading dialog and returns true.
        if (TextUtils.isEmpty(vin) || vin.length() < 17) {
            ToastHelper.with(this).show("请填写正确的VIN码", R.mipmap.ic_warnning);
            isValid = false;
        } else {
            // The loading dialog appears only on the valid path, so a rejected VIN shows only the
            // toast.
            showLoadingDialog();
        }
        return isValid;
    }

    @Override
    public void showQueryResult(String status, String message) {
        // The history list reloads on every result, successful or not, so a new record can appear
        // at once.
        refreshList();
        // If the status differs from "1" and a message exists, the message is shown as a warning.
        // Every other combination reaches the success toast.
        if (!SUCCESS_CODE.equals(status) && !TextUtils.isEmpty(message)) {
            ToastHelper.with(this).show(message, R.mipmap.ic_warnning);
        } else {
            ToastHelper.with(this).show("查询成功", R.mipmap.ic_success);
        }
    }

    /**
     * 启动器
     */
    public static void launch(Context context) {
        // This starts the activity with no extras.
        context.startActivity(new Intent(context, KeepFitQueryActivity.class));
    }
}
