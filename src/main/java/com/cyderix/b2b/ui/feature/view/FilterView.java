package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

import java.util.List;

/**
 * Vehicle filter lookups. Each call is narrowed by the ids chosen at the level above it.
 */
public interface FilterView extends BasePresenter {
    void loadBrands(String infoType, @NonNull RequestCallback callback);
    void loadSeries(String brandId, String infoType, @NonNull RequestCallback callback);
    void loadModels(String brandId, String seriesId, String modelYear, @NonNull RequestCallback callback);
    /**
     * Several ids can be looked up in one request.
     */
    void loadSpecs(String info_type, List<String> ids, @NonNull RequestCallback callback);
}
