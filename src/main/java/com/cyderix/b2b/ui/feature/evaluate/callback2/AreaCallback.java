package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.AreaModel;

import java.util.List;

/**
 * Areas arrive three ways: top level, children of one area, or a list tagged with its level.
 */
public interface AreaCallback {
    /**
     * 区域信息
     */
    void showAreas(List<AreaModel> areaModels);

    /**
     * 获取子级区域信息
     */
    void showSubAreas(List<AreaModel> areaModels);

    /**
     * 获取指定级别的区域信息
     */
    void showAreasForLevel(List<AreaModel> areaModels, int level);
}
