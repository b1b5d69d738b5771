package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.CustomerModel;

/**
 * Contract for the customer model screen: loading and save states, and a result with a success
 * flag and message.
 */
public interface CustomerModelView {
    CustomerModel prepareCustomerModel(CustomerModel model);

    void setModelLoading(boolean loading);

    void onModelSaveStart();
    void onModelSaveFinish();

    void showModelResult(boolean success, String msg);

    boolean isModelReadOnly();

    boolean isModelEditable();
}
