package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface CompanyInfoContract extends BasePresenter {
    /**
     * Results go only through the callback; this contract has no view methods.
     */
    void loadCompanyInfo(@NonNull RequestCallback callback);
}
