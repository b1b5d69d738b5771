/*
 * Loads the appraiser list for a paged-list screen. loadAppraisers sends one request and lets the
 * caller's RequestCallback accept or reject the response. Accepted data goes to the
 * PagedListCallback given at construction, and failures go only to the RequestCallback.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.AppraiserModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.ui.feature.customer.view.AppraiserPageView;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择评估师列表
 */
public class AppraiserPagePresenter implements AppraiserPageView {
    //region 属性

    private PagedListCallback view;

    //region 网络请求

    public AppraiserPagePresenter(PagedListCallback listCallback) {
        view = listCallback;
    }

    /**
     * 加载选择评估师列表
     */

    @Override
    public void loadAppraisers(final int page, final int requestTag, @NonNull final RequestCallback callback) {
        // queryAppraisers takes only the callback; requestTag just travels back to the view with
        // the result.
        ApiClient2.queryAppraisers(new Callback<BaseModel<List<AppraiserModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<AppraiserModel>>> call, Response<BaseModel<List<AppraiserModel>>> response) {
                // Nothing reaches the view when onAccept returns false; the callback alone handles
                // rejection.
                if (callback.onAccept(response.body())) {
                    List<AppraiserModel> dataResponse = response.body().getData();
                    // A null data list becomes an empty one, so showPagedList never receives null.
                    dataResponse = dataResponse == null ? new ArrayList<AppraiserModel>() : dataResponse;
                    // The result count passed is always 1, whatever the list size.
                    view.showPagedList(1, requestTag, dataResponse);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<AppraiserModel>>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }

    //endregion

    @Override
    public void destroy() {

    }
}
