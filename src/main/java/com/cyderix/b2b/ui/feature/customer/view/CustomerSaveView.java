/*
 * Contract for the check-then-add flow that creates a new customer.
 */
package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:保存客户
 */
public interface CustomerSaveView {
    /**
     * 保存
     *
     * @param callback
     */
    void checkAndSave(@NonNull RequestCallback callback);

    /**
     * Sends the new customer; in CustomerSavePresenter this is the model prepared by checkAndSave.
     */
    void addCustomer(@NonNull RequestCallback callback);
}
