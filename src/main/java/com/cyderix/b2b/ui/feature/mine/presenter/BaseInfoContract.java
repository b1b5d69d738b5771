/*
 * Declares the two fetch calls BaseInfoPresenter runs: base info and order status.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import com.frame.core.base.BasePresenter;

public interface BaseInfoContract extends BasePresenter {
    void fetchBaseInfo();

    void fetchOrderStatus();
}
