/*
 * Presenter contract for withdrawal: validateInput returns a boolean from amount, balance and
 * password strings without any callback, while withdraw reports through a RequestCallback.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.listener.RequestCallback;

public interface WithdrawContract extends BasePresenter {
    void withdraw(ParamBody.ReqWithDrawalsModel model, @NonNull RequestCallback callback);

    boolean validateInput(String amount, String balance, String password);

    void selectAllAmount();

    void stop();
}
