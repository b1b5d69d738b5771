/*
 * Contract for saving a buy-car demand and for telling whether any demand field has been filled
 * in.
 */
package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface BuyDemandView {
    /**
     * 保存
     *
     * @param callback
     */
    void saveBuyDemand(@NonNull RequestCallback callback);

    /**
     * 是否有买车需求
     *
     * @return
     */
    boolean hasDemandInput();
}
