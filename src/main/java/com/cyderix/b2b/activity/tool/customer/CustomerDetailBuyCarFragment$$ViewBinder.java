/*
 * Looks up the grid that holds the buy-car tags in the inflated view, assigns it to the fragment's
 * field, and clears that field again on unbind.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.FixGridLayout;

public class CustomerDetailBuyCarFragment$$ViewBinder<T extends CustomerDetailBuyCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws at bind time if the layout has no view with this id, so a missing
    // view fails early instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.fix_customer_detail_buy_car_layout, "field 'mFixGridLayout'");
    target.mFixGridLayout = finder.castView(view, R.id.fix_customer_detail_buy_car_layout, "field 'mFixGridLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mFixGridLayout = null;
  }
}
