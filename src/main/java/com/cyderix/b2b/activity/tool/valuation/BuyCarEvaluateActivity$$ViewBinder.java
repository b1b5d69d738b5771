/*
 * Connects the views of the car valuation screen's layout to the matching fields of
 * BuyCarEvaluateActivity by resource id, using ButterKnife's ViewBinder contract. bind runs once
 * the layout is in place, looking up each view in the given source and casting it to its field's
 * type. unbind sets the same eleven fields back to null, so the two methods must cover the same
 * set of fields.
 */
package com.cyderix.b2b.activity.tool.valuation;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since it only writes
 * fields declared on BuyCarEvaluateActivity.
 */
public class BuyCarEvaluateActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tool.valuation.BuyCarEvaluateActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required one: if an id is absent from the source, or the view cannot be
     * cast to the field's type, ButterKnife throws, and the quoted field name in the last argument
     * appears in that error. The fields are package-visible because they are assigned here
     * directly, with no reflection.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.buy_car_evaluate_layout_root, "field 'mContent'");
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

    /**
     * Clearing every field drops the activity's references to its views after teardown; a field
     * left out here would keep its view reachable.
     */
    @Override public void unbind(T target) {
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
