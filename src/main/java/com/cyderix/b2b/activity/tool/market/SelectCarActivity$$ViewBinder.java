/*
 * Attaches SelectCarActivity's two text views, the series filter label and the action button, to
 * their layout ids after the parent binder has run. unbind nulls both views after the parent has
 * cleared its own fields.
 */
package com.cyderix.b2b.activity.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class SelectCarActivity$$ViewBinder<T extends SelectCarActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mSelectCarFilterName = finder.castView((View) finder.findRequiredView(source, R.id.select_car_filter_name, "field 'mSelectCarFilterName'"), R.id.select_car_filter_name, "field 'mSelectCarFilterName'");
    target.mTvOpe = finder.castView((View) finder.findRequiredView(source, R.id.select_car_tv_ope, "field 'mTvOpe'"), R.id.select_car_tv_ope, "field 'mTvOpe'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mSelectCarFilterName = null;
    target.mTvOpe = null;
  }
}
