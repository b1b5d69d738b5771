/*
 * Shared verification-code view contract covering phone and code checks, send result, countdown
 * ticks, button reset and loading.
 */
package com.cyderix.b2b.ui.feature.mine.view;

public interface CommonView {

    boolean checkPhone();

    boolean checkCode();

    void showCodeResult(boolean success);

    void updateCountdown(long millis);

    void resetCodeButton();

    void fillVerifyCode(String code);

    void dismissLoading();

    void showLoadingDialog();
}
