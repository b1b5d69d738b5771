/*
 * Contract for loading a customer's detail, sell and buy demands and follow records, and for
 * changing the assigned salesperson.
 */
package com.cyderix.b2b.ui.feature.customer.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * 接口描述:客户详情视图
 */
public interface CustomerDetailView {
    /**
     * 加载用户详情
     *
     * @param customerId
     */
    void loadCustomerDetail(String customerId, @NonNull RequestCallback callback);
    

    /**
     * Reassigns the customer customerId to the salesperson belongId and reports through callback.
     */
    void changeBelong(String customerId, String belongId, @NonNull RequestCallback callback);

    /**
     * 加载卖车需求
     *
     * @param customerId
     */
    void loadSellCarDemand(String customerId, @NonNull RequestCallback callback);

    /**
     * 加载买车需求(意向车型)
     *
     * @param customerId
     */
    void loadBuyCarDemand(String customerId, @NonNull RequestCallback callback);

    /**
     * 加载跟进记录
     *
     * @param customerId
     */
    void loadFollowRecords(String customerId, @NonNull RequestCallback callback);
}
