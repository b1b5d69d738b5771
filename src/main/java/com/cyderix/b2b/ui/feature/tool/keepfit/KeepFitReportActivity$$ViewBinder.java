/*
 * Binds the layout's keep_fit_report_iv view to the activity's mIvReport field and nulls that
 * field on unbind. findRequiredView fails the bind if the layout lacks that view.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.PinchImageView;

public class KeepFitReportActivity$$ViewBinder<T extends KeepFitReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keep_fit_report_iv, "field 'mIvReport'");
    target.mIvReport = finder.castView(view, R.id.keep_fit_report_iv, "field 'mIvReport'");
  }

  @Override
  public void unbind(T target) {
    target.mIvReport = null;
  }
}
