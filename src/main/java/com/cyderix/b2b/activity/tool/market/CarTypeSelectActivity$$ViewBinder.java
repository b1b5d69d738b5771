/*
 * Extends the BaseRefreshActivity binder for CarTypeSelectActivity. bind first lets the parent
 * bind its own views, then finds the root layout, the side bar and the toast text by id and casts
 * each to its field type. unbind clears the parent's fields first and then these three, so the
 * order mirrors bind.
 */
package com.cyderix.b2b.activity.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class CarTypeSelectActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tool.market.CarTypeSelectActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.base_refresh_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.base_refresh_root, "field 'mLayoutRoot'");
    view = finder.findRequiredView(source, R.id.car_type_sb_sort, "field 'mSbSort'");
    target.mSbSort = finder.castView(view, R.id.car_type_sb_sort, "field 'mSbSort'");
    view = finder.findRequiredView(source, R.id.car_type_tv_toast, "field 'mTvToast'");
    target.mTvToast = finder.castView(view, R.id.car_type_tv_toast, "field 'mTvToast'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLayoutRoot = null;
    target.mSbSort = null;
    target.mTvToast = null;
  }
}
