/*
 * Holds the sell-car demand being edited and saves it through ApiClient2.saveSellCarDemand.
 * setDemand must be called before submit or hasDemandInput, since both read demand directly.
 * submit first marks the save as started on the view. If the caller's callback accepts the
 * response, submit posts refresh events for the sell-car demand and the customer list on the
 * default EventBus and reports success. A network failure reports an error and a failed save.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.SellCarDemandModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerPageView;
import com.cyderix.b2b.ui.feature.customer.view.CheckableView;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 卖车需求相关控制
 */
public class SellCarDemandPresenter implements CheckableView {
    private CustomerPageView view;
    private SellCarDemandModel demand;

    public SellCarDemandPresenter(CustomerPageView view) {
        this.view = view;
    }

    @Override
    public void submit(@NonNull final RequestCallback callback) {
        view.onSaveStart();
        ApiClient2.saveSellCarDemand(demand, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // onAccept decides whether the body counts as success. When it returns false, no
                // event is posted and showSaveResult is not called from here.
                if (callback.onAccept(response.body())) {
                    EventBus.getDefault().post(new EventModel.EventModifySellCarDemandRefresh());
                    EventBus.getDefault().post(new EventModel.EventCustomerListRefresh());
                    view.showSaveResult(true);
                }
            }

            // The overload taking a Throwable hands it to callback.onError and posts no refresh
            // events.
            @Override
            public void onFailure(Call<BaseModel> call, Throwable error) {
                callback.onError(error);
                // Unlike the response path, a failure always reports false to the view.
                view.showSaveResult(false);
            }
        });
    }

    @Override
    public boolean hasDemandInput() {
        // True when any of the nine text fields holds a non-empty value, since TextUtils.isEmpty
        // treats null and "" alike. Example: with only a remark set the result is true, and with
        // all fields null or "" it is false.
        return !TextUtils.isEmpty(demand.getBrandId())
                || !TextUtils.isEmpty(demand.getSeriesId())

                || !TextUtils.isEmpty(demand.getAssessor())
                || !TextUtils.isEmpty(demand.getFirstRegistrationDate())
                || !TextUtils.isEmpty(demand.getLicensePlateNumber())
                || !TextUtils.isEmpty(demand.getMileage())
                || !TextUtils.isEmpty(demand.getMotorcycleTypeId())

                || !TextUtils.isEmpty(demand.getRemark())
                || !TextUtils.isEmpty(demand.getPsychologicalPrice());
    }

    public SellCarDemandModel getDemand() {
        return demand;
    }

    public void setDemand(SellCarDemandModel demand) {
        this.demand = demand;
    }
}
