/*
 * Shows one customer's purchase orders as a paged, refreshable list. start puts the customer id
 * into the launching intent, and loadData reads it back and creates the presenter. Each
 * requestPage call then asks that presenter for one page, and results come back through
 * showPagedList, which hands them to the inherited handler as a message. A modified-purchase-order
 * event reloads the list.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;

import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.feature.evaluate.adapter.PurchaseOrderAdapter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.PurchaseOrderListPresenter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 采购订单列表
 */
public class PurchaseOrderListActivity extends BaseRefreshActivity implements PagedListCallback {
    /**
     * Null until loadData runs, so requestPage relies on loadData having been called first.
     */
    private PurchaseOrderListPresenter purchaseOrderPresenter;
    private String customerId;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new PurchaseOrderAdapter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        purchaseOrderPresenter = new PurchaseOrderListPresenter(this);
        customerId = getIntent().getStringExtra(AppConstants.customerIdKey);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "\u91c7\u8d2d\u8ba2\u5355", -1);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, -1);
    }

    @Override
    public void requestPage(int page, int pageSize) {
        // customerId is null when the intent carried no such extra, and is passed on as is.
        purchaseOrderPresenter.loadPurchaseOrderList(customerId, page, pageSize, this);
    }

    /**
     * Puts the id under the same key that loadData reads, so the two must stay in step.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent(context, PurchaseOrderListActivity.class);
        intent.putExtra(AppConstants.customerIdKey, customerId);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread, so onRefresh can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void PurchaseOrderModified(EventModel.EventModifyPurchaseOrder event) {
        onRefresh();
    }

    @Override
    public void showPagedList(int resultCount, int requestTag, @NonNull List list) {
        // Packs the result into one message: what is 1, arg1 the result count, arg2 the request
        // tag and obj the list; for example, 20 results for tag 2 give arg1 20 and arg2 2.
        Message msg = new Message();
        msg.arg1 = resultCount;
        msg.arg2 = requestTag;
        msg.obj = list;
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
