/*
 * Presenter contract for city-picker data: the city list from the network or from a bundled JSON
 * file, the province list and the city initial index, with each network load reporting through a
 * RequestCallback.
 */
package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface CityView extends BasePresenter {
    /**
     * 查询城市信息
     * @param callback 是否接收数据的回调
     */
    void loadCityList(@NonNull RequestCallback callback);
    /**
     * 查询城市信息2
     */
    void loadCityListFromJson();
    /**
     * 查询省份信息
     */
    void loadProvinceList(@NonNull RequestCallback callback);
    /**
     * 查询城市首字母索引
     */
    void loadCityIndex(@NonNull RequestCallback callback);
}
