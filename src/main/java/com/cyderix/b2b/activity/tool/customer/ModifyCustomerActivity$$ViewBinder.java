/*
 * Connects the customer-edit screen to its layout through ButterKnife. bind looks up seven
 * required CusCellViewEnhance cells in the source view and writes each one straight into the
 * matching package-visible field on the activity. It also routes clicks on the source cell, the
 * area cell and the save view to the activity's onChildTabClick, with debouncing. unbind sets the
 * seven fields back to null and leaves the click listeners as they are.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class ModifyCustomerActivity$$ViewBinder<T extends ModifyCustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids fails here at
   * bind time rather than later with a null field. The quoted text only names the member in that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type, CusCellViewEnhance, and
    // reports the same description if the conversion fails.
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
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled. This keeps a double tap from opening the source picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onChildTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_from_area, "field 'mCcveUserFromArea' and method 'onChildTabClick'");
    target.mCcveUserFromArea = finder.castView(view, R.id.modify_customer_ccve_user_from_area, "field 'mCcveUserFromArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onChildTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_customer_ccve_user_detail_address, "field 'mCcveUserDetailAddress'");
    target.mCcveUserDetailAddress = finder.castView(view, R.id.modify_customer_ccve_user_detail_address, "field 'mCcveUserDetailAddress'");
    // The save view is looked up only to attach its click handler. No field stores it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.modify_customer_tv_save, "method 'onChildTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onChildTabClick(view);
      }
    });
  }

  /**
   * Only the seven bound fields are cleared. The presenter and every other field on the activity
   * are left as they are.
   */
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
