package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.Nullable;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateDataCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.LoadingCallback;

/**
 * Sends an assessment's new belonging and reports the outcome to the view.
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
                // Success is reported only when the callback accepts the response. A rejected
                // response reports nothing.
                if (callback.onAccept(apiResponse.body())) {
                    view.showBelongChangeResult(true);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> apiCall, Throwable throwable) {
                // The callback sees the error before the failure is reported.
                callback.onError(throwable);
                view.showBelongChangeResult(false);
            }
        });
    }

    @Override
    public void onDetach() {

    }
}
