/*
 * Shows a paged list of orders of one type, with load-more on and pull-to-refresh off. initData
 * reads the order type from the arguments, gives it to the adapter and creates the presenter.
 * loadData asks that presenter for the requested page, with the load type and the order type as a
 * string, and passes this fragment as the callback. onDataLoaded packs the result into a Message
 * for the base class handler.
 */
package com.cyderix.b2b.activity.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.OrderListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.impl.OrderListPresenterImpl;
import com.cyderix.b2b.presenter.OrderListPresenter;
import com.cyderix.b2b.view.OrderListView;
import com.cyderix.b2b.net.model.OrderListModel;

import java.util.List;

/**
 * 我的订单
 */
public class OrderListFragment extends BaseRefreshFragment implements OrderListView {

    private int orderType;
    private OrderListAdapter adapter;
    private OrderListPresenter presenter;

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Defaults to -1 when the argument is missing. If there are no arguments at all, bundle is
        // null and this line throws.
        orderType = bundle.getInt("order_list_type", -1);

        // createAdapter must already have run, or adapter is still null here.
        adapter.setOrderType(orderType);

        presenter = new OrderListPresenterImpl(this);
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new OrderListAdapter(getActivity());
        return adapter;
    }

    @Override
    public void loadData(int requestPage, int loadType) {
        presenter.loadOrderList(requestPage, loadType, String.valueOf(orderType), this);
    }

    @Override
    public void onDataLoaded(int type, int pageIndex, @z List<OrderListModel> list) {
        // The load type goes in arg1, the page index in arg2 and the list in obj, all under what =
        // 1.
        Message msg = new Message();
        msg.arg1 = type;
        msg.arg2 = pageIndex;
        msg.obj = list;
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
