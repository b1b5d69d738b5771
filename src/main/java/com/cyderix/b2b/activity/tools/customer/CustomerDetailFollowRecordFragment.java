/*
 * Sets up a recycler view with a custom layout manager, refresh and load-more indicators, an
 * empty-state view and an adapter, then loads a fixed six-entry list when data initialization
 * runs. The recycler and empty views must already be bound by then, because initData uses them
 * directly.
 */
package com.cyderix.b2b.activity.tools.customer;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerDetailFllowRecordAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.UnScollViewRecyclerViewManager;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailFollowRecordFragment extends BaseFragment {

    @Bind(R.id.base_frg_refresh_rv)
    XRecyclerView mRecyclerView;
    @Bind(R.id.base_frg_refresh_layout_empty)
    ErrorLayoutView mEmptyLayout;
    /**
     * Created in initData, and null until then.
     */
    private RvCustomerDetailFllowRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_sell_car;
    }

    @Override
    public void initData() {
        super.initData();
        UnScollViewRecyclerViewManager manager = new UnScollViewRecyclerViewManager(getContext());
        manager.setOrientation(1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        mRecyclerView.setEmptyView(mEmptyLayout);
        mAdapter = new RvCustomerDetailFllowRecordAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        List<String> list = new ArrayList<>();
        list.add("氨基酸");
        list.add("奥斯卡");
        list.add("爱的世界");
        list.add("假数据");
        list.add("假数据");
        list.add("假数据");
        // setData gets true as its second argument. The six strings, three of them identical,
        // become the adapter's rows in list order.
        mAdapter.setData(list, true);
    }
}
