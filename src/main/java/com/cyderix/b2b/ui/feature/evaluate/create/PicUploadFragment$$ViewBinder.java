/*
 * Binds the picture fragment's recycler view by looking up the required id in the source and
 * casting it into mRecyclerView. unbind sets that field back to null.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class PicUploadFragment$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.create.PicUploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_pic_upload_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.frg_pic_upload_rv, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
