/*
 * Shows the sell-car list on the customer detail screen. onCreateView lets the base class inflate
 * the layout and then binds the annotated views. initData configures the XRecyclerView and fills a
 * SellCarAdapter with six fixed strings. onDestroyView unbinds, so the two view fields are only
 * usable between those two callbacks.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.SellCarAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.UnScollViewRecyclerViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情界面卖车Fragment
 */
public class CustomerDetailSellCarFragment extends BaseFragment {
    @Bind(R.id.base_frg_refresh_rv)
    XRecyclerView mRecyclerView;
    @Bind(R.id.base_frg_refresh_layout_empty)
    ErrorLayoutView mEmptyLayout;

    private SellCarAdapter mAdapter;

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
        mRecyclerView.setHasFixedSize(true);
        //设置头部加载进度条样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置脚部加载进度条样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        //设置下拉刷新箭头
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        // XRecyclerView swaps in mEmptyLayout when the adapter is empty.
        mRecyclerView.setEmptyView(mEmptyLayout);

        mAdapter = new SellCarAdapter(getActivity());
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is the inflated root. Binding must happen on it before it is
        // returned, or the @Bind fields stay null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call both bound fields are null, so any code that runs later and touches them
        // would get a NullPointerException.
        ButterKnife.unbind(this);
    }
}
