/*
 * Attaches the views of a MineFragment's inflated layout to the fragment's fields and sends their
 * clicks back into it. bind looks up each id through the Finder against the source object, casts
 * the view to the field's declared type and stores it on the target. For the clickable ids it also
 * installs a debouncing listener that calls target.onViewClicked with the clicked view. unbind
 * sets the same 31 fields back to null, so any use of them between unbind and the next bind sees
 * null. bind must run only once the layout holding these ids exists, because every lookup is a
 * required one.
 */
package com.cyderix.b2b.activity.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * Assigns the target's package-private fields directly, which works because this binder sits in
 * the same package as MineFragment; T allows any subclass of MineFragment to be bound the same
 * way.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each view that needs both a field and a click listener; it is reassigned
    // before each such pair, so every listener attaches to the view looked up just before it.
    View view;
    view = finder.findRequiredView(source, R.id.lin_mine_info_layout, "field 'mMineInfoLayout' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so a layout whose view at this id
    // is not a LinearLayout fails here, with the field name in the error.
    target.mMineInfoLayout = finder.castView(view, R.id.lin_mine_info_layout, "field 'mMineInfoLayout'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap opens one screen rather than two. Every listener here
    // forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that get no listener are only read or updated by the fragment, so the lookup and cast
    // are nested into one statement with no intermediate local.
    target.mIvMineAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvMineAvatar'"), R.id.iv_mine_avatar, "field 'mIvMineAvatar'");
    target.mTvMineName = finder.castView(finder.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName'"), R.id.tv_mine_name, "field 'mTvMineName'");
    target.mTvMinePhone = finder.castView(finder.findRequiredView(source, R.id.tv_mine_phone, "field 'mTvMinePhone'"), R.id.tv_mine_phone, "field 'mTvMinePhone'");
    target.mTongInfoLayout = finder.castView(finder.findRequiredView(source, R.id.lin_tong_info_layout, "field 'mTongInfoLayout'"), R.id.lin_tong_info_layout, "field 'mTongInfoLayout'");
    target.mTvShopBusinessId = finder.castView(finder.findRequiredView(source, R.id.tv_shop_business_id, "field 'mTvShopBusinessId'"), R.id.tv_shop_business_id, "field 'mTvShopBusinessId'");
    target.mIv4s = finder.castView(finder.findRequiredView(source, R.id.iv_shop_business_4s, "field 'mIv4s'"), R.id.iv_shop_business_4s, "field 'mIv4s'");
    target.mIvBao = finder.castView(finder.findRequiredView(source, R.id.iv_shop_business_bao, "field 'mIvBao'"), R.id.iv_shop_business_bao, "field 'mIvBao'");
    target.mIvJing = finder.castView(finder.findRequiredView(source, R.id.iv_shop_business_jing, "field 'mIvJing'"), R.id.iv_shop_business_jing, "field 'mIvJing'");
    target.mIvVip = finder.castView(finder.findRequiredView(source, R.id.iv_shop_business_v, "field 'mIvVip'"), R.id.iv_shop_business_v, "field 'mIvVip'");
    target.mIvZhuan = finder.castView(finder.findRequiredView(source, R.id.iv_shop_business_zhuan, "field 'mIvZhuan'"), R.id.iv_shop_business_zhuan, "field 'mIvZhuan'");
    target.mMyOrder = finder.castView(finder.findRequiredView(source, R.id.custom_cell_my_order, "field 'mMyOrder'"), R.id.custom_cell_my_order, "field 'mMyOrder'");
    target.mLayoutOrder = finder.castView(finder.findRequiredView(source, R.id.mine_frg_layout_order, "field 'mLayoutOrder'"), R.id.mine_frg_layout_order, "field 'mLayoutOrder'");
    // The description names both the field and the method, so a failure message shows that this id
    // was needed for both the binding and the click.
    view = finder.findRequiredView(source, R.id.custom_cell_my_wallet, "field 'mCcvWallet' and method 'onViewClicked'");
    target.mCcvWallet = finder.castView(view, R.id.custom_cell_my_wallet, "field 'mCcvWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_assets, "field 'mCcShopAssets' and method 'onViewClicked'");
    target.mCcShopAssets = finder.castView(view, R.id.custom_cell_shop_assets, "field 'mCcShopAssets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_msg_mag, "field 'mCcShopMsgMag' and method 'onViewClicked'");
    target.mCcShopMsgMag = finder.castView(view, R.id.custom_cell_shop_msg_mag, "field 'mCcShopMsgMag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutAuthManager = finder.castView(finder.findRequiredView(source, R.id.frg_mine_layout_auth_manager, "field 'mLayoutAuthManager'"), R.id.frg_mine_layout_auth_manager, "field 'mLayoutAuthManager'");
    view = finder.findRequiredView(source, R.id.custom_cell_business_preferences, "field 'mBusinessPreferences' and method 'onViewClicked'");
    target.mBusinessPreferences = finder.castView(view, R.id.custom_cell_business_preferences, "field 'mBusinessPreferences'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_business_auth, "field 'mBusinessAuth' and method 'onViewClicked'");
    target.mBusinessAuth = finder.castView(view, R.id.custom_cell_business_auth, "field 'mBusinessAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_employee_manager, "field 'mEmployeeManager' and method 'onViewClicked'");
    target.mEmployeeManager = finder.castView(view, R.id.custom_cell_employee_manager, "field 'mEmployeeManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinTonfInfoMag = finder.castView(finder.findRequiredView(source, R.id.lin_tong_layout_mag, "field 'mLinTonfInfoMag'"), R.id.lin_tong_layout_mag, "field 'mLinTonfInfoMag'");
    view = finder.findRequiredView(source, R.id.custom_cell_shop_sign, "field 'mCcShopSign' and method 'onViewClicked'");
    target.mCcShopSign = finder.castView(view, R.id.custom_cell_shop_sign, "field 'mCcShopSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_detail, "field 'mCcShopDetail' and method 'onViewClicked'");
    target.mCcShopDetail = finder.castView(view, R.id.custom_cell_shop_detail, "field 'mCcShopDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_linkman, "field 'mCcShopLinkMan' and method 'onViewClicked'");
    target.mCcShopLinkMan = finder.castView(view, R.id.custom_cell_shop_linkman, "field 'mCcShopLinkMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_mine_evaluation, "field 'mEvaluation' and method 'onViewClicked'");
    target.mEvaluation = finder.castView(view, R.id.custom_cell_mine_evaluation, "field 'mEvaluation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored without castView because the field is a plain View, so any view type at this id is
    // accepted.
    target.mViewGrayArea = finder.findRequiredView(source, R.id.custome_cell_gray_area, "field 'mViewGrayArea'");
    target.mScrollMineLayout = finder.castView(finder.findRequiredView(source, R.id.scroll_mine_layout, "field 'mScrollMineLayout'"), R.id.scroll_mine_layout, "field 'mScrollMineLayout'");
    target.mRelTitleLayout = finder.castView(finder.findRequiredView(source, R.id.rel_title_layout, "field 'mRelTitleLayout'"), R.id.rel_title_layout, "field 'mRelTitleLayout'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_content, "field 'mTvTitle'"), R.id.tv_title_content, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onViewClicked'");
    target.mIvMsg = finder.castView(view, R.id.iv_msg, "field 'mIvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the ids get only a click listener and no field, so the fragment cannot reach
    // these views directly. They exist only to trigger onViewClicked, which handles them by id.
    view = finder.findRequiredView(source, R.id.frg_mine_sync_manage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_depart_manager, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.frg_mine_ccv_focus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_tools, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners installed in bind are not removed and stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.mMineInfoLayout = null;
    target.mIvMineAvatar = null;
    target.mTvMineName = null;
    target.mTvMinePhone = null;
    target.mTongInfoLayout = null;
    target.mTvShopBusinessId = null;
    target.mIv4s = null;
    target.mIvBao = null;
    target.mIvJing = null;
    target.mIvVip = null;
    target.mIvZhuan = null;
    target.mMyOrder = null;
    target.mLayoutOrder = null;
    target.mCcvWallet = null;
    target.mCcShopAssets = null;
    target.mCcShopMsgMag = null;
    target.mLayoutAuthManager = null;
    target.mBusinessPreferences = null;
    target.mBusinessAuth = null;
    target.mEmployeeManager = null;
    target.mLinTonfInfoMag = null;
    target.mCcShopSign = null;
    target.mCcShopDetail = null;
    target.mCcShopLinkMan = null;
    target.mEvaluation = null;
    target.mViewGrayArea = null;
    target.mScrollMineLayout = null;
    target.mRelTitleLayout = null;
    target.mTvTitle = null;
    target.mIvMsg = null;
    target.mIvSetting = null;
  }
}
