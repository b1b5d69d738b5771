/*
 * Runs the withdrawal flow for a VerifyView. withdraw has the view validate the amount, the reason
 * and the stored pay password, then posts the request through ApiClient2. Success is reported with
 * the requested amount only when callback accepts the body and it carries data. The pay password
 * lives in this presenter and has to be set through setPayPassword before withdraw.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.mine.presenter.WithdrawContract;
import com.cyderix.b2b.ui.feature.mine.view.VerifyView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawPresenter implements WithdrawContract {
    VerifyView view;
    /**
     * Null until setPayPassword is called; it is handed to view.validateInput unchanged.
     */
    private String payPassword;

    public WithdrawPresenter(VerifyView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * The view does the filling itself; the presenter keeps no amount.
     */
    @Override
    public void selectAllAmount() {
        view.fillAllAmount();
    }

    @Override
    public void stop() {

    }

    @Override
    public void withdraw(final ParamBody.ReqWithDrawalsModel model, @NonNull final RequestCallback callback) {
        // This check goes through the view's validateInput, not this class's own method of the
        // same name.
        if (view.validateInput(model.getWithdrawMoney(),
                model.getWithdrawReason(),
                getPayPassword())) {
            ApiClient2.withdraw(model, new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> ra, Response<BaseModel> response) {
                    if (callback.onAccept(response.body())) {
                        if (response.body().getData() != null) {
                            // The amount shown comes from the request model, not from the
                            // response.
                            view.onWithdrawSuccess(model.getWithdrawMoney());
                        }
                    }
                }

                // Failures reach only the callback; the view gets no call here.
                @Override
                public void onFailure(Call<BaseModel> ca, Throwable e) {
                    callback.onError(e);
                }
            });
        }
    }

    @Override
    public boolean validateInput(String amount, String reason, String psd) {
        if (TextUtils.isEmpty(amount)) {

        }
        return false;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
