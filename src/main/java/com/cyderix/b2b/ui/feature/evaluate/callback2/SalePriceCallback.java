/*
 * A two-way contract for sale pricing: the caller pushes the price model and the set results into
 * the view, asks the view to check the network price, and signals when a request starts.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.SalePriceModel;

public interface SalePriceCallback {

    /**
     * 展示
     */
    void showSalePrice(SalePriceModel salePrice);

    /**
     * 设置结果
     */
    void showPriceResult(boolean isCanSet, boolean isCustomSet, String msg);

    /**
     * 更新Model
     */
    void updateSalePrice(SalePriceModel salePrice);

    /**
     * 网络标价是否填写
     */
    boolean checkNetworkPrice();

    /**
     * 请求开始
     */
    void onRequestStart();
}
