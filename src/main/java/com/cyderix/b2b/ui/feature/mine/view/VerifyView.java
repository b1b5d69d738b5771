package com.cyderix.b2b.ui.feature.mine.view;

public interface VerifyView {

    void showLoading4();

    void dismiss2();

    void showInputError(String error);

    /**
     * The view itself decides whether the phone, code and user name are acceptable.
     */
    boolean isValidInput(String phone, String code, String userName);
}
