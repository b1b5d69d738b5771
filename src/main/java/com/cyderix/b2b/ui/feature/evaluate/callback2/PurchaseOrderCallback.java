package com.cyderix.b2b.ui.feature.evaluate.callback2;

import android.support.annotation.NonNull;

import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;

/**
 * Shows one purchase order; showSaveResult reports whether saving it succeeded.
 */
public interface PurchaseOrderCallback {

    /**
     * 展示采购单信息
     */
    void showPurchaseOrder(@NonNull RespPurchaseOrderInfoModel purchaseOrder);

    /**
     * 显示保存结果
     */
    void showSaveResult(boolean isSuccess);
}
