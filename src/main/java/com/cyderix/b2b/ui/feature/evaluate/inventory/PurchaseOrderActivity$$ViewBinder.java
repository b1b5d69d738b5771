/*
 * Connects PurchaseOrderActivity's view fields and its click handler to the inflated layout
 * through Butter Knife. bind walks the layout once: it looks up every required view by resource id
 * and casts it into the matching field of the target. For the nine clickable views it also
 * attaches a listener that forwards to the activity's single onViewClicked method, which tells the
 * views apart by id. unbind sets the same thirty fields back to null, and bind must have run
 * before the activity reads any of them.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * Typed to PurchaseOrderActivity or a subclass so it can write the target's package-private fields
 * directly, which is why it sits in the activity's package.
 */
public class PurchaseOrderActivity$$ViewBinder<T extends PurchaseOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, which resolves the id against source. A missing id or a
   * view of the wrong type throws here, so a layout change that drops or retypes one of these ids
   * fails when the screen opens rather than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each block overwrites it, so a view's click
    // listener has to be attached before the next findRequiredView call replaces the reference.
    View view;
    // The quoted description is used only in the error message when the lookup or cast fails; it
    // has no effect on a successful bind.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_purchase_order_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_purchase_order_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.iv_purchase_order_car_pic, "field 'mIvCarPic'");
    target.mIvCarPic = finder.castView(view, R.id.iv_purchase_order_car_pic, "field 'mIvCarPic'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_car_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_purchase_order_car_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_car_tips, "field 'mTvCarTips'");
    target.mTvCarTips = finder.castView(view, R.id.tv_purchase_order_car_tips, "field 'mTvCarTips'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_car_owner, "field 'mTvCarOwner'");
    target.mTvCarOwner = finder.castView(view, R.id.tv_purchase_order_car_owner, "field 'mTvCarOwner'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_car_appraiser, "field 'mTvCarAppraiser'");
    target.mTvCarAppraiser = finder.castView(view, R.id.tv_purchase_order_car_appraiser, "field 'mTvCarAppraiser'");
    // The description names both the field and the click method because this view serves both. The
    // same view object is cast into the field and then given the listener below.
    view = finder.findRequiredView(source, R.id.cell_purchase_order_type, "field 'mCellType' and method 'onViewClicked'");
    target.mCellType = finder.castView(view, R.id.cell_purchase_order_type, "field 'mCellType'");
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled. A quick double tap on a cell therefore does not open two pickers or start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view reaches the same method, and the activity branches on v.getId().
        // The ids bound here must match the cases handled there.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_purchase_order_price, "field 'mCellPrice'");
    target.mCellPrice = finder.castView(view, R.id.cell_purchase_order_price, "field 'mCellPrice'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_deposit, "field 'mCellDeposit'");
    target.mCellDeposit = finder.castView(view, R.id.cell_purchase_order_deposit, "field 'mCellDeposit'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_date, "field 'mCellDate' and method 'onViewClicked'");
    target.mCellDate = finder.castView(view, R.id.cell_purchase_order_date, "field 'mCellDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_purchase_order_estimated_price, "field 'mCellEstimatedPrice'");
    target.mCellEstimatedPrice = finder.castView(view, R.id.cell_purchase_order_estimated_price, "field 'mCellEstimatedPrice'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_floor_price, "field 'mCellFloorPrice'");
    target.mCellFloorPrice = finder.castView(view, R.id.cell_purchase_order_floor_price, "field 'mCellFloorPrice'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_transfer_type, "field 'mCellTransferType' and method 'onViewClicked'");
    target.mCellTransferType = finder.castView(view, R.id.cell_purchase_order_transfer_type, "field 'mCellTransferType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_purchase_order_appraiser, "field 'mCellAppraiser' and method 'onViewClicked'");
    target.mCellAppraiser = finder.castView(view, R.id.cell_purchase_order_appraiser, "field 'mCellAppraiser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_purchase_order_customer_type, "field 'mCellCustomerType' and method 'onViewClicked'");
    target.mCellCustomerType = finder.castView(view, R.id.cell_purchase_order_customer_type, "field 'mCellCustomerType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_purchase_order_name, "field 'mCellName'");
    target.mCellName = finder.castView(view, R.id.cell_purchase_order_name, "field 'mCellName'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_mobile, "field 'mCellMobile'");
    target.mCellMobile = finder.castView(view, R.id.cell_purchase_order_mobile, "field 'mCellMobile'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_id_number, "field 'mCellIdNumber'");
    target.mCellIdNumber = finder.castView(view, R.id.cell_purchase_order_id_number, "field 'mCellIdNumber'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_address, "field 'mCellAddress'");
    target.mCellAddress = finder.castView(view, R.id.cell_purchase_order_address, "field 'mCellAddress'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_source, "field 'mCellSource' and method 'onViewClicked'");
    target.mCellSource = finder.castView(view, R.id.cell_purchase_order_source, "field 'mCellSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_purchase_order_payee, "field 'mCellPayee'");
    target.mCellPayee = finder.castView(view, R.id.cell_purchase_order_payee, "field 'mCellPayee'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_payee_mobile, "field 'mCellPayeeMobile'");
    target.mCellPayeeMobile = finder.castView(view, R.id.cell_purchase_order_payee_mobile, "field 'mCellPayeeMobile'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_bank, "field 'mCellBank'");
    target.mCellBank = finder.castView(view, R.id.cell_purchase_order_bank, "field 'mCellBank'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_bank_card, "field 'mCellBankCard'");
    target.mCellBankCard = finder.castView(view, R.id.cell_purchase_order_bank_card, "field 'mCellBankCard'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_other_account, "field 'mCellOtherAccount'");
    target.mCellOtherAccount = finder.castView(view, R.id.cell_purchase_order_other_account, "field 'mCellOtherAccount'");
    view = finder.findRequiredView(source, R.id.cell_purchase_order_customer_data_pic, "field 'mCellDataPic' and method 'onViewClicked'");
    target.mCellDataPic = finder.castView(view, R.id.cell_purchase_order_customer_data_pic, "field 'mCellDataPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_purchase_order_remarls, "field 'mCellRemarls' and method 'onViewClicked'");
    target.mCellRemarls = finder.castView(view, R.id.cell_purchase_order_remarls, "field 'mCellRemarls'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button is also routed through onViewClicked, so saving shares the same debounce as
    // the cells.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.tv_purchase_order_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The shop cell is bound last and gets no listener; the activity disables its edit text and
    // fills it from login data.
    view = finder.findRequiredView(source, R.id.cell_purchase_order_shop, "field 'mCellShop'");
    target.mCellShop = finder.castView(view, R.id.cell_purchase_order_shop, "field 'mCellShop'");
  }

  /**
   * Clears only the fields. The click listeners set in bind remain on the views and keep their
   * reference to target for as long as the views live.
   */
  @Override
  public void unbind(T target) {
    // After this call every one of these fields reads as null, so activity code that runs after
    // unbind must not touch them.
    target.mTvStatus = null;
    target.mTvMoney = null;
    target.mIvCarPic = null;
    target.mTvName = null;
    target.mTvCarTips = null;
    target.mTvCarOwner = null;
    target.mTvCarAppraiser = null;
    target.mCellType = null;
    target.mCellPrice = null;
    target.mCellDeposit = null;
    target.mCellDate = null;
    target.mCellEstimatedPrice = null;
    target.mCellFloorPrice = null;
    target.mCellTransferType = null;
    target.mCellAppraiser = null;
    target.mCellCustomerType = null;
    target.mCellName = null;
    target.mCellMobile = null;
    target.mCellIdNumber = null;
    target.mCellAddress = null;
    target.mCellSource = null;
    target.mCellPayee = null;
    target.mCellPayeeMobile = null;
    target.mCellBank = null;
    target.mCellBankCard = null;
    target.mCellOtherAccount = null;
    target.mCellDataPic = null;
    target.mCellRemarls = null;
    target.mTvSave = null;
    target.mCellShop = null;
  }
}
