/*
 * Shows a paged list of fund detail records for one fund type, with load-more on and
 * pull-to-refresh off. initView reads the fund type from the fragment arguments and gives it to
 * the adapter. loadData sends the same type, as a string, with every page request. The presenter
 * reports each loaded page through onDataLoaded, which wraps the list in a Message for the base
 * class handler.
 */
package com.cyderix.b2b.activity.mine.fragment;

import android.os.Message;
import android.view.View;

import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.FundDetailAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.impl.FundDetailPresenterImpl;
import com.cyderix.b2b.presenter.FundDetailPresenter;
import com.cyderix.b2b.view.FundDetailView;
import com.cyderix.b2b.model.FundDetailListModel;
import com.cyderix.b2b.model.ReqFundDetailModel;

import java.util.List;

public class FundDetailFragment extends BaseRefreshFragment implements FundDetailView {

    private FundDetailPresenter presenter;
    private FundDetailAdapter adapter; // 收支明细的适配器
    private int fundType;

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public BaseListAdapter createAdapter() {
        // The adapter is kept in a field because initView calls setFundType on it. createAdapter
        // must therefore run first, or initView throws a NullPointerException.
        adapter =  new FundDetailAdapter(getActivity());
        return adapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Falls back to -1 when the argument is absent.
        fundType = getArguments().getInt("key_fund_detail_type", -1);

        adapter.setFundType(fundType);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new FundDetailPresenterImpl(this);
    }

    @Override
    public void loadData(int requestPage, int loadType) {
        // The page size is fixed at "10", so page 2 of type 3 is requested as ("3", "2", "10").
        ReqFundDetailModel requestModel = new ReqFundDetailModel(String.valueOf(fundType), String.valueOf(requestPage), "10");
        presenter.loadFundDetail(requestModel, loadType, this);
    }

    @Override
    public void onDataLoaded(int type, int pageIndex, List<FundDetailListModel> list) {
        // The page index travels in arg2 and the list in obj, under what = 1.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = pageIndex;
        msg.obj = list;
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
