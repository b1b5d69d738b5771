/*
 * Extends the base refresh binder, so the base activity's views are bound first. The binder then
 * binds the keep_fit_select_car_tv_ope view to mTvOpe, and on unbind releases the base views
 * before nulling mTvOpe.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class KeepFitSelectCarActivity$$ViewBinder<T extends KeepFitSelectCarActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the refresh list views the base activity relies on. Skipping this call
    // would leave them unset.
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
