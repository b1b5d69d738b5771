/*
 * Binds each TextView field of RvCustomerAdapter.ViewHolder to the view with the matching id in a
 * customer row, and releases them again. bind looks up each id in the source view and casts the
 * found view to the field's type. The quoted field name is only the description used if a lookup
 * or cast fails. unbind nulls the same eleven fields, so the holder keeps no view references once
 * unbound. Ids and field names must stay in step with the @Bind annotations in the holder and with
 * the item_rv_customer layout.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class RvCustomerAdapter$ViewHolder$$ViewBinder<T extends RvCustomerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * rather than leaving a field null. The view variable is reused for each lookup-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_state_tag, "field 'mTvStateTag'");
    target.mTvStateTag = finder.castView(view, R.id.tv_customer_state_tag, "field 'mTvStateTag'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    target.mTvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tv_customer_region, "field 'mTvCustomerRegion'");
    target.mTvCustomerRegion = finder.castView(view, R.id.tv_customer_region, "field 'mTvCustomerRegion'");
    view = finder.findRequiredView(source, R.id.tv_customer_car_name, "field 'mTvCarName'");
    target.mTvCarName = finder.castView(view, R.id.tv_customer_car_name, "field 'mTvCarName'");
    view = finder.findRequiredView(source, R.id.tv_customer_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_customer_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_level, "field 'mTvCustomerLevel'");
    target.mTvCustomerLevel = finder.castView(view, R.id.tv_customer_level, "field 'mTvCustomerLevel'");
    view = finder.findRequiredView(source, R.id.tv_car_source, "field 'mTvCarSource'");
    target.mTvCarSource = finder.castView(view, R.id.tv_car_source, "field 'mTvCarSource'");
    view = finder.findRequiredView(source, R.id.tv_customer_saler_name, "field 'mTvSalerName'");
    target.mTvSalerName = finder.castView(view, R.id.tv_customer_saler_name, "field 'mTvSalerName'");
    view = finder.findRequiredView(source, R.id.tv_follow_up, "field 'mTvFollowUp'");
    target.mTvFollowUp = finder.castView(view, R.id.tv_follow_up, "field 'mTvFollowUp'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
  }

  /**
   * Clears exactly the fields that bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvStateTag = null;
    target.mTvCustomerName = null;
    target.mTvCustomerPhone = null;
    target.mTvCustomerRegion = null;
    target.mTvCarName = null;
    target.mTvCreateTime = null;
    target.mTvCustomerLevel = null;
    target.mTvCarSource = null;
    target.mTvSalerName = null;
    target.mTvFollowUp = null;
    target.mTvContact = null;
  }
}
