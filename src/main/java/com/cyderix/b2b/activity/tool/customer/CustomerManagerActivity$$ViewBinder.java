/*
 * Binds the customer manager screen's views to the activity's fields and routes their clicks. bind
 * looks up each view by ID in source, casts it to the field's type and stores it on target. Eight
 * views (the avatar, the info layout and the six customer cells) also get a click listener that
 * forwards to target.onViewClicked, which tells them apart by view ID. unbind later sets all
 * eleven fields back to null but leaves the listeners on the views.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomerProgressView;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class CustomerManagerActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tool.customer.CustomerManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view that needs both a field assignment and a click listener, so it is
    // looked up only once.
    View view;
    view = finder.findRequiredView(source, R.id.iv_customer_manager_avatar, "field 'mIvCustomerAvatar' and method 'onViewClicked'");
    target.mIvCustomerAvatar = finder.<ImageView>castView(view, R.id.iv_customer_manager_avatar, "field 'mIvCustomerAvatar'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run again
    // after the first one, and this gate is shared by all such listeners. A quick double tap on a
    // cell therefore starts only one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, so one handler serves all eight clickable views.
        target.onViewClicked(v);
      }
    });
    // The business name view is display-only and gets no listener.
    target.mTvBusinessName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_customer_manager_business_name, "field 'mTvBusinessName'"), R.id.tv_customer_manager_business_name, "field 'mTvBusinessName'");
    view = finder.findRequiredView(source, R.id.lin_customer_manager_customer_info_layout, "field 'mLinCustomerInfoLayout' and method 'onViewClicked'");
    target.mLinCustomerInfoLayout = finder.<LinearLayout>castView(view, R.id.lin_customer_manager_customer_info_layout, "field 'mLinCustomerInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_cell_customer_manager_all_customer, "field 'mCusCellAllCustomer' and method 'onViewClicked'");
    target.mCusCellAllCustomer = finder.<CustomerProgressView>castView(view, R.id.cus_cell_customer_manager_all_customer, "field 'mCusCellAllCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_cell_customer_manager_undistributed_customer, "field 'mCusCellUndistributedCustomer' and method 'onViewClicked'");
    target.mCusCellUndistributedCustomer = finder.<CustomerProgressView>castView(view, R.id.cus_cell_customer_manager_undistributed_customer, "field 'mCusCellUndistributedCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_cell_customer_manager_follow_customer, "field 'mCusCellFollowCustomer' and method 'onViewClicked'");
    target.mCusCellFollowCustomer = finder.<CustomerProgressView>castView(view, R.id.cus_cell_customer_manager_follow_customer, "field 'mCusCellFollowCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_cell_customer_manager_deal_customer, "field 'mCusCellDealCustomer' and method 'onViewClicked'");
    target.mCusCellDealCustomer = finder.<CustomerProgressView>castView(view, R.id.cus_cell_customer_manager_deal_customer, "field 'mCusCellDealCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_cell_customer_manager_fail_customer, "field 'mCusCellFailCustomer' and method 'onViewClicked'");
    target.mCusCellFailCustomer = finder.<CustomerProgressView>castView(view, R.id.cus_cell_customer_manager_fail_customer, "field 'mCusCellFailCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_cell_customer_manager_invalid_customer, "field 'mCusCellInvalidCustomer' and method 'onViewClicked'");
    target.mCusCellInvalidCustomer = finder.<CustomerProgressView>castView(view, R.id.cus_cell_customer_manager_invalid_customer, "field 'mCusCellInvalidCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title bar and summary layout are bound without listeners; the activity sets up the title
    // bar's buttons itself.
    target.mTitlebar = finder.<TitleBarView>castView(finder.<View>findRequiredView(source, R.id.customer_manager_titlebar, "field 'mTitlebar'"), R.id.customer_manager_titlebar, "field 'mTitlebar'");
    target.mSummaryLayout = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.lin_customer_manager_layout, "field 'mSummaryLayout'"), R.id.lin_customer_manager_layout, "field 'mSummaryLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so no code may touch the views through them until bind
    // runs again.
    target.mIvCustomerAvatar = null;
    target.mTvBusinessName = null;
    target.mLinCustomerInfoLayout = null;
    target.mCusCellAllCustomer = null;
    target.mCusCellUndistributedCustomer = null;
    target.mCusCellFollowCustomer = null;
    target.mCusCellDealCustomer = null;
    target.mCusCellFailCustomer = null;
    target.mCusCellInvalidCustomer = null;
    target.mTitlebar = null;
    target.mSummaryLayout = null;
  }
}
