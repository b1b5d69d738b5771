/*
 * ButterKnife binder that finds the pager and the tab host by id in the given source and casts
 * them into HomeActivity's package-visible fields on bind, then nulls those fields on unbind.
 * findRequiredView fails if either id is missing from the layout.
 */
package com.cyderix.b2b.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_page, "field 'mPage'");
    target.mPage = finder.castView(view, R.id.home_page, "field 'mPage'");
    view = finder.findRequiredView(source, R.id.home_tab_host, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, R.id.home_tab_host, "field 'mTabHost'");
  }

  @Override
  public void unbind(T target) {
    target.mPage = null;
    target.mTabHost = null;
  }
}
