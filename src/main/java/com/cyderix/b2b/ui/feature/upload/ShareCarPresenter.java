/*
 * Loads shared-car data for a ShareView, either one car by type and id or a list built from a
 * filter in which only state is set. Both requests call onRequestStart first, store an accepted
 * result in shareCar for getShareCar and show it. On a network failure they report the error to
 * the callback and show null.
 */
package com.cyderix.b2b.ui.feature.upload;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.ui.feature.view.LocationView;
import com.cyderix.b2b.ui.feature.view2.ShareView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 本地 车源分享
 */

public class ShareCarPresenter implements LocationView {


    private ShareView view;
    /**
     * The last accepted result; the failure paths do not clear it.
     */
    private ShareCarModel shareCar;

    public ShareCarPresenter(ShareView view) {
        this.view = view;
    }

    /**
     * @param type      share type, "dealer" or "c2b"
     * @param carId     car id
     * @param callback  callback
     */
    @Override
    public void loadShareCar(String type, String carId, @NonNull final RequestCallback callback) {
        // The view is told before the request starts, so it hears of the start even if the call
        // fails at once.
        view.onRequestStart();
        ApiClient2.queryShareCar(type, carId, new Callback<BaseModel<ShareCarModel>>() {
            @Override
            public void onResponse(Call<BaseModel<ShareCarModel>> call, Response<BaseModel<ShareCarModel>> response) {
                if (callback.onAccept(response.body())) {
                    shareCar = response.body().getData();
                    view.showShareCar(shareCar);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<ShareCarModel>> call, Throwable t) {
                callback.onError(t);
                // null is shown, but the stored shareCar keeps any earlier result, so getShareCar
                // can still return it.
                view.showShareCar(null);
            }
        });
    }

    /**
     * 本地车源
     */
    @Override
    public void loadShareCarList(@NonNull final RequestCallback callback) {
        view.onRequestStart();
        // Every filter field on the object from getInstance is overwritten here, so earlier values
        // never reach this query.
        ParamBody.FilterParamBody filterParam = ParamBody.FilterParamBody.getInstance();
        // "1" for state is the only constraint sent; all the other fields are sent as empty
        // strings.
        filterParam.state = "1";
        filterParam.brandId = "";
        filterParam.seriesId = "";
        filterParam.motorcycleTypeId = "";
        filterParam.inventoryState = "";
        filterParam.purchaseType = "";
        filterParam.staffId = "";
        filterParam.firstLicenseTag = "";
        filterParam.networkPriceMin = "";
        filterParam.networkPriceMax = "";
        filterParam.fixedRangeMileage = "";
        filterParam.odographNumMax = "";
        filterParam.odographNumMin = "";
        filterParam.emissionStandard = "";
        filterParam.bodyColorId = "";
        filterParam.gearboxType = "";
        filterParam.bodyId = "";
        ApiClient2.queryShareCarList(filterParam, new Callback<BaseModel<ShareCarModel>>() {
            @Override
            public void onResponse(Call<BaseModel<ShareCarModel>> call, Response<BaseModel<ShareCarModel>> response) {
                if (callback.onAccept(response.body())) {
                    shareCar = response.body().getData();
                    view.showShareCar(shareCar);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<ShareCarModel>> call, Throwable t) {
                callback.onError(t);
                view.showShareCar(null);
            }

        });
    }

    /**
     * 获取 车源分享数据
     * @return {@link ShareCarModel}
     */
    public ShareCarModel getShareCar() {
        // null until the first accepted response.
        return shareCar;
    }
}
