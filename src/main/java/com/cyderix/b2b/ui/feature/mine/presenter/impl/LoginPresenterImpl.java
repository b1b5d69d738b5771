/*
 * Sends a login request when the view's input checks pass. An accepted reply carrying a usable
 * token is stored in the user_config preferences and then reported as success. The view is held
 * twice: once by the superclass and once here as ILoginView. Network failures go to both the
 * callback and the view.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.city.RequestParamsManager;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.LoginTokenModel;
import com.cyderix.b2b.ui.feature.mine.presenter.LoginActions;
import com.cyderix.b2b.ui.feature.mine.view.ILoginView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录相关操作的实现类
 *
 */
public class LoginPresenterImpl extends SmsCodePresenter implements LoginActions {
    /**
     * Kept as ILoginView for the login callbacks; the same instance is also handed to the
     * superclass constructor.
     */
    private ILoginView loginView;

    public LoginPresenterImpl(ILoginView loginView) {
        super(loginView);
        this.loginView=loginView;
    }

    /**
     * When checkVerify returns false nothing happens, not even the progress dialog; otherwise the
     * request runs asynchronously and the method returns at once.
     */
    @Override
    public void login(final String username, final String pwd,int type, @NonNull final RequestCallback callback) {
        if (loginView.checkVerify()) {
            loginView.showProgressDialog();
            // The callback writes preferences with this same application context, and the stored
            // uuid_key (or an empty string when it is unset) goes with the request.
            final Application ctx = CydeRixApplicationLike.getInstance().getApplication();
            ApiClient2.login(username, pwd,type, PreferenceUtil.getString(ctx,
                    "user_config", "uuid_key", ""), new Callback<BaseModel<LoginTokenModel>>() {
                @Override
                public void onResponse(Call<BaseModel<LoginTokenModel>> call, Response<BaseModel<LoginTokenModel>> response) {
                    // The callback decides whether the body counts as success, and only then is
                    // its data read.
                    if (callback.onAccept(response.body())) {
                        final LoginTokenModel  token= response.body().getData();
                        // A null token or an empty tokenp leaves the preferences untouched and
                        // sends no result to the view.
                        if (null!=token&&!TextUtils.isEmpty(token.getTokenp())) {
                            PreferenceUtil.put(ctx, "user_config", "username", username);
                            PreferenceUtil.put(ctx,"user_config","token_key", token.getTokenp());//登陆token
                            PreferenceUtil.put(ctx,"user_config","tong_token_key", token.getTokent());
                            PreferenceUtil.put(ctx, "user_config", "bindStatus", token.getBindStatus());

                            //更新请求的请求头
                            RequestParamsManager.getInstance().updateRequestParams(token.getTokent(),token.getTokenp());
                            // Reported only after the preferences and request parameters hold the
                            // new tokens.
                            loginView.showLoginResult(true,token);

                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<LoginTokenModel>> call, Throwable t) {
                    // The callback hears the error first; the view then gets a failed result with
                    // no token.
                    callback.onError(t);
                    loginView.showLoginResult(false,null);

                }
            });
        }
    }

}
