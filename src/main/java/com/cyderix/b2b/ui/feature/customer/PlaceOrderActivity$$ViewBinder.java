/*
 * Binds the order screen's two arrow icons, two header labels and the pager into the activity's
 * fields. Only the status and filter labels get debounced click listeners, both calling
 * onViewClicked(View), which switches on the view id. unbind clears all five fields.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_order_iv_status, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, R.id.place_order_iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.place_order_tv_status, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = finder.castView(view, R.id.place_order_tv_status, "field 'mTvStatus'");
    // A repeat tap that comes before the previous one has been handled is dropped, so the pager is
    // not switched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.place_order_iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.place_order_iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.place_order_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = finder.castView(view, R.id.place_order_tv_filter, "field 'mTvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.place_order_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.place_order_vp, "field 'mVp'");
  }

  /**
   * Only the field references are cleared. The label listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mVp = null;
  }
}
