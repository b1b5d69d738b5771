/*
 * Wires PlaceOrderFilterFragment's views once its layout exists. bind looks up each id in source
 * and casts the result into the matching field of the target. For the appraiser cell and the
 * confirm and reset buttons, it also attaches a debouncing click listener that passes the clicked
 * view to onViewClicked. unbind clears the same five fields, so the fragment stops holding views
 * from a layout that has been torn down.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class PlaceOrderFilterFragment$$ViewBinder<T extends com.cyderix.b2b.activity.tool.customer.PlaceOrderFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every bound id
    // has to exist in the fragment's layout.
    view = (View) finder.findRequiredView(source, R.id.frg_place_order_filter, "field 'mLayoutContent'");
    target.mLayoutContent = (LinearLayout) finder.castView(view, R.id.frg_place_order_filter, "field 'mLayoutContent'");
    view = (View) finder.findRequiredView(source, R.id.frg_place_order_filter_ccve_1, "field 'mCcve1'");
    target.mCcve1 = (CusCellViewEnhance) finder.castView(view, R.id.frg_place_order_filter_ccve_1, "field 'mCcve1'");
    view = (View) finder.findRequiredView(source, R.id.frg_place_order_filter_ccve_2, "field 'mCcve2' and method 'onViewClicked'");
    target.mCcve2 = (CusCellViewEnhance) finder.castView(view, R.id.frg_place_order_filter_ccve_2, "field 'mCcve2'");
    // All three listeners call the same onViewClicked, which tells the buttons apart by view id.
    // The debouncing base class drops rapid repeated clicks, so a double tap does not post the
    // filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = (TextView) finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = (TextView) finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mLayoutContent = null;
    target.mCcve1 = null;
    target.mCcve2 = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
