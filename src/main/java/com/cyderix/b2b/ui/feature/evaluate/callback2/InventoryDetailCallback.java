package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.InventoryDetailModel;

/**
 * errorCode in showSyncResult is an int, unlike the boolean needConfirm flags in
 * EvaluationCallback.
 */
public interface InventoryDetailCallback {

    /**
     * 显示退库结果
     */
    void showRemoveResult(boolean isSuccess);

    /**
     * 展示库存信息
     */
    void showInventoryDetail(InventoryDetailModel inventoryDetail);

    /**
     * 显示同步结果
     */
    void showSyncResult(boolean isSuccess, int errorCode, String msg);

    /**
     * 显示入库结果
     */
    void showRestoreResult(boolean isSuccess);

    /**
     * 显示详情加载结果
     */
    void showLoadResult(boolean isSuccess);

    /**
     * 显示提示信息
     */
    void showToastMessage(String msg);

    //请求开始
    void onRequestStart();

    /**
     * 显示库存状态更改结果
     */
    void showStateChangeResult(boolean isSuccess);

    /**
     * 显示退车或取消预订结果
     */
    void showRetireResult(boolean isSuccess, String type);
}
