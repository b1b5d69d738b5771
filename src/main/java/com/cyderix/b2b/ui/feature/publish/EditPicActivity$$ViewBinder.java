/*
 * Wires the ten view fields of EditPicActivity to their layout views and clears them again. bind
 * looks up each view by its id with findRequiredView and casts it to the field's type with
 * castView. The field description it passes goes into the error the finder raises when a view is
 * missing or has the wrong type. unbind nulls the same fields. bind has to run before the
 * activity's initView and initListeners, because both read these fields directly.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.yalantis.ucrop.mosaic.DrawMosaicView;
import com.yalantis.ucrop.view.UCropView;

public class EditPicActivity$$ViewBinder<T extends EditPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup. Each pair of lines finds one required view and
    // then casts it to the declared type of its target field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_pic_dmv, "field 'mMosaicView'");
    target.mMosaicView = (DrawMosaicView) finder.castView(view, R.id.edit_pic_dmv, "field 'mMosaicView'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_ucv, "field 'mUCropView'");
    target.mUCropView = (UCropView) finder.castView(view, R.id.edit_pic_ucv, "field 'mUCropView'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_layout_ope, "field 'mLayoutOpe'");
    target.mLayoutOpe = (ViewGroup) finder.castView(view, R.id.edit_pic_layout_ope, "field 'mLayoutOpe'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_tv_rotate, "field 'mTvRotate'");
    target.mTvRotate = (TextView) finder.castView(view, R.id.edit_pic_tv_rotate, "field 'mTvRotate'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_tv_crop, "field 'mTvCrop'");
    target.mTvCrop = (TextView) finder.castView(view, R.id.edit_pic_tv_crop, "field 'mTvCrop'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_tv_masaike, "field 'mTvMaSaiKe'");
    target.mTvMaSaiKe = (TextView) finder.castView(view, R.id.edit_pic_tv_masaike, "field 'mTvMaSaiKe'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_layout_ope_step, "field 'mLayoutOpeStep'");
    target.mLayoutOpeStep = (ViewGroup) finder.castView(view, R.id.edit_pic_layout_ope_step, "field 'mLayoutOpeStep'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.edit_pic_tv_cancel, "field 'mTvCancel'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_tv_previous, "field 'mTvPrevious'");
    target.mTvPrevious = (TextView) finder.castView(view, R.id.edit_pic_tv_previous, "field 'mTvPrevious'");
    view = (View) finder.findRequiredView(source, R.id.edit_pic_tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) finder.castView(view, R.id.edit_pic_tv_save, "field 'mTvSave'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, in the same order. Until bind runs again, any use of
    // these fields in the activity would throw a NullPointerException.
    target.mMosaicView = null;
    target.mUCropView = null;
    target.mLayoutOpe = null;
    target.mTvRotate = null;
    target.mTvCrop = null;
    target.mTvMaSaiKe = null;
    target.mLayoutOpeStep = null;
    target.mTvCancel = null;
    target.mTvPrevious = null;
    target.mTvSave = null;
  }
}
