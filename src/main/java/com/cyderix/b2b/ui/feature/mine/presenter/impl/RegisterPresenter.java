/*
 * Registers a user with phone and password and, on success, stores the returned token both in the
 * shared request parameters and in preferences under "user_config"/"token_key" before telling the
 * RegisterView. The request is sent only when the view's phone and code checks both pass.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.city.RequestParamsManager;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.RegisterSimpleModel;
import com.cyderix.b2b.ui.feature.mine.presenter.IRegisterPresenter;
import com.cyderix.b2b.ui.feature.mine.view.RegisterView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册实现类
 *
 */
public class RegisterPresenter implements IRegisterPresenter {
    private RegisterView view;
    private String phone;
    private String password;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
    }

    @Override
    public void register(String phone, String password, @NonNull final RequestCallback callback) {
        // Both checks must pass; otherwise no loading dialog is shown and no request is made.
        if (view.checkPhone() && view.checkCode()) {
            view.showLoadingDialog();
            // The phone and password parameters are sent, not the fields set through setPhone and
            // setPassword.
            ApiClient2.registerSimple(phone, password, new Callback<BaseModel<RegisterSimpleModel>>() {
                @Override
                public void onResponse(Call<BaseModel<RegisterSimpleModel>> call, Response<BaseModel<RegisterSimpleModel>> response) {
                    if (callback.onAccept(response.body())) {
                       if(null!=response.body().getData()){
                           // An empty token skips both stores but still reports success with the
                           // data; the token is stored before onRegisterResult, so it is in place
                           // before the view reacts.
                           if (!TextUtils.isEmpty(response.body().getData().getToken())) {
                               RequestParamsManager.getInstance().updateRequestParams("", response.body().getData().getToken());
                               PreferenceUtil.put(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "token_key", response.body().getData().getToken());
                           }
                           view.onRegisterResult(true, response.body().getData());
                       }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<RegisterSimpleModel>> call, Throwable t) {
                    callback.onError(t);
                    view.onRegisterResult(false, null);
                }

            });
        }
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
