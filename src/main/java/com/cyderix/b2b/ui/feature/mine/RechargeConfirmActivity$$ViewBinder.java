/*
 * Connects RechargeConfirmActivity's fields to the views of its layout and sends clicks back to
 * one handler on that activity. bind looks up each view by id in source, casts it to the field's
 * type and stores it on target. For the ids the activity reacts to, bind also attaches a
 * debouncing listener that passes the clicked view to onViewClicked, which tells the views apart
 * by id. unbind follows bind and clears the same fields, so the activity stops holding its views.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * The type bound T lets bind write the package-private fields of RechargeConfirmActivity, and call
 * onViewClicked, on that class or any subclass of it.
 */
public class RechargeConfirmActivity$$ViewBinder<T extends RechargeConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each lookup overwrites it before the cast, so a
    // listener set right after a cast goes on the view just found.
    View view;
    // findRequiredView fails with the quoted description if the source lacks the id, so every id
    // bound here must exist in the inflated layout. castView reports the same text if the view is
    // not of the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_recharge_confirm_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm_title_need_recharge_tips, "field 'mTvTitleNeedRechargeTips'");
    target.mTvTitleNeedRechargeTips = finder.castView(view, R.id.tv_recharge_confirm_title_need_recharge_tips, "field 'mTvTitleNeedRechargeTips'");
    // The description names both the field and the method, so a missing view reports that the
    // click handler depends on it as well.
    view = finder.findRequiredView(source, R.id.lin_recharge_title_layout, "field 'mLlTitleLayout' and method 'onViewClicked'");
    target.mLlTitleLayout = finder.castView(view, R.id.lin_recharge_title_layout, "field 'mLlTitleLayout'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap is passed to onViewClicked only once. Every listener here calls that same method, and
    // its switch decides which ids actually do anything.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_recharge_confirm_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_recharge_confirm_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm_need_recharge_tips, "field 'mTvNeedRechargeTips'");
    target.mTvNeedRechargeTips = finder.castView(view, R.id.tv_recharge_confirm_need_recharge_tips, "field 'mTvNeedRechargeTips'");
    view = finder.findRequiredView(source, R.id.edit_recharge_money, "field 'mEditNeedRechargeMoney'");
    target.mEditNeedRechargeMoney = finder.castView(view, R.id.edit_recharge_money, "field 'mEditNeedRechargeMoney'");
    view = finder.findRequiredView(source, R.id.lin_recharge_select_money, "field 'mLlRechargeSelectMoney' and method 'onViewClicked'");
    target.mLlRechargeSelectMoney = finder.castView(view, R.id.lin_recharge_select_money, "field 'mLlRechargeSelectMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    // The Alipay checkbox and its surrounding row both forward to onViewClicked. The WeChat
    // checkbox below gets no listener; only its row does.
    view = finder.findRequiredView(source, R.id.cb_recharge_confirm_recharge_type_alipay, "field 'mCbRechargeTypeAlipay' and method 'onViewClicked'");
    target.mCbRechargeTypeAlipay = finder.castView(view, R.id.cb_recharge_confirm_recharge_type_alipay, "field 'mCbRechargeTypeAlipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_recharge_confirm_recharge_type_alipay, "field 'mRlRechargeTypeAlipay' and method 'onViewClicked'");
    target.mRlRechargeTypeAlipay = finder.castView(view, R.id.lin_recharge_confirm_recharge_type_alipay, "field 'mRlRechargeTypeAlipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    // No listener is set, so a tap on this checkbox only changes its own checked state.
    view = finder.findRequiredView(source, R.id.cb_recharge_confirm_recharge_type_wechat, "field 'mCbRechargeTypeWechat'");
    target.mCbRechargeTypeWechat = finder.castView(view, R.id.cb_recharge_confirm_recharge_type_wechat, "field 'mCbRechargeTypeWechat'");
    view = finder.findRequiredView(source, R.id.lin_recharge_confirm_recharge_type_wechat, "field 'mRlRechargeTypeWechat' and method 'onViewClicked'");
    target.mRlRechargeTypeWechat = finder.castView(view, R.id.lin_recharge_confirm_recharge_type_wechat, "field 'mRlRechargeTypeWechat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_select_money, "field 'mLinSelectMoney' and method 'onViewClicked'");
    target.mLinSelectMoney = finder.castView(view, R.id.lin_select_money, "field 'mLinSelectMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_recharge_confirm_recharge_agreement, "field 'mCbRechargeAgreement' and method 'onViewClicked'");
    target.mCbRechargeAgreement = finder.castView(view, R.id.cb_recharge_confirm_recharge_agreement, "field 'mCbRechargeAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge_confirm_recharge, "field 'mTvRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    // The scroll container, the amount grid and the balance text are bound as fields only, with no
    // click handling.
    view = finder.findRequiredView(source, R.id.sv_recharge_scroll_content, "field 'mScrollContent'");
    target.mScrollContent = finder.castView(view, R.id.sv_recharge_scroll_content, "field 'mScrollContent'");
    view = finder.findRequiredView(source, R.id.recycler_recharge, "field 'mRvRecharge'");
    target.mRvRecharge = finder.castView(view, R.id.recycler_recharge, "field 'mRvRecharge'");
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm_user_balance_value, "field 'mTvRechargeConfirmUserBalanceValue'");
    target.mTvRechargeConfirmUserBalanceValue = finder.castView(view, R.id.tv_recharge_confirm_user_balance_value, "field 'mTvRechargeConfirmUserBalanceValue'");
    view = finder.findRequiredView(source, R.id.recharge_confirm_recharge_agreement_layout, "field 'mLlRechargeAgreementLayout' and method 'onViewClicked'");
    target.mLlRechargeAgreementLayout = finder.castView(view, R.id.recharge_confirm_recharge_agreement_layout, "field 'mLlRechargeAgreementLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    // This agreement-tips view is bound only for its click. No field receives it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.recharge_confirm_recharge_agreement_tips, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Sets every field assigned in bind back to null, in the same order. The click listeners
   * attached in bind stay on the views; only the activity's references to the views are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mTvMoney = null;
    target.mTvTitleNeedRechargeTips = null;
    target.mLlTitleLayout = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvNeedRechargeTips = null;
    target.mEditNeedRechargeMoney = null;
    target.mLlRechargeSelectMoney = null;
    target.mCbRechargeTypeAlipay = null;
    target.mRlRechargeTypeAlipay = null;
    target.mCbRechargeTypeWechat = null;
    target.mRlRechargeTypeWechat = null;
    target.mLinSelectMoney = null;
    target.mCbRechargeAgreement = null;
    target.mTvRecharge = null;
    target.mScrollContent = null;
    target.mRvRecharge = null;
    target.mTvRechargeConfirmUserBalanceValue = null;
    target.mLlRechargeAgreementLayout = null;
  }
}
