/*
 * Connects CustomerListFilterView.ViewHolder to its inflated views. ButterKnife.bind in the
 * holder's constructor reaches this class by its name. bind fills the holder's four view fields
 * and routes clicks on three of them to onViewClicked, and unbind clears those fields again.
 */
package com.cyderix.b2b.ui.widget.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class CustomerListFilterView$ViewHolder$$ViewBinder<T extends CustomerListFilterView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so all
    // four views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.frg_customer_list_filter, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.frg_customer_list_filter, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.frg_customer_list_filter_ccve, "field 'mCcve' and method 'onViewClicked'");
    target.mCcve = finder.castView(view, R.id.frg_customer_list_filter_ccve, "field 'mCcve'");
    // The listener goes on the view just found. The shared view variable is reassigned for each
    // id, so each find must come right before its setOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // mCcve, mTvOk and mTvReset all forward to the same onViewClicked, which tells them apart
        // by view id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind remain on the views.
    target.mLayoutContent = null;
    target.mCcve = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
