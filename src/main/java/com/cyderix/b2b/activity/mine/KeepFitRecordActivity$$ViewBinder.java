/*
 * Looks up the record screen's cost text, time text and zoomable report image by id and stores
 * them in the activity's fields. unbind sets the same three fields back to null. Unlike the query
 * screen's binder, it has no parent binder to call and registers no click listeners.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class KeepFitRecordActivity$$ViewBinder<T extends com.cyderix.b2b.activity.mine.KeepFitRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the id is missing from the inflated layout,
    // leaving later fields unset.
    view = finder.findRequiredView(source, R.id.tv_keep_fit_record_cost, "field 'mTvKeepFitRecordCost'");
    target.mTvKeepFitRecordCost = finder.castView(view, R.id.tv_keep_fit_record_cost, "field 'mTvKeepFitRecordCost'");
    view = finder.findRequiredView(source, R.id.tv_keep_fit_record_time, "field 'mTvKeepFitRecordTime'");
    target.mTvKeepFitRecordTime = finder.castView(view, R.id.tv_keep_fit_record_time, "field 'mTvKeepFitRecordTime'");
    view = finder.findRequiredView(source, R.id.iv_keep_fit_report, "field 'mIvKeepFitReport'");
    target.mIvKeepFitReport = finder.castView(view, R.id.iv_keep_fit_report, "field 'mIvKeepFitReport'");
  }

  @Override
  public void unbind(T target) {
    target.mTvKeepFitRecordCost = null;
    target.mTvKeepFitRecordTime = null;
    target.mIvKeepFitReport = null;
  }
}
