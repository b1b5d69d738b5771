/*
 * Wires ModifyCustomerActivity's seven annotated cell fields to their views and sends clicks on
 * the source cell, the area cell and the save button to its onChildTabClick. bind looks up each
 * view by id and casts it into the target field. For the clickable ids it also attaches a
 * debouncing listener. unbind clears the same seven fields and leaves the listeners in place.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class ModifyCustomerActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.customer.ModifyCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field or method so that ButterKnife's
    // error for an absent view says which binding failed.
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_name, "field 'mCcveUserName'");
    target.mCcveUserName = finder.castView(view, R.id.modify_customer_ccve_user_name, "field 'mCcveUserName'");
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_mobile, "field 'mCcveUserMobile'");
    target.mCcveUserMobile = finder.castView(view, R.id.modify_customer_ccve_user_mobile, "field 'mCcveUserMobile'");
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_gender, "field 'mCcveUserGender'");
    target.mCcveUserGender = finder.castView(view, R.id.modify_customer_ccve_user_gender, "field 'mCcveUserGender'");
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_weixin, "field 'mCcveUserWeixin'");
    target.mCcveUserWeixin = finder.castView(view, R.id.modify_customer_ccve_user_weixin, "field 'mCcveUserWeixin'");
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_form_source, "field 'mCcveUserFormSource' and method 'onChildTabClick'");
    target.mCcveUserFormSource = finder.castView(view, R.id.modify_customer_ccve_user_form_source, "field 'mCcveUserFormSource'");
    // The debouncing listener drops rapid repeat taps, so one tap reaches onChildTabClick once;
    // the source cell, the area cell and the save button all share that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onChildTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_from_area, "field 'mCcveUserFromArea' and method 'onChildTabClick'");
    target.mCcveUserFromArea = finder.castView(view, R.id.modify_customer_ccve_user_from_area, "field 'mCcveUserFromArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onChildTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_detail_address, "field 'mCcveUserDetailAddress'");
    target.mCcveUserDetailAddress = finder.castView(view, R.id.modify_customer_ccve_user_detail_address, "field 'mCcveUserDetailAddress'");
    // The save button only gets a listener and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.modify_customer_tv_save, "method 'onChildTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onChildTabClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCcveUserName = null;
    target.mCcveUserMobile = null;
    target.mCcveUserGender = null;
    target.mCcveUserWeixin = null;
    target.mCcveUserFormSource = null;
    target.mCcveUserFromArea = null;
    target.mCcveUserDetailAddress = null;
  }
}
