/*
 * Binds InventoryManagerFragment's nine view fields to their layout views and routes clicks on the
 * brand, status and filter texts to its onViewClicked. bind must run before the fragment touches
 * these fields, and unbind nulls the same nine fields so the fragment stops holding the views.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.TitleBarView;
import com.cyderix.b2b.widget.YCViewPager;

public class InventoryManagerFragment$$ViewBinder<T extends InventoryManagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is not in the source, and the description string
   * names the field in that error. castView then gives the view the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
    target.mTvBrand = finder.castView(view, R.id.evaluate_mag_tv_brand, "field 'mTvBrand'");
    // The debouncing listener ignores repeat clicks in quick succession and passes the view to
    // onViewClicked, which switches on its id; the status and filter texts below are wired the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBrand = finder.castView(finder.findRequiredView(source, R.id.iv_brand_mag, "field 'mIvBrand'"), R.id.iv_brand_mag, "field 'mIvBrand'");
    target.mIvStatus = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_iv_status, "field 'mIvStatus'"), R.id.evaluate_mag_iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_status, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = finder.castView(view, R.id.evaluate_mag_tv_status, "field 'mTvStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvFilter = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'"), R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = finder.castView(view, R.id.evaluate_mag_tv_filter, "field 'mTvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVp = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_vp, "field 'mVp'"), R.id.evaluate_mag_vp, "field 'mVp'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_inventory_manager, "field 'mTabLayout'"), R.id.tab_inventory_manager, "field 'mTabLayout'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.fragment_car_title_bar, "field 'mTitleBar'"), R.id.fragment_car_title_bar, "field 'mTitleBar'");
  }

  /**
   * Clears every field that bind set, but the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvBrand = null;
    target.mIvBrand = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mVp = null;
    target.mTabLayout = null;
    target.mTitleBar = null;
  }
}
