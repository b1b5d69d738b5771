/*
 * Binds the crop view and its two text buttons for BusinessShopPicCropActivity: bind finds each by
 * id in source, casts it and stores it on the target, failing if any is missing.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.yalantis.ucrop.view.UCropView;

public class BusinessShopPicCropActivity$$ViewBinder<T extends BusinessShopPicCropActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_shop_pic_crop_ucv, "field 'mCropView'");
    target.mCropView = finder.castView(view, R.id.business_shop_pic_crop_ucv, "field 'mCropView'");
    view = finder.findRequiredView(source, R.id.business_shop_pic_crop_tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.business_shop_pic_crop_tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.business_shop_pic_crop_tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.business_shop_pic_crop_tv_save, "field 'mTvSave'");
  }

  /**
   * Clears all three references so the target no longer holds the crop view or the buttons.
   */
  @Override public void unbind(T target) {
    target.mCropView = null;
    target.mTvCancel = null;
    target.mTvSave = null;
  }
}
