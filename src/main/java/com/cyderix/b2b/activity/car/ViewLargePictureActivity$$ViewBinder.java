/*
 * Finds the required gallery view by resource ID and stores it on the activity's field during
 * bind; unbind sets that field back to null.
 */
package com.cyderix.b2b.activity.car;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ViewLargePictureActivity$$ViewBinder<T extends ViewLargePictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mGalleryView = finder.castView(finder.findRequiredView(source, R.id.gv_view_large_picture, "field 'mGalleryView'"), R.id.gv_view_large_picture, "field 'mGalleryView'");
  }

  @Override
  public void unbind(T target) {
    target.mGalleryView = null;
  }
}
