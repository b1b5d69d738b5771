/*
 * Receives the loaded coupon count model for display.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.CouponCountModel;

public interface CouponCountView {

    void showCouponCount(CouponCountModel model);
}
