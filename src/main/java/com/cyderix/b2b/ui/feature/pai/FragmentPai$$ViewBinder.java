/*
 * Connects the two TitleBarView fields of FragmentPai to views in an inflated layout by id, and
 * clears them again on unbind.
 */
package com.cyderix.b2b.ui.feature.pai;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class FragmentPai$$ViewBinder<T extends FragmentPai> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pai_tab_layout, "field 'mTitleTabBar'");
    target.mTitleTabBar = finder.castView(view, R.id.rl_pai_tab_layout, "field 'mTitleTabBar'");
    view = finder.findRequiredView(source, R.id.rl_pai_title_layout, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.rl_pai_title_layout, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the fragment's references to views that are going away.
    target.mTitleTabBar = null;
    target.mTitleBar = null;
  }
}
