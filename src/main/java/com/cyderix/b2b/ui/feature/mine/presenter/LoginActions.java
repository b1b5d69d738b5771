/*
 * Adds a login call, taking account, password and an int login type, to the verification code
 * contract.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface LoginActions extends VerifyCodeContract {
    void login(String account, String password, int loginType, @NonNull RequestCallback callback);

}
