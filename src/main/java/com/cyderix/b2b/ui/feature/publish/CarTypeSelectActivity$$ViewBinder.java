/*
 * Binds the three views of CarTypeSelectActivity's layout into its fields, and nulls them on
 * unbind, after the base refresh-activity binder has handled the inherited ones. Each lookup uses
 * findRequiredView, so binding fails with an error naming the field if its id is missing from the
 * inflated layout.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.ui.widget.SideBar;

public class CarTypeSelectActivity$$ViewBinder<T extends CarTypeSelectActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.base_refresh_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.base_refresh_root, "field 'mLayoutRoot'");
    view = finder.findRequiredView(source, R.id.car_type_sb_sort, "field 'mSbSort'");
    target.mSbSort = finder.castView(view, R.id.car_type_sb_sort, "field 'mSbSort'");
    view = finder.findRequiredView(source, R.id.car_type_tv_toast, "field 'mTvToast'");
    target.mTvToast = finder.castView(view, R.id.car_type_tv_toast, "field 'mTvToast'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mLayoutRoot = null;
    target.mSbSort = null;
    target.mTvToast = null;
  }
}
