/*
 * Connects CarColorActivity's content container and save view by id and sends save taps to
 * onViewClicked; unbind clears both fields.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class CarColorActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.create.CarColorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_color_layout_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.car_color_layout_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.car_color_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.car_color_tv_save, "field 'mTvSave'");
    // Debouncing drops a tap that arrives right after the previous one, so a quick double tap
    // saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLlContent = null;
    target.mTvSave = null;
  }
}
