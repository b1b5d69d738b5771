/*
 * Binds the six view fields of the refresh-time screen by finding each required view by its
 * resource id and casting it into the target's field, then sets those same fields to null on
 * unbind. Each view must exist in the inflated layout. The quoted field name only appears in the
 * error when a lookup or cast fails.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.view.View;

import com.cyderix.b2b.R;

public class RefreshTimeSelectActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.car.marketing.RefreshTimeSelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, find then cast. The pair must use the same id, and the id's view
    // type must match the field's declared type.
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.sv_content, "field 'mSvContent'");
    view = finder.findRequiredView(source, R.id.refresh_time_sel_wv_hour, "field 'mWvHour'");
    target.mWvHour = finder.castView(view, R.id.refresh_time_sel_wv_hour, "field 'mWvHour'");
    view = finder.findRequiredView(source, R.id.refresh_time_sel_wv_min, "field 'mWvMin'");
    target.mWvMin = finder.castView(view, R.id.refresh_time_sel_wv_min, "field 'mWvMin'");
    view = finder.findRequiredView(source, R.id.refresh_time_sel_layout_times, "field 'mGvTimes'");
    target.mGvTimes = finder.castView(view, R.id.refresh_time_sel_layout_times, "field 'mGvTimes'");
    view = finder.findRequiredView(source, R.id.refresh_time_sel_tv_add, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, R.id.refresh_time_sel_tv_add, "field 'mTvAdd'");
    view = finder.findRequiredView(source, R.id.refresh_time_sel_tv_ok, "field 'mTvOk'");
    target.mTvOk = finder.castView(view, R.id.refresh_time_sel_tv_ok, "field 'mTvOk'");
  }

  /**
   * Clears only the fields bound above, so the activity stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.mSvContent = null;
    target.mWvHour = null;
    target.mWvMin = null;
    target.mGvTimes = null;
    target.mTvAdd = null;
    target.mTvOk = null;
  }
}
