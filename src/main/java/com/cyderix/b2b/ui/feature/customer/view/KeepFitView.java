/*
 * Contract for a VIN maintenance query and for the paged query history; it extends BasePresenter.
 */
package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:保养记录视图
 */
public interface KeepFitView extends BasePresenter {
    /**
     * 保养记录查询
     */
    void loadKeepFit(String vin, @NonNull RequestCallback callback);

    /**
     * Loads one history page; requestTag is handed back with the result.
     */
    void loadKeepFitHistory(int page, int requestTag, @NonNull RequestCallback callback);
}
