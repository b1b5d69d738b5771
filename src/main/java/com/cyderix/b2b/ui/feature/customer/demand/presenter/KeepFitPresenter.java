/*
 * Queries maintenance records by VIN and pages through the query history, using ApiClient rather
 * than ApiClient2. loadKeepFit checks the VIN through the view before sending. Both loads ask the
 * caller's RequestCallback to accept the body and then pass non-null data to the
 * CustomerKeepFitView.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.KeepFitQueryModel;
import com.cyderix.b2b.net.model.resp.RespGetKeepFitQuertHistoryList;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerKeepFitView;
import com.cyderix.b2b.ui.feature.customer.view.KeepFitView;

import retrofit2.Response;

/**
 * 保养记录Presenter
 */
public class KeepFitPresenter implements KeepFitView {
    /**
     * Validates the VIN and receives both kinds of result; it is set once in the constructor.
     */
    private CustomerKeepFitView view;

    public KeepFitPresenter(CustomerKeepFitView view) {
        this.view = view;
    }

    /**
     * 查询保养记录
     */
    @Override
    public void loadKeepFit(String vin, @NonNull final RequestCallback callback) {
        // An invalid VIN sends no request and calls no callback.
        if (view.isKeepFitValid(vin)) {//先做查询框有效性判断
            ApiClient.queryKeepFit(vin, new Callback<BaseModel<KeepFitQueryModel>>() {
                @Override
                public void onResponse(Call<BaseModel<KeepFitQueryModel>> call, Response<BaseModel<KeepFitQueryModel>> response) {
                    if (callback.onAccept(response.body())) {
                        // Accepted data that is null is dropped without notice; otherwise the view
                        // gets the wbstatus and wbmsg fields.
                        if (response.body().getData() != null)
                            view.showQueryResult(response.body().getData().getWbstatus(), response.body().getData().getWbmsg());
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<KeepFitQueryModel>> call, Throwable tr) {
                    callback.onError(tr);
                }
            });
        }
    }

    @Override
    public void loadKeepFitHistory(final int page, final int requestTag, @NonNull final RequestCallback callback) {
        // The page is sent as given; requestTag only travels back to the view with the result.
        ApiClient.queryKeepFitHistory(page, new Callback<BaseModel<RespGetKeepFitQuertHistoryList>>() {
            @Override
            public void onResponse(Call<BaseModel<RespGetKeepFitQuertHistoryList>> call, Response<BaseModel<RespGetKeepFitQuertHistoryList>> response) {
                if (callback.onAccept(response.body())) {
                    // The row count is passed as the result count with the list, so 35 rows for
                    // tag 1 give showKeepFitHistory(35, 1, list).
                    if (response.body().getData() != null)
                        view.showKeepFitHistory(response.body().getData().getRowcount(), requestTag, response.body().getData().getList());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RespGetKeepFitQuertHistoryList>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
