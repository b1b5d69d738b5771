package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * Loads the region hierarchy one level at a time. Each load reports its result or failure through
 * the given RequestCallback.
 */
public interface AreaView extends BasePresenter {
    /**
     * 查询省份信息
     * @param callback 是否接收数据的回调
     */
    void loadAreas(@NonNull RequestCallback callback, int loadType);

    /**
     * 根据省份查询城市
     * @param provinceId 省份Id
     */
    void loadSubAreas(String provinceId, @NonNull RequestCallback callback);

    /**
     * 根据城市查询区县
     * @param cityId 城市Id
     */
    void loadTowns(String cityId, @NonNull RequestCallback callback);
}
