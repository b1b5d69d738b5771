/*
 * Binds the contact list of SaleRepreSentActivity by its id, fails if that view is missing or is
 * not a ListView, and clears the field in unbind.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class SaleRepreSentActivity$$ViewBinder<T extends SaleRepreSentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sale_represent_lv, "field 'mLvSale'");
    target.mLvSale = (ListView) finder.castView(view, R.id.sale_represent_lv, "field 'mLvSale'");
  }

  @Override
  public void unbind(T target) {
    target.mLvSale = null;
  }
}
