/*
 * Shows a paged sales order list in the same shape as the purchase order list. start stores the
 * parameter string under EXTRA_ORDER_PARAM, initData reads it and creates a SaleOrderPresenter,
 * and requestData passes it along with each page number and size. Results, null included, go to
 * the base handler as message 1, and this screen subscribes to no events.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.SaleOrderAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.callback.AppraiserListView;
import com.cyderix.b2b.presenter.impl.SaleOrderPresenter;

import java.util.List;

/**
 * 销售订单
 */
public class SaleOrderListActivity extends BaseRefreshActivity implements AppraiserListView {
    private SaleOrderPresenter presenter;
    private String listParam;

    @Override
    public BaseListAdapter createAdapter() {
        return new SaleOrderAdapter(this);
    }

    @Override
    public void initData() {
        super.initData();
        this.presenter = new SaleOrderPresenter(this);
        // The key comes from com.cyderix.b2b.engine.util.AppConstants, which start also uses, so
        // the writer and reader in this class use the same key.
        this.listParam = getIntent().getStringExtra(AppConstants.EXTRA_ORDER_PARAM);
        setCenterItem(1031, "销售订单", -1);
        setLeftItem(1012, null, -1);
    }

    @Override
    public void requestData(int page, int pageSize) {
        presenter.requestOrderList(listParam, page, pageSize, this);
    }

    @Override
    public void onDataLoaded(int page, int pageSize, @z List data) {
        Message msg = new Message();
        msg.arg1 = page;
        msg.arg2 = pageSize;
        msg.obj = data;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    public static void start(Context context, String params) {
        Intent intent = new Intent(context, SaleOrderListActivity.class);
        intent.putExtra(AppConstants.EXTRA_ORDER_PARAM, params);
        context.startActivity(intent);
    }
}
