/*
 * Connects OverhaulListActivity to its layout: six views are looked up by id and cast into the
 * activity's fields. The brand, status and filter text tabs each get a debouncing listener that
 * calls onViewClicked, while the two arrow image views and the pager are fields only and take no
 * clicks. findRequiredView throws when an id is absent, so the layout must hold all six views.
 * Unbind nulls the six fields but leaves the listeners in place.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.YCViewPager;

public class OverhaulListActivity$$ViewBinder<T extends OverhaulListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each tab's text view is both a field and a click target, so a single lookup feeds both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
    target.mTvBrand = finder.castView(view, R.id.evaluate_mag_tv_brand, "field 'mTvBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_mag_iv_status, "field 'mIvAppraiser'");
    target.mIvAppraiser = finder.castView(view, R.id.evaluate_mag_iv_status, "field 'mIvAppraiser'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_status, "field 'mTvAppraiser' and method 'onViewClicked'");
    target.mTvAppraiser = finder.castView(view, R.id.evaluate_mag_tv_status, "field 'mTvAppraiser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = finder.castView(view, R.id.evaluate_mag_tv_filter, "field 'mTvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The pager is cast to YCViewPager, so the view with this id must be that class or a subclass,
    // or castView fails.
    view = finder.findRequiredView(source, R.id.evaluate_mag_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.evaluate_mag_vp, "field 'mVp'");
  }

  @Override public void unbind(T target) {
    target.mTvBrand = null;
    target.mIvAppraiser = null;
    target.mTvAppraiser = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mVp = null;
  }
}
