/*
 * Binds SellFragment's filter-bar views and click handlers through ButterKnife's Finder, after the
 * BaseRefreshFragment binder has bound the inherited fields. bind looks up each view by id, casts
 * it into the matching field, and forwards clicks on the city, price and count layouts to the
 * fragment's setOnClickListener. unbind clears the same ten fields, so the fragment keeps no view
 * references once its layout is gone.
 */
package com.cyderix.b2b.activity.sell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment$$ViewBinder;

public class SellFragment$$ViewBinder<T extends SellFragment> extends BaseRefreshFragment$$ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the id is absent from the
   * inflated layout, so every id below must be present there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so base fields are ready before the filter views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.frg_sell_layout_filter_ope, "field 'mLayoutFilter'");
    target.mLayoutFilter = finder.castView(view, R.id.frg_sell_layout_filter_ope, "field 'mLayoutFilter'");
    view = finder.findRequiredView(source, R.id.frg_sell_layout_filter_city, "field 'mLayoutCity' and method 'setOnClickListener'");
    target.mLayoutCity = finder.castView(view, R.id.frg_sell_layout_filter_city, "field 'mLayoutCity'");
    // The debouncing listener drops repeat clicks that land before the main thread has run the
    // reset queued by the previous click, so a fast double tap reaches setOnClickListener only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setOnClickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_sell_filter_tv_city_name, "field 'mTvCityName'");
    target.mTvCityName = finder.castView(view, R.id.frg_sell_filter_tv_city_name, "field 'mTvCityName'");
    view = finder.findRequiredView(source, R.id.frg_sell_filter_iv_city_arrow, "field 'mIvCityArrow'");
    target.mIvCityArrow = finder.castView(view, R.id.frg_sell_filter_iv_city_arrow, "field 'mIvCityArrow'");
    view = finder.findRequiredView(source, R.id.frg_sell_layout_filter_price, "field 'mLayoutPrice' and method 'setOnClickListener'");
    target.mLayoutPrice = finder.castView(view, R.id.frg_sell_layout_filter_price, "field 'mLayoutPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setOnClickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_sell_filter_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.frg_sell_filter_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.frg_sell_filter_iv_price_arrow, "field 'mIvPriceArrow'");
    target.mIvPriceArrow = finder.castView(view, R.id.frg_sell_filter_iv_price_arrow, "field 'mIvPriceArrow'");
    view = finder.findRequiredView(source, R.id.frg_sell_layout_filter_count, "field 'mLayoutCount' and method 'setOnClickListener'");
    target.mLayoutCount = finder.castView(view, R.id.frg_sell_layout_filter_count, "field 'mLayoutCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setOnClickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_sell_filter_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.frg_sell_filter_tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.frg_sell_filter_iv_count_arrow, "field 'mIvCountArrow'");
    target.mIvCountArrow = finder.castView(view, R.id.frg_sell_filter_iv_count_arrow, "field 'mIvCountArrow'");
  }

  @Override public void unbind(T target) {
    // Fields are nulled after super.unbind; the click listeners set in bind stay on the views
    // themselves.
    super.unbind(target);

    target.mLayoutFilter = null;
    target.mLayoutCity = null;
    target.mTvCityName = null;
    target.mIvCityArrow = null;
    target.mLayoutPrice = null;
    target.mTvPrice = null;
    target.mIvPriceArrow = null;
    target.mLayoutCount = null;
    target.mTvCount = null;
    target.mIvCountArrow = null;
  }
}
