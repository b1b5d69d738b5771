/*
 * Connects the customer-source row holder to its four views. The top spacer, top line and bottom
 * line are plain View fields and are assigned without a cast. The cell is cast to
 * CusCellViewEnhance. unbind nulls all four fields.
 */
package com.cyderix.b2b.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class RvCustomerFromAdapter$ViewHolder$$ViewBinder<T extends RvCustomerFromAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_item_customer_from_top_space, "field 'mVTopSpace'");
    target.mVTopSpace = view;
    view = finder.findRequiredView(source, R.id.v_item_customer_from_top_line, "field 'mVTopLine'");
    target.mVTopLine = view;
    // Only this field needs castView, because the other three fields are declared as plain View.
    view = finder.findRequiredView(source, R.id.ccve_item_customer_from_data, "field 'mCcveData'");
    target.mCcveData = finder.castView(view, R.id.ccve_item_customer_from_data, "field 'mCcveData'");
    view = finder.findRequiredView(source, R.id.v_item_customer_from_bottom_line, "field 'mVBottomLine'");
    target.mVBottomLine = view;
  }

  @Override public void unbind(T target) {
    target.mVTopSpace = null;
    target.mVTopLine = null;
    target.mCcveData = null;
    target.mVBottomLine = null;
  }
}
