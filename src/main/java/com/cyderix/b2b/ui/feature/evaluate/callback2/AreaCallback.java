package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.AreaModel;

import java.util.List;

/**
 * Car-type lists arrive three ways: the brands tagged with their level, the series of one brand,
 * or the models of one series.
 */
public interface AreaCallback {
    /**
     * 车系信息
     */
    void showSeries(List<AreaModel> areaModels);

    /**
     * 车型信息
     */
    void showModels(List<AreaModel> areaModels);

    /**
     * 品牌信息
     */
    void showBrands(List<AreaModel> areaModels, int level);
}
