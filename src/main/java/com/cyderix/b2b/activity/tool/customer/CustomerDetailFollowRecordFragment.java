/*
 * Sets up the follow-record list on the customer detail screen. initData gives the XRecyclerView a
 * custom layout manager, header and footer progress styles, a pull arrow and an empty view, then
 * attaches the adapter and passes it a fixed list of six strings. Both bound views must be
 * assigned before initData runs, since every step dereferences them.
 */
package com.cyderix.b2b.activity.tool.customer;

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

    private RvCustomerDetailFllowRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_sell_car;
    }

    @Override
    public void initData() {
        super.initData();
        UnScollViewRecyclerViewManager manager = new UnScollViewRecyclerViewManager(getContext());
        manager.setOrientationType(1);
        mRecyclerView.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that changes in the adapter's contents never change
        // its own size, so it can skip re-measuring itself on item updates.
        mRecyclerView.setHasFixedSize(true);
        //设置头部加载进度条样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置脚部加载进度条样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        //设置下拉刷新箭头
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        // XRecyclerView shows mEmptyLayout in place of the list whenever the adapter holds no
        // items.
        mRecyclerView.setEmptyView(mEmptyLayout);


       // The adapter is created from the hosting activity, so getActivity() must be non-null here,
       // which holds while the fragment is attached.
       mAdapter = new RvCustomerDetailFllowRecordAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);


        List<String> list = new ArrayList<>();
        list.add("氨基酸");
        list.add("奥斯卡");
        list.add("爱的世界");
        list.add("假数据");
        list.add("假数据");
        list.add("假数据");

        mAdapter.setData(list, true);

    }
}
