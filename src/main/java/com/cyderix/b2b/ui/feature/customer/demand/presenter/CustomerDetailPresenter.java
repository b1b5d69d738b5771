package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import android.support.annotation.z;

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

import e.m;

import java.util.List;

/**
 * 客户详情Presenter
 */
public class CustomerDetailPresenter implements CustomerDetailView {
    private CustomerRecordView view;

    public CustomerDetailPresenter(CustomerRecordView view) {
        this.view = view;
    }

    //region 网络请求

    /**
     * 加载用户详情
     */
    @Override
    public void loadCustomerDetail(final String customerId, @z final RequestCallback callback) {
        ApiClient2.queryCustomerDetail(customerId, new e.d_2<BaseModel<RespCustomerDetailInfo>>() {
            @Override
            public void a(e.b_2<BaseModel<RespCustomerDetailInfo>> call, m<BaseModel<RespCustomerDetailInfo>> response) {
                if (callback.onAccept(response.f())) {
                    // Data may be null here; it is passed to the view unchecked.
                    view.showCustomerDetail(response.f().getData());
                }
            }

            @Override
            public void a(e.b_2<BaseModel<RespCustomerDetailInfo>> call, Throwable tr) {
                callback.onError2(tr);
            }
        });
    }

    /**
     * 加载卖车需求
     */
    @Override
    public void loadSellCarDemand(String customerId, @z final RequestCallback callback) {
        ApiClient2.querySellCarDemand(customerId, new e.d_2<BaseModel<RespSellCarDemandModel>>() {
            @Override
            public void a(e.b_2<BaseModel<RespSellCarDemandModel>> call, m<BaseModel<RespSellCarDemandModel>> response) {
                if (callback.onAccept(response.f())) {
                    view.showSellCarDemand(response.f().getData());
                }
            }

            @Override
            public void a(e.b_2<BaseModel<RespSellCarDemandModel>> call, Throwable tr) {
                callback.onError2(tr);
            }
        });
    }

    /**
     * 加载买车需求(意向车型)
     */
    @Override
    public void loadBuyCarDemand(String customerId, @z final RequestCallback callback) {
        ApiClient2.queryBuyCarDemand(customerId, new e.d_2<BaseModel<RespBuyCarDemand>>() {
            @Override
            public void a(e.b_2<BaseModel<RespBuyCarDemand>> call, m<BaseModel<RespBuyCarDemand>> response) {
                if (callback.onAccept(response.f())) {
                    view.showBuyCarDemand(response.f().getData());
                }
            }

            @Override
            public void a(e.b_2<BaseModel<RespBuyCarDemand>> call, Throwable tr) {
                callback.onError2(tr);
            }
        });
    }

    /**
     * 加载跟进记录
     */
    @Override
    public void loadFollowRecords(final String customerId, @z final RequestCallback callback) {
        ApiClient2.queryFollowRecords(customerId, new e.d_2<BaseModel<List<FollowRecordModel>>>() {
            @Override
            public void a(e.b_2<BaseModel<List<FollowRecordModel>>> call, m<BaseModel<List<FollowRecordModel>>> response) {
                if (callback.onAccept(response.f())) {
                    view.showFollowRecords(response.f().getData());
                    // The detail is reloaded with the same callback after the records are shown.
                    loadCustomerDetail(customerId, callback);
                    // Runs right after the detail request starts, before its response arrives.
                    view.onDataEmpty();
                }
            }

            @Override
            public void a(e.b_2<BaseModel<List<FollowRecordModel>>> call, Throwable tr) {
                callback.onError2(tr);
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
    public void changeBelong(String customerId, String belongId, @z final RequestCallback callback) {
        // The result of onAccept is ignored: the refresh event is posted for every response that
        // arrives, rejected ones included.
        ApiClient2.changeBelong(customerId, new ReqChangeBelongModel(belongId), new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> call, m<BaseModel> response) {
                callback.onAccept(response.f());
                //刷新客户列表通知
                EventBus.getDefault().post(new EventModel.EventChangeBelongRefresh());
            }

            @Override
            public void a(e.b_2<BaseModel> call, Throwable tr) {
                callback.onError2(tr);
                // Loading is cleared only on network failure; a received response leaves it as is.
                view.setLoading(false);
            }
        });
    }
    //endregion
}
