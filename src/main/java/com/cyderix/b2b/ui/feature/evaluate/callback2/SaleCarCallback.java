package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.RespSaleCarModel;
import com.cyderix.b2b.net.model.SaleCarDetailModel;

/**
 * The caller has the view check the strike price, name, mobile and payee mobile, pushes summary and detail
 * models into it, and showRequestLoading shows the loading dialog before a request.
 */
public interface SaleCarCallback {

    /**
     * 是否填写成交价
     */
    boolean checkStrikePrice();

    /**
     * 是否填写姓名
     */
    boolean checkName();

    /**
     * 手机号是否有效
     */
    boolean checkMobile();

    /**
     * 付款人手机号是否有效
     */
    boolean checkPayeeMobile();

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
     * 显示操作结果
     */
    void showSaleResult(boolean isSuccess);

    /**
     * 显示加载框
     */
    void showRequestLoading();
}
