/*
 * Fills the result activity's view fields from its inflated layout and clears them again. bind
 * looks up each view by resource id through the Finder and casts it to the field's declared type.
 * unbind nulls the same fourteen fields, so the activity stops holding references to those views.
 * The quoted field name passed with each lookup is what the Finder puts in its error when a
 * required view is missing or has the wrong type.
 */
package com.cyderix.b2b.activity.mine.evaluation;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

/**
 * Generic over T, so one binder can serve the activity and any subclass of it. ButterKnife finds
 * this class by the $$ViewBinder suffix on the target class name.
 */
public class EvaluationResultActivity$$ViewBinder<T extends com.cyderix.b2b.activity.mine.evaluation.EvaluationResultActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // A scratch slot reused for each lookup just before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.valuation_min_price, "field 'mMinPrice'");
    // castView converts the found view to the field's type, here TextView. It has to follow the
    // lookup of the same id, because it takes the view found on the line before.
    target.mMinPrice = finder.castView(view, R.id.valuation_min_price, "field 'mMinPrice'");
    view = finder.findRequiredView(source, R.id.valuation_min_price_tips, "field 'mMinPriceTips'");
    target.mMinPriceTips = finder.castView(view, R.id.valuation_min_price_tips, "field 'mMinPriceTips'");
    view = finder.findRequiredView(source, R.id.valuation_max_price_tips, "field 'mMaxPriceTips'");
    target.mMaxPriceTips = finder.castView(view, R.id.valuation_max_price_tips, "field 'mMaxPriceTips'");
    view = finder.findRequiredView(source, R.id.valuation_car_recommend_price_tips, "field 'mRecommendPriceTips'");
    target.mRecommendPriceTips = finder.castView(view, R.id.valuation_car_recommend_price_tips, "field 'mRecommendPriceTips'");
    view = finder.findRequiredView(source, R.id.valuation_min_layout, "field 'mMinLayout'");
    target.mMinLayout = finder.castView(view, R.id.valuation_min_layout, "field 'mMinLayout'");
    view = finder.findRequiredView(source, R.id.valuation_max_price, "field 'mMaxPrice'");
    target.mMaxPrice = finder.castView(view, R.id.valuation_max_price, "field 'mMaxPrice'");
    view = finder.findRequiredView(source, R.id.valuation_max_layout, "field 'mMaxLayout'");
    target.mMaxLayout = finder.castView(view, R.id.valuation_max_layout, "field 'mMaxLayout'");
    view = finder.findRequiredView(source, R.id.valuation_car_recommend_price, "field 'mRecommendPrice'");
    target.mRecommendPrice = finder.castView(view, R.id.valuation_car_recommend_price, "field 'mRecommendPrice'");
    view = finder.findRequiredView(source, R.id.valuation_car_recommend_layout, "field 'mRecommendLayout'");
    target.mRecommendLayout = finder.castView(view, R.id.valuation_car_recommend_layout, "field 'mRecommendLayout'");
    view = finder.findRequiredView(source, R.id.valuation_car_brand_info, "field 'mCarBrandInfo'");
    target.mCarBrandInfo = finder.castView(view, R.id.valuation_car_brand_info, "field 'mCarBrandInfo'");
    view = finder.findRequiredView(source, R.id.valuation_car_detail_info, "field 'mCarDetailInfo'");
    target.mCarDetailInfo = finder.castView(view, R.id.valuation_car_detail_info, "field 'mCarDetailInfo'");
    view = finder.findRequiredView(source, R.id.around_content_layout, "field 'mAroundContentLayout'");
    target.mAroundContentLayout = finder.castView(view, R.id.around_content_layout, "field 'mAroundContentLayout'");
    view = finder.findRequiredView(source, R.id.evaluation_result_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.evaluation_result_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.around_city_price_layout, "field 'mAroundCityPriceLayout'");
    target.mAroundCityPriceLayout = finder.castView(view, R.id.around_city_price_layout, "field 'mAroundCityPriceLayout'");
  }

  /**
   * Called when the activity releases its views. After this, any use of the fields gives a
   * NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mMinPrice = null;
    target.mMinPriceTips = null;
    target.mMaxPriceTips = null;
    target.mRecommendPriceTips = null;
    target.mMinLayout = null;
    target.mMaxPrice = null;
    target.mMaxLayout = null;
    target.mRecommendPrice = null;
    target.mRecommendLayout = null;
    target.mCarBrandInfo = null;
    target.mCarDetailInfo = null;
    target.mAroundContentLayout = null;
    target.mTitleBar = null;
    target.mAroundCityPriceLayout = null;
  }
}
