/*
 * Binds PicUploadFragment's recycler view by id, throwing with the quoted description if the
 * layout lacks it, and clears the field on unbind.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class PicUploadFragment$$ViewBinder<T extends PicUploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_pic_upload_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.frg_pic_upload_rv, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
