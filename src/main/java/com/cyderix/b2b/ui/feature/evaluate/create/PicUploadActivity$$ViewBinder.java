/*
 * Binds three views of the three-tab picture upload screen to the activity's fields. Each required
 * id is looked up in the source view and cast into mTvSave, mTab and mVp. The save view also gets
 * a debouncing click listener that calls onViewClicked. unbind sets the same three fields back to
 * null.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PicUploadActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.create.PicUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.pic_upload_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.pic_upload_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The tab and pager views get only field bindings, with no listener attached.
    view = finder.findRequiredView(source, R.id.pic_upload_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.pic_upload_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.pic_upload_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.pic_upload_vp, "field 'mVp'");
  }

  @Override public void unbind(T target) {
    target.mTvSave = null;
    target.mTab = null;
    target.mVp = null;
  }
}
