package com.cyderix.b2b.ui.feature.evaluate.callback2;

import android.support.annotation.NonNull;

import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;

/**
 * Shows one purchase order; setPurchaseEnabled toggles the purchase controls.
 */
public interface PurchaseOrderCallback {

    /**
     * 展示采购单信息
     */
    void showPurchaseOrder(@NonNull RespPurchaseOrderInfoModel purchaseOrder);

    /**
     * 设置采购设置状态
     */
    void setPurchaseEnabled(boolean isEnable);
}
