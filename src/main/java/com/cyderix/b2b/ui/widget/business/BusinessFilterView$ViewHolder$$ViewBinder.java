/*
 * Binds the business filter popup's recycler view and its finish and reset buttons into
 * BusinessFilterView.ViewHolder. Both buttons send their clicks to the holder's onViewClicked, and
 * unbind nulls all three fields.
 */
package com.cyderix.b2b.ui.widget.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class BusinessFilterView$ViewHolder$$ViewBinder<T extends BusinessFilterView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.biz_filter_pop_rv, "field 'mXRvFilter'");
    target.mXRvFilter = finder.castView(view, R.id.biz_filter_pop_rv, "field 'mXRvFilter'");
    // The description names both the field and the click method, so if the view is missing, the
    // error reports both bindings.
    view = finder.findRequiredView(source, R.id.biz_filter_pop_tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = finder.castView(view, R.id.biz_filter_pop_tv_finish, "field 'mTvFinish'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on finish fires
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.biz_filter_pop_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.biz_filter_pop_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no view references, so it must not handle clicks again.
    target.mXRvFilter = null;
    target.mTvFinish = null;
    target.mTvReset = null;
  }
}
