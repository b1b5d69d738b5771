package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.resp.RespCheckMobileExistModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerModelView;
import com.cyderix.b2b.ui.feature.customer.view.CustomerSaveView2;

import de.greenrobot.event.EventBus;

import e.m;

/**
 * 客户保存
 */
public class CustomerSavePresenter2 implements CustomerSaveView2 {
    /**
     * customerModel is set through setCustomerModel or getCustomerModel; checkMobile and save read
     * the field directly.
     */
    private CustomerModelView view = null;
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
    public void checkMobile(String companyId, @z final RequestCallback callback) {
        // The view fills the model first, and the mobile is taken from the model it returns.
        String mobile = view.prepareCustomerModel(customerModel).getMobile();
        // Nothing is sent unless isModelReadOnly returns true.
        if (view.isModelReadOnly()) {
            view.onModelSaveStart();
            ApiClient2.checkMobileExist(companyId, mobile, new e.d_2<BaseModel<RespCheckMobileExistModel>>() {
                @Override
                public void a(e.b_2<BaseModel<RespCheckMobileExistModel>> call, m<BaseModel<RespCheckMobileExistModel>> response) {
                    if (callback.onAccept(response.f())) {
                        if (response.f().getData() == null) {
                            return;
                        } else if ("1".equals(response.f().getData().getExist())) {
                            //调用更新客户接口
                            save(callback);
                            // An existing mobile triggers the update. save only starts the
                            // request, so this result is shown before the update response arrives.
                            view.showModelResult(false, response.f().getData().getCustomerId());
                        } else {
                            // A new mobile shows success without sending any request.
                            view.showModelResult(true, "");
                        }
                    }
                }

                @Override
                public void a(e.b_2<BaseModel<RespCheckMobileExistModel>> call, Throwable tr) {
                    callback.onError2(tr);
                }
            });
        }
    }


    /**
     * 保存客户信息
     */
    @Override
    public void save(@z final RequestCallback callback) {
        // save prepares the model and starts saving again, even when reached from checkMobile.
        view.prepareCustomerModel(customerModel);
        if (view.isModelReadOnly()) {
            view.onModelSaveStart();
            // The region name is cleared on the shared model, so the update never carries it and
            // later getCustomerModel calls see it as null.
            customerModel.setRegionName(null);
            ApiClient2.updateCustomer(customerModel, new e.d_2<BaseModel>() {
                @Override
                public void a(e.b_2<BaseModel> call, m<BaseModel> response) {
                    if (callback.onAccept(response.f())) {
                        view.setModelLoading(true);
                        //保存成功后刷新客户列表
                        EventBus.getDefault().post(new EventModel.EventAddOrModifyCustomerRefresh());
                    }
                }

                @Override
                public void a(e.b_2<BaseModel> call, Throwable tr) {
                    callback.onError2(tr);
                    view.setModelLoading(false);
                }
            });
        }
    }

    public void setCustomerModel(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    /**
     * Creates an empty model on first use if setCustomerModel was not called.
     */
    public CustomerModel getCustomerModel() {
        if (customerModel == null) {
            customerModel = new CustomerModel();
        }
        return customerModel;
    }
}
