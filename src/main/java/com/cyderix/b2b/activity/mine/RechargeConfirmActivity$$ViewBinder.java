/*
 * Connects the recharge confirmation activity to its inflated layout. bind looks up each view by
 * resource id, casts it to the type of the matching field and stores it on the target. It also
 * registers click listeners that all forward to the target's single onViewClicked handler, which
 * tells the views apart by id. unbind clears the stored references afterwards so the activity no
 * longer holds the views. bind must run before any of those fields are read.
 */
package com.cyderix.b2b.activity.mine;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.GradationScrollView;

/**
 * T is bounded by the activity so bind and unbind can write its package-visible view fields
 * directly, and the same binder also serves a subclass of it.
 */
public class RechargeConfirmActivity$$ViewBinder<T extends RechargeConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, using the quoted description in
    // the error, so a layout missing any of these views fails at bind time instead of leaving a
    // null field; castView likewise fails with that description if the view is not of the field's
    // type.
    target.mTvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_confirm_money, "field 'mTvMoney'"), R.id.tv_recharge_confirm_money, "field 'mTvMoney'");
    target.mTitleNeedRechargeTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_confirm_title_need_recharge_tips, "field 'mTitleNeedRechargeTips'"), R.id.tv_recharge_confirm_title_need_recharge_tips, "field 'mTitleNeedRechargeTips'");
    // view is reused for every entry that needs both a field and a click listener, holding the
    // found view long enough to register the listener after the cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.lin_recharge_title_layout, "field 'mLinTitleLayout' and method 'onViewClicked'");
    target.mLinTitleLayout = finder.castView(view, R.id.lin_recharge_title_layout, "field 'mLinTitleLayout'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been dispatched, which keeps a rapid double tap from reaching onViewClicked twice; p0 is the
    // clicked view, whose id the handler switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAvdatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_recharge_confirm_avdatar, "field 'mIvAvdatar'"), R.id.iv_recharge_confirm_avdatar, "field 'mIvAvdatar'");
    target.mTvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_confirm_user_name, "field 'mTvUserName'"), R.id.tv_recharge_confirm_user_name, "field 'mTvUserName'");
    target.mTvUserPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_confirm_user_phone, "field 'mTvUserPhone'"), R.id.tv_recharge_confirm_user_phone, "field 'mTvUserPhone'");
    target.mTvUserBalance = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_confirm_user_balance, "field 'mTvUserBalance'"), R.id.tv_recharge_confirm_user_balance, "field 'mTvUserBalance'");
    target.mTvNeedRechargeTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_confirm_need_recharge_tips, "field 'mTvNeedRechargeTips'"), R.id.tv_recharge_confirm_need_recharge_tips, "field 'mTvNeedRechargeTips'");
    view = (View) finder.findRequiredView(source, R.id.lin_recharge_select_money, "field 'mLinRechargeSelectMoney' and method 'onViewClicked'");
    target.mLinRechargeSelectMoney = finder.castView(view, R.id.lin_recharge_select_money, "field 'mLinRechargeSelectMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Alipay checkbox gets a listener here, while the WeChat checkbox below is bound as a
    // field only and just its surrounding row receives one.
    view = (View) finder.findRequiredView(source, R.id.cb_recharge_confirm_recharge_type_alipay, "field 'mCbRechargeTypeAlipay' and method 'onViewClicked'");
    target.mCbRechargeTypeAlipay = finder.castView(view, R.id.cb_recharge_confirm_recharge_type_alipay, "field 'mCbRechargeTypeAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_recharge_confirm_recharge_type_alipay, "field 'mLinRechargeTypeAlipay' and method 'onViewClicked'");
    target.mLinRechargeTypeAlipay = finder.castView(view, R.id.lin_recharge_confirm_recharge_type_alipay, "field 'mLinRechargeTypeAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbRechargeTypeWechat = finder.castView((View) finder.findRequiredView(source, R.id.cb_recharge_confirm_recharge_type_wechat, "field 'mCbRechargeTypeWechat'"), R.id.cb_recharge_confirm_recharge_type_wechat, "field 'mCbRechargeTypeWechat'");
    view = (View) finder.findRequiredView(source, R.id.lin_recharge_confirm_recharge_type_wechat, "field 'mLinRechargeTypeWechat' and method 'onViewClicked'");
    target.mLinRechargeTypeWechat = finder.castView(view, R.id.lin_recharge_confirm_recharge_type_wechat, "field 'mLinRechargeTypeWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_select_money, "field 'mLinSelectMoney' and method 'onViewClicked'");
    target.mLinSelectMoney = finder.castView(view, R.id.lin_select_money, "field 'mLinSelectMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cb_recharge_confirm_recharge_agreement, "field 'mCbRechargeAgreement' and method 'onViewClicked'");
    target.mCbRechargeAgreement = finder.castView(view, R.id.cb_recharge_confirm_recharge_agreement, "field 'mCbRechargeAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_recharge_confirm_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge_confirm_recharge, "field 'mTvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container and the recycler are bound without listeners; the recycler is
    // configured later in the activity's initView.
    target.mScrollContent = finder.castView((View) finder.findRequiredView(source, R.id.sv_recharge_scroll_content, "field 'mScrollContent'"), R.id.sv_recharge_scroll_content, "field 'mScrollContent'");
    target.mRecyclerRecharge = finder.castView((View) finder.findRequiredView(source, R.id.recycler_recharge, "field 'mRecyclerRecharge'"), R.id.recycler_recharge, "field 'mRecyclerRecharge'");
    target.tvRechargeConfirmUserBalanceValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_confirm_user_balance_value, "field 'tvRechargeConfirmUserBalanceValue'"), R.id.tv_recharge_confirm_user_balance_value, "field 'tvRechargeConfirmUserBalanceValue'");
    view = (View) finder.findRequiredView(source, R.id.recharge_confirm_recharge_agreement_layout, "field 'rechargeConfirmRechargeAgreementLayout' and method 'onViewClicked'");
    target.rechargeConfirmRechargeAgreementLayout = finder.castView(view, R.id.recharge_confirm_recharge_agreement_layout, "field 'rechargeConfirmRechargeAgreementLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement tips text is looked up only to attach a listener, so no field receives it and
    // unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.recharge_confirm_recharge_agreement_tips, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Sets each of the 20 fields written by bind back to null; the click listeners stay attached
    // to the views themselves and still reference target until those views are discarded.
    target.mTvMoney = null;
    target.mTitleNeedRechargeTips = null;
    target.mLinTitleLayout = null;
    target.mIvAvdatar = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserBalance = null;
    target.mTvNeedRechargeTips = null;
    target.mLinRechargeSelectMoney = null;
    target.mCbRechargeTypeAlipay = null;
    target.mLinRechargeTypeAlipay = null;
    target.mCbRechargeTypeWechat = null;
    target.mLinRechargeTypeWechat = null;
    target.mLinSelectMoney = null;
    target.mCbRechargeAgreement = null;
    target.mTvRecharge = null;
    target.mScrollContent = null;
    target.mRecyclerRecharge = null;
    target.tvRechargeConfirmUserBalanceValue = null;
    target.rechargeConfirmRechargeAgreementLayout = null;
  }
}
