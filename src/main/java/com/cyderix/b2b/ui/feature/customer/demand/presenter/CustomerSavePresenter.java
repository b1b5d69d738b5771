/*
 * Creates a new customer after checking that the mobile number is not taken. checkAndSave lets the
 * view fill the customer model, validates the input, and asks the server whether the mobile
 * already exists in the company. When it does not, addCustomer sends the model. Both steps share
 * the model field, so addCustomer depends on checkAndSave or getCustomerInfo having set it.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CustomerInfoModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.resp.RespAddEmployee;
import com.cyderix.b2b.net.model.resp.RespCheckMobileExistModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerInfoView;
import com.cyderix.b2b.ui.feature.customer.view.CustomerSaveView;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

/**
 * 客户保存
 */
public class CustomerSavePresenter implements CustomerSaveView {
    private CustomerInfoView customerView = null;
    /**
     * Replaced by whatever prepareCustomerInfo returns in checkAndSave; addCustomer sends it as it
     * stands.
     */
    private CustomerInfoModel customerModel = null;


    public CustomerSavePresenter(CustomerInfoView view) {
        customerView = view;
    }

    @Override
    public void checkAndSave(@NonNull final RequestCallback callback) {
        // The view fills the lazily created model, and its return value becomes the model that
        // addCustomer later sends.
        customerModel = customerView.prepareCustomerInfo(getCustomerInfo());
        // Nothing is sent unless isInputValid returns true.
        if (customerView.isInputValid()) {
            customerView.onSaveStart();
            // Reads the mobile from the nested customer object, so the prepared model needs a
            // non-null customer.
            String mobile = getCustomerInfo().getCustomer().getMobile();
            ApiClient2.checkMobileExist(getCustomerInfo().getCompanyId(), mobile, new Callback<BaseModel<RespCheckMobileExistModel>>() {
                @Override
                public void onResponse(Call<BaseModel<RespCheckMobileExistModel>> call, Response<BaseModel<RespCheckMobileExistModel>> response) {
                    if (callback.onAccept(response.body())) {
                        // Missing data ends the flow without showing any result, although
                        // onSaveStart has already been called.
                        if (response.body().getData() == null) {
                            return;
                        } else if ("1".equals(response.body().getData().getExist())) {
                            // Exist flag "1" means the number is taken: the save is reported as
                            // failed, together with the existing customer's id.
                            customerView.showSaveResult(false, response.body().getData().getCustomerId());
                        } else {
                            //调用新增客户接口
                            addCustomer(callback);
                            // addCustomer only starts its request, so success is reported here
                            // before the add has any response; onSaveStart also runs a second time
                            // inside addCustomer.
                            customerView.showSaveResult(true, "");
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

    @Override
    public void addCustomer(@NonNull final RequestCallback callback) {
        customerView.onSaveStart();
        ApiClient2.addCustomer(customerModel, new Callback<BaseModel<RespAddEmployee>>() {
            @Override
            public void onResponse(Call<BaseModel<RespAddEmployee>> call, Response<BaseModel<RespAddEmployee>> response) {
                boolean accept = callback.onAccept(response.body());
                // showAddResult runs whenever body and data exist, accepted or not, with accept
                // telling which; the refresh event below is posted after every response.
                if (response.body() != null && response.body().getData() != null) {
                    customerView.showAddResult(accept, response.body().getData().getId());
                }
                //刷新客户列表
                EventBus.getDefault().post(new EventModel.EventAddOrModifyCustomerRefresh());
            }

            @Override
            public void onFailure(Call<BaseModel<RespAddEmployee>> call, Throwable tr) {
                callback.onError(tr);
            }
        });
    }

    /**
     * Lazily creates an empty model so checkAndSave always has one to fill.
     */
    public CustomerInfoModel getCustomerInfo() {
        if (customerModel == null) {
            customerModel = new CustomerInfoModel();
        }
        return customerModel;
    }
}
