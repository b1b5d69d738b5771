/*
 * Binds the two required views of ActivityCarList, the add cell and the operate button, after
 * letting the BaseRefreshActivity binder bind its own views. unbind clears the base fields first
 * and then sets both of these fields back to null.
 */
package com.cyderix.b2b.activity.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class ActivityCarList$$ViewBinder<T extends ActivityCarList> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
