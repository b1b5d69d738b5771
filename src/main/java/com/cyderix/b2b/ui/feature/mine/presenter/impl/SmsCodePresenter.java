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

/**
 * Presenter for verification-code screens. Each request first asks the view to validate its input,
 * and only a request that succeeds starts the 60-second resend countdown.
 */
public class SmsCodePresenter implements VerifyCodeContract {
    private CommonView view;
    private CountDownTimer countDownTimer;

    public SmsCodePresenter(CommonView view) {
        this.view = view;
    }

    @Override
    public void startCountDown() {
        // One timer instance is reused across calls. cancelTimer clears the field, so the next
        // call here builds a fresh timer.
        if (countDownTimer == null) {
            // 60000 ms total with a 1000 ms interval gives about 60 ticks, with
            // millisUntilFinished near 59000, 58000 and so on.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.onCountDownTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    view.onCountDownFinish();
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void requestUuidCo(final String mobile, @NonNull final RequestCallback callback) {
        // When the view rejects the input, nothing is sent and neither the view nor the callback
        // hears back.
        if (view.isInputValid()) {
            view.onRequestStart();
            ApiClient2.fetchUuidCo(mobile, new e.d_2<BaseModel<UuidModel>>() {
                @Override
                public void a(e.b_2<BaseModel<UuidModel>> ra, e.m<BaseModel<UuidModel>> response) {
                    // Success requires both that the callback accepts the response and that it
                    // carries data. Otherwise the countdown does not start and the view gets no
                    // result.
                    if (callback.onAccept(response.f())) {
                        if (response.f().getData() != null) {
                            startCountDown();
                            view.onRequestResult(true);
                            // The uuid is kept under "user_config"/"uuid_key" for later reads. The
                            // Cn variant skips this write.
                            PreferenceUtil.putString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "uuid_key", response.f().getData().getUuid());
                            // Runs after the countdown has started and the uuid has been stored.
                            onCodeVerified(mobile);
                        }
                    }
                }

                @Override
                public void a(e.b_2<BaseModel<UuidModel>> ca, Throwable e) {
                    // A network failure reports false to the view and leaves the countdown idle.
                    callback.onError2(e);
                    view.onRequestResult(false);
                }
            });
        }
    }

    @Override
    public void requestUuidCn(final String mobile, @NonNull final RequestCallback callback) {
        if (view.isInputValid()) {
            view.onRequestStart();
            ApiClient2.fetchUuidCn(mobile, new e.d_2<BaseModel<UuidModel>>() {
                @Override
                public void a(e.b_2<BaseModel<UuidModel>> ra, e.m<BaseModel<UuidModel>> response) {
                    if (callback.onAccept(response.f())) {
                        if (response.f().getData() != null) {
                            startCountDown();
                            view.onRequestResult(true);
                            onCodeVerified(mobile);
                        }
                    }
                }

                @Override
                public void a(e.b_2<BaseModel<UuidModel>> ca, Throwable e) {
                    callback.onError2(e);
                    view.onRequestResult(false);
                }
            });
        }
    }

    @Override
    public void requestUuidCm(final String mobile, @NonNull final RequestCallback callback) {
        if (view.isInputValid()) {
            view.onRequestStart();
            ApiClient2.fetchUuidCm(mobile, new e.d_2<BaseModel<UuidModel>>() {
                @Override
                public void a(e.b_2<BaseModel<UuidModel>> ra, e.m<BaseModel<UuidModel>> response) {
                    if (callback.onAccept(response.f())) {
                        if (response.f().getData() != null) {
                            startCountDown();
                            view.onRequestResult(true);
                            PreferenceUtil.putString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "uuid_key", response.f().getData().getUuid());
                            onCodeVerified(mobile);
                        }
                    }
                }

                @Override
                public void a(e.b_2<BaseModel<UuidModel>> ca, Throwable e) {
                    callback.onError2(e);
                    view.onRequestResult(false);
                }
            });
        }
    }

    /**
     * Hook called with the mobile number after a successful request. It does nothing here, so
     * subclasses add the follow-up step.
     */
    protected void onCodeVerified(String mobile) {
    }

    /* 取消倒计时 */
    public void cancelTimer() {
        // Clearing the field makes the next startCountDown create a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
