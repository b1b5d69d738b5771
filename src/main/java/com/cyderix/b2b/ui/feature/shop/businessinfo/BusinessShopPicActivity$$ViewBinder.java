/*
 * Binds the two views of BusinessShopPicActivity: bind finds the shop ImageView and the select
 * Button in source by id and assigns them to the target, failing if either is absent.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class BusinessShopPicActivity$$ViewBinder<T extends BusinessShopPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_info_shop_iv_pic, "field 'mIvShop'");
    target.mIvShop = finder.castView(view, R.id.business_info_shop_iv_pic, "field 'mIvShop'");
    view = finder.findRequiredView(source, R.id.business_info_shop_btn_select, "field 'mBtnSelect'");
    target.mBtnSelect = finder.castView(view, R.id.business_info_shop_btn_select, "field 'mBtnSelect'");
  }

  /**
   * Drops both view references so the target stops holding them.
   */
  @Override public void unbind(T target) {
    target.mIvShop = null;
    target.mBtnSelect = null;
  }
}
