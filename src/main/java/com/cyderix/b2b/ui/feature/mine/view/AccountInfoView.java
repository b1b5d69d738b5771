package com.cyderix.b2b.ui.feature.mine.view;

public interface AccountInfoView {

    void showSelectMoneyView();

    void showUserInfo();

    /**
     * Confirm mode with a fixed amount; showSelectMoneyView is the picker mode.
     */
    void showConfirmView(String rechargeMoney, String title);

    void startPayment(String payRequest);

    void showRechargeResult(String message);
}
