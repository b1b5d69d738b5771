/*
 * Wires LoginActivity's views and click handlers from the inflated layout onto the activity's
 * fields. bind looks up each view by id on the source, casts it to the field's type and stores it.
 * For clickable views it also attaches a debouncing listener that forwards to the activity's
 * onViewClick or onClick. unbind only nulls the same thirteen fields, so it must follow bind, and
 * it leaves the click listeners on the views.
 */
package com.cyderix.b2b.activity.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.TitleBarView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and after each findRequiredView it holds the view
    // whose listener is set just below, so each lookup must stay paired with its listener.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.login_title_bar, "field 'mLoginTitleBar'");
    target.mLoginTitleBar = (TitleBarView) finder.castView(view, R.id.login_title_bar, "field 'mLoginTitleBar'");
    view = finder.findRequiredView(source, R.id.login_verify_et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.login_verify_et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.login_verify_et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.login_verify_et_code, "field 'mEtCode'");
    // The get-code view is both a field and a click target, and its clicks go to onViewClick,
    // which also handles the register link further down.
    view = finder.findRequiredView(source, R.id.login_verify_tv_get_code, "field 'mTvGetCode' and method 'onViewClick'");
    target.mTvGetCode = (TextView) finder.castView(view, R.id.login_verify_tv_get_code, "field 'mTvGetCode'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv, "field 'mTvLogin'");
    target.mTvLogin = (TextView) finder.castView(view, R.id.login_tv, "field 'mTvLogin'");
    // Both tab labels route to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.text_login_password, "field 'mTvLoginPassword' and method 'onClick'");
    target.mTvLoginPassword = (TextView) finder.castView(view, R.id.text_login_password, "field 'mTvLoginPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_login_verify, "field 'mTvLoginVerify' and method 'onClick'");
    target.mTvLoginVerify = (TextView) finder.castView(view, R.id.text_login_verify, "field 'mTvLoginVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_pai_login_layout, "field 'mLinPaiLogin'");
    target.mLinPaiLogin = (LinearLayout) finder.castView(view, R.id.lin_pai_login_layout, "field 'mLinPaiLogin'");
    view = finder.findRequiredView(source, R.id.lin_tong_login_layout, "field 'mLinTongLogin'");
    target.mLinTongLogin = (LinearLayout) finder.castView(view, R.id.lin_tong_login_layout, "field 'mLinTongLogin'");
    view = finder.findRequiredView(source, R.id.view_tab_cursor, "field 'mTabCursor'");
    // The cursor field is declared as a plain View, so no cast is needed.
    target.mTabCursor = view;
    view = finder.findRequiredView(source, R.id.et_login_account, "field 'mEtAccount'");
    target.mEtAccount = (EditText) finder.castView(view, R.id.et_login_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) finder.castView(view, R.id.et_login_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.register_tv, "field 'mRegisterTv' and method 'onViewClick'");
    target.mRegisterTv = (TextView) finder.castView(view, R.id.register_tv, "field 'mRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the activity's references to its views, and the fields must not be used after
    // this.
    target.mLoginTitleBar = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvLogin = null;
    target.mTvLoginPassword = null;
    target.mTvLoginVerify = null;
    target.mLinPaiLogin = null;
    target.mLinTongLogin = null;
    target.mTabCursor = null;
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mRegisterTv = null;
  }
}
