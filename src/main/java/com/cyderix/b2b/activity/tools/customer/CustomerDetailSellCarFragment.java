/*
 * Shows a list of rows in a recycler view with an empty-state view. The fragment binds its own
 * views with ButterKnife when its view is created and unbinds them when the view is destroyed.
 * initData sets up the layout manager, the refresh and load-more indicators, the empty view and
 * the adapter, then loads a fixed six-entry list.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.RvCustomerDetailSellCarAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.UnScollViewRecyclerViewManager;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailSellCarFragment extends BaseFragment {

    @Bind(R.id.base_frg_refresh_rv)
    XRecyclerView mRecyclerView;
    @Bind(R.id.base_frg_refresh_layout_empty)
    ErrorLayoutView mEmptyLayout;
    private RvCustomerDetailSellCarAdapter mAdapter;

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
        mAdapter = new RvCustomerDetailSellCarAdapter(getActivity());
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
        // Binding uses the root view the superclass returns, so the annotated fields refer to
        // views inside that root. Until this runs, they are null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding runs after the superclass finishes and sets both view fields back to null. Any
        // use of them before the next onCreateView would throw.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
