package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:保存客户
 */
public interface CustomerSaveView2 {
    /**
     * 保存
     *
     * @param callback
     */
    void save(@NonNull RequestCallback callback);

    /**
     * 检查手机号码是否已存在
     *
     * @param companyId
     * @param callback
     */
    void checkMobile(String companyId, @NonNull RequestCallback callback);
}
