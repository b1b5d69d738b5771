/*
 * Butter Knife view binder for CustomerDetailActivity, run by ButterKnife.bind on the activity.
 * bind first lets the BaseRefreshActivity binder fill the inherited fields. It then looks up the
 * root layout and three clickable text views by id, stores them in the target's fields, and sends
 * each click to the single onViewClicked method. unbind reverses this by clearing the same four
 * fields after the base binder clears its own.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;

import com.cyderix.b2b.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerDetailActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tool.customer.CustomerDetailActivity> extends com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time, naming the field in its message, if the layout has no
    // view with this id, so a renamed id breaks here and not later in the activity.
    target.baseRefreshRoot = finder.castView(finder.findRequiredView(source, R.id.base_refresh_root, "field 'baseRefreshRoot'"), R.id.base_refresh_root, "field 'baseRefreshRoot'");
    view = finder.findRequiredView(source, R.id.tv_customer_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = finder.castView(view, R.id.tv_customer_order, "field 'mTvOrder'");
    // DebouncingOnClickListener suppresses rapid repeated taps. All three views share
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_contact, "field 'mTvContact' and method 'onViewClicked'");
    target.mTvContact = finder.castView(view, R.id.tv_customer_contact, "field 'mTvContact'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = finder.castView(view, R.id.tv_customer_follow, "field 'mTvFollow'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields releases the views so the binder no longer holds on to a destroyed
    // layout.
    target.baseRefreshRoot = null;
    target.mTvOrder = null;
    target.mTvContact = null;
    target.mTvFollow = null;
  }
}
