/*
 * Binds PlaceOrderFragment's confirm button on top of the base refresh fragment's bindings. bind
 * and unbind call the parent first and then handle mTvConfirm, whose debounced click calls the
 * no-argument onViewClicked.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment$$ViewBinder;

public class PlaceOrderFragment$$ViewBinder<T extends com.cyderix.b2b.activity.tool.customer.PlaceOrderFragment> extends BaseRefreshFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_customer_place_order_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_customer_place_order_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Cleared after the parent's fields, so the fragment keeps no view from a torn-down layout.
    target.mTvConfirm = null;
  }
}
