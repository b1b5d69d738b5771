/*
 * Connects the holder's mTvName field to the tv_name view in the given source. bind finds it as a
 * required view and casts it to the field's type, and unbind sets the field back to null so the
 * holder drops the view.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class RvCustomerSaleBelongAdapter$ViewHolder$$ViewBinder<T extends com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerSaleBelongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
      target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
