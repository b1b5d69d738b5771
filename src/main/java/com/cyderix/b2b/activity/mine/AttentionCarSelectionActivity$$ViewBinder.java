/*
 * Finds the brand menu view by id and assigns it to the activity's mCarBrandMenu when bound.
 * unbind clears the field again.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.filter.CarBrandMenuView;

public class AttentionCarSelectionActivity$$ViewBinder<T extends AttentionCarSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.car_brand_menu, "field 'mCarBrandMenu'");
    target.mCarBrandMenu = finder.castView(view, R.id.car_brand_menu, "field 'mCarBrandMenu'");
  }

  @Override
  public void unbind(T target) {
    target.mCarBrandMenu = null;
  }
}
