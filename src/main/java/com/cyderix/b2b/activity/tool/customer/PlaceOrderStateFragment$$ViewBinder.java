/*
 * Binds PlaceOrderStateFragment's content container and its confirm and reset buttons. Each
 * required id is found and cast into the target's field, and both buttons get a debouncing
 * listener that passes the clicked view to onViewClicked. unbind nulls the three fields.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PlaceOrderStateFragment$$ViewBinder<T extends com.cyderix.b2b.activity.tool.customer.PlaceOrderStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frg_inventory_filter, "field 'mLayoutContent'");
    target.mLayoutContent = (LinearLayout) finder.castView(view, R.id.frg_inventory_filter, "field 'mLayoutContent'");
    view = (View) finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = (TextView) finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset button is bound and given a listener here, even though the fragment hides it and
    // its onViewClicked switch has a branch only for confirm.
    view = (View) finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = (TextView) finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLayoutContent = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
