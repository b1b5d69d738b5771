package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;

public interface PurchaseOrderCallback {

    void onOrderInfoLoaded(@z String buyType, @z RespPurchaseOrderInfoModel model, @z RequestCallback callback);

    void onSubmitOrder(@z String addTag, @z RequestCallback callback);
}
