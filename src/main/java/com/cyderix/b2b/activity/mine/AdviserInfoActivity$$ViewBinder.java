/*
 * Finds the adviser screen's avatar, name, call text and title bar by id and assigns them to the
 * activity's fields. It also routes taps on the call text to onViewClicked. findRequiredView fails
 * at bind time when a view with the id is missing, so the layout must hold every one. unbind nulls
 * the fields again.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class AdviserInfoActivity$$ViewBinder<T extends AdviserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_adviser_info_advatar, "field 'mIvAdviserInfoAdvatar'");
    target.mIvAdviserInfoAdvatar = finder.castView(view, R.id.iv_adviser_info_advatar, "field 'mIvAdviserInfoAdvatar'");
    view = finder.findRequiredView(source, R.id.tv_adviser_info_name, "field 'mTvAdviserInfoName'");
    target.mTvAdviserInfoName = finder.castView(view, R.id.tv_adviser_info_name, "field 'mTvAdviserInfoName'");
    view = finder.findRequiredView(source, R.id.tv_adviser_info_call, "field 'mTvAdviserInfoCall' and method 'onViewClicked'");
    target.mTvAdviserInfoCall = finder.castView(view, R.id.tv_adviser_info_call, "field 'mTvAdviserInfoCall'");
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // starts only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.adviser_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.adviser_title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAdviserInfoAdvatar = null;
    target.mTvAdviserInfoName = null;
    target.mTvAdviserInfoCall = null;
    target.mTitleBar = null;
  }
}
