package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.InventoryDetailModel;

/**
 * errorCode in showInventoryResult is an int, unlike the boolean errorCode flags in
 * EvaluationCallback.
 */
public interface InventoryDetailCallback {

    /**
     * 显示可编辑状态
     */
    void setInventoryEnabled(boolean isEnable);

    /**
     * 展示库存信息
     */
    void showInventoryDetail(InventoryDetailModel inventoryDetail);

    /**
     * 显示入库结果
     */
    void showInventoryResult(boolean isSuccess, int errorCode, String msg);

    /**
     * 是否可以设置为显示加载框
     */
    void setInventoryLoading(boolean isVisible);

    /**
     * 设置是否数据有变化
     */
    void setInventorySaved(boolean isDirty);

    /**
     * 显示车辆信息
     */
    void showInventoryTitle(String title);

    //隐藏提示框
    void onRequestStart();

    /**
     * 设置是否可见
     */
    void setInventoryVisible(boolean isVisible);

    /**
     * 显示提交结果
     */
    void showInventoryMessage(boolean isSuccess, String msg);
}
