/*
 * Binds the total-cost text view of OverhaulDetailActivity after the parent binder has bound the
 * shared refresh-screen views, and clears that field again on unbind, so mTvTotalCost is only
 * usable between the two calls.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class OverhaulDetailActivity$$ViewBinder<T extends OverhaulDetailActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.overhaul_detail_tv_total_cost, "field 'mTvTotalCost'");
    target.mTvTotalCost = finder.castView(view, R.id.overhaul_detail_tv_total_cost, "field 'mTvTotalCost'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvTotalCost = null;
  }
}
