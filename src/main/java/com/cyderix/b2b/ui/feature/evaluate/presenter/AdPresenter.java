/*
 * Fetches the ad list through ApiClient2 and hands it to the AdListCallback view given at
 * construction. The RequestCallback decides whether a response is accepted and is told of
 * transport errors.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.AdModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateActionCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.AdListCallback;

import java.util.List;

public class AdPresenter implements EvaluateActionCallback {
    private AdListCallback view;

    public AdPresenter(AdListCallback callback) {
        this.view = callback;
    }

    @Override
    public void loadAds(@NonNull final RequestCallback callback) {
        ApiClient2.queryAds(new retrofit2.Callback<BaseModel<List<AdModel>>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<List<AdModel>>> apiCall, retrofit2.Response<BaseModel<List<AdModel>>> apiResponse) {
                // The view is updated only when the callback accepts the body and its data is
                // non-null. A rejected response or null data leaves the view untouched, and
                // neither case reaches onError.
                if (callback.onAccept(apiResponse.body())) {
                    if (apiResponse.body().getData() != null) {
                        view.showAdList(apiResponse.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<List<AdModel>>> apiCall, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }
}
