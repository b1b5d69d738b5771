/*
 * Binds ModifyPhoneActivity's six view fields from the layout and routes clicks on the get-code
 * and next-step buttons to onViewClick through debouncing listeners. unbind nulls the same fields,
 * so it must follow bind, and it leaves the listeners in place.
 */
package com.cyderix.b2b.activity.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the layout passed as source, or findRequiredView fails with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.login_verify_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) finder.castView(view, R.id.login_verify_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.login_verify_tv_code, "field 'mTvCode'");
    target.mTvCode = (TextView) finder.castView(view, R.id.login_verify_tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.login_verify_et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.login_verify_et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.login_verify_et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.login_verify_et_code, "field 'mEtCode'");
    // The get-code view is stored as a field and also used as a click target.
    view = finder.findRequiredView(source, R.id.login_verify_tv_get_code, "field 'mTvGetCode' and method 'onViewClick'");
    target.mTvGetCode = (TextView) finder.castView(view, R.id.login_verify_tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Both buttons share one handler, which tells them apart by view id, and a quick double tap is
    // debounced into a single call.
    view = finder.findRequiredView(source, R.id.modify_phone_tv_next_step, "field 'mTvNextStep' and method 'onViewClick'");
    target.mTvNextStep = (TextView) finder.castView(view, R.id.modify_phone_tv_next_step, "field 'mTvNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the references to the views, and the fields must not be used afterwards.
    target.mTvPhone = null;
    target.mTvCode = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvNextStep = null;
  }
}
