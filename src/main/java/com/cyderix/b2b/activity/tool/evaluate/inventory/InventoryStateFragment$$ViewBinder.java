/*
 * Connects InventoryStateFragment to its layout. bind finds the content container and the confirm
 * and reset buttons by id, stores them in the fragment's fields, and routes both button clicks to
 * onViewClicked through debouncing listeners. unbind nulls the three fields.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class InventoryStateFragment$$ViewBinder<T extends InventoryStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_inventory_filter, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.frg_inventory_filter, "field 'mLayoutContent'");
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // both buttons must exist even though the fragment hides reset.
    view = finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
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
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
