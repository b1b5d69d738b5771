/*
 * Connects the views of MineFragment's inflated layout to its fields and sends their clicks to one
 * click handler. bind looks up each id under source through finder, casts the view to the field's
 * type and stores it on target. For each clickable id it also attaches a DebouncingOnClickListener
 * that passes the clicked view to target.onViewClicked, which tells the views apart by id. Four
 * ids get only a listener and no field. unbind sets each field that bind assigned back to null, so
 * bind has to run before the fragment reads any of these fields.
 */
package com.cyderix.b2b.ui.feature.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;
import com.cyderix.b2b.ui.widget.GradationScrollView;

/**
 * The type bound lets the same binder fill MineFragment or any subclass of it, since every field
 * it writes is declared on MineFragment.
 */
public class MineFragment$$ViewBinder<T extends com.cyderix.b2b.ui.feature.mine.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills target from the view tree that finder searches under source. Each string argument names
   * the member that needed the view, so a missing id or a view of the wrong type fails with a
   * message pointing at that field or at onViewClicked. Each id is looked up on its own, so the
   * order of lookups does not change the result.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each view that needs both a field and a listener, so the one instance
    // found is both cast into the field and given the listener.
    View view;
    // findRequiredView does not hand back null: if the layout lacks this id the lookup fails at
    // once, so every bound field is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.lin_mine_info_layout, "field 'mMineInfoLayout' and method 'onViewClicked'");
    target.mMineInfoLayout = finder.castView(view, R.id.lin_mine_info_layout, "field 'mMineInfoLayout'");
    // The anonymous listener captures the final target and forwards the clicked view. The
    // debouncing base class drops further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views that only need a field are looked up and cast in one expression, and none of them gets
    // a listener here.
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
    // mMyOrder gets no listener in bind; MineFragment.updateCompletedOrderCell gives it its click
    // behaviour once order data arrives.
    target.mMyOrder = finder.castView(finder.findRequiredView(source, R.id.custom_cell_my_order, "field 'mMyOrder'"), R.id.custom_cell_my_order, "field 'mMyOrder'");
    target.mLayoutOrder = finder.castView(finder.findRequiredView(source, R.id.mine_frg_layout_order, "field 'mLayoutOrder'"), R.id.mine_frg_layout_order, "field 'mLayoutOrder'");
    target.mLinMyWallet = finder.castView(finder.findRequiredView(source, R.id.lin_my_wallet, "field 'mLinMyWallet'"), R.id.lin_my_wallet, "field 'mLinMyWallet'");
    // Same field-plus-listener pattern as the info layout. Every such listener forwards to the one
    // onViewClicked, so a new clickable view needs its id both here and in that method's switch.
    view = finder.findRequiredView(source, R.id.tv_my_wallet, "field 'mTvMyWallet' and method 'onViewClicked'");
    target.mTvMyWallet = finder.castView(view, R.id.tv_my_wallet, "field 'mTvMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_bank_card, "field 'mTvMyBankCard' and method 'onViewClicked'");
    target.mTvMyBankCard = finder.castView(view, R.id.tv_my_bank_card, "field 'mTvMyBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_assets, "field 'mCcShopAssets' and method 'onViewClicked'");
    target.mCcShopAssets = finder.castView(view, R.id.custom_cell_shop_assets, "field 'mCcShopAssets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.frg_mine_ccv_focus, "field 'mMyAttention' and method 'onViewClicked'");
    target.mMyAttention = finder.castView(view, R.id.frg_mine_ccv_focus, "field 'mMyAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_identification, "field 'mCertification' and method 'onViewClicked'");
    target.mCertification = finder.castView(view, R.id.tv_mine_identification, "field 'mCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_coupon, "field 'mCcCouppon' and method 'onViewClicked'");
    target.mCcCouppon = finder.castView(view, R.id.tv_my_coupon, "field 'mCcCouppon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_business_preferences, "field 'mBusinessPreferences' and method 'onViewClicked'");
    target.mBusinessPreferences = finder.castView(view, R.id.custom_cell_business_preferences, "field 'mBusinessPreferences'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_employee_manager, "field 'mEmployeeManager' and method 'onViewClicked'");
    target.mEmployeeManager = finder.castView(view, R.id.custom_cell_employee_manager, "field 'mEmployeeManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.frg_mine_sync_manage, "field 'mSyncManager' and method 'onViewClicked'");
    target.mSyncManager = finder.castView(view, R.id.frg_mine_sync_manage, "field 'mSyncManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_detail, "field 'mCcShopDetail' and method 'onViewClicked'");
    target.mCcShopDetail = finder.castView(view, R.id.custom_cell_shop_detail, "field 'mCcShopDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_sign, "field 'mCcShopSign' and method 'onViewClicked'");
    target.mCcShopSign = finder.castView(view, R.id.custom_cell_shop_sign, "field 'mCcShopSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_shop_linkman, "field 'mCcShopLinkMan' and method 'onViewClicked'");
    target.mCcShopLinkMan = finder.castView(view, R.id.custom_cell_shop_linkman, "field 'mCcShopLinkMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These four views are read by initView (title padding), loadData (scroll listener and B2B
    // list) and updateTitleAlpha, so they must be bound before those run.
    target.mScrollMineLayout = finder.castView(finder.findRequiredView(source, R.id.scroll_mine_layout, "field 'mScrollMineLayout'"), R.id.scroll_mine_layout, "field 'mScrollMineLayout'");
    target.mB2bRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mine_b2b_recyclerview, "field 'mB2bRecyclerView'"), R.id.mine_b2b_recyclerview, "field 'mB2bRecyclerView'");
    target.mRelTitleLayout = finder.castView(finder.findRequiredView(source, R.id.rel_title_layout, "field 'mRelTitleLayout'"), R.id.rel_title_layout, "field 'mRelTitleLayout'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_content, "field 'mTvTitle'"), R.id.tv_title_content, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // From here on the ids have a listener but no field, so the description names only the method
    // and unbind does not touch these views.
    view = finder.findRequiredView(source, R.id.custom_cell_tools, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_customer_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_help_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_cell_feedback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment drops its references
   * to the view tree. The listener-only views hold no field, and the listeners set in bind stay on
   * their views.
   */
  @Override
  public void unbind(T target) {
    // After this, fragment code that runs late, such as an EventBus or network callback, sees null
    // views. showCouponCount guards mCcCouppon against that, and updateOrderStatus guards
    // mLayoutOrder.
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
    target.mLinMyWallet = null;
    target.mTvMyWallet = null;
    target.mTvMyBankCard = null;
    target.mCcShopAssets = null;
    target.mMyAttention = null;
    target.mCertification = null;
    target.mCcCouppon = null;
    target.mBusinessPreferences = null;
    target.mEmployeeManager = null;
    target.mSyncManager = null;
    target.mCcShopDetail = null;
    target.mCcShopSign = null;
    target.mCcShopLinkMan = null;
    target.mScrollMineLayout = null;
    target.mB2bRecyclerView = null;
    target.mRelTitleLayout = null;
    target.mTvTitle = null;
    target.mIvSetting = null;
  }
}
