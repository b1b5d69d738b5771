/*
 * Attaches OverhaulFilterFragment to its layout: the content container becomes mLayoutContent, and
 * the OK and reset buttons both send clicks to onViewClicked through debouncing listeners, which
 * drop taps that follow too quickly. Unbind clears only the container field and leaves the click
 * listeners on the views.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class OverhaulFilterFragment$$ViewBinder<T extends OverhaulFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_overhaul_filter, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.frg_overhaul_filter, "field 'mLayoutContent'");
    // findRequiredView throws when an id is absent, so the layout must contain the container and
    // both buttons.
    view = finder.findRequiredView(source, R.id.filter_tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_reset, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLayoutContent = null;
  }
}
