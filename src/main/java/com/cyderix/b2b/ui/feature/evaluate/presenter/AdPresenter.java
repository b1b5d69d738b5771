package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.CommonApiClient;
import com.cyderix.b2b.net.model.AdModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateActionCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.AdListCallback;

import java.util.List;

/**
 * Loads the ad list and hands it to the view. Errors go only to the request callback and leave the
 * view untouched.
 */
public class AdPresenter implements EvaluateActionCallback {
    private AdListCallback view;

    public AdPresenter(AdListCallback callback) {
        this.view = callback;
    }

    @Override
    public void onAction(@z final RequestCallback callback) {
        CommonApiClient.queryAds(new e.d_2<BaseModel<List<AdModel>>>() {
            @Override
            public void a(e.b_2<BaseModel<List<AdModel>>> apiCall, e.m<BaseModel<List<AdModel>>> apiResponse) {
                // The list is shown only when the callback accepts the response and the data is
                // non-null. A rejected reply or one with no data leaves the view as it was.
                if (callback.onAccept(apiResponse.f())) {
                    if (apiResponse.f().getData() != null) {
                        view.showAdList(apiResponse.f().getData());
                    }
                }
            }

            @Override
            public void a(e.b_2<BaseModel<List<AdModel>>> apiCall, Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }
}
