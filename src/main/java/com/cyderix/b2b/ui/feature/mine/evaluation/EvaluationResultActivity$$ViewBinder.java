/*
 * Copies eleven views out of an inflated view tree into the matching fields of an
 * EvaluationResultActivity, and later clears them. bind looks up each resource id under source
 * through the ButterKnife finder and casts the view it finds to the field's declared type. unbind
 * sets the same eleven fields back to null. The quoted field name passed with each id is the label
 * the finder uses when it reports a failed lookup.
 */
package com.cyderix.b2b.ui.feature.mine.evaluation;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class EvaluationResultActivity$$ViewBinder<T extends EvaluationResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws instead of returning null when the id is absent under source, so
    // every id here must exist in the layout that source holds; castView then narrows the plain
    // View to the field's type.
    target.mMinPrice = finder.castView((View) finder.findRequiredView(source, R.id.valuation_min_price, "field 'mMinPrice'"), R.id.valuation_min_price, "field 'mMinPrice'");
    target.mMinPriceTips = finder.castView((View) finder.findRequiredView(source, R.id.valuation_min_price_tips, "field 'mMinPriceTips'"), R.id.valuation_min_price_tips, "field 'mMinPriceTips'");
    target.mMaxPriceTips = finder.castView((View) finder.findRequiredView(source, R.id.valuation_max_price_tips, "field 'mMaxPriceTips'"), R.id.valuation_max_price_tips, "field 'mMaxPriceTips'");
    target.mRecommendPriceTips = finder.castView((View) finder.findRequiredView(source, R.id.valuation_car_recommend_price_tips, "field 'mRecommendPriceTips'"), R.id.valuation_car_recommend_price_tips, "field 'mRecommendPriceTips'");
    target.mMaxPrice = finder.castView((View) finder.findRequiredView(source, R.id.valuation_max_price, "field 'mMaxPrice'"), R.id.valuation_max_price, "field 'mMaxPrice'");
    target.mRecommendPrice = finder.castView((View) finder.findRequiredView(source, R.id.valuation_car_recommend_price, "field 'mRecommendPrice'"), R.id.valuation_car_recommend_price, "field 'mRecommendPrice'");
    target.mCarBrandInfo = finder.castView((View) finder.findRequiredView(source, R.id.valuation_car_brand_info, "field 'mCarBrandInfo'"), R.id.valuation_car_brand_info, "field 'mCarBrandInfo'");
    target.mCarDetailInfo = finder.castView((View) finder.findRequiredView(source, R.id.valuation_car_detail_info, "field 'mCarDetailInfo'"), R.id.valuation_car_detail_info, "field 'mCarDetailInfo'");
    target.mAroundContentLayout = finder.castView((View) finder.findRequiredView(source, R.id.around_content_layout, "field 'mAroundContentLayout'"), R.id.around_content_layout, "field 'mAroundContentLayout'");
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.evaluation_result_title_bar, "field 'mTitleBar'"), R.id.evaluation_result_title_bar, "field 'mTitleBar'");
    target.mAroundCityPriceLayout = finder.castView((View) finder.findRequiredView(source, R.id.around_city_price_layout, "field 'mAroundCityPriceLayout'"), R.id.around_city_price_layout, "field 'mAroundCityPriceLayout'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the activity no longer holds those views once it
   * is unbound; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mMinPrice = null;
    target.mMinPriceTips = null;
    target.mMaxPriceTips = null;
    target.mRecommendPriceTips = null;
    target.mMaxPrice = null;
    target.mRecommendPrice = null;
    target.mCarBrandInfo = null;
    target.mCarDetailInfo = null;
    target.mAroundContentLayout = null;
    target.mTitleBar = null;
    target.mAroundCityPriceLayout = null;
  }
}
