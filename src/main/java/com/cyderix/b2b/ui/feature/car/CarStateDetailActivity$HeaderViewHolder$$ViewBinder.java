/*
 * Binds the car state header's three text views, found by ID in the source, into the holder's
 * fields, and routes clicks on the copy button to onViewClicked. unbind reverses the field part.
 */
package com.cyderix.b2b.ui.feature.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class CarStateDetailActivity$HeaderViewHolder$$ViewBinder<T extends CarStateDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into ButterKnife's error message when the view is missing or has
    // the wrong type, so a layout without this ID fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_head_copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = finder.castView(view, R.id.tv_head_copy_btn, "field 'copyBtn'");
    // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCarDealer = finder.castView(finder.findRequiredView(source, R.id.tv_head_car_dealer, "field 'mTvCarDealer'"), R.id.tv_head_car_dealer, "field 'mTvCarDealer'");
    target.mTvCarState = finder.castView(finder.findRequiredView(source, R.id.tv_head_car_state, "field 'mTvCarState'"), R.id.tv_head_car_state, "field 'mTvCarState'");
  }

  /**
   * Clearing the fields stops the holder from keeping views after unbinding; the click listener
   * stays on the view.
   */
  @Override public void unbind(T target) {
    target.copyBtn = null;
    target.mTvCarDealer = null;
    target.mTvCarState = null;
  }
}
