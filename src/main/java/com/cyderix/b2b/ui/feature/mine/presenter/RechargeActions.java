package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface RechargeActions extends BasePresenter {
    /**
     * createRecharge takes no callback. The order number ties it to the later status and result
     * calls.
     */
    void createRecharge(int payType, String amount, String accountId, String orderNo);

    void checkRechargeStatus(String orderNo, @NonNull RequestCallback callback);

    void submitRechargeResult(String orderNo, String result, @NonNull RequestCallback callback);
}
