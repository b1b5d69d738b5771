/*
 * Shows a pull-to-refresh order list for one order type, read from the fragment arguments.
 * initData reads the type, tags the adapter and creates the presenter, so createAdapter must
 * already have set the adapter field. loadPage forwards the page, its index and the type to the
 * presenter. Its callback onPageLoaded passes the rows to the base class handler.
 */
package com.cyderix.b2b.activity.mine;

import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.OrderListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.OrderListContract;
import com.cyderix.b2b.presenter.impl.OrderListPresenter;
import com.cyderix.b2b.view.OrderListView;
import com.cyderix.b2b.net.model.OrderListModel;

import java.util.List;

public class OrderListFragment extends BaseRefreshFragment implements OrderListView {

    @Override
    public boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to -1 when the key is missing, and that value is also sent to the presenter
        // as the string "-1".
        orderType = getArguments().getInt("order_list_type", -1);
        adapter.setType(orderType);
        //P层
        presenter = new OrderListPresenter(this);
    }
    /**
     * 创建适配器
     */
    @Override
    public BaseListAdapter createAdapter() {
        adapter = new OrderListAdapter(getActivity());
        return adapter;
    }

    @Override
    public void loadPage(int page, int pageIndex) {
        presenter.loadOrderList(page, pageIndex,
                String.valueOf(orderType),
                this);
    }

    @Override
    public void onPageLoaded(int page, int pageIndex, @z List<OrderListModel> data) {
        // what = 1 marks a loaded page; arg1 carries the page, arg2 the pageIndex and obj the
        // rows, all taken from the presenter's callback.
        Message message = new Message();
        message.arg1 = page;
        message.arg2 = pageIndex;
        message.obj = data;
        message.what = 1;
        handler.sendMessage(message);
    }

    private OrderListContract presenter;
    private int orderType;
    private OrderListAdapter adapter;
}
