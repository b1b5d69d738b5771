/*
 * Binds the car name input of NewCarActivity by its id, fails if that view is missing or is not an
 * EditText, and clears the field again in unbind.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class NewCarActivity$$ViewBinder<T extends NewCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.new_car_input_car, "field 'mInputCar'");
    target.mInputCar = (EditText) finder.castView(view, R.id.new_car_input_car, "field 'mInputCar'");
  }

  @Override
  public void unbind(T target) {
    target.mInputCar = null;
  }
}
