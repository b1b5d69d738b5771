/*
 * Binds PicUploadActivity's save view, tab layout and view pager by id and routes debounced save
 * taps to onViewClicked; unbind clears all three fields.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PicUploadActivity$$ViewBinder<T extends PicUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_upload_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.pic_upload_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredView call throws with its quoted description when its id is missing, so the
    // layout needs all three ids.
    view = finder.findRequiredView(source, R.id.pic_upload_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.pic_upload_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.pic_upload_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.pic_upload_vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    target.mTvSave = null;
    target.mTab = null;
    target.mVp = null;
  }
}
