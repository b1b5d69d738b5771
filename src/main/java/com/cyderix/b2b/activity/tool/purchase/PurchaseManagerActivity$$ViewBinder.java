/*
 * Connects PurchaseManagerActivity's annotated view fields to the views in its inflated layout,
 * and sends taps on those views to its onViewClicked method. bind looks up each required id in
 * source through the Finder and casts the view to the field's type. For seven of the views it also
 * attaches a DebouncingOnClickListener that passes the tapped view to target.onViewClicked. unbind
 * sets all ten fields back to null, so the activity can only rely on them between the two calls.
 */
package com.cyderix.b2b.activity.tool.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomerProgressView;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class PurchaseManagerActivity$$ViewBinder<T extends PurchaseManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source lacks the id. The description string names the field and
   * the method in that error, so a layout without one of these ids fails here at bind time, not
   * later on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View reference is cast into the field and then given the listener, so the field and
    // the tap target are always the same view.
    view = finder.findRequiredView(source, R.id.iv_purchase_manager_avatar, "field 'mIvPurchaseAvatar' and method 'onViewClicked'");
    target.mIvPurchaseAvatar = finder.castView(view, R.id.iv_purchase_manager_avatar, "field 'mIvPurchaseAvatar'");
    // DebouncingOnClickListener ignores a tap that comes right after another one. A quick double
    // tap on the avatar calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    // The business name text, title bar and summary layout are bound as fields only and get no
    // click listener.
    target.mTvBusinessName = finder.castView(finder.findRequiredView(source, R.id.tv_purchase_manager_business_name, "field 'mTvBusinessName'"), R.id.tv_purchase_manager_business_name, "field 'mTvBusinessName'");
    view = finder.findRequiredView(source, R.id.lin_purchase_manager_info_layout, "field 'mLinPurchaseInfoLayout' and method 'onViewClicked'");
    target.mLinPurchaseInfoLayout = finder.castView(view, R.id.lin_purchase_manager_info_layout, "field 'mLinPurchaseInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    // Each of the five status cells from here on follows the avatar pattern: find the view, cast
    // it into its field, then forward taps. They all share one handler, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.cus_cell_purchase_manager_all, "field 'mCusCellPurchaseAll' and method 'onViewClicked'");
    target.mCusCellPurchaseAll = finder.castView(view, R.id.cus_cell_purchase_manager_all, "field 'mCusCellPurchaseAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_purchase_manager_paid, "field 'mCusCellPurchasePaid' and method 'onViewClicked'");
    target.mCusCellPurchasePaid = finder.castView(view, R.id.cus_cell_purchase_manager_paid, "field 'mCusCellPurchasePaid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_purchase_manager_pending, "field 'mCusCellPurchasePending' and method 'onViewClicked'");
    target.mCusCellPurchasePending = finder.castView(view, R.id.cus_cell_purchase_manager_pending, "field 'mCusCellPurchasePending'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_purchase_manager_paying, "field 'mCusCellPurchasePaying' and method 'onViewClicked'");
    target.mCusCellPurchasePaying = finder.castView(view, R.id.cus_cell_purchase_manager_paying, "field 'mCusCellPurchasePaying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.cus_cell_purchase_manager_cancel, "field 'mCusCellPurchaseCancel' and method 'onViewClicked'");
    target.mCusCellPurchaseCancel = finder.castView(view, R.id.cus_cell_purchase_manager_cancel, "field 'mCusCellPurchaseCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ;
    // The title bar is cast to TitleBarView; a layout element of another type under this id would
    // make the cast fail here.
    target.mTitlebar = finder.castView(finder.findRequiredView(source, R.id.purchase_manager_titlebar, "field 'mTitlebar'"), R.id.purchase_manager_titlebar, "field 'mTitlebar'");
    // mSummaryLayout is bound without a listener; the activity only changes its visibility once
    // summary data arrives.
    target.mSummaryLayout = finder.castView(finder.findRequiredView(source, R.id.lin_purchase_manager_layout, "field 'mSummaryLayout'"), R.id.lin_purchase_manager_layout, "field 'mSummaryLayout'");
  }

  /**
   * Nulls every field that bind assigned, in the same set of ten. Any later callback that touches
   * these fields would then meet null.
   */
  @Override public void unbind(T target) {
    target.mIvPurchaseAvatar = null;
    target.mTvBusinessName = null;
    target.mLinPurchaseInfoLayout = null;
    target.mCusCellPurchaseAll = null;
    target.mCusCellPurchasePaid = null;
    target.mCusCellPurchasePending = null;
    target.mCusCellPurchasePaying = null;
    target.mCusCellPurchaseCancel = null;
    target.mTitlebar = null;
    target.mSummaryLayout = null;
  }
}
