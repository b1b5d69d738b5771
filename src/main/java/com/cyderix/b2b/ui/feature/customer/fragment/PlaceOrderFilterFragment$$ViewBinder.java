/*
 * Binds the five views of PlaceOrderFilterFragment for ButterKnife and routes clicks on the
 * appraiser cell, the OK button and the reset button to onViewClicked. It has no parent binder, so
 * bind and unbind handle only these fields.
 */
package com.cyderix.b2b.ui.feature.customer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class PlaceOrderFilterFragment$$ViewBinder<T extends com.cyderix.b2b.ui.feature.customer.fragment.PlaceOrderFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.frg_place_order_filter, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.frg_place_order_filter, "field 'mLayoutContent'");
    // mCcve1 gets no click handler; the fragment only hides it.
    view = finder.findRequiredView(source, R.id.frg_place_order_filter_ccve_1, "field 'mCcve1'");
    target.mCcve1 = finder.castView(view, R.id.frg_place_order_filter_ccve_1, "field 'mCcve1'");
    view = finder.findRequiredView(source, R.id.frg_place_order_filter_ccve_2, "field 'mCcve2' and method 'onViewClicked'");
    target.mCcve2 = finder.castView(view, R.id.frg_place_order_filter_ccve_2, "field 'mCcve2'");
    // The debounced listener keeps a quick double tap on the appraiser cell from opening the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    // OK and reset are debounced the same way, so one tap posts the filter or resets it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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

    // updateStaffFilter checks mCcve2 for null, so calls to it after unbind still work.
    target.mLayoutContent = null;
    target.mCcve1 = null;
    target.mCcve2 = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
