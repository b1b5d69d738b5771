/*
 * Connects SalesManagerActivity's annotated fields to the views in its inflated layout, and
 * forwards taps on eight of them to the activity's onViewClicked. bind resolves each required id
 * through the Finder and casts it to the declared field type. For the avatar, info layout and six
 * status cells, it then hangs a DebouncingOnClickListener on that same view. unbind clears all
 * twelve fields, including the status bar view, so they may only be used while bound.
 */
package com.cyderix.b2b.activity.tool.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomerProgressView;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class SalesManagerActivity$$ViewBinder<T extends SalesManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches. Each findRequiredView call throws with the quoted
   * field description if that id is absent, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mVStatusBar is declared as a plain View, so the found view goes straight into the field with
    // no castView step.
    target.mVStatusBar = finder.findRequiredView(source, R.id.sales_manager_v_status_bar, "field 'mVStatusBar'");
    // The description names both the field and onViewClicked, because this one view serves as a
    // field and as a tap source.
    view = finder.findRequiredView(source, R.id.iv_sales_manager_avatar, "field 'mIvSalesAvatar' and method 'onViewClicked'");
    target.mIvSalesAvatar = finder.castView(view, R.id.iv_sales_manager_avatar, "field 'mIvSalesAvatar'");
    // Debouncing drops a tap that comes right after another, so a double tap on the avatar reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    // The business name is bound as a field only; taps on it are not forwarded.
    target.mTvBusinessName = finder.castView(finder.findRequiredView(source, R.id.tv_sales_manager_business_name, "field 'mTvBusinessName'"), R.id.tv_sales_manager_business_name, "field 'mTvBusinessName'");
    view = finder.findRequiredView(source, R.id.lin_sales_manager_info_layout, "field 'mLinSalesInfoLayout' and method 'onViewClicked'");
    target.mLinSalesInfoLayout = finder.castView(view, R.id.lin_sales_manager_info_layout, "field 'mLinSalesInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    // Six status cells follow, each bound and wired the same way; the shared handler tells them
    // apart only by view id.
    view = finder.findRequiredView(source, R.id.cus_cell_sales_manager_all, "field 'mCusCellSalesAll' and method 'onViewClicked'");
    target.mCusCellSalesAll = finder.castView(view, R.id.cus_cell_sales_manager_all, "field 'mCusCellSalesAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_sales_manager_paid, "field 'mCusCellSalesPaid' and method 'onViewClicked'");
    target.mCusCellSalesPaid = finder.castView(view, R.id.cus_cell_sales_manager_paid, "field 'mCusCellSalesPaid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_sales_manager_pending, "field 'mCusCellSalesPending' and method 'onViewClicked'");
    target.mCusCellSalesPending = finder.castView(view, R.id.cus_cell_sales_manager_pending, "field 'mCusCellSalesPending'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_sales_manager_paying, "field 'mCusCellSalesPaying' and method 'onViewClicked'");
    target.mCusCellSalesPaying = finder.castView(view, R.id.cus_cell_sales_manager_paying, "field 'mCusCellSalesPaying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    // The retired cell has no counterpart on the purchase screen, which gives this binder one more
    // listener than that one.
    view = finder.findRequiredView(source, R.id.cus_cell_sales_manager_retired, "field 'mCusCellSalesRetired' and method 'onViewClicked'");
    target.mCusCellSalesRetired = finder.castView(view, R.id.cus_cell_sales_manager_retired, "field 'mCusCellSalesRetired'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_sales_manager_cancel, "field 'mCusCellSalesCancel' and method 'onViewClicked'");
    target.mCusCellSalesCancel = finder.castView(view, R.id.cus_cell_sales_manager_cancel, "field 'mCusCellSalesCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    // The title bar and summary layout are bound without listeners. The activity sets the title
    // bar up in initView and reveals the summary layout when data arrives.
    target.mTitlebar = finder.castView(finder.findRequiredView(source, R.id.sales_manager_titlebar, "field 'mTitlebar'"), R.id.sales_manager_titlebar, "field 'mTitlebar'");
    target.mSummaryLayout = finder.castView(finder.findRequiredView(source, R.id.lin_sales_manager_layout, "field 'mSummaryLayout'"), R.id.lin_sales_manager_layout, "field 'mSummaryLayout'");
  }

  /**
   * Resets every field that bind set, twelve in all, so no view reference remains after unbind.
   */
  @Override public void unbind(T target) {
    target.mVStatusBar = null;
    target.mIvSalesAvatar = null;
    target.mTvBusinessName = null;
    target.mLinSalesInfoLayout = null;
    target.mCusCellSalesAll = null;
    target.mCusCellSalesPaid = null;
    target.mCusCellSalesPending = null;
    target.mCusCellSalesPaying = null;
    target.mCusCellSalesRetired = null;
    target.mCusCellSalesCancel = null;
    target.mTitlebar = null;
    target.mSummaryLayout = null;
  }
}
