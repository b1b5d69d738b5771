/*
 * Shows the sales contacts in the refreshable list of its base class, using an adapter given the
 * id passed as "linkmanid". Every page request fetches the whole contact list again and passes it
 * to updateItems.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;

import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetLinkMan;
import com.cyderix.b2b.ui.feature.evaluate.adapter.SaleRepresentAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 选择销售代表
 */
public class SelectSaleRepreSentActivity extends BaseRefreshActivity {

    private SaleRepresentAdapter adapter;
    HttpCallbacks.ResponseCallback<RespGetLinkMan> linkManCallback = new HttpCallbacks.ResponseCallback<RespGetLinkMan>() {
        @Override
        public void onSuccess(RespGetLinkMan respGetLinkMan) {
            dismissLoadingDialog();
            if (!(respGetLinkMan == null || respGetLinkMan.getResult() == null)) {
                adapter.updateItems(respGetLinkMan.getResult(), true);
            }
        }

        @Override
        public void onFailure(RespGetLinkMan respGetLinkMan) {
            onReject(respGetLinkMan);
        }
    };

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter is kept in a field so that the callback can fill it later.
        adapter = new SaleRepresentAdapter(this,getIntent().getStringExtra("linkmanid"));
        return adapter;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "\u9500\u552e\u4ee3\u8868", 0);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void requestPage(int pageNo, int pageSize) {

        // pageNo and pageSize are not sent, so each call asks for the full contact list.
        showLoadingDialog("\u6b63\u5728\u52a0\u8f7d\u8054\u7cfb\u4eba...");
        ReqManager.getInstance().reqGetLinkMan(linkManCallback);

    }
}
