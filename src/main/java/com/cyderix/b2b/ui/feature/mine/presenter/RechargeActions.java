package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface RechargeActions extends BasePresenter {
    /**
     * onPayResult takes no callback. confirmRecharge keeps the order whose number the later result
     * call reports.
     */
    void onPayResult(int payType, String amount, String accountId, String orderNo);

    void submitRechargeResult(String state, @NonNull RequestCallback callback);

    void confirmRecharge(String orderNo, String result, @NonNull RequestCallback callback);
}
