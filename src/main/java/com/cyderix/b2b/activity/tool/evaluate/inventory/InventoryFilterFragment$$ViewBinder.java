/*
 * Connects InventoryFilterFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the target field's type and stores it. For the five clickable views it also installs
 * a click listener that forwards to the fragment's single onViewClicked handler. unbind sets the
 * same seven fields back to null, so the fragment keeps no view references once its views are
 * gone.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class InventoryFilterFragment$$ViewBinder<T extends InventoryFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted description in its message, when the id is absent
    // from the source, so every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.frg_evaluate_filter, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.frg_evaluate_filter, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
    target.mCcve1 = finder.castView(view, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
    view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2' and method 'onViewClicked'");
    target.mCcve2 = finder.castView(view, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each listener
    // passes the clicked view on, and onViewClicked tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate' and method 'onViewClicked'");
    target.mTvMinDate = finder.castView(view, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate' and method 'onViewClicked'");
    target.mTvMaxDate = finder.castView(view, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Nulls every field that bind assigned, so a field added to bind needs a matching line here.
    target.mLayoutContent = null;
    target.mCcve1 = null;
    target.mCcve2 = null;
    target.mTvMinDate = null;
    target.mTvMaxDate = null;
    target.mTvOk = null;
    target.mTvReset = null;
  }
}
