package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:跟进记录
 */
public interface FollowView {
    /**
     * 保存跟进记录
     *
     * @param callback
     */
    void submitFollow(@NonNull RequestCallback callback);
}
