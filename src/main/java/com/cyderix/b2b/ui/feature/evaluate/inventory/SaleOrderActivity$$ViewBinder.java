/*
 * Connects a SaleOrderActivity instance to the views of its inflated layout. bind runs first. It
 * looks up every required id under the given source, casts each view to its field's declared type
 * and stores it in the matching field on the target. For five of those views it also installs a
 * click listener that forwards to the target's single onViewClicked(View) handler. unbind later
 * sets every field that bind assigned to null. Both methods take the same target, and bind must
 * finish before any field or handler is used.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * The type parameter lets one binder serve SaleOrderActivity or a subclass, since every member it
 * touches is a package-visible field or method declared on SaleOrderActivity.
 */
public class SaleOrderActivity$$ViewBinder<T extends SaleOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how to search it. target is final
   * because the anonymous listeners below capture it. Each findRequiredView fails with an error
   * naming the field when the id is absent, so the layout must contain every bound id. Fields are
   * assigned in the listed order, so a failure partway leaves earlier fields set and later ones
   * unchanged.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Used only for the five views that also get a click listener, because the same looked-up
    // instance is needed after the cast.
    View view;
    // The quoted string is only the description used in error messages. castView fails when the
    // found view is not of the field's declared type (here TextView), so a change to a field's
    // type must be matched in the layout.
    target.mTvPayState = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_tv_pay_state, "field 'mTvPayState'"), R.id.sale_order_tv_pay_state, "field 'mTvPayState'");
    target.mTvPayDate = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_tv_pay_date, "field 'mTvPayDate'"), R.id.sale_order_tv_pay_date, "field 'mTvPayDate'");
    target.mTvCancelReasonDesc = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_tv_cancel_reason_desc, "field 'mTvCancelReasonDesc'"), R.id.sale_order_tv_cancel_reason_desc, "field 'mTvCancelReasonDesc'");
    target.mTvCancelReason = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_tv_cancel_reason, "field 'mTvCancelReason'"), R.id.sale_order_tv_cancel_reason, "field 'mTvCancelReason'");
    target.mLayoutPayState = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_layout_pay_state, "field 'mLayoutPayState'"), R.id.sale_order_layout_pay_state, "field 'mLayoutPayState'");
    target.mIvPic = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_iv_pic, "field 'mIvPic'"), R.id.sale_order_iv_pic, "field 'mIvPic'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_tv_title, "field 'mTvTitle'"), R.id.sale_order_tv_title, "field 'mTvTitle'");
    target.mTvLicense = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_tv_license, "field 'mTvLicense'"), R.id.sale_order_tv_license, "field 'mTvLicense'");
    target.mTvOwner = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_tv_owner, "field 'mTvOwner'"), R.id.sale_order_tv_owner, "field 'mTvOwner'");
    // Most Ccsi fields are CusCellShowInfo cells whose text SaleOrderActivity sets later with
    // setDesc; binding stores only the reference.
    target.mCcsiStrikePriceDouble = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_strike_price_double, "field 'mCcsiStrikePriceDouble'"), R.id.sale_order_ccsi_strike_price_double, "field 'mCcsiStrikePriceDouble'");
    target.mCcsiReservePrice = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_reserve_price, "field 'mCcsiReservePrice'"), R.id.sale_order_ccsi_reserve_price, "field 'mCcsiReservePrice'");
    target.mCcsiPayType = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_pay_type, "field 'mCcsiPayType'"), R.id.sale_order_ccsi_pay_type, "field 'mCcsiPayType'");
    // Bound as a plain ViewGroup; the activity only toggles its visibility by pay type.
    target.mLayoutMortgage = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_layout_mortgage, "field 'mLayoutMortgage'"), R.id.sale_order_layout_mortgage, "field 'mLayoutMortgage'");
    target.mCcsiMortgageCompany = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_mortgage_company, "field 'mCcsiMortgageCompany'"), R.id.sale_order_ccsi_mortgage_company, "field 'mCcsiMortgageCompany'");
    target.mCcsiDownPayment = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_down_payment, "field 'mCcsiDownPayment'"), R.id.sale_order_ccsi_down_payment, "field 'mCcsiDownPayment'");
    target.mCcsiMortgageAmount = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_mortgage_amount, "field 'mCcsiMortgageAmount'"), R.id.sale_order_ccsi_mortgage_amount, "field 'mCcsiMortgageAmount'");
    target.mCcsiMortgageTotalStageNumber = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_mortgage_total_stage_number, "field 'mCcsiMortgageTotalStageNumber'"), R.id.sale_order_ccsi_mortgage_total_stage_number, "field 'mCcsiMortgageTotalStageNumber'");
    target.mCcsiRepaymentAmountPerMonth = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_repayment_amount_per_month, "field 'mCcsiRepaymentAmountPerMonth'"), R.id.sale_order_ccsi_repayment_amount_per_month, "field 'mCcsiRepaymentAmountPerMonth'");
    target.mCcsiInsuranceCompany = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_insurance_company, "field 'mCcsiInsuranceCompany'"), R.id.sale_order_ccsi_insurance_company, "field 'mCcsiInsuranceCompany'");
    target.mCcsiTransfer = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_transfer, "field 'mCcsiTransfer'"), R.id.sale_order_ccsi_transfer, "field 'mCcsiTransfer'");
    target.mCcsiSalesType = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_sales_type, "field 'mCcsiSalesType'"), R.id.sale_order_ccsi_sales_type, "field 'mCcsiSalesType'");
    target.mCcsiSalesMan = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_sales_man, "field 'mCcsiSalesMan'"), R.id.sale_order_ccsi_sales_man, "field 'mCcsiSalesMan'");
    target.mCcsiSaleDate = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_sale_date, "field 'mCcsiSaleDate'"), R.id.sale_order_ccsi_sale_date, "field 'mCcsiSaleDate'");
    // The lookup result is kept in view so one instance can be cast into the field and also given
    // a listener. The description names both the field and the method, so a missing id reports
    // both.
    view = finder.findRequiredView(source, R.id.sale_order_ccsi_other_fee, "field 'mCcveOtherFee' and method 'onViewClicked'");
    target.mCcveOtherFee = finder.castView(view, R.id.sale_order_ccsi_other_fee, "field 'mCcveOtherFee'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable message posted to
    // the main thread has run. The check is shared across all such listeners, so a fast double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, and the activity tells them apart by view id,
        // so these ids must match its switch cases.
        target.onViewClicked(p0);
      }
    });
    // The customer and payment cells take no clicks, so only the field is stored.
    target.mCcsiCustomerType = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_customer_type, "field 'mCcsiCustomerType'"), R.id.sale_order_ccsi_customer_type, "field 'mCcsiCustomerType'");
    target.mCcsiName = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_name, "field 'mCcsiName'"), R.id.sale_order_ccsi_name, "field 'mCcsiName'");
    target.mCcsiMobile = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_mobile, "field 'mCcsiMobile'"), R.id.sale_order_ccsi_mobile, "field 'mCcsiMobile'");
    target.mCcsiSource = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_source, "field 'mCcsiSource'"), R.id.sale_order_ccsi_source, "field 'mCcsiSource'");
    target.mCcsiIdentityNo = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_identity_no, "field 'mCcsiIdentityNo'"), R.id.sale_order_ccsi_identity_no, "field 'mCcsiIdentityNo'");
    target.mCcsiAddress = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_address, "field 'mCcsiAddress'"), R.id.sale_order_ccsi_address, "field 'mCcsiAddress'");
    target.mCcsiPayee = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_payee, "field 'mCcsiPayee'"), R.id.sale_order_ccsi_payee, "field 'mCcsiPayee'");
    target.mCcsiOpeningBank = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_opening_bank, "field 'mCcsiOpeningBank'"), R.id.sale_order_ccsi_opening_bank, "field 'mCcsiOpeningBank'");
    target.mCcsiBankCardNumber = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_bank_card_number, "field 'mCcsiBankCardNumber'"), R.id.sale_order_ccsi_bank_card_number, "field 'mCcsiBankCardNumber'");
    target.mCcsiOtherAccount = finder.castView((View) finder.findRequiredView(source, R.id.sale_order_ccsi_other_account, "field 'mCcsiOtherAccount'"), R.id.sale_order_ccsi_other_account, "field 'mCcsiOtherAccount'");
    // A CusCellViewEnhance field. The activity opens a web page from it only when the detail
    // carries a non-empty photo URL.
    view = finder.findRequiredView(source, R.id.sale_order_ccsi_material_pictrue, "field 'mCcsiMaterialPictrue' and method 'onViewClicked'");
    target.mCcsiMaterialPictrue = finder.castView(view, R.id.sale_order_ccsi_material_pictrue, "field 'mCcsiMaterialPictrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sale_order_ccsi_remark, "field 'mCcsiRemark' and method 'onViewClicked'");
    target.mCcsiRemark = finder.castView(view, R.id.sale_order_ccsi_remark, "field 'mCcsiRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return-car text needs both a field and a listener, so it follows the same keep-then-cast
    // order.
    view = finder.findRequiredView(source, R.id.sale_order_tv_return_car, "field 'mTvReturnCar' and method 'onViewClicked'");
    target.mTvReturnCar = finder.castView(view, R.id.sale_order_tv_return_car, "field 'mTvReturnCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit button's click reaches onViewClicked, which starts SaleCarActivity with the
    // presenter's order id.
    view = finder.findRequiredView(source, R.id.sale_order_tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = finder.castView(view, R.id.sale_order_tv_edit, "field 'mTvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the target's fields are cleared; the views and the listeners set on them in bind are left
   * as they are. Code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.mTvPayState = null;
    target.mTvPayDate = null;
    target.mTvCancelReasonDesc = null;
    target.mTvCancelReason = null;
    target.mLayoutPayState = null;
    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvLicense = null;
    target.mTvOwner = null;
    target.mCcsiStrikePriceDouble = null;
    target.mCcsiReservePrice = null;
    target.mCcsiPayType = null;
    target.mLayoutMortgage = null;
    target.mCcsiMortgageCompany = null;
    target.mCcsiDownPayment = null;
    target.mCcsiMortgageAmount = null;
    target.mCcsiMortgageTotalStageNumber = null;
    target.mCcsiRepaymentAmountPerMonth = null;
    target.mCcsiInsuranceCompany = null;
    target.mCcsiTransfer = null;
    target.mCcsiSalesType = null;
    target.mCcsiSalesMan = null;
    target.mCcsiSaleDate = null;
    target.mCcveOtherFee = null;
    target.mCcsiCustomerType = null;
    target.mCcsiName = null;
    target.mCcsiMobile = null;
    target.mCcsiSource = null;
    target.mCcsiIdentityNo = null;
    target.mCcsiAddress = null;
    target.mCcsiPayee = null;
    target.mCcsiOpeningBank = null;
    target.mCcsiBankCardNumber = null;
    target.mCcsiOtherAccount = null;
    target.mCcsiMaterialPictrue = null;
    target.mCcsiRemark = null;
    target.mTvReturnCar = null;
    // Each field bind assigns has a null line here, including the five clickable ones, so a new
    // binding needs a matching line.
    target.mTvEdit = null;
  }
}
