/*
 * Binds SignHistoryActivity's calendar view, tips text and record link from their layout ids. It
 * fails through findRequiredView if any of the three views is missing. Unbinding sets all three
 * fields back to null.
 */
package com.cyderix.b2b.activity.shop.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.calendar.MaterialCalendarView;

public class SignHistoryActivity$$ViewBinder<T extends SignHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_history_calendar, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.sign_history_calendar, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.tv_sign_history_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_sign_history_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_view_sign_record_result_list, "field 'mViewRecord'");
    target.mViewRecord = finder.castView(view, R.id.tv_view_sign_record_result_list, "field 'mViewRecord'");
  }

  @Override public void unbind(T target) {
    target.mCalendarView = null;
    target.mTvTips = null;
    target.mViewRecord = null;
  }
}
