package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.PurchaseOrderInfoCallback;

import de.greenrobot.event.EventBus;

/**
 * Des:采购订单详情
 */
public class PurchaseOrderInfoPresenter implements PurchaseOrderInfoCallback{

    com.cyderix.b2b.ui.feature.evaluate.callback2.PurchaseOrderCallback view;

    public PurchaseOrderInfoPresenter(com.cyderix.b2b.ui.feature.evaluate.callback2.PurchaseOrderCallback purchaseOrderCallback) {
        this.view = purchaseOrderCallback;
    }

    /** 加载采购订单信息 */
    @Override
    public void onSubmitOrder(@z String purchaseOrderId, @z RequestCallback callback) {
        // The view is not told that a request started. The order is shown only when the callback
        // accepts the response.
        ApiClient2.queryPurchaseOrderInfo(purchaseOrderId, new e.d_2<BaseModel<RespPurchaseOrderInfoModel>>() {
            @Override
            public void a(e.b_2<BaseModel<RespPurchaseOrderInfoModel>> call, e.m<BaseModel<RespPurchaseOrderInfoModel>> response) {
                if(callback.onAccept(response.f()))
                    view.showPurchaseOrder(response.f().getData());

            }

            @Override
            public void a(e.b_2<BaseModel<RespPurchaseOrderInfoModel>> call, Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /** 提交订单 */
    @Override
    public void onOrderInfoLoaded(@z String purchaseOrderId, @z RespPurchaseOrderInfoModel order, @z final RequestCallback callback) {
        ApiClient2.updatePurchaseOrder(purchaseOrderId,order, new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> call, e.m<BaseModel> response) {
                // The view is updated before both events are posted on the default EventBus, so
                // subscribers handling them see the button state already set.
                if(callback.onAccept(response.f())){//提交订单成功
                    view.setPurchaseEnabled(true);
                    EventBus.getDefault().post(new EventModel.EventModifyPurchaseOrder());
                    EventBus.getDefault().post(new EventModel.EventRefreshWebView());
                }
            }

            @Override
            public void a(e.b_2<BaseModel> call, Throwable throwable) {
                // Only a transport failure disables purchasing. A rejected response leaves the
                // state as it was.
                callback.onFailure(throwable);
                view.setPurchaseEnabled(false);
            }
        });
    }

}
