package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface RechargeActions extends BasePresenter {
    /**
     * showRechargeView takes no callback: type 0 shows rechargeAmount to confirm, other types the
     * amount picker. confirmRecharge keeps the order whose number the later result call reports.
     */
    void showRechargeView(int type, String remaining, String rechargeAmount, String totalAmount);

    void submitRechargeResult(String state, @NonNull RequestCallback callback);

    void confirmRecharge(String amount, String payChannel, @NonNull RequestCallback callback);
}
