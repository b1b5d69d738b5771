/*
 * Binds ten views of the refresh-promotion layout into RefreshGeneralizeActivity fields by
 * resource id, and clears them again. bind looks up each id in source, casts the view to the
 * field's declared type and assigns it. unbind sets the same ten fields back to null.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellView;

/**
 * Generic over T so the same binder also serves any subclass of the activity, which inherits these
 * package-visible fields.
 */
public class RefreshGeneralizeActivity$$ViewBinder<T extends RefreshGeneralizeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn before the cast. It carries nothing from one
        // field to the next.
        View view;
        // ButterKnife's findRequiredView fails with the quoted field description if the id is
        // absent from source, so the layout must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.refresh_generalize_tv_refresh, "field 'mBtnRefresh'");
        // castView's return type is inferred from the target field, so mBtnRefresh receives a
        // TextView here even though its name suggests a button.
        target.mBtnRefresh = finder.castView(view, R.id.refresh_generalize_tv_refresh, "field 'mBtnRefresh'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_ccv_days, "field 'mCcvDays'");
        target.mCcvDays = finder.castView(view, R.id.refresh_generalize_ccv_days, "field 'mCcvDays'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_ccv_time, "field 'mCcvTime'");
        target.mCcvTime = finder.castView(view, R.id.refresh_generalize_ccv_time, "field 'mCcvTime'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_ccv_date, "field 'mCcvDate'");
        target.mCcvDate = finder.castView(view, R.id.refresh_generalize_ccv_date, "field 'mCcvDate'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_ccv_count, "field 'mCcvCount'");
        target.mCcvCount = finder.castView(view, R.id.refresh_generalize_ccv_count, "field 'mCcvCount'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_ccv_need_pay, "field 'mCcvNeedPay'");
        target.mCcvNeedPay = finder.castView(view, R.id.refresh_generalize_ccv_need_pay, "field 'mCcvNeedPay'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_ccv_discount, "field 'mCcvDiscount'");
        target.mCcvDiscount = finder.castView(view, R.id.refresh_generalize_ccv_discount, "field 'mCcvDiscount'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_ccv_accual_pay, "field 'mCcvAccualPay'");
        target.mCcvAccualPay = finder.castView(view, R.id.refresh_generalize_ccv_accual_pay, "field 'mCcvAccualPay'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_btn_generalize, "field 'mBtnGeneralize'");
        target.mBtnGeneralize = finder.castView(view, R.id.refresh_generalize_btn_generalize, "field 'mBtnGeneralize'");
        view = finder.findRequiredView(source, R.id.refresh_generalize_btn_cancel, "field 'mBtnCancel'");
        target.mBtnCancel = finder.castView(view, R.id.refresh_generalize_btn_cancel, "field 'mBtnCancel'");
    }

    /**
     * After unbind the activity no longer holds references to the views.
     */
    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned. Any @Bind field added to the activity must be
        // added to both methods.
        target.mBtnRefresh = null;
        target.mCcvDays = null;
        target.mCcvTime = null;
        target.mCcvDate = null;
        target.mCcvCount = null;
        target.mCcvNeedPay = null;
        target.mCcvDiscount = null;
        target.mCcvAccualPay = null;
        target.mBtnGeneralize = null;
        target.mBtnCancel = null;
    }
}
