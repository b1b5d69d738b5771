/*
 * Extends the base refresh activity's binder. It binds the base fields first and then the save
 * button; on unbind it clears the base fields before setting the save button to null.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class CustomerFromActivity$$ViewBinder<T extends CustomerFromActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.customer_from_tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.customer_from_tv_save, "field 'mTvSave'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvSave = null;
  }
}
