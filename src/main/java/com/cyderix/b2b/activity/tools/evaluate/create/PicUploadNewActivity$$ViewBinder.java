/*
 * Binds the save text view from the activity's layout into mTvSave and sends its clicks, through
 * ButterKnife's debouncing listener, to onViewClicked. unbind clears the field so the activity no
 * longer holds the view.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PicUploadNewActivity$$ViewBinder<T extends PicUploadNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the layout, findRequiredView fails, and the quoted description
    // names the field and method in the error.
    view = (View) finder.findRequiredView(source, R.id.pic_upload_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) finder.castView(view, R.id.pic_upload_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvSave = null;
  }
}
