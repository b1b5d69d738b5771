/*
 * Connects the activity's layout to its fields and click handler. bind looks up each required view
 * by id in the source, casts it to the field's type and assigns it to the target. It then attaches
 * listeners to the two selector rows, and both forward to the target's onViewClick. unbind clears
 * the same nine fields, so the activity may use them only between bind and unbind.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field in that error. castView throws if the found view is not of the field's type.
    target.mRegisterTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.register_title_bar, "field 'mRegisterTitleBar'"), R.id.register_title_bar, "field 'mRegisterTitleBar'");
    target.mEtName = finder.castView((View) finder.findRequiredView(source, R.id.register_et_name, "field 'mEtName'"), R.id.register_et_name, "field 'mEtName'");
    target.mEtShopName = finder.castView((View) finder.findRequiredView(source, R.id.register_et_shop_name, "field 'mEtShopName'"), R.id.register_et_shop_name, "field 'mEtShopName'");
    target.mTvShopArea = finder.castView((View) finder.findRequiredView(source, R.id.register_tv_shop_area, "field 'mTvShopArea'"), R.id.register_tv_shop_area, "field 'mTvShopArea'");
    target.mTvApply = finder.castView((View) finder.findRequiredView(source, R.id.register_tv_apply, "field 'mTvApply'"), R.id.register_tv_apply, "field 'mTvApply'");
    target.mEtRecommend = finder.castView((View) finder.findRequiredView(source, R.id.register_et_recommend, "field 'mEtRecommend'"), R.id.register_et_recommend, "field 'mEtRecommend'");
    target.mLlRecommendContainer = finder.castView((View) finder.findRequiredView(source, R.id.register_ll_recommend_container, "field 'mLlRecommendContainer'"), R.id.register_ll_recommend_container, "field 'mLlRecommendContainer'");
    target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.register_sv, "field 'mScrollView'"), R.id.register_sv, "field 'mScrollView'");
    target.mTvBusinessType = finder.castView((View) finder.findRequiredView(source, R.id.register_tv_business_type, "field 'mTvBusinessType'"), R.id.register_tv_business_type, "field 'mTvBusinessType'");
    View view;
    // The view variable is reused, and neither row is stored on the target. Each row only gets a
    // listener that passes the clicked view on, so onViewClick tells the rows apart by id.
    view = (View) finder.findRequiredView(source, R.id.register_layout_area, "method 'onViewClick'");
    // DebouncingOnClickListener drops a click that arrives before the previously accepted one has
    // been released on the main thread, so a quick double tap opens the picker or the area screen
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.register_layout_business_type, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on their views.
    target.mRegisterTitleBar = null;
    target.mEtName = null;
    target.mEtShopName = null;
    target.mTvShopArea = null;
    target.mTvApply = null;
    target.mEtRecommend = null;
    target.mLlRecommendContainer = null;
    target.mScrollView = null;
    target.mTvBusinessType = null;
  }
}
