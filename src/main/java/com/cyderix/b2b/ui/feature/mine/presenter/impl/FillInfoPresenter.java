/*
 * Sends supplementary base info to the server, either as a first submission or as an update, and
 * reports the outcome to the view through onSubmitResult or onSaveResult respectively. Each result
 * passes through the caller's RequestCallback: an accepted body reports true, while a network
 * failure reports the error and then false.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.FillBaseInfoModel;
import com.cyderix.b2b.ui.feature.mine.presenter.FillBaseInfoContract;
import com.cyderix.b2b.ui.feature.mine.view.SwitchStateView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 补充信息的相关实现
 *
 */
public class FillInfoPresenter implements FillBaseInfoContract {
   private SwitchStateView view;

    public FillInfoPresenter(SwitchStateView view) {
        this.view=view;
    }

    @Override
    public void submitBaseInfo(@NonNull FillBaseInfoModel baseInfo, @NonNull final RequestCallback callback) {
         ApiClient2.submitBaseInfo(baseInfo, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // A body that onAccept rejects produces no view call, so the view hears true or
                // false only for accepted bodies and network failures.
                if (callback.onAccept(response.body())){
                    view.onSubmitResult(true);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
                view.onSubmitResult(false);
            }
        });
    }

    @Override
    public void updateBaseInfo(@NonNull FillBaseInfoModel baseInfoModel, @NonNull final RequestCallback callback) {
        // Same flow as submitBaseInfo, but through the update endpoint and the save-result view
        // call.
        ApiClient2.updateBaseInfo(baseInfoModel, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())){
                    view.onSaveResult(true);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
                view.onSaveResult(false);
            }
        });

    }
}
