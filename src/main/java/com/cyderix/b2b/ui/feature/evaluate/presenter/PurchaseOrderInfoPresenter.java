/*
 * Loads and saves a single purchase order. The presenter implements the PurchaseOrderCallback
 * interface from the callback package, while its view is the type with the same simple name from
 * the callback2 package, which is why that type is written out in full. The view sees the order
 * only if callback.onAccept approves the body. After a successful save, two EventBus events are
 * posted so that other subscribers can react.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.PurchaseOrderCallback;

import de.greenrobot.event.EventBus;

/**
 * Des:采购订单详情
 */
public class PurchaseOrderInfoPresenter implements PurchaseOrderCallback {

    /**
     * Package-private, and set once in the constructor.
     */
    com.cyderix.b2b.ui.feature.evaluate.callback2.PurchaseOrderCallback view;

    public PurchaseOrderInfoPresenter(com.cyderix.b2b.ui.feature.evaluate.callback2.PurchaseOrderCallback purchaseOrderCallback) {
        this.view = purchaseOrderCallback;
    }

    /** 加载采购订单信息 */
    @Override
    public void loadPurchaseOrder(@NonNull String purchaseOrderId, @NonNull RequestCallback callback) {
        ApiClient2.queryPurchaseOrderInfo(purchaseOrderId, new retrofit2.Callback<BaseModel<RespPurchaseOrderInfoModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<RespPurchaseOrderInfoModel>> call, retrofit2.Response<BaseModel<RespPurchaseOrderInfoModel>> response) {
                // Accepted data is passed through unchecked, so a null data field reaches
                // showPurchaseOrder as null.
                if(callback.onAccept(response.body()))
                    view.showPurchaseOrder(response.body().getData());

            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<RespPurchaseOrderInfoModel>> call, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /** 提交订单 */
    @Override
    public void updatePurchaseOrder(@NonNull String purchaseOrderId, @NonNull RespPurchaseOrderInfoModel order, @NonNull final RequestCallback callback) {
        ApiClient2.updatePurchaseOrder(purchaseOrderId,order, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                // A rejected body produces no showSaveResult call; only network failures report
                // false, after onError.
                if(callback.onAccept(response.body())){//提交订单成功
                    view.showSaveResult(true);
                    // Both events go to the default bus after the view has been told. One marks
                    // the order as modified and the other asks for a web view refresh.
                    EventBus.getDefault().post(new EventModel.EventModifyPurchaseOrder());
                    EventBus.getDefault().post(new EventModel.EventRefreshWebView());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> call, Throwable throwable) {
                callback.onError(throwable);
                view.showSaveResult(false);
            }
        });
    }

}
