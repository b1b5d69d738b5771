package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.CustomerInfoModel;

/**
 * Contract for the add-customer screen: checks of the customer and follow-up input, the saving
 * state, and the mobile check and add results reported with a success flag and a customer id.
 */
public interface CustomerInfoView {

    boolean isCustomerValid();

    boolean isFollowupValid();

    boolean isInputValid();

    void onSaveStart();

    CustomerInfoModel prepareCustomerInfo(CustomerInfoModel model);

    void showAddResult(boolean success, String customerId);

    void onSaveFinish();

    void showSaveResult(boolean success, String customerId);
}
