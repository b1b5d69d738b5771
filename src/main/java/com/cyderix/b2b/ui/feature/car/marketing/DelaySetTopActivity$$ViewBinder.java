/*
 * Wires the views of the DelaySetTopActivity layout into its seven package-visible fields and
 * clears them again. bind looks up each id in source through the ButterKnife Finder, which fails
 * when a required view is missing, and casts the view to the field's type. unbind sets the same
 * fields to null so the activity stops holding the views.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellView;

/**
 * The bound on T lets this binder serve DelaySetTopActivity or any subclass, since it only touches
 * fields declared in DelaySetTopActivity.
 */
public class DelaySetTopActivity$$ViewBinder<T extends DelaySetTopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mBtnOk = finder.castView((View) finder.findRequiredView(source, R.id.delay_settop_btn_ok, "field 'mBtnOk'"), R.id.delay_settop_btn_ok, "field 'mBtnOk'");
        target.mCcvDates = finder.castView((View) finder.findRequiredView(source, R.id.delay_settop_ccv_dates, "field 'mCcvDates'"), R.id.delay_settop_ccv_dates, "field 'mCcvDates'");
        target.mCcvStartDate = finder.castView((View) finder.findRequiredView(source, R.id.delay_settop_ccv_start_date, "field 'mCcvStartDate'"), R.id.delay_settop_ccv_start_date, "field 'mCcvStartDate'");
        target.mCcvDays = finder.castView((View) finder.findRequiredView(source, R.id.delay_settop_ccv_days, "field 'mCcvDays'"), R.id.delay_settop_ccv_days, "field 'mCcvDays'");
        target.mCcvNeedPay = finder.castView((View) finder.findRequiredView(source, R.id.delay_settop_ccv_need_pay, "field 'mCcvNeedPay'"), R.id.delay_settop_ccv_need_pay, "field 'mCcvNeedPay'");
        target.mCcvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.delay_settop_ccv_discount, "field 'mCcvDiscount'"), R.id.delay_settop_ccv_discount, "field 'mCcvDiscount'");
        target.mCcvRealPay = finder.castView((View) finder.findRequiredView(source, R.id.delay_settop_ccv_accual_pay, "field 'mCcvRealPay'"), R.id.delay_settop_ccv_accual_pay, "field 'mCcvRealPay'");
    }

    @Override
    public void unbind(T target) {
        // This clears every field that bind sets, in the same order, so a field added to bind
        // needs a matching null here.
        target.mBtnOk = null;
        target.mCcvDates = null;
        target.mCcvStartDate = null;
        target.mCcvDays = null;
        target.mCcvNeedPay = null;
        target.mCcvDiscount = null;
        target.mCcvRealPay = null;
    }
}
