/*
 * Binds the status item's name TextView into a RvCustomerStatusAdapter.ViewHolder by resource id
 * when the holder is created, and nulls it again on unbind.
 */
package com.cyderix.b2b.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RvCustomerStatusAdapter$ViewHolder$$ViewBinder<T extends RvCustomerStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the item layout has no view with this id, and the quoted field
    // name goes into that error.
    view = finder.findRequiredView(source, 2131755287, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131755287, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
  }
}
