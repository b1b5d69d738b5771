package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.CustomerInfoModel;

/**
 * Contract for the customer info screen: edit, read-only and saving state, and save or delete
 * results reported with a success flag and a message.
 */
public interface CustomerInfoView {

    boolean isEditable();

    boolean isReadOnly();

    boolean isSaving();

    void onSaveStart();

    CustomerInfoModel prepareCustomerInfo(CustomerInfoModel model);

    void showDeleteResult(boolean ok, String msg);

    void onSaveFinish();

    void showSaveResult(boolean ok, String msg);
}
