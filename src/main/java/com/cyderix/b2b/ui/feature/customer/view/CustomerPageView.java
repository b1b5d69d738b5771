package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:客户列表页视图
 */
public interface CustomerPageView {
    /**
     * 加载列表
     *
     * @param page
     * @param requestTag
     * @param callback
     */
    void loadPage(int page, int requestTag, @NonNull RequestCallback callback);
}
