/*
 * Shows a pull-to-refresh list of fund detail records for one fund type, which is read from the
 * fragment arguments. createAdapter creates the adapter that initView then tags with that type, so
 * initView depends on createAdapter having run first. initData creates the presenter. loadPage
 * turns each page request into a request model for the presenter. The presenter answers through
 * onPageLoaded, which hands the rows to the base class handler as a Message.
 */
package com.cyderix.b2b.activity.mine;

import android.os.Message;
import android.view.View;

import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.FundDetailAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.FundDetailContract;
import com.cyderix.b2b.presenter.impl.FundDetailPresenter;
import com.cyderix.b2b.view.FundDetailView;
import com.cyderix.b2b.model.FundDetailListModel;
import com.cyderix.b2b.model.ReqFundDetailModel;

import java.util.List;

public class FundDetailFragment extends BaseRefreshFragment implements FundDetailView {


    private FundDetailContract presenter;
    private int fundType;

    /**
     * 是否支持下拉刷新
     */
    @Override
    public boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * 是否支持上拉加载更多
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * 创建适配器
     */
    @Override
    public BaseListAdapter createAdapter() {
        adapter = new FundDetailAdapter(getActivity());
        return adapter;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // Falls back to -1 when the arguments lack the key, and the adapter receives that -1 as
        // its type.
        fundType = getArguments().getInt("key_fund_detail_type",-1);
        adapter.setType(fundType);
    }


    /**
     * 初始化presenter层
     */
    @Override
    public void initData() {
        super.initData();
        presenter = new FundDetailPresenter(this);
    }

    @Override
    public void loadPage(int page, int pageIndex) {
        // The request carries its fields as strings: the type, the page number and a fixed page
        // size of 10.
        ReqFundDetailModel model = new ReqFundDetailModel(String.valueOf(fundType),
                String.valueOf(page),"10");
        // pageIndex is passed through untouched so the callback can tell the base class which load
        // it answers.
        presenter.loadFundDetail(model,pageIndex,this);
    }


    /**
     * P层加载完毕
     *
     * @param page         当前页
     * @param pageIndex    索引
     */
    @Override
    public void onPageLoaded(int page, int pageIndex, List<FundDetailListModel> fundDetailLists) {
        // what = 1 and the list in obj mark a loaded page for the base class handler, and arg2
        // echoes the pageIndex from loadPage.
        Message message = new Message();
        message.arg1 = 1;
        message.arg2 = pageIndex;
        message.obj = fundDetailLists;
        message.what = 1;
        handler.sendMessage(message);
    }

    private FundDetailAdapter adapter;

}
