/*
 * Loads or updates one purchase order by its id. The update also takes the full
 * RespPurchaseOrderInfoModel, and both report through the callback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;

public interface PurchaseOrderCallback {

    void updatePurchaseOrder(@NonNull String purchaseOrderId, @NonNull RespPurchaseOrderInfoModel order, @NonNull RequestCallback callback);

    void loadPurchaseOrder(@NonNull String purchaseOrderId, @NonNull RequestCallback callback);
}
