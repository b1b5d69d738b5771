/*
 * Saves staff job info and staff base info through two endpoints, each reporting true to the
 * SwitchView's onSaveResult when the body is accepted, and false after passing on a network error.
 * unbind calls the fetchStaffSummary endpoint and, on an accepted body, tells the view, blanks the
 * stored login token under "user_config"/"token_key" and calls CacheUtils.logout(false).
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.CacheUtils;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.StaffBaseInfoEditModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.ui.feature.mine.presenter.StaffInfoContract;
import com.cyderix.b2b.ui.feature.mine.view.SwitchView;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 职务信息实现类
 *
 */
public class StaffInfoPresenter implements StaffInfoContract {
    private PicUploadPresenter uploader;
    private SwitchView view;

    public StaffInfoPresenter(SwitchView view) {
        this.view=view;
        uploader = new PicUploadPresenter();
    }

    @Override
    public void saveStaffInfo(StaffInfoVOModel staffInfoVO, @NonNull final RequestCallback callback) {
        ApiClient2.saveStaffInfo(staffInfoVO, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // A rejected body gives no view call; only accepted bodies and transport failures
                // reach onSaveResult.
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

    @Override
    public void unbind(@NonNull final RequestCallback callback) {
        ApiClient2.fetchStaffSummary(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // Nothing local is cleared unless the body is accepted; the view hears
                // onUnbindResult(true) before the token is blanked and the cache logout runs.
                if (callback.onAccept(response.body())){
                    view.onUnbindResult(true);
                    Context ctx = CydeRixApplicationLike.getInstance().getApplication();
                    // The token is overwritten with an empty string rather than removed.
                    PreferenceUtil.put(ctx, "user_config","token_key", "");//登陆token
                    CacheUtils.logout(false);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // 失败时不做处理

            }
        });

    }

    @Override
    public void saveStaffBaseInfo(StaffBaseInfoEditModel model, @NonNull final RequestCallback callback) {
         // Same result handling as saveStaffInfo, but for the base-info edit model.
         ApiClient2.editStaffBaseInfo(model, new Callback<BaseModel>() {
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
