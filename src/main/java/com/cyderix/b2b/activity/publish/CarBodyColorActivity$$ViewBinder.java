/*
 * Binds the single GridView field of the car body color screen by resource ID with a required
 * lookup and cast, and unbind sets it back to null.
 */
package com.cyderix.b2b.activity.publish;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class CarBodyColorActivity$$ViewBinder<T extends CarBodyColorActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mGvCarBColor = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.car_body_color_gv, "field 'mGvCarBColor'"), R.id.car_body_color_gv, "field 'mGvCarBColor'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.mGvCarBColor = null;
  }
}
