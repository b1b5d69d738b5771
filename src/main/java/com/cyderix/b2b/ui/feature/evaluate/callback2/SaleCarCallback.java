package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.RespSaleCarModel;
import com.cyderix.b2b.net.model.SaleCarDetailModel;

/**
 * The caller reads saved, valid, locked and visible state from the view, pushes summary and detail
 * models into it, and showRequestLoading shows the loading dialog before a request.
 */
public interface SaleCarCallback {

    /**
     * 数据是否是保存过
     */
    boolean isSaleSaved();

    /**
     * 是否有效
     */
    boolean isSaleValid();

    /**
     * 是否锁定
     */
    boolean isSaleLocked();

    /**
     * 数据是否可见
     */
    boolean isSaleVisible();

    /**
     * 展示销售车辆概要
     */
    void showSaleCar(RespSaleCarModel saleCar);

    /**
     * 展示销售车辆详情
     */
    void showSaleCarDetail(SaleCarDetailModel saleCarDetail);

    /**
     * 更新销售车辆
     */
    void updateSaleCarDetail(SaleCarDetailModel saleCarDetail);

    /**
     * 设置销售相关按钮状态
     */
    void setSaleEnabled(boolean isEnable);

    /**
     * 显示加载框
     */
    void showRequestLoading();
}
