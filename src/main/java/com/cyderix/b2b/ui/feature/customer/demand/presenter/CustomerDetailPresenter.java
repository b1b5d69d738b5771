/*
 * Loads the parts of a customer detail screen: the detail itself, the sell and buy demands, and
 * the follow records. It also changes the customer's assigned salesperson. Each load sends one
 * request, asks the caller's RequestCallback to accept the body, and passes the accepted data to
 * the matching show method on the CustomerRecordView; failures go to onError. loadFollowRecords
 * also starts a detail reload after showing the records, and changeBelong posts a list refresh
 * event.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.FollowRecordModel;
import com.cyderix.b2b.net.model.ReqChangeBelongModel;
import com.cyderix.b2b.net.model.resp.RespBuyCarDemand;
import com.cyderix.b2b.net.model.resp.RespCustomerDetailInfo;
import com.cyderix.b2b.net.model.resp.RespSellCarDemandModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerRecordView;
import com.cyderix.b2b.ui.feature.customer.view.CustomerDetailView;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

import java.util.List;

/**
 * 客户详情Presenter
 */
public class CustomerDetailPresenter implements CustomerDetailView {
    /**
     * Receives every show call and setLoading; it is set once in the constructor.
     */
    private CustomerRecordView view;

    public CustomerDetailPresenter(CustomerRecordView view) {
        this.view = view;
    }

    //region 网络请求

    /**
     * 加载用户详情
     */
    @Override
    public void loadCustomerDetail(final String customerId, @NonNull final RequestCallback callback) {
        ApiClient2.queryCustomerDetail(customerId, new Callback<BaseModel<RespCustomerDetailInfo>>() {
            @Override
            public void onResponse(Call<BaseModel<RespCustomerDetailInfo>> call, Response<BaseModel<RespCustomerDetailInfo>> response) {
                if (callback.onAccept(response.body())) {
                    // getData() is passed on without a null check.
                    view.showCustomerDetail(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RespCustomerDetailInfo>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }

    /**
     * 加载卖车需求
     */
    @Override
    public void loadSellCarDemand(String customerId, @NonNull final RequestCallback callback) {
        ApiClient2.querySellCarDemand(customerId, new Callback<BaseModel<RespSellCarDemandModel>>() {
            @Override
            public void onResponse(Call<BaseModel<RespSellCarDemandModel>> call, Response<BaseModel<RespSellCarDemandModel>> response) {
                if (callback.onAccept(response.body())) {
                    // As with the detail, the accepted data is passed on without a null check.
                    view.showSellCarDemand(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RespSellCarDemandModel>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }

    /**
     * 加载买车需求(意向车型)
     */
    @Override
    public void loadBuyCarDemand(String customerId, @NonNull final RequestCallback callback) {
        ApiClient2.queryBuyCarDemand(customerId, new Callback<BaseModel<RespBuyCarDemand>>() {
            @Override
            public void onResponse(Call<BaseModel<RespBuyCarDemand>> call, Response<BaseModel<RespBuyCarDemand>> response) {
                if (callback.onAccept(response.body())) {
                    // As with the detail, the accepted data is passed on without a null check.
                    view.showBuyCarDemand(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RespBuyCarDemand>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }

    /**
     * 加载跟进记录
     */
    @Override
    public void loadFollowRecords(final String customerId, @NonNull final RequestCallback callback) {
        ApiClient2.queryFollowRecords(customerId, new Callback<BaseModel<List<FollowRecordModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<FollowRecordModel>>> call, Response<BaseModel<List<FollowRecordModel>>> response) {
                if (callback.onAccept(response.body())) {
                    view.showFollowRecords(response.body().getData());
                    // Starts a second request for the detail with the same id and callback, so the
                    // detail is reloaded each time the follow records are accepted.
                    loadCustomerDetail(customerId, callback);
                    // Called right after the detail request is started, without waiting for its
                    // response, and whether or not the record list was empty.
                    view.onDataEmpty();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<FollowRecordModel>>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }

    /**
     * 更换归属销售
     *
     * @param customerId 客户Id
     * @param belongId   归属销售Id
     * @param callback
     */
    @Override
    public void changeBelong(String customerId, String belongId, @NonNull final RequestCallback callback) {
        ApiClient2.changeBelong(customerId, new ReqChangeBelongModel(belongId), new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // The accept result is not used: the refresh event below is posted after every
                // response, accepted or not.
                callback.onAccept(response.body());
                //刷新客户列表通知
                EventBus.getDefault().post(new EventModel.EventChangeBelongRefresh());
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable tr) {
                callback.onError(tr);
                // Only the failure path turns the view's loading state off.
                view.setLoading(false);
            }
        });
    }
    //endregion
}
