/*
 * Updates an existing customer through a model shared by checkMobile and save. setCustomerModel
 * supplies that model, or getCustomerModel creates it. Both methods let the view fill the model
 * and validate it before sending anything. checkMobile asks whether the mobile exists in a
 * company, and only when it does is save called to send the update; an accepted update posts a
 * customer-list refresh event.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.resp.RespCheckMobileExistModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerModelView;
import com.cyderix.b2b.ui.feature.customer.view.CustomerSaveView2;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

/**
 * 客户保存
 */
public class CustomerSavePresenter2 implements CustomerSaveView2 {
    private CustomerModelView view = null;
    /**
     * Must be non-null before save runs, since save sets a field on it directly.
     */
    private CustomerModel customerModel = null;

    public CustomerSavePresenter2(CustomerModelView view) {
        this.view = view;
    }

    /**
     * 检查手机号码是否已存在
     *
     * @param companyId
     * @param callback
     */
    @Override
    public void checkMobile(String companyId, @NonNull final RequestCallback callback) {
        // The mobile comes from the model returned by the view, but that model is not stored, so
        // the field stays the one passed in.
        String mobile = view.prepareCustomerModel(customerModel).getMobile();
        // Nothing is sent unless isInputValid returns true.
        if (view.isInputValid()) {
            view.onModelSaveStart();
            ApiClient2.checkMobileExist(companyId, mobile, new Callback<BaseModel<RespCheckMobileExistModel>>() {
                @Override
                public void onResponse(Call<BaseModel<RespCheckMobileExistModel>> call, Response<BaseModel<RespCheckMobileExistModel>> response) {
                    if (callback.onAccept(response.body())) {
                        if (response.body().getData() == null) {
                            return;
                        } else if ("1".equals(response.body().getData().getExist())) {
                            //调用更新客户接口
                            save(callback);
                            // Exist flag "1" starts save and then reports false at once with the
                            // existing customer id; any other flag reports true with an empty id
                            // and sends no update.
                            view.showModelResult(false, response.body().getData().getCustomerId());
                        } else {
                            view.showModelResult(true, "");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<RespCheckMobileExistModel>> call, Throwable tr) {
                    callback.onError(tr);
                }
            });
        }
    }


    /**
     * 保存客户信息
     */
    @Override
    public void save(@NonNull final RequestCallback callback) {
        // Fills and validates again, so when save is reached from checkMobile, the view's
        // onModelSaveStart runs twice.
        view.prepareCustomerModel(customerModel);
        if (view.isInputValid()) {
            view.onModelSaveStart();
            // The region name is cleared on the shared model itself, so it stays null for anyone
            // reading the model afterwards.
            customerModel.setRegionName(null);
            ApiClient2.updateCustomer(customerModel, new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    // A rejected response shows nothing; only the failure path reports false.
                    if (callback.onAccept(response.body())) {
                        view.showSaveResult(true);
                        //保存成功后刷新客户列表
                        EventBus.getDefault().post(new EventModel.EventAddOrModifyCustomerRefresh());
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable tr) {
                    callback.onError(tr);
                    view.showSaveResult(false);
                }
            });
        }
    }

    public void setCustomerModel(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    public CustomerModel getCustomerModel() {
        if (customerModel == null) {
            customerModel = new CustomerModel();
        }
        return customerModel;
    }
}
