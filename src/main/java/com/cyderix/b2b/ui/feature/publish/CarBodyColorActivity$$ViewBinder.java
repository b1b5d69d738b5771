/*
 * Binds CarBodyColorActivity's one grid view field by id and nulls it again in unbind.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class CarBodyColorActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.publish.CarBodyColorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_body_color_gv, "field 'mGvCarBColor'");
    target.mGvCarBColor = finder.castView(view, R.id.car_body_color_gv, "field 'mGvCarBColor'");
  }

  /**
   * Clears the field that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mGvCarBColor = null;
  }
}
