/*
 * Binds the view with id rl_index_search_layout to mSearchTitleBar after the parent binder's own
 * bindings, and findRequiredView fails when that view is absent. Unbind clears the field after the
 * parent unbinds.
 */
package com.cyderix.b2b.ui.feature.index.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class IndexNewFragment$$ViewBinder<T extends com.cyderix.b2b.ui.feature.index.fragment.IndexNewFragment> extends com.cyderix.b2b.base.BaseRefreshFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rl_index_search_layout, "field 'mSearchTitleBar'");
    target.mSearchTitleBar = finder.castView(view, R.id.rl_index_search_layout, "field 'mSearchTitleBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mSearchTitleBar = null;
  }
}
