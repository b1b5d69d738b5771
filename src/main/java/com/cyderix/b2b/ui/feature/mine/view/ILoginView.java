/*
 * The login screen's view contract: the checks, progress and result callbacks the login flow
 * calls, plus default methods that answer each CommonView member with its login-specific
 * counterpart. A presenter written against CommonView, such as one asking for an SMS code, reaches
 * this screen through those defaults: checkPhone runs verifyPhone, showCodeResult runs
 * showGetCodeResult, updateCountdown runs tickCountDown, and resetCodeButton runs finishCountDown.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.LoginTokenModel;

/**
 * View of the login screen (LoginPresenterImpl). The code request goes through SmsCodePresenter,
 * so the CommonView members are answered by the login screen's own ones.
 */
public interface ILoginView extends CommonView {

    boolean verifyPhone();

    boolean verifyCode();

    boolean verifyAccount();

    boolean verifyPassword();

    boolean checkVerify();

    void showProgressDialog();

    void showGetCodeResult(boolean isSuc);

    void tickCountDown(long millisUntilFinished);

    void finishCountDown();

    void showLoginResult(boolean isSuc, LoginTokenModel model);

    void showVerifyCode(String code);

    void dismissLoadingDialog();

    @Override
    default boolean checkPhone() {
        return verifyPhone();
    }

    @Override
    default boolean checkCode() {
        return verifyCode();
    }

    @Override
    default void showCodeResult(boolean success) {
        showGetCodeResult(success);
    }

    @Override
    default void updateCountdown(long millis) {
        tickCountDown(millis);
    }

    @Override
    default void resetCodeButton() {
        finishCountDown();
    }

    @Override
    default void fillVerifyCode(String code) {
        showVerifyCode(code);
    }

    @Override
    default void dismissLoading() {
        dismissLoadingDialog();
    }
}
