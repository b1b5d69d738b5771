/*
 * Lists fund transaction records of one type in a paged, refreshable list built on
 * BaseRefreshFragment. The type comes from the fragment arguments and sets both the adapter's
 * display mode and every request. Each page request goes to a FundDetailPresenter, and its result
 * is posted through sendResultMessage to the base class handler. Loading is lazy, and no refresh
 * starts on its own.
 */
package com.cyderix.b2b.ui.feature.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.model.FundDetailListModel;
import com.cyderix.b2b.net.model.ReqFundDetailModel;
import com.cyderix.b2b.ui.feature.mine.adapter.FundDetailAdapter;
import com.cyderix.b2b.ui.feature.mine.presenter.FundDetailContract;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.FundDetailPresenter;
import com.cyderix.b2b.ui.feature.mine.view.FundDetailView;

import java.util.List;

public class FundDetailFragment extends BaseRefreshFragment implements FundDetailView {

    private FundDetailAdapter adapter;
    private FundDetailContract presenter;
    private int fundType;

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new FundDetailAdapter(getActivity());
        return adapter;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        Bundle arguments = getArguments();
        // A missing key gives -1, which still reaches the adapter and every request. adapter must
        // already exist from createAdapter when this runs.
        fundType = arguments.getInt("key_fund_detail_type", -1);
        adapter.setMode(fundType);
    }

    @Override
    public String getEmptyText() {
        return "暂无交易记录";
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.icon_empty_money;
    }

    @Override
    public void loadData() {
        super.loadData();
        // requestPage calls this presenter, so pages can only be requested after loadData.
        presenter = new FundDetailPresenter(this);
    }

    @Override
    public void requestPage(int currentPage, int requestType) {
        // Type and page are sent as strings with a fixed page size of 50, so type 2 on page 3
        // becomes ("2", "3", "50").
        ReqFundDetailModel pageAndSize = new ReqFundDetailModel(String.valueOf(fundType), String.valueOf(currentPage), "50");
        presenter.loadFundDetail(pageAndSize, requestType, this);
    }

    @Override
    public void sendResultMessage(int totalPage, int currentPage, int requestType, List<FundDetailListModel> list) {
        // currentPage is not carried in the message. The handler gets the total page count in
        // arg1, the request type in arg2 and the list in obj, under what 1.
        Message message = new Message();
        message.arg1 = totalPage;
        message.arg2 = requestType;
        message.obj = list;
        message.what = 1;
        // The handler processes the message later from its queue, not inside this call.
        handler.sendMessage(message);
    }
}
