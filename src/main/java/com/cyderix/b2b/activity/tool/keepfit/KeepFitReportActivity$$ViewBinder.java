/*
 * Binds the report image view of KeepFitReportActivity: bind looks up the required view by id and
 * casts it into the target field, and unbind sets that field back to null.
 */
package com.cyderix.b2b.activity.tool.keepfit;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class KeepFitReportActivity$$ViewBinder<T extends KeepFitReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keep_fit_report_iv, "field 'mIvReport'");
    target.mIvReport = finder.castView(view, R.id.keep_fit_report_iv, "field 'mIvReport'");
  }

  @Override
  public void unbind(T target) {
    target.mIvReport = null;
  }
}
