/*
 * Binds six views of KeepFitRecordActivity's layout to its package-visible fields and clears them
 * again. bind looks up each view by resource id in source and casts it to the type of the field it
 * is assigned to. The quoted field name is passed along for the lookup's error message. unbind
 * sets the same six fields to null so the activity no longer holds the views.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class KeepFitRecordActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is a required one, so a layout missing any of these ids makes ButterKnife throw
     * instead of leaving a field null.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.keep_fit_btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = finder.castView(view, R.id.keep_fit_btn_search, "field 'mBtnSearch'");
        view = finder.findRequiredView(source, R.id.keep_fit_tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.keep_fit_tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.tv_keep_fit_left_count, "field 'mTvLeftCount'");
        target.mTvLeftCount = finder.castView(view, R.id.tv_keep_fit_left_count, "field 'mTvLeftCount'");
        view = finder.findRequiredView(source, R.id.keep_fit_tv_unit, "field 'mTvCountUnit'");
        target.mTvCountUnit = finder.castView(view, R.id.keep_fit_tv_unit, "field 'mTvCountUnit'");
        view = finder.findRequiredView(source, R.id.keep_fit_et_vin, "field 'mEtVin'");
        target.mEtVin = finder.castView(view, R.id.keep_fit_et_vin, "field 'mEtVin'");
        view = finder.findRequiredView(source, R.id.keep_fit_iv_upload, "field 'mIvUpload'");
        target.mIvUpload = finder.castView(view, R.id.keep_fit_iv_upload, "field 'mIvUpload'");
    }

    /**
     * Must mirror bind: a field added there needs clearing here too.
     */
    @Override public void unbind(T target) {
        target.mBtnSearch = null;
        target.mTvCount = null;
        target.mTvLeftCount = null;
        target.mTvCountUnit = null;
        target.mEtVin = null;
        target.mIvUpload = null;
    }
}
