/*
 * ButterKnife binder for BatchOrderRefreshActivity. It implements ViewBinder directly, so no
 * parent fields are bound. bind assigns the eight info cells and the promote button from the
 * layout, and unbind nulls the same nine fields.
 */
package com.cyderix.b2b.ui.feature.car.batch;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellView;

public class BatchOrderRefreshActivity$$ViewBinder<T extends BatchOrderRefreshActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is missing, and castView fails on a wrong view type, so
        // after bind the activity can use these fields without null checks.
        target.mCcvTips = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_tips, "field 'mCcvTips'"), R.id.batch_order_refresh_ccv_tips, "field 'mCcvTips'");
        target.mCcvDays = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_days, "field 'mCcvDays'"), R.id.batch_order_refresh_ccv_days, "field 'mCcvDays'");
        target.mCcvTime = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_time, "field 'mCcvTime'"), R.id.batch_order_refresh_ccv_time, "field 'mCcvTime'");
        target.mCcvDate = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_date, "field 'mCcvDate'"), R.id.batch_order_refresh_ccv_date, "field 'mCcvDate'");
        target.mCcvCount = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_count, "field 'mCcvCount'"), R.id.batch_order_refresh_ccv_count, "field 'mCcvCount'");
        target.mCcvNeedPay = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_need_pay, "field 'mCcvNeedPay'"), R.id.batch_order_refresh_ccv_need_pay, "field 'mCcvNeedPay'");
        target.mCcvDiscount = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_discount, "field 'mCcvDiscount'"), R.id.batch_order_refresh_ccv_discount, "field 'mCcvDiscount'");
        target.mCcvAccualPay = (CustomCellView) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_ccv_accual_pay, "field 'mCcvAccualPay'"), R.id.batch_order_refresh_ccv_accual_pay, "field 'mCcvAccualPay'");
        // The button is cast to Button, while the other eight fields are CustomCellView.
        target.mBtnGeneralize = (Button) finder.castView((View) finder.findRequiredView(source, R.id.batch_order_refresh_btn_generalize, "field 'mBtnGeneralize'"), R.id.batch_order_refresh_btn_generalize, "field 'mBtnGeneralize'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views once it is unbound.
        target.mCcvTips = null;
        target.mCcvDays = null;
        target.mCcvTime = null;
        target.mCcvDate = null;
        target.mCcvCount = null;
        target.mCcvNeedPay = null;
        target.mCcvDiscount = null;
        target.mCcvAccualPay = null;
        target.mBtnGeneralize = null;
    }
}
