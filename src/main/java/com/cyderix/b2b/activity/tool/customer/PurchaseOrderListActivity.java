/*
 * Lists purchase orders for one customer. start puts the customer id into the intent, and initData
 * reads it back and creates PurchaseOrderPresenter. The base refresh activity then calls loadPage,
 * which passes that id with the page number and size to the presenter. Results return through
 * onDataLoaded as a handler message, and a posted modify-order event triggers a refresh.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.adapter.PurchaseOrderAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.logic.impl.PurchaseOrderPresenter;
import com.cyderix.b2b.callback.AppraiserView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.util.AppConstants;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class PurchaseOrderListActivity extends BaseRefreshActivity implements AppraiserView {
    private String customerId;
    private PurchaseOrderPresenter presenter;

    @Override
    public BaseListAdapter createAdapter() {
        return new PurchaseOrderAdapter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new PurchaseOrderPresenter(this);
        // This is null if the activity was started without the extra, and that null is then passed
        // on every loadPage.
        customerId = getIntent().getStringExtra(AppConstants.EXTRA_CUSTOMER_ID);
        // 1031 and 1012 are passed unchanged to the base class's title-bar setters.
        setLeftView(1031, "采购订单", -1);
        setRightView(1012, null, -1);
    }

    @Override
    public void loadPage(int pageNo, int pageSize) {
        presenter.requestOrderList(customerId, pageNo, pageSize, this);
    }

    public static void start(Context context, String customerId) {
        Intent starter = new Intent(context, PurchaseOrderListActivity.class);
        starter.putExtra(AppConstants.EXTRA_CUSTOMER_ID, customerId);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void PurchaseOrderModified(EventModel.EventModifyPurchaseOrder event){
        if(event!=null){
            refreshData();
        }
    }

    @Override
    public void onDataLoaded(int pageNo, int totalCount, @z List items) {
        // Unlike PlaceOrderFragment, this sends a message even for a null list. what is 1, arg1 is
        // the page, arg2 is the total count and obj is the items.
        Message msg = new Message();
        msg.arg1 = pageNo;
        msg.arg2 = totalCount;
        msg.obj = items;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }
}
