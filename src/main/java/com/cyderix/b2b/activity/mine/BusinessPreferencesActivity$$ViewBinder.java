/*
 * Binds the nine preference cells of BusinessPreferencesActivity and routes their clicks. bind
 * runs the same three steps for each cell: it finds the required view in source, casts it into the
 * target's matching field, and gives it a debouncing click listener that forwards to
 * target.onViewClicked. One handler in the activity therefore serves every cell. unbind nulls the
 * same nine fields, so it only makes sense after bind.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BusinessPreferencesActivity$$ViewBinder<T extends BusinessPreferencesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text passed with each id names the field and method for the error ButterKnife
   * raises when a required view is absent from source. A layout lacking any of these cells fails
   * here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every cell, so each listener must be attached right after its own
    // lookup, before view is reassigned to the next cell.
    View view;
    view = finder.findRequiredView(source, 2131755338, "field 'mSalesModel' and method 'onViewClicked'");
    target.mSalesModel = finder.castView(view, 2131755338, "field 'mSalesModel'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can tell the cells apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755339, "field 'mBusinessVehicleYear' and method 'onViewClicked'");
    target.mBusinessVehicleYear = finder.castView(view, 2131755339, "field 'mBusinessVehicleYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755340, "field 'mCarPriceRange' and method 'onViewClicked'");
    target.mCarPriceRange = finder.castView(view, 2131755340, "field 'mCarPriceRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755341, "field 'mAttentionCar' and method 'onViewClicked'");
    target.mAttentionCar = finder.castView(view, 2131755341, "field 'mAttentionCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755342, "field 'mExposureWorstCondition' and method 'onViewClicked'");
    target.mExposureWorstCondition = finder.castView(view, 2131755342, "field 'mExposureWorstCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755343, "field 'mSellCarArea' and method 'onViewClicked'");
    target.mSellCarArea = finder.castView(view, 2131755343, "field 'mSellCarArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755344, "field 'mCollectCarArea' and method 'onViewClicked'");
    target.mCollectCarArea = finder.castView(view, 2131755344, "field 'mCollectCarArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755345, "field 'mOperatingCar' and method 'onViewClicked'");
    target.mOperatingCar = finder.castView(view, 2131755345, "field 'mOperatingCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131755346, "field 'mLongDistanceCard' and method 'onViewClicked'");
    target.mLongDistanceCard = finder.castView(view, 2131755346, "field 'mLongDistanceCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mSalesModel = null;
    target.mBusinessVehicleYear = null;
    target.mCarPriceRange = null;
    target.mAttentionCar = null;
    target.mExposureWorstCondition = null;
    target.mSellCarArea = null;
    target.mCollectCarArea = null;
    target.mOperatingCar = null;
    target.mLongDistanceCard = null;
  }
}
