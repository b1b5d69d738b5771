/*
 * Runs the same flow for sale orders. start stores the customer id extra, initData reads it and
 * creates SaleOrderPresenter, and loadPage requests a page for that customer. onDataLoaded hands
 * the result to the base handler. The class has no @Subscribe method, so no posted event refreshes
 * it here.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.adapter.SaleOrderAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.logic.impl.SaleOrderPresenter;
import com.cyderix.b2b.callback.AppraiserView;
import com.cyderix.b2b.engine.util.AppConstants;

import java.util.List;

public class SaleOrderListActivity extends BaseRefreshActivity implements AppraiserView {
    private String customerId;
    private SaleOrderPresenter presenter;
    @Override
    public BaseListAdapter createAdapter() {
        return new SaleOrderAdapter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new SaleOrderPresenter(this);
        // This is null when the activity was not started with the extra, for example without going
        // through start.
        customerId = getIntent().getStringExtra(AppConstants.EXTRA_CUSTOMER_ID);
        setLeftView(1031, "销售订单", -1);
        setRightView(1012, null, -1);
    }

    @Override
    public void loadPage(int pageNo, int pageSize) {
        presenter.requestOrderList(customerId,pageNo,pageSize,this);
    }

    @Override
    public void onDataLoaded(int pageNo, int totalCount, @z List items) {
        // A null list is forwarded too. what is 1, arg1 is the page, arg2 is the total count and
        // obj is the items.
        Message msg = new Message();
        msg.arg1 = pageNo;
        msg.arg2 = totalCount;
        msg.obj = items;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }
    public static void start(Context context,String customerId){
        Intent starter = new Intent(context, SaleOrderListActivity.class);
        starter.putExtra(AppConstants.EXTRA_CUSTOMER_ID,customerId);
        context.startActivity(starter);
    }
}
