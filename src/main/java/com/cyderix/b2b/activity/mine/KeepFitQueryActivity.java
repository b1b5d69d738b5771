/*
 * Shows a paged history of maintenance queries and lets the user submit a new query by VIN. All
 * work goes through the presenter created in initData. loadData asks it for a history page, and
 * the query button hands it the typed text. The KeepFitQueryView methods below are the callbacks
 * this screen exposes: onHistoryLoaded passes a page to the list, validateVin checks the entered
 * text, and onQueryFinished restarts the refresh and shows the outcome.
 */
package com.cyderix.b2b.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.AlertUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.KeepFitQueryAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.impl.KeepFitQueryPresenterImpl;
import com.cyderix.b2b.presenter.KeepFitQueryPresenter;
import com.cyderix.b2b.view.KeepFitQueryView;
import com.cyderix.b2b.model.KeepFitHistoryModel;

import java.util.List;

/**
 * 维保查询页
 */
public class KeepFitQueryActivity extends BaseRefreshActivity implements KeepFitQueryView {


    @Bind(R.id.tv_keep_fit_query_original_cost)
    TextView mTvOriginalCost;
    @Bind(R.id.tv_keep_fit_query_current_cost)
    TextView mTvCurrentCost;
    @Bind(R.id.et_keep_fit_query_num)
    EditText mEtKeepFitQueryNum;
    @Bind(R.id.tv_keep_fit_query)
    TextView mTvQuery;

    /**
     * Null until initData runs, so loadData and onViewClicked depend on initData having been
     * called first.
     */
    private KeepFitQueryPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_keep_fit_query;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new KeepFitQueryAdapter(this);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        AlertUtils.setTextStyle(mTvOriginalCost);
        setCenterItem(1031, "维保查询", 0);
        setLeftItem(1012, null, 0);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new KeepFitQueryPresenterImpl(this);
    }

    @Override
    public void loadData(int pageNum, int pageSize) {
        presenter.loadHistory(pageNum, pageSize, this);
    }


    @OnClick(R.id.tv_keep_fit_query)
    public void onViewClicked() {
        // Sends the raw text with no trimming or checking; the 17-character rule is applied in
        // validateVin, not here.
        presenter.queryRecord(mEtKeepFitQueryNum.getText().toString(), this);
    }


    @Override
    public void onHistoryLoaded(int pageSize, int pageNo, List<KeepFitHistoryModel> historyList) {
        // Packs the page for the inherited handler: arg1 carries pageSize, arg2 pageNo, obj the
        // list, and what is 1. Posting a message moves list handling onto the handler's thread
        // rather than the caller's.
        Message message = new Message();
        message.arg1 = pageSize;
        message.arg2 = pageNo;
        message.obj = historyList;
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public boolean validateVin(String vin) {
        boolean validate = false;
        // Only non-empty text of exactly 17 characters passes. The
        // loading indicator is shown only when the check passes.
        if (!TextUtils.isEmpty(vin) && vin.length() == 17) {
            validate = true;
            showLoading();
        } else {
            // The failure path shows a warning tip asking for a correct VIN and leaves validate
            // false. For example, a 7-character value fails, and so do null and an 18-character
            // value.
            TipHelper.getInstance(this).show("请填写正确的VIN码", R.mipmap.ic_warnning);
        }
        return validate;
    }

    @Override
    public void onQueryFinished(String result, String cost) {
        // Restarts the list refresh before any tip, whatever the outcome, so a newly stored record
        // can appear.
        autoRefresh();
        // Calling equals on the literal tolerates a null result, and isEmpty treats a null cost as
        // empty. For example, result "1" gives the success tip, result "0" with an empty cost also
        // gives it, and result "0" with a non-empty cost shows that cost as the warning text.
        if ("1".equals(result) || TextUtils.isEmpty(cost)) {
            TipHelper.getInstance(this).show("查询成功", R.mipmap.ic_success);
        } else {
            TipHelper.getInstance(this).show(cost, R.mipmap.ic_warnning);
        }

    }


    public static void start(Context context) {
        // Starts the screen with no extras; everything it shows comes from the presenter.
        Intent intent = new Intent(context, KeepFitQueryActivity.class);
        context.startActivity(intent);

    }
}
