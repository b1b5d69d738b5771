/*
 * Binds the select button of BusinessTypeSelectActivity on top of the views bound by
 * BaseRefreshActivity's binder, and routes its clicks to onViewClicked through a debounced
 * listener.
 */
package com.cyderix.b2b.activity.mine.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class BusinessTypeSelectActivity$$ViewBinder<T extends BusinessTypeSelectActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so its views are bound before this class's own field. unbind
    // likewise calls super before clearing mTvSelectDuty.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_select_duty, "field 'mTvSelectDuty' and method 'onViewClicked'");
    target.mTvSelectDuty = finder.castView(view, R.id.tv_select_duty, "field 'mTvSelectDuty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvSelectDuty = null;
  }
}
