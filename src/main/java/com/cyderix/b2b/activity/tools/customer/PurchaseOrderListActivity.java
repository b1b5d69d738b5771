/*
 * Shows a paged purchase order list on top of BaseRefreshActivity. start puts a caller-supplied
 * parameter string in the intent, and initData reads it back and sets up the presenter and title
 * bar. Every page request passes that same string, with the page number and size, to
 * PurchaseOrderPresenter. Loaded pages go to the base handler as message 1, and a
 * modify-purchase-order event delivered on the main thread restarts the list.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.PurchaseOrderAdapter;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.callback.AppraiserListView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.presenter.impl.PurchaseOrderPresenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 采购订单
 */
public class PurchaseOrderListActivity extends BaseRefreshActivity implements AppraiserListView {
    private PurchaseOrderPresenter presenter;
    private String listParam;

    @Override
    public BaseListAdapter createAdapter() {
        return new PurchaseOrderAdapter(this);
    }

    @Override
    public void initData() {
        super.initData();
        this.presenter = new PurchaseOrderPresenter(this);
        // This is null when the activity is started without the extra, and it is passed to the
        // presenter unchanged.
        this.listParam = getIntent().getStringExtra(AppConstants.EXTRA_ORDER_PARAM);
        setCenterItem(1031, "采购订单", -1);
        setLeftItem(1012, null, -1);
    }

    @Override
    public void requestData(int page, int pageSize) {
        presenter.requestOrderList(listParam, page, pageSize, this);
    }

    @Override
    public void onDataLoaded(int page, int pageSize, @z List dataList) {
        // Unlike PlaceOrderFragment, a null list is still forwarded to the handler.
        Message msg = new Message();
        msg.arg1 = page;
        msg.arg2 = pageSize;
        msg.obj = dataList;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void PurchaseOrderModified(EventModel.EventModifyPurchaseOrder event) {
        if (event != null) {
            startRefresh();
        }
    }

    public static void start(Context context, String params) {
        Intent intent = new Intent(context, PurchaseOrderListActivity.class);
        intent.putExtra(AppConstants.EXTRA_ORDER_PARAM, params);
        context.startActivity(intent);
    }
}
