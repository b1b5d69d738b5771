package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.CustomerModel;

/**
 * Contract for the modify-customer screen: the input check, save start and finish, the save
 * result, and the mobile check result with a success flag and the existing customer's id.
 */
public interface CustomerModelView {
    CustomerModel prepareCustomerModel(CustomerModel model);

    void showSaveResult(boolean success);

    void onModelSaveStart();
    void onModelSaveFinish();

    void showModelResult(boolean success, String customerId);

    boolean isInputValid();

    boolean isCustomerValid();
}
