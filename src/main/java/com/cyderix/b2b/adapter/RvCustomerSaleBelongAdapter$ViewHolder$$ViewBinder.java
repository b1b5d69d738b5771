/*
 * Connects the sale-owner row holder to its views, using the customer-source row ids plus a save
 * TextView. The three plain View fields are assigned directly, while the cell and the save text
 * are cast. unbind nulls all five fields.
 */
package com.cyderix.b2b.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class RvCustomerSaleBelongAdapter$ViewHolder$$ViewBinder<T extends RvCustomerSaleBelongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_item_customer_from_top_space, "field 'mVTopSpace'");
    target.mVTopSpace = view;
    view = finder.findRequiredView(source, R.id.v_item_customer_from_top_line, "field 'mVTopLine'");
    target.mVTopLine = view;
    view = finder.findRequiredView(source, R.id.ccve_item_customer_from_data, "field 'mCcveData'");
    target.mCcveData = finder.castView(view, R.id.ccve_item_customer_from_data, "field 'mCcveData'");
    view = finder.findRequiredView(source, R.id.v_item_customer_from_bottom_line, "field 'mVBottomLine'");
    target.mVBottomLine = view;
    // The save id must also exist in the shared row layout, or findRequiredView throws for field
    // mTvSave.
    view = finder.findRequiredView(source, R.id.tv_item_customer_from_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_item_customer_from_save, "field 'mTvSave'");
  }

  @Override public void unbind(T target) {
    target.mVTopSpace = null;
    target.mVTopLine = null;
    target.mCcveData = null;
    target.mVBottomLine = null;
    target.mTvSave = null;
  }
}
