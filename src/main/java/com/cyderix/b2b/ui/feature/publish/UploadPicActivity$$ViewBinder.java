/*
 * Binds UploadPicActivity's two buttons after the base binder has bound its own views. bind looks
 * each view up by id and casts it into the activity field, and unbind clears the same fields once
 * the base unbind has run.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class UploadPicActivity$$ViewBinder<T extends UploadPicActivity> extends BaseRefreshActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, quoting the field description, if the layout lacks this id, so the
    // layout must contain both button ids.
    view = finder.findRequiredView(source, R.id.upload_pic_btn_upload, "field 'mBtnUpload'");
    target.mBtnUpload = finder.castView(view, R.id.upload_pic_btn_upload, "field 'mBtnUpload'");
    view = finder.findRequiredView(source, R.id.upload_pic_btn_publish_car, "field 'mBtnPublishCar'");
    target.mBtnPublishCar = finder.castView(view, R.id.upload_pic_btn_publish_car, "field 'mBtnPublishCar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mBtnUpload = null;
    target.mBtnPublishCar = null;
  }
}
