package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * Base for the login and apply contracts: each request sends a code to the phone.
 */
public interface VerifyCodeContract extends BasePresenter {
    void startCountDown();

    void getVerifyCode(String phone, @NonNull RequestCallback callback);

    void requestRegisterCode(String phone, @NonNull RequestCallback callback);

    void requestBindCode(String phone, @NonNull RequestCallback callback);
}
