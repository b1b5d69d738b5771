/*
 * Fetches the coupon count from the server and, when the caller's RequestCallback accepts the
 * response and it carries data, hands the count model to the CouponCountView given at
 * construction; failures go only to the callback.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CouponCountModel;
import com.cyderix.b2b.ui.feature.mine.presenter.CompanyInfoContract;
import com.cyderix.b2b.ui.feature.mine.view.CouponCountView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取优惠券数量的实现类
 *
 */
public class CouponPresenter implements CompanyInfoContract {
    private CouponCountView view;

    public CouponPresenter(CouponCountView view) {
        this.view=view;
    }

    @Override
    public void detach() {

    }

    @Override
    public void loadCouponCount(@NonNull final RequestCallback callback) {
        ApiClient2.queryCouponCount(new Callback<BaseModel<CouponCountModel>>() {
            @Override
            public void onResponse(Call<BaseModel<CouponCountModel>> call, Response<BaseModel<CouponCountModel>> response) {
                // Both onAccept and non-null data are needed before the view is touched, so a
                // rejected or empty response leaves the shown count as it was.
                if (callback.onAccept(response.body())){
                    if(null!=response.body().getData()) {
                        view.showCouponCount(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<CouponCountModel>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }
}
