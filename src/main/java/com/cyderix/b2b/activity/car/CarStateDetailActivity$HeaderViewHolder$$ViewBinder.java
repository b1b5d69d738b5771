/*
 * Connects the header layout of the car state detail page to its holder: three required text views
 * are found in the source view and stored on the holder, the copy view's clicks are forwarded to
 * onViewClicked, and unbind sets the three fields back to null.
 */
package com.cyderix.b2b.activity.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class CarStateDetailActivity$HeaderViewHolder$$ViewBinder<T extends CarStateDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = finder.castView(view, R.id.tv_head_copy_btn, "field 'copyBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers a single copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCarDealer = finder.castView(finder.findRequiredView(source, R.id.tv_head_car_dealer, "field 'mTvCarDealer'"), R.id.tv_head_car_dealer, "field 'mTvCarDealer'");
    target.mTvCarState = finder.castView(finder.findRequiredView(source, R.id.tv_head_car_state, "field 'mTvCarState'"), R.id.tv_head_car_state, "field 'mTvCarState'");
  }

  @Override
  public void unbind(T target) {
    target.copyBtn = null;
    target.mTvCarDealer = null;
    target.mTvCarState = null;
  }
}
