/*
 * Binds the views of BuyCarEvaluateActivity's layout to its eleven annotated fields, and clears
 * them again. bind looks up each view by resource id in source through the ButterKnife finder,
 * casts it to the field's declared type and stores it on target. unbind sets every one of those
 * fields back to null so the activity no longer holds the views. bind must run after the layout
 * has been inflated, since every lookup is required.
 */
package com.cyderix.b2b.ui.feature.tool.valuation;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class BuyCarEvaluateActivity$$ViewBinder<T extends BuyCarEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused for every lookup: each pair of lines finds a view, then casts it before assigning.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_root, "field 'mContent'");
    // castView converts the found view to the type of the field it is assigned to, a ScrollView
    // here, using the same id and description for its error text.
    target.mContent = finder.castView(view, R.id.buy_car_evaluate_layout_root, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_iv_car_pic, "field 'mIvCarPic'");
    target.mIvCarPic = finder.castView(view, R.id.buy_car_evaluate_iv_car_pic, "field 'mIvCarPic'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.buy_car_evaluate_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_tv_subtitle, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.buy_car_evaluate_tv_subtitle, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_category, "field 'mLayoutCategory'");
    target.mLayoutCategory = finder.castView(view, R.id.buy_car_evaluate_layout_category, "field 'mLayoutCategory'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_chart, "field 'mLayoutChart'");
    target.mLayoutChart = finder.castView(view, R.id.buy_car_evaluate_layout_chart, "field 'mLayoutChart'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_buy_car_price, "field 'mLayoutBuyCarPrice'");
    target.mLayoutBuyCarPrice = finder.castView(view, R.id.buy_car_evaluate_layout_buy_car_price, "field 'mLayoutBuyCarPrice'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.buy_car_evaluate_layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_new_car_price, "field 'mLayoutNewCarPrice'");
    target.mLayoutNewCarPrice = finder.castView(view, R.id.buy_car_evaluate_layout_new_car_price, "field 'mLayoutNewCarPrice'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_nearby_price, "field 'mLayoutNearbyPrice'");
    target.mLayoutNearbyPrice = finder.castView(view, R.id.buy_car_evaluate_layout_nearby_price, "field 'mLayoutNearbyPrice'");
    view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_sale_stock_volume, "field 'mLayoutSaleStockVolume'");
    target.mLayoutSaleStockVolume = finder.castView(view, R.id.buy_car_evaluate_layout_sale_stock_volume, "field 'mLayoutSaleStockVolume'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views go once the activity's hierarchy is gone; any use of
    // these fields after unbind sees null.
    target.mContent = null;
    target.mIvCarPic = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mLayoutCategory = null;
    target.mLayoutChart = null;
    target.mLayoutBuyCarPrice = null;
    target.mLayoutEmpty = null;
    target.mLayoutNewCarPrice = null;
    target.mLayoutNearbyPrice = null;
    target.mLayoutSaleStockVolume = null;
  }
}
