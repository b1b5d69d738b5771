package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface CompanyInfoContract extends BasePresenter {
    /**
     * Loads the coupon count; a count reaches the view, failures the callback.
     */
    void loadCouponCount(@NonNull RequestCallback callback);
}
