package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;

public interface PurchaseOrderCallback {

    void onOrderInfoLoaded(@NonNull String buyType, @NonNull RespPurchaseOrderInfoModel model, @NonNull RequestCallback callback);

    void onSubmitOrder(@NonNull String addTag, @NonNull RequestCallback callback);
}
