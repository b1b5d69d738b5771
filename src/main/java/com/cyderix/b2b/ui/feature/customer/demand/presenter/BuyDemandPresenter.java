/*
 * Holds one buy-car demand model and saves it. setDemand supplies the model, hasDemandInput
 * reports whether any of its fields are filled, and saveBuyDemand sends it. An accepted save posts
 * refresh events for the demand and the customer list, then reports success to the view.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.BuyCarDemandModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerListView;
import com.cyderix.b2b.ui.feature.customer.view.BuyDemandView;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

/**
 * 买车需求
 */
public class BuyDemandPresenter implements BuyDemandView {
    //region 属性
    private BuyCarDemandModel buyCarDemand;
    private CustomerListView view;

    public BuyDemandPresenter(CustomerListView view) {
        this.view = view;
    }
    //endregion

    //region 网络请求

    /**
     * 添加或修改买车需求
     */
    @Override
    public void saveBuyDemand(@NonNull final RequestCallback callback) {
        // The view's onSaveFinish is called before the request is sent, not when it completes.
        view.onSaveFinish();
        ApiClient2.saveBuyCarDemand( buyCarDemand, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // A rejected response reports no result to the view; only the callback sees it.
                if (callback.onAccept(response.body())) {

                    //通知刷新买车需求
                    EventBus.getDefault().post(new EventModel.EventBuyCarDemandRefresh());

                    //通知刷新客户列表
                    EventBus.getDefault().post(new EventModel.EventCustomerListRefresh());

                    // Runs after both events have been posted.
                    view.showSaveResult(true);

                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable tr) {
                callback.onError(tr);
                // On network failure the result is false; on an accepted response it is true.
                view.showSaveResult(false);
            }
        });
    }


    @Override
    public boolean hasDemandInput() {
        // True as soon as any one field is non-empty, and TextUtils.isEmpty treats null and ""
        // alike; a model with only budgetMin "50" returns true, and one with every field null or
        // "" returns false.
        return !TextUtils.isEmpty(buyCarDemand.getBodyId()) ||
                !TextUtils.isEmpty(buyCarDemand.getBrandId()) ||
                !TextUtils.isEmpty(buyCarDemand.getSeriesId()) ||
                !TextUtils.isEmpty(buyCarDemand.getMotorcycleTypeId()) ||
                !TextUtils.isEmpty(buyCarDemand.getBodyId()) ||
                !TextUtils.isEmpty(buyCarDemand.getBudgetMax()) ||
                !TextUtils.isEmpty(buyCarDemand.getBudgetMin()) ||
                !TextUtils.isEmpty(buyCarDemand.getColor()) ||
                !TextUtils.isEmpty(buyCarDemand.getGearbox()) ||
                !TextUtils.isEmpty(buyCarDemand.getDisplacement()) ||
                !TextUtils.isEmpty(buyCarDemand.getRegistrationStartDate()) ||
                !TextUtils.isEmpty(buyCarDemand.getRegistrationEndDate());
    }

    public BuyCarDemandModel getDemand() {
        return buyCarDemand;
    }

    /**
     * setDemand must have supplied a non-null model before hasDemandInput or saveBuyDemand, since
     * hasDemandInput calls its getters directly.
     */
    public void setDemand(BuyCarDemandModel demand) {
        this.buyCarDemand = demand;
    }
    //endregion
}
