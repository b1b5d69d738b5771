/*
 * Extends the base refresh binder, so the base activity's list views are bound first. The binder
 * then binds the add cell to mCcvAdd and the bottom button to mTvOpe, each with findRequiredView,
 * so a layout missing either view fails the bind. On unbind the base views are released first, and
 * then both fields are nulled.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.ui.widget.CustomCellView2;

public class ActivityCarList$$ViewBinder<T extends ActivityCarList> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding must run first because the base activity's refresh views come from it.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.act_car_ccv2_add, "field 'mCcvAdd'");
    target.mCcvAdd = finder.castView(view, R.id.act_car_ccv2_add, "field 'mCcvAdd'");
    view = finder.findRequiredView(source, R.id.act_car_tv_ope, "field 'mTvOpe'");
    target.mTvOpe = finder.castView(view, R.id.act_car_tv_ope, "field 'mTvOpe'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mCcvAdd = null;
    target.mTvOpe = null;
  }
}
