/*
 * Binds the seven view fields of AssistDataActivity by resource id and clears them again. bind
 * looks up each id in source and casts the view to the field's type before it is stored. unbind
 * sets the same seven fields back to null.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

/**
 * The type parameter lets this binder fill in AssistDataActivity or any subclass of it.
 */
public class AssistDataActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.publish.AssistDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.release_driver_picture, "field 'mUpDriverPicture'");
    target.mUpDriverPicture = finder.castView(view, R.id.release_driver_picture, "field 'mUpDriverPicture'");
    view = finder.findRequiredView(source, R.id.release_car_picture, "field 'mUpCarPicture'");
    target.mUpCarPicture = finder.castView(view, R.id.release_car_picture, "field 'mUpCarPicture'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
    target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
    view = finder.findRequiredView(source, R.id.iv_car_picture, "field 'mIvCarPicture'");
    target.mIvCarPicture = finder.castView(view, R.id.iv_car_picture, "field 'mIvCarPicture'");
    view = finder.findRequiredView(source, R.id.iv_driver_picture, "field 'mIvDriverPicture'");
    target.mIvDriverPicture = finder.castView(view, R.id.iv_driver_picture, "field 'mIvDriverPicture'");
    view = finder.findRequiredView(source, R.id.fl_driver, "field 'mRlDriver'");
    target.mRlDriver = finder.castView(view, R.id.fl_driver, "field 'mRlDriver'");
    view = finder.findRequiredView(source, R.id.fl_car, "field 'mRlCar'");
    target.mRlCar = finder.castView(view, R.id.fl_car, "field 'mRlCar'");
  }

  /**
   * This must clear exactly the fields that bind set, so the two methods change together when a
   * field is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.mUpDriverPicture = null;
    target.mUpCarPicture = null;
    target.mTvComplete = null;
    target.mIvCarPicture = null;
    target.mIvDriverPicture = null;
    target.mRlDriver = null;
    target.mRlCar = null;
  }
}
