/*
 * Shows the user's past valuations as a paged, refreshable list built on BaseRefreshActivity. The
 * base class asks for pages through loadPage and gets its adapter, background, empty-state image
 * and empty text from the overrides. loadPage packs each successful page into a Message and posts
 * it to the base class's mHandler. The right title-bar action and the back action both call
 * finish, leaving the list.
 */
package com.cyderix.b2b.activity.tool.valuation;

import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.ValuationHistoryAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetValuationHistory;
import com.cyderix.commonlib.net.NetCallbacks;

/**
 * 估价历史结果显示
 */
public class ValuationHistoryListActivity extends BaseRefreshActivity {
    /**
     * Kept so the created adapter stays reachable from this activity after createAdapter returns
     * it to the base class.
     */
    private ValuationHistoryAdapter adapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleBarCenter(1031, "估价历史", 0);
        setTitleBarLeft(1012, null, 0);
        setTitleBarRight(1023, "去估价", 0);
    }

    @Override
    public void openHistory() {
        // Finishing returns to the screen below, which is the valuation form when the list was
        // opened from there.
        super.openHistory();
        // 返回估价页面
        finish();
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new ValuationHistoryAdapter(ValuationHistoryListActivity.this);
        return adapter;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public int getEmptyImageRes() {
        return R.mipmap.ic_keepfit_his_empty;
    }

    @Override
    public String getEmptyText() {
        return  "暂无估价历史";
    }

    @Override
    public String getActionText() {
        return "去估价";
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void loadPage(int requestPage, final int currentPageNumber) {
        // Asks for page requestPage; currentPageNumber is captured so the reply can be matched to
        // the page the base class is tracking.
        ReqManager.getInstance().reqValuationHistoryList(
						new NetCallbacks.ResponseCallback<RespGetValuationHistory>() {
							@Override
							public void onFailure(RespGetValuationHistory data) {
								ValuationHistoryListActivity.this.handleResponseError(data);
							}
							@Override
	                        public void onSuccess(RespGetValuationHistory data) {
								// A failed check or a null result posts nothing to the handler.
								if (checkResponse(data)) {
									if (data.getResult()!=null) {
										// what 1 carries the total page count in arg1, the current
										// page in arg2 and the list of cars in obj.
										Message msg = new Message();
										msg.arg1 = data.getResult().getPageCount();
										msg.arg2 = currentPageNumber;
										msg.obj = data.getResult().getUCarList();
										msg.what = 1;
                                        mHandler.sendMessage(msg);
									}
								}
	                        }
						}, requestPage);
    }
}
