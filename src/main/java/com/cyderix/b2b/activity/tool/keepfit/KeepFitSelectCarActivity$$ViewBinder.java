/*
 * Binds KeepFitSelectCarActivity's operate button as a required view by id, after the
 * BaseRefreshActivity binder has bound the inherited views; unbind calls the base unbind and then
 * sets the field to null.
 */
package com.cyderix.b2b.activity.tool.keepfit;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class KeepFitSelectCarActivity$$ViewBinder<T extends KeepFitSelectCarActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.keep_fit_select_car_tv_ope, "field 'mTvOpe'");
    target.mTvOpe = finder.castView(view, R.id.keep_fit_select_car_tv_ope, "field 'mTvOpe'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvOpe = null;
  }
}
