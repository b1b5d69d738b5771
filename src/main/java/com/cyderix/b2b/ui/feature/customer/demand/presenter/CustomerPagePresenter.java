/*
 * Loads the customer list page by page. A single query model, built lazily by getListQuery, is
 * reused for every request. loadPage stamps the page number into it through setPage, sends it, and
 * passes accepted results to the PagedListCallback.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.ReqCustomerListModel;
import com.cyderix.b2b.net.model.resp.RespGetCustomerList;
import com.cyderix.b2b.ui.feature.customer.view.CustomerPageView;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;

import retrofit2.Response;

/**
 * 客户列表页
 */
public class CustomerPagePresenter implements CustomerPageView {
    /**
     * Package-private; receives showPagedList for accepted pages.
     */
    PagedListCallback view;

    //region 属性
    /**
     * 客户列表查询参数
     */
    private ReqCustomerListModel listQuery;

    /**
     * Builds the query once and returns the same instance afterwards, so filters set on it persist
     * across pages.
     */
    public ReqCustomerListModel getListQuery() {
        if (listQuery == null) {
            listQuery = new ReqCustomerListModel();
            // The nested getListQuery call returns at once because listQuery was assigned on the
            // line above; without that order it would recurse without end.
            ReqCustomerListModel.CustomerListQuery query = getListQuery().getQuery();
            if (query == null) {
                query = new ReqCustomerListModel.CustomerListQuery();
            }
            ParamBody.PageParamModel limit = new ParamBody.PageParamModel();
            listQuery.setLimit(limit);
            // Every newly built query starts with creator id "0".
            query.setCreatorId("0");
            listQuery.setQuery(query);
        }
        return listQuery;
    }

    public void setPage(int page) {
        // A new limit object replaces the old one on each call, so only the page is carried:
        // setPage(3) leaves a limit whose page is "3" and whose other fields keep the
        // PageParamModel defaults.
        ParamBody.PageParamModel limit = new ParamBody.PageParamModel();
        limit.setPage(String.valueOf(page));
        getListQuery().setLimit(limit);
    }
    //endregion

    //region 网络请求

    public CustomerPagePresenter(PagedListCallback view) {
        this.view = view;
    }

    /**
     * 加载客户列表
     */
    @Override
    public void loadPage(final int page, final int requestTag, @NonNull final RequestCallback callback) {
        setPage(page);
        ApiClient2.queryCustomerList(getListQuery(), new Callback<BaseModel<RespGetCustomerList>>() {
            @Override
            public void onResponse(Call<BaseModel<RespGetCustomerList>> call, Response<BaseModel<RespGetCustomerList>> response) {


                if (callback.onAccept(response.body())) {
                    // These null checks run after onAccept has already returned true; a missing
                    // body or data ends the call without telling the view.
                    if (response.body() == null) {
                        return;
                    } else if (response.body().getData() == null) {
                        return;
                    }
                    // The page-size string is parsed as the result count, so "20" gives 20; a
                    // non-numeric or null value throws NumberFormatException.
                    view.showPagedList(Integer.valueOf(response.body().getData().getPagesize()), requestTag, response.body().getData().getRecord());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RespGetCustomerList>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }
    //endregion
}
