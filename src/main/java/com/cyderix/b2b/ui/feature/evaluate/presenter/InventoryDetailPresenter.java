/*
 * Drives the detail screen for one inventory item: it loads the item and sends actions on it
 * (remove, restore, change state, retire, retract, publish). Each action calls ApiClient2 with the
 * current inventoryId and reports back through the InventoryDetailCallback view. Every action
 * except retractFromPlatform first calls view.onRequestStart. The last loaded detail is cached,
 * and getDetail returns it or an empty model. Changing the id with setInventoryId redirects later
 * calls but keeps the cached detail.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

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
     * Sent with every request; set in the constructor and replaceable through setInventoryId.
     */
    private String inventoryId;
    private InventoryDetailCallback view;
    /**
     * Data from the last accepted load response; it can itself be null if that response carried no
     * data.
     */
    private InventoryDetailModel detail;

    public InventoryDetailPresenter(InventoryDetailCallback inventoryDetailCallback, String inventoryId) {
        this.view = inventoryDetailCallback;
        this.inventoryId = inventoryId;
    }

    /**
     * Accepted: showLoadResult(true), then the detail is shown. Rejected: showLoadResult(false).
     * Failure: onError first, then showLoadResult(false).
     */
    @Override
    public void loadInventoryDetail(@NonNull RequestCallback callback) {//加载
        view.onRequestStart();
        ApiClient2.queryInventoryDetail(inventoryId, new retrofit2.Callback<BaseModel<InventoryDetailModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<InventoryDetailModel>> call, retrofit2.Response<BaseModel<InventoryDetailModel>> response) {
                if (callback.onAccept(response.body())) {
                    view.showLoadResult(true);

                    // The detail is stored before it is shown, so getDetail returns the fresh data
                    // from then on.
                    detail = response.body().getData();
                    view.showInventoryDetail(detail);
                }else{
                    view.showLoadResult(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<InventoryDetailModel>> call, Throwable throwable) {
                callback.onError(throwable);
                view.showLoadResult(false);
            }

        });
    }

    /**
     * The view hears true only when the body is accepted. A rejected body produces no
     * showRemoveResult call, and a network failure reports false.
     */
    @Override
    public void removeFromInventory(@NonNull RequestCallback callback) {
        view.onRequestStart();
        ApiClient2.cancelInventory(inventoryId, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> retrofitApiCall, retrofit2.Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    view.showRemoveResult(true);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onError(throwable);
                view.showRemoveResult(false);
            }
        });
    }

    /**
     * Calls ApiClient2.cancelSale for the item and reports through showRestoreResult, following
     * the same accept, reject and fail pattern as removal.
     */
    @Override
    public void restoreToInventory(@NonNull RequestCallback callback) {
        view.onRequestStart();
        ApiClient2.cancelSale(inventoryId, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> retrofitApiCall, retrofit2.Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    view.showRestoreResult(true);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onError(throwable);
                view.showRestoreResult(false);
            }
        });
    }

    /**
     * Accepted responses report true; failures report false after onError; rejected bodies report
     * nothing.
     */
    @Override
    public void changeInventoryState(@NonNull RequestCallback callback, String state) {
        view.onRequestStart();
        ApiClient2.changeInventoryState(inventoryId, state, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> retrofitApiCall, retrofit2.Response<BaseModel> response) {
                // The state is sent unchanged with the inventory id.
                if (callback.onAccept(response.body())) {
                    view.showStateChangeResult(true);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onError(throwable);
                view.showStateChangeResult(false);
            }
        });
    }

    /**
     * The reason, reasonCode and type strings are forwarded to the request exactly as given.
     */
    @Override
    public void retireInventory(@NonNull RequestCallback callback, String reason, String reasonCode, String type) {
        view.onRequestStart();
        ApiClient2.retireInventory(inventoryId, reason, reasonCode, type, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> retrofitApiCall, retrofit2.Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    // The value type goes to the view on both success and failure.
                    view.showRetireResult(true, type);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onError(throwable);
                view.showRetireResult(false, type);
            }
        });
    }

    /**
     * Unlike the other actions, this one does not call onRequestStart. On success it only shows a
     * please-wait toast, and on failure only onError runs, with no view result call.
     */
    @Override
    public void retractFromPlatform(@NonNull RequestCallback callback) {
        ApiClient2.cancelByCode(inventoryId, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> retrofitApiCall, retrofit2.Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    view.showToastMessage("下架中，请稍后……");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void publishToPlatform(@NonNull RequestCallback callback) {
        view.onRequestStart();
        // The literal "1" is passed to syncPublish as the second argument.
        ApiClient2.syncPublish(inventoryId, "1", new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> retrofitApiCall, retrofit2.Response<BaseModel> response) {
                // Accepted: success with code 0 and a fixed under-review message. Rejected with a
                // body: failure with the fixed code 500016 and the server's message. Rejected with
                // a null body: no view call. Network failure: only onError.
                if (callback.onAccept(response.body())) {
                    view.showSyncResult(true, 0, "车辆已同步，正在审核中..." );
                }else{
                    if (response.body() != null)
                        view.showSyncResult(false, 500016, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> retrofitApiCall, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void detach() {

    }


    /**
     * Never returns null. Before any load this creates an empty model and caches it, so later
     * calls get the same object until an accepted load replaces it.
     */
    public InventoryDetailModel getDetail() {
        if (detail == null) {
            detail = new InventoryDetailModel();
        }
        return detail;
    }

    /**
     * Later requests use the new id; the cached detail is not cleared.
     */
    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getInventoryId() {
        return inventoryId;
    }
}
