/*
 * Binds the customer detail activity's views after the base refresh binding has run. It looks up
 * four required views by id and stores them in the target's fields. Clicks on the order, contact
 * and follow text views all go to the target's single onViewClicked handler, which switches on the
 * view id. unbind clears the same fields so the activity stops holding the views.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class CustomerDetailActivity$$ViewBinder<T extends CustomerDetailActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings are applied first; this class adds only the fields declared on the detail
    // activity.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks this id, so
    // every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.base_refresh_root, "field 'baseRefreshRoot'");
    target.baseRefreshRoot = finder.castView(view, R.id.base_refresh_root, "field 'baseRefreshRoot'");
    view = finder.findRequiredView(source, R.id.tv_customer_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = finder.castView(view, R.id.tv_customer_order, "field 'mTvOrder'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_contact, "field 'mTvContact' and method 'onViewClicked'");
    target.mTvContact = finder.castView(view, R.id.tv_customer_contact, "field 'mTvContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = finder.castView(view, R.id.tv_customer_follow, "field 'mTvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.baseRefreshRoot = null;
    target.mTvOrder = null;
    target.mTvContact = null;
    target.mTvFollow = null;
  }
}
