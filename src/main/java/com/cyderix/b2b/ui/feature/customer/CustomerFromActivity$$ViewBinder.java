/*
 * Binds mTvSave on top of the base refresh screen's views. super.bind runs first so the views the
 * parent binder owns are set before this one. unbind clears the parent's fields the same way, then
 * this field.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class CustomerFromActivity$$ViewBinder<T extends CustomerFromActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.customer_from_tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.customer_from_tv_save, "field 'mTvSave'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvSave = null;
  }
}
