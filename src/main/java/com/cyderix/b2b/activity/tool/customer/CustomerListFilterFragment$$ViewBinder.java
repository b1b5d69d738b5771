/*
 * Attaches the customer filter panel's views to a CustomerListFilterFragment and detaches them
 * again. The content container, the creator cell and the OK and reset buttons are looked up as
 * required and cast. The last three get debouncing click listeners, all forwarding to the
 * fragment's single onViewClicked, which tells them apart by view id.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class CustomerListFilterFragment$$ViewBinder<T extends CustomerListFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container gets only a field, no listener, because the fragment fills it with filter rows
    // at run time.
    view = (View) finder.findRequiredView(source, R.id.frg_customer_list_filter, "field 'mLayoutContent'");
    target.mLayoutContent = (LinearLayout) finder.castView(view, R.id.frg_customer_list_filter, "field 'mLayoutContent'");
    // The creator cell is both a field and a click target; clicking it opens the appraiser picker.
    view = (View) finder.findRequiredView(source, R.id.frg_customer_list_filter_ccve, "field 'mCcve' and method 'onViewClicked'");
    target.mCcve = (CusCellViewEnhance) finder.castView(view, R.id.frg_customer_list_filter_ccve, "field 'mCcve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = (TextView) finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = (TextView) finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLayoutContent = null;
    target.mCcve = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
