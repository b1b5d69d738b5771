/*
 * Binds the customer list filter's content container, creator cell, OK button and reset button
 * into CustomerListFilterView.ViewHolder. The creator cell and both buttons send their clicks to
 * the holder's onViewClicked, through debouncing listeners that drop rapid repeat taps. Unbind
 * nulls all four fields.
 */
package com.cyderix.b2b.widget.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class CustomerListFilterView$ViewHolder$$ViewBinder<T extends CustomerListFilterView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The content container takes no click listener; it only holds the filter groups that are
    // added at runtime.
    view = finder.findRequiredView(source, R.id.frg_customer_list_filter, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.frg_customer_list_filter, "field 'mLayoutContent'");
    // The creator cell is clickable, so it goes through the same handler as the two buttons.
    view = finder.findRequiredView(source, R.id.frg_customer_list_filter_ccve, "field 'mCcve' and method 'onViewClicked'");
    target.mCcve = finder.castView(view, R.id.frg_customer_list_filter_ccve, "field 'mCcve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The OK and reset bindings below follow the same pattern: find the view, cast it into the
    // field, then attach a debounced click.
    view = finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, so the holder keeps no views after unbind.
    target.mLayoutContent = null;
    target.mCcve = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
