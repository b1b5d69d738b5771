/*
 * Wires the query screen's four views from its layout into the activity's fields and sends taps on
 * the query button to onViewClicked. bind first runs the parent binder so the refresh base class
 * fields are filled, then looks up each id in turn. unbind mirrors this, clearing the parent's
 * fields first and then these four.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class KeepFitQueryActivity$$ViewBinder<T extends com.cyderix.b2b.activity.mine.KeepFitQueryActivity> extends com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with this description in its error when the id is absent from the
    // layout, so binding stops at the first missing view and later fields stay unset.
    view = finder.findRequiredView(source, R.id.tv_keep_fit_query_original_cost, "field 'mTvOriginalCost'");
    target.mTvOriginalCost = finder.castView(view, R.id.tv_keep_fit_query_original_cost, "field 'mTvOriginalCost'");
    view = finder.findRequiredView(source, R.id.tv_keep_fit_query_current_cost, "field 'mTvCurrentCost'");
    target.mTvCurrentCost = finder.castView(view, R.id.tv_keep_fit_query_current_cost, "field 'mTvCurrentCost'");
    view = finder.findRequiredView(source, R.id.et_keep_fit_query_num, "field 'mEtKeepFitQueryNum'");
    target.mEtKeepFitQueryNum = finder.castView(view, R.id.et_keep_fit_query_num, "field 'mEtKeepFitQueryNum'");
    view = finder.findRequiredView(source, R.id.tv_keep_fit_query, "field 'mTvQuery' and method 'onViewClicked'");
    target.mTvQuery = finder.castView(view, R.id.tv_keep_fit_query, "field 'mTvQuery'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // Reached through a debouncing listener, which drops repeat taps that come in quick
          // succession, so a fast double press starts one query.
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTvOriginalCost = null;
    target.mTvCurrentCost = null;
    target.mEtKeepFitQueryNum = null;
    target.mTvQuery = null;
  }
}
