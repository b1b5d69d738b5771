package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:可选中提交的视图
 */
public interface CheckableView {
    /**
     * 提交
     *
     * @param callback
     */
    void submit(@NonNull RequestCallback callback);

    /**
     * 是否有需求
     *
     * @return
     */
    boolean hasDemandInput();
}
