/*
 * Turns the reply to the logout request into a boolean for a ToggleView, with the RequestCallback
 * deciding what counts as success.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.ui.feature.mine.presenter.ProfileContract;
import com.cyderix.b2b.ui.feature.mine.view.ToggleView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs out (ApiClient2.queryServiceConfig sends the logout request); only a success flag reaches
 * the ToggleView. The response data is not read.
 */
public class SettingPresenterImpl implements ProfileContract {
    private ToggleView view;

    public SettingPresenterImpl(ToggleView view) {
        this.view = view;
    }

    /**
     * An accepted body yields true, while a rejected body reaches the view with no call at all.
     */
    @Override
    public void logout(@NonNull final RequestCallback callback) {
        ApiClient2.queryServiceConfig(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())){
                    view.onLogoutResult(true);
                }
            }

            // A failed request reaches the callback as an error and the view as false.
            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
                view.onLogoutResult(false);
            }
        });
    }
}
