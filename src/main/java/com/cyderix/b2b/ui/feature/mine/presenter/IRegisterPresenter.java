/*
 * Registers an account with a password and reports the outcome through a non-null callback.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface IRegisterPresenter {
    void register(String account, String password, @NonNull RequestCallback callback);
}
