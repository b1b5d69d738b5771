/*
 * Binds the five TextView fields of RvCustomerDetailFllowRecordAdapter.ViewHolder to the views
 * with the matching ids in a follow-record row, and clears them again. bind finds each required
 * view, failing if the id is absent, and casts it to the field's type, using the quoted field name
 * as the error description. unbind nulls the same five fields.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class RvCustomerDetailFllowRecordAdapter$ViewHolder$$ViewBinder<T extends RvCustomerDetailFllowRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_detail_follow_record_state_tag, "field 'mTvStateTag'");
    target.mTvStateTag = finder.castView(view, R.id.tv_customer_detail_follow_record_state_tag, "field 'mTvStateTag'");
    view = finder.findRequiredView(source, R.id.tv_customer_detail_follow_record_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_customer_detail_follow_record_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_customer_detail_follow_record_form, "field 'mTvForm'");
    target.mTvForm = finder.castView(view, R.id.tv_customer_detail_follow_record_form, "field 'mTvForm'");
    view = finder.findRequiredView(source, R.id.tv_customer_detail_follow_record_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_customer_detail_follow_record_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_detail_follow_record_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_customer_detail_follow_record_tips, "field 'mTvTips'");
  }

  /**
   * Must list the same fields that bind sets, so the holder keeps no view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvStateTag = null;
    target.mTvName = null;
    target.mTvForm = null;
    target.mTvTime = null;
    target.mTvTips = null;
  }
}
