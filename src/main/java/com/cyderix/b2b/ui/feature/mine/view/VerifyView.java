package com.cyderix.b2b.ui.feature.mine.view;

public interface VerifyView {

    void onRequestFailed();

    void fillAllAmount();

    void onWithdrawSuccess(String msg);

    /**
     * The view itself decides whether the amount, reason and available amount are acceptable.
     */
    boolean validateInput(String amount, String reason, String availableAmount);
}
