/*
 * Binds CarColorActivity's content layout and save view by id and sends debounced taps on the save
 * view to the argument-free onViewClicked; unbind nulls both fields.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class CarColorActivity$$ViewBinder<T extends CarColorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_color_layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.car_color_layout_content, "field 'mLayoutContent'");
    // findRequiredView throws with the quoted description when the save view's id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.car_color_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.car_color_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLayoutContent = null;
    target.mTvSave = null;
  }
}
