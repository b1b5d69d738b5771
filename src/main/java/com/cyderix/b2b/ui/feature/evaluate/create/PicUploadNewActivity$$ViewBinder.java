/*
 * Binds the single-list upload screen's save text view into mTvSave. It attaches a debouncing
 * click listener that calls onViewClicked, and unbind sets mTvSave back to null.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PicUploadNewActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.create.PicUploadNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.pic_upload_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.pic_upload_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvSave = null;
  }
}
