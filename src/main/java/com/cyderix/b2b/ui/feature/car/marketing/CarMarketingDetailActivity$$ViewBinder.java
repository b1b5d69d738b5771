/*
 * Binds the marketing-detail screen's views into the activity's fields after the parent binder has
 * bound its own. These are the floating filter bar, the precise-promotion and refresh-promotion
 * text views, and the four filter check boxes. Clicks on both text views go to the activity's
 * onViewClicked through a debouncing listener. unbind clears the same fields in the same order
 * after the parent's unbind.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class CarMarketingDetailActivity$$ViewBinder<T extends CarMarketingDetailActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the base refresh screen's views first, so this binder only adds the
    // marketing-specific ones.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.item_rv_marketing_detail_layout_filter, "field 'mLayoutFilter'");
    target.mLayoutFilter = view;
    view = finder.findRequiredView(source, R.id.marketing_detail_tv_accurate, "field 'mTvAccurate' and method 'onViewClicked'");
    target.mTvAccurate = finder.castView(view, R.id.marketing_detail_tv_accurate, "field 'mTvAccurate'");
    // Both text views share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.marketing_detail_tv_refresh, "field 'mTvRefresh' and method 'onViewClicked'");
    target.mTvRefresh = finder.castView(view, R.id.marketing_detail_tv_refresh, "field 'mTvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_rv_marketing_detail_cbx_spend, "field 'mCbxSpend'");
    target.mCbxSpend = finder.castView(view, R.id.item_rv_marketing_detail_cbx_spend, "field 'mCbxSpend'");
    view = finder.findRequiredView(source, R.id.item_rv_marketing_detail_cbx_exposure, "field 'mCbxExposure'");
    target.mCbxExposure = finder.castView(view, R.id.item_rv_marketing_detail_cbx_exposure, "field 'mCbxExposure'");
    view = finder.findRequiredView(source, R.id.item_rv_marketing_detail_cbx_click, "field 'mCbxClick'");
    target.mCbxClick = finder.castView(view, R.id.item_rv_marketing_detail_cbx_click, "field 'mCbxClick'");
    view = finder.findRequiredView(source, R.id.item_rv_marketing_detail_cbx_business, "field 'mCbxBusiness'");
    target.mCbxBusiness = finder.castView(view, R.id.item_rv_marketing_detail_cbx_business, "field 'mCbxBusiness'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from holding the layout's views after
    // unbinding.
    super.unbind(target);
    target.mLayoutFilter = null;
    target.mTvAccurate = null;
    target.mTvRefresh = null;
    target.mCbxSpend = null;
    target.mCbxExposure = null;
    target.mCbxClick = null;
    target.mCbxBusiness = null;
  }
}
