/*
 * Binds the buy-car fragment's grid layout field to its view by id and sets that field back to
 * null on unbind, so the fragment no longer holds the view.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.FixGridLayout;

public class CustomerDetailBuyCarFragment$$ViewBinder<T extends CustomerDetailBuyCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain this view.
    view = finder.findRequiredView(source, R.id.fix_customer_detail_buy_car_layout, "field 'mFixGridLayout'");
    target.mFixGridLayout = finder.castView(view, R.id.fix_customer_detail_buy_car_layout, "field 'mFixGridLayout'");
  }

  @Override public void unbind(T target) {
    target.mFixGridLayout = null;
  }
}
