/*
 * Binds the filter panel's content container and its OK and reset buttons. Both buttons are wired
 * through debouncing listeners to the same onViewClicked(View), which tells them apart by view id.
 * Unlike the place-order binder, it implements ButterKnife.ViewBinder directly and has no base
 * bindings to call.
 */
package com.cyderix.b2b.ui.feature.customer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PlaceOrderStateFragment$$ViewBinder<T extends PlaceOrderStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_inventory_filter, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.frg_inventory_filter, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so the target can switch on its id. The reset button below
        // uses the same path.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLlContent = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
