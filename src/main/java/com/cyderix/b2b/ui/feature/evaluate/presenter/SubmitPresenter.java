package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.aa;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.CommonApiClient;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateDataCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.LoadingCallback;

/**
 * Sends an assessment's new belonging and drives the view's loading flag from the outcome.
 */
public class SubmitPresenter implements EvaluateDataCallback {
    private LoadingCallback view;

    public SubmitPresenter(LoadingCallback view) {
        this.view = view;
    }

    @Override
    public void onResult(@aa final RequestCallback callback, String assessId, String pkBelong) {
        CommonApiClient.changeAssessBelong(assessId, pkBelong, new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> apiCall, e.m<BaseModel> apiResponse) {
                // Loading is set true only when the callback accepts the response. A rejected
                // response leaves the flag unchanged.
                if (callback.onAccept(apiResponse.f())) {
                    view.setLoading(true);
                }
            }

            @Override
            public void a(e.b_2<BaseModel> apiCall, Throwable throwable) {
                // The callback sees the error before the loading flag is cleared.
                callback.onFailure(throwable);
                view.setLoading(false);
            }
        });
    }

    @Override
    public void onDetach() {

    }
}
