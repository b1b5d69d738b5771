package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.InventoryDetailModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateResultCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.InventoryDetailCallback;

/**
 * 库存详情：
 */
public class InventoryDetailPresenter implements EvaluateResultCallback {
    /**
     * Every request reads this id at the moment it is sent. Changing it through setInventoryId
     * affects only later calls.
     */
    private String inventoryId;
    private InventoryDetailCallback view;
    /**
     * Set only by a successful detail load. getDetail substitutes an empty model until then.
     */
    private InventoryDetailModel detail;

    public InventoryDetailPresenter(InventoryDetailCallback inventoryDetailCallback, String inventoryId) {
        this.view = inventoryDetailCallback;
        this.inventoryId = inventoryId;
    }

    /**
     * The callback is dereferenced without a check, so it must not be null. The view is told a
     * request started before the call goes out.
     */
    @Override
    public void onStartEdit(@z RequestCallback callback) {//加载
        view.onRequestStart();
        ApiClient2.queryInventoryDetail(inventoryId, new e.d_2<BaseModel<InventoryDetailModel>>() {
            @Override
            public void a(e.b_2<BaseModel<InventoryDetailModel>> call, e.m<BaseModel<InventoryDetailModel>> response) {
                if (callback.onAccept(response.f())) {
                    view.setInventorySaved(true);

                    // The detail is stored before it is shown, so getDetail returns the same
                    // object the view displays.
                    detail = response.f().getData();
                    view.showInventoryDetail(detail);
                }else{
                    view.setInventorySaved(false);
                }
            }

            @Override
            public void a(e.b_2<BaseModel<InventoryDetailModel>> call, Throwable throwable) {
                callback.onFailure(throwable);
                view.setInventorySaved(false);
            }

        });
    }

    @Override
    public void onPause(@z RequestCallback callback) {
        view.onRequestStart();
        ApiClient2.cancelInventory(inventoryId, new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, e.m<BaseModel> response) {
                // A rejected response leaves the view unchanged. Only a transport failure reports
                // false.
                if (callback.onAccept(response.f())) {
                    view.setInventoryEnabled(true);
                }
            }

            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onFailure(throwable);
                view.setInventoryEnabled(false);
            }
        });
    }

    @Override
    public void onResume(@z RequestCallback callback) {
        view.onRequestStart();
        ApiClient2.cancelSale(inventoryId, new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, e.m<BaseModel> response) {
                // As with the other actions, only acceptance sets the flag to true, and a
                // rejection leaves it untouched.
                if (callback.onAccept(response.f())) {
                    view.setInventoryLoading(true);
                }
            }

            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onFailure(throwable);
                view.setInventoryLoading(false);
            }
        });
    }

    @Override
    public void onEditText(@z RequestCallback callback, String message) {
        view.onRequestStart();
        ApiClient2.changeInventoryState(inventoryId, message, new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, e.m<BaseModel> response) {
                // The message is sent unchanged with the inventory id.
                if (callback.onAccept(response.f())) {
                    view.setInventoryVisible(true);
                }
            }

            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onFailure(throwable);
                view.setInventoryVisible(false);
            }
        });
    }

    @Override
    public void onEditFull(@z RequestCallback callback, String message, String reason, String de) {
        view.onRequestStart();
        ApiClient2.retireInventory(inventoryId, message, reason, de, new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, e.m<BaseModel> response) {
                if (callback.onAccept(response.f())) {
                    // The value de goes to the view on both success and failure.
                    view.showInventoryMessage(true, de);
                }
            }

            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onFailure(throwable);
                view.showInventoryMessage(false, de);
            }
        });
    }

    @Override
    public void onStop(@z RequestCallback callback) {
        // Unlike the other actions, this one does not call onRequestStart, and a failure is
        // reported only through the callback.
        ApiClient2.cancelByCode(inventoryId, new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, e.m<BaseModel> response) {
                if (callback.onAccept(response.f())) {
                    view.showInventoryTitle("下架中，请稍后……");
                }
            }

            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void onDestroy(@z RequestCallback callback) {
        view.onRequestStart();
        ApiClient2.syncPublish(inventoryId, "1", new e.d_2<BaseModel>() {
            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, e.m<BaseModel> response) {
                if (callback.onAccept(response.f())) {
                    // On success the view gets code 0 and a fixed message. On a rejection with a
                    // response present, it gets 500016 and the server message. A rejection without
                    // a response shows nothing.
                    view.showInventoryResult(true, 0, "车辆已同步，正在审核中..." );
                }else{
                    if (response.f() != null)
                        view.showInventoryResult(false, 500016, response.f().getMsg());
                }
            }

            @Override
            public void a(e.b_2<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void detach() {

    }


    /**
     * Never returns null. An empty model is created once and kept until a successful load replaces
     * it.
     */
    public InventoryDetailModel getDetail() {
        if (detail == null) {
            detail = new InventoryDetailModel();
        }
        return detail;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getInventoryId() {
        return inventoryId;
    }
}
