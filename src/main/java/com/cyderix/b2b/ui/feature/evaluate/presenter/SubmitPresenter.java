package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.Nullable;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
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
    public void changeAssessBelong(@Nullable final RequestCallback callback, String assessId, String pkBelong) {
        ApiClient2.changeAssessBelong(assessId, pkBelong, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> apiCall, retrofit2.Response<BaseModel> apiResponse) {
                // Loading is set true only when the callback accepts the response. A rejected
                // response leaves the flag unchanged.
                if (callback.onAccept(apiResponse.body())) {
                    view.setLoading(true);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> apiCall, Throwable throwable) {
                // The callback sees the error before the loading flag is cleared.
                callback.onError(throwable);
                view.setLoading(false);
            }
        });
    }

    @Override
    public void onDetach() {

    }
}
