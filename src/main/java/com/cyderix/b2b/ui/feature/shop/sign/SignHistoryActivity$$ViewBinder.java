/*
 * Wires SignHistoryActivity's three annotated fields. bind finds the calendar, the tips text and
 * the record link by id, fails with the quoted field name if any is absent, and casts each into
 * its field. unbind sets all three back to null. The field names in the messages must match the
 * activity's fields for an error to point at the right one.
 */
package com.cyderix.b2b.ui.feature.shop.sign;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class SignHistoryActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.shop.sign.SignHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
};
