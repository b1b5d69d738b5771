/*
 * Connects the place-order row holder to its six views: a CheckBox, an ImageView for the car
 * picture, and four TextViews for number, title, licence and price. Each view is found by id and
 * cast to its field's type. unbind nulls all six fields again.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class RvPlaceOrderAdapter$ViewHolder$$ViewBinder<T extends RvPlaceOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field description if the id is missing from the row
    // layout, and castView names the field too if the view has another type.
    view = finder.findRequiredView(source, R.id.item_rv_cb_place_order, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.item_rv_cb_place_order, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.item_rv_place_order_iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.item_rv_place_order_iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.item_rv_place_order_tv_car_no, "field 'mTvCarNo'");
    target.mTvCarNo = finder.castView(view, R.id.item_rv_place_order_tv_car_no, "field 'mTvCarNo'");
    view = finder.findRequiredView(source, R.id.item_rv_place_order_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.item_rv_place_order_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.item_rv_place_order_tv_license, "field 'mTvLicense'");
    target.mTvLicense = finder.castView(view, R.id.item_rv_place_order_tv_license, "field 'mTvLicense'");
    view = finder.findRequiredView(source, R.id.item_rv_place_order_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.item_rv_place_order_tv_price, "field 'mTvPrice'");
  }

  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mIvPic = null;
    target.mTvCarNo = null;
    target.mTvTitle = null;
    target.mTvLicense = null;
    target.mTvPrice = null;
  }
}
