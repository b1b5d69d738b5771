/*
 * Binds the activity's six annotated view fields to their layout ids and routes clicks on the
 * brand and filter text views to onViewClicked. bind runs once against the inflated source. unbind
 * drops the same six references.
 */
package com.cyderix.b2b.ui.feature.evaluate.evaluate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_evaluate_manager, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_evaluate_manager, "field 'mTabLayout'");
    // findRequiredView fails if the id is absent; the quoted description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
    target.mTvBrand = finder.castView(view, R.id.evaluate_mag_tv_brand, "field 'mTvBrand'");
    // A debouncing listener suppresses rapid repeat clicks, so one tap opens the brand picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_mag_iv_brand, "field 'mIvBrand'");
    target.mIvBrand = finder.castView(view, R.id.evaluate_mag_iv_brand, "field 'mIvBrand'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = finder.castView(view, R.id.evaluate_mag_tv_filter, "field 'mTvFilter'");
    // The filter text view shares onViewClicked with the brand view, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_mag_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.evaluate_mag_vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each bound field lets the views be released with the activity.
    target.mTabLayout = null;
    target.mTvBrand = null;
    target.mIvBrand = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mVp = null;
  }
}
