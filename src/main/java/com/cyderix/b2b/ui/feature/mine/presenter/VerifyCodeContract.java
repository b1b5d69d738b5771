package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * Base for the login and apply contracts; check and submit both take the user's code.
 */
public interface VerifyCodeContract extends BasePresenter {
    void sendVerifyCode(String phone, @NonNull RequestCallback callback);

    void checkVerifyCode(String code, @NonNull RequestCallback callback);

    void submitVerifyCode(String code, @NonNull RequestCallback callback);
}
