/*
 * Binds the two sell-entry views in SellNewFragment's layout to its onViewClicked. A tap on either
 * view passes the tapped view to that one method, which tells the two apart by id.
 */
package com.cyderix.b2b.activity.sell;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class SellNewFragment$$ViewBinder<T extends SellNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frg_sell_layout_auction, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frg_sell_layout_batch_sell, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nothing needs releasing here: only click listeners are set, and no field of the target is
   * assigned.
   */
  @Override
  public void unbind(T target) {
  }
}
