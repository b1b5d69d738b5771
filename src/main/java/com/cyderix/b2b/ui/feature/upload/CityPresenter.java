/*
 * Loads city-picker data and passes it to a view2 CityView. The city list, the city initial index
 * and the province list each come from one ApiClient2 request. The city list can also be read from
 * the bundled asset json/city_list.json. For the network loads, the caller's RequestCallback first
 * judges the response in onAccept, and the view is updated only when it accepts and the data is
 * not null; failures go to its onError.
 */
package com.cyderix.b2b.ui.feature.upload;

import android.support.annotation.NonNull;

import com.cyderix.b2b.engine.util.AssetUtils;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.kotlin.CtityCharModel;
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel;
import com.cyderix.b2b.ui.feature.view.CityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class CityPresenter implements CityView {
    /**
     * Written fully qualified because this class implements the other CityView interface, which
     * has the same simple name; this one receives the results.
     */
    private com.cyderix.b2b.ui.feature.view2.CityView view;

    public CityPresenter(com.cyderix.b2b.ui.feature.view2.CityView view) {
        this.view = view;
    }

	/**
	 * Does nothing, so responses to requests already sent still reach the view.
	 */
	@Override
	public void release() {

	}

    /**
     * 查询城市信息
     * @param callback 是否接收数据的回调
     */
	@Override
	public void loadCityList(@NonNull final RequestCallback callback) {
        ApiClient2.queryCities(new Callback<BaseModel<List<CityListModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<CityListModel>>> call, Response<BaseModel<List<CityListModel>>> response) {
                if (callback.onAccept(response.body()) && response.body().getData() != null) {
                    view.showCities(response.body().getData());
                }
            }
            @Override
            public void onFailure(Call<BaseModel<List<CityListModel>>> call, Throwable t) {
                callback.onError(t);
            }
        });
	}

    @Override
    public void loadCityIndex(@NonNull final RequestCallback callback) {
        // Same accept-then-show flow as loadCityList, delivering the index list to showCityChars.
        ApiClient2.queryCityChars(new Callback<BaseModel<List<CtityCharModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<CtityCharModel>>> call, Response<BaseModel<List<CtityCharModel>>> response) {
                if (callback.onAccept(response.body()) && response.body().getData() != null) {
                    view.showCityChars(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<CtityCharModel>>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void loadProvinceList(final RequestCallback callback) {
        ApiClient2.queryProvinces(new Callback<BaseModel<List<CtityProvinceModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<CtityProvinceModel>>> call, Response<BaseModel<List<CtityProvinceModel>>> response) {
                if (callback.onAccept(response.body()) && response.body().getData() != null) {
                    view.showProvinces(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<CtityProvinceModel>>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void loadCityListFromJson() {
        // No RequestCallback is involved here. Whatever readAssetList returns goes straight to
        // showCities with no null check.
        List<CityListModel> citcs = AssetUtils.readAssetList("json/city_list.json", CityListModel.class);
        view.showCities(citcs);
    }

}
