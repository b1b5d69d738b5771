package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.KeepFitQueryModel;
import com.cyderix.b2b.net.model.resp.RespGetKeepFitQuertHistoryList;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerKeepFitView;
import com.cyderix.b2b.ui.feature.customer.view.KeepFitView;

import e.m;

/**
 * 保养记录Presenter
 */
public class KeepFitPresenter implements KeepFitView {
    private CustomerKeepFitView view;

    public KeepFitPresenter(CustomerKeepFitView view) {
        this.view = view;
    }

    /**
     * 查询保养记录
     */
    @Override
    public void loadKeepFit(String vin, @z final RequestCallback callback) {
        // When the VIN fails the view's check, no request is made and the callback is never
        // called.
        if (view.isKeepFitValid(vin)) {//先做查询框有效性判断
            ApiClient.queryKeepFit(vin, new e.d_2<BaseModel<KeepFitQueryModel>>() {
                @Override
                public void a(e.b_2<BaseModel<KeepFitQueryModel>> call, m<BaseModel<KeepFitQueryModel>> response) {
                    if (callback.onAccept(response.f())) {
                        // A response with no data leaves the view unchanged.
                        if (response.f().getData() != null)
                            view.setKeepFitDate(response.f().getData().getWbstatus(), response.f().getData().getWbmsg());
                    }
                }

                @Override
                public void a(e.b_2<BaseModel<KeepFitQueryModel>> call, Throwable tr) {
                    callback.onError2(tr);
                }
            });
        }
    }

    @Override
    public void loadKeepFitHistory(final int page, final int requestTag, @z final RequestCallback callback) {
        // Only page goes to the server; requestTag is passed back untouched with the results.
        ApiClient.queryKeepFitHistory(page, new e.d_2<BaseModel<RespGetKeepFitQuertHistoryList>>() {
            @Override
            public void a(e.b_2<BaseModel<RespGetKeepFitQuertHistoryList>> call, m<BaseModel<RespGetKeepFitQuertHistoryList>> response) {
                if (callback.onAccept(response.f())) {
                    // The server's rowcount is reported to the view as the result count.
                    if (response.f().getData() != null)
                        view.showKeepFitHistory(response.f().getData().getRowcount(), requestTag, response.f().getData().getList());
                }
            }

            @Override
            public void a(e.b_2<BaseModel<RespGetKeepFitQuertHistoryList>> call, Throwable tr) {
                callback.onError2(tr);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
