/*
 * Binds the three selection-bar views of the batch promotion screen onto the target's fields after
 * the parent binder has bound its own views, and clears them again on unbind.
 */
package com.cyderix.b2b.activity.car.batch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class BatchGeneralizeBaseActivity$$ViewBinder<T extends com.cyderix.b2b.activity.car.batch.BatchGeneralizeBaseActivity> extends com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the refresh list views it owns are bound before the
    // selection-bar fields are filled.
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail, and the quoted field description appears in the
    // error.
    view = finder.findRequiredView(source, R.id.batch_generalize_cb_select, "field 'mCbSelect'");
    target.mCbSelect = finder.castView(view, R.id.batch_generalize_cb_select, "field 'mCbSelect'");
    view = finder.findRequiredView(source, R.id.batch_generalize_tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.batch_generalize_tv_select_count, "field 'mTvSelectCount'");
    view = finder.findRequiredView(source, R.id.batch_generalize_tv_refresh, "field 'mTvRefresh'");
    target.mTvRefresh = finder.castView(view, R.id.batch_generalize_tv_refresh, "field 'mTvRefresh'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so the target must not touch them until bind runs again.
    target.mCbSelect = null;
    target.mTvSelectCount = null;
    target.mTvRefresh = null;
  }
}
