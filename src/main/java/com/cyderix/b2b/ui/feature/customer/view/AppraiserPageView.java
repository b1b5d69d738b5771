package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:选择评估师
 */
public interface AppraiserPageView extends BasePresenter {
    /**
     * 加载评估师
     *
     * @param page
     * @param requestTag
     * @param callback
     */
    void loadAppraisers(int page, int requestTag, @NonNull RequestCallback callback);
}
