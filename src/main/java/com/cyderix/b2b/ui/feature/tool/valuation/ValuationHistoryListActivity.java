/*
 * Shows a paged list of past valuations on top of BaseRefreshActivity, which asks for pages
 * through requestPage and displays the rows through ValuationHistoryAdapter. Each page is fetched
 * from ReqManager by page index. An accepted result goes back to the base class handler as a
 * message, and a failure goes to onReject. The "去估价" title item, the empty-state retry action and
 * back all finish the screen, returning to whatever started it.
 */
package com.cyderix.b2b.ui.feature.tool.valuation;

import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetValuationHistory;
import com.cyderix.b2b.ui.feature.tool.adapter.ValuationHistoryAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 收车估价历史
 */
public class ValuationHistoryListActivity extends BaseRefreshActivity {

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setCenterItem(TitleBarView.CENTER_TEXT,"估价历史",0);
        setLeftItem(TitleBarView.LEFT_BACK,null,0);
        // This item finishes the screen rather than starting the valuation form, so the form that
        // opened the history is shown again.
        setRightItem(TitleBarView.RIGHT_TEXT,"去估价",0);
    }
    @Override
    public void onRightClick() {
        super.onRightClick();
        finish();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ValuationHistoryAdapter(this);
    }

    @Override
    public int getEmptyIconRes() {
        // The empty state shows this icon, the text below and the subtext "去估价", which matches the
        // retry behaviour.
        return R.mipmap.ic_keepfit_his_empty;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public String getEmptyText() {
        return "暂无估价历史";
    }

    @Override
    public String getEmptySubText() {
        return "去估价";
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry closes the screen instead of reloading the list.
        finish();
    }

    @Override
    public void requestPage(final int pageIndex, final int pageSize) {

        ReqManager.getInstance().reqValuationHistoryList(new HttpCallbacks.ResponseCallback<RespGetValuationHistory>() {
            @Override
            public void onFailure(RespGetValuationHistory t) {
                onHistoryFailed(t);
            }

            @Override
            public void onSuccess(RespGetValuationHistory respGetValuationHistory) {
                onHistoryLoaded(respGetValuationHistory);
            }

            public void onHistoryLoaded(RespGetValuationHistory history) {
                if (onAccept(history)) {
                    if (history.getResult() != null) {
                        // Posts the page to the base class handler as what = 1, with arg1 the
                        // total page count, arg2 the page size and obj the car list. Nothing is
                        // posted when onAccept fails or the result is null.
                        Message msg = new Message();
                        msg.arg1 = history.getResult().getPageCount();
                        msg.arg2 = pageSize;
                        msg.obj = history.getResult().getUCarList();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
            }

            // Failure handling is left entirely to the base class's onReject.
            public void onHistoryFailed(RespGetValuationHistory history) {
                ValuationHistoryListActivity.this.onReject(history);
            }
        }, pageIndex);
    }
}
