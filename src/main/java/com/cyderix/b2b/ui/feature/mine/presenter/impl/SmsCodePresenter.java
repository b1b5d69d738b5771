/*
 * Sends three kinds of SMS code requests and runs a 60-second resend countdown for a CommonView.
 * Each request first has the view check the phone number, shows a loading dialog, and calls an
 * ApiClient2 endpoint. A reply that callback.onAccept passes and that carries data starts the
 * countdown, reports success and calls the onCodeVerified hook; a network failure goes to
 * callback.onError and reports failure. One timer is shared across all requests until cancelTimer
 * drops it.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.UuidModel;
import com.cyderix.b2b.ui.feature.mine.presenter.VerifyCodeContract;
import com.cyderix.b2b.ui.feature.mine.view.CommonView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCodePresenter implements VerifyCodeContract {
    private CommonView view;
    /**
     * Built lazily by the first startCountDown and reused after that; cancelTimer sets it back to
     * null so the next start builds a new one.
     */
    private CountDownTimer countDownTimer;

    public SmsCodePresenter(CommonView view) {
        this.view = view;
    }

    @Override
    public void startCountDown() {
        if (countDownTimer == null) {
            // 60000 ms in 1000 ms steps: the view gets roughly one updateCountdown per second with
            // the milliseconds left, then resetCodeButton at the end.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.updateCountdown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    view.resetCodeButton();
                }
            };
        }
        // The same timer object is started again after every successful request, whichever
        // endpoint sent it.
        countDownTimer.start();
    }

    @Override
    public void getVerifyCode(final String mobile, @NonNull final RequestCallback callback) {
        // If checkPhone returns false, no request is made and neither the callback nor
        // showCodeResult is called.
        if (view.checkPhone()) {
            view.showLoadingDialog();
            ApiClient2.sendSmsCaptcha(mobile, new Callback<BaseModel<UuidModel>>() {
                @Override
                public void onResponse(Call<BaseModel<UuidModel>> ra, Response<BaseModel<UuidModel>> response) {
                    // If onAccept rejects the body or its data is null, this method neither starts
                    // the countdown nor calls showCodeResult.
                    if (callback.onAccept(response.body())) {
                        if (response.body().getData() != null) {
                            startCountDown();
                            view.showCodeResult(true);
                            // The uuid is kept under "user_config"/"uuid_key" for later reads. The
                            // requestRegisterCode skips this write.
                            PreferenceUtil.putString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "uuid_key", response.body().getData().getUuid());
                            // Runs after the uuid has been written, so an override of
                            // onCodeVerified runs after the stored uuid has been updated.
                            onCodeVerified(mobile);
                        }
                    }
                }

                // Only transport failures reach this path; a rejected body is handled by onAccept
                // alone.
                @Override
                public void onFailure(Call<BaseModel<UuidModel>> ca, Throwable e) {
                    callback.onError(e);
                    view.showCodeResult(false);
                }
            });
        }
    }

    @Override
    public void requestRegisterCode(final String mobile, @NonNull final RequestCallback callback) {
        // Follows the same steps as getVerifyCode but calls the registration endpoint.
        if (view.checkPhone()) {
            view.showLoadingDialog();
            ApiClient2.sendRegistrationSms(mobile, new Callback<BaseModel<UuidModel>>() {
                @Override
                public void onResponse(Call<BaseModel<UuidModel>> ra, Response<BaseModel<UuidModel>> response) {
                    if (callback.onAccept(response.body())) {
                        if (response.body().getData() != null) {
                            startCountDown();
                            view.showCodeResult(true);
                            onCodeVerified(mobile);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<UuidModel>> ca, Throwable e) {
                    callback.onError(e);
                    view.showCodeResult(false);
                }
            });
        }
    }

    @Override
    public void requestBindCode(final String mobile, @NonNull final RequestCallback callback) {
        if (view.checkPhone()) {
            view.showLoadingDialog();
            ApiClient2.sendBindSms(mobile, new Callback<BaseModel<UuidModel>>() {
                @Override
                public void onResponse(Call<BaseModel<UuidModel>> ra, Response<BaseModel<UuidModel>> response) {
                    if (callback.onAccept(response.body())) {
                        if (response.body().getData() != null) {
                            startCountDown();
                            view.showCodeResult(true);
                            // Stores the returned uuid under the same preference key as
                            // getVerifyCode, replacing any earlier value.
                            PreferenceUtil.putString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "uuid_key", response.body().getData().getUuid());
                            onCodeVerified(mobile);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<UuidModel>> ca, Throwable e) {
                    callback.onError(e);
                    view.showCodeResult(false);
                }
            });
        }
    }

    /**
     * Empty here; a subclass can override it to react after a code has been sent.
     */
    protected void onCodeVerified(String mobile) {
    }

    /* 取消倒计时 */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field means the next startCountDown builds a fresh timer instead of
            // reusing the cancelled one.
            countDownTimer = null;
        }
    }
}
