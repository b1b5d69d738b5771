/*
 * Connects SaleCarActivity's layout to its fields. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it on the target. For eight of
 * the views it also installs a click listener that forwards to the target's single onViewClicked
 * handler. unbind undoes only the field half, setting every bound field back to null. Each field
 * is written here by name, so the field declarations and the @OnClick ids in SaleCarActivity have
 * to stay in step with this class.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

/**
 * Implements ButterKnife's ViewBinder contract for any SaleCarActivity subtype T, so one binder
 * serves subclasses too; it holds no state of its own, and everything it produces lives on the
 * target.
 */
public class SaleCarActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.inventory.SaleCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id makes ButterKnife throw rather
   * than leave a null field. The quoted description is the text used in that error and in a failed
   * castView. A failure stops binding at that statement, so fields assigned after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Header views: one ImageView and three TextViews, bound as fields with no listeners.
    target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_iv_avatar, "field 'mIvAvatar'"), R.id.sale_car_iv_avatar, "field 'mIvAvatar'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_iv_title, "field 'mTvTitle'"), R.id.sale_car_iv_title, "field 'mTvTitle'");
    target.mTvLicense = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_iv_license, "field 'mTvLicense'"), R.id.sale_car_iv_license, "field 'mTvLicense'");
    target.mTvOwner = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_iv_owner, "field 'mTvOwner'"), R.id.sale_car_iv_owner, "field 'mTvOwner'");
    // Order-form cells of type CusCellViewEnhance, bound as fields only; the activity reads their
    // contents later rather than reacting to them here.
    target.mCcveStrikePriceDouble = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_strike_price_double, "field 'mCcveStrikePriceDouble'"), R.id.sale_car_ccve_strike_price_double, "field 'mCcveStrikePriceDouble'");
    target.mCcveReservePrice = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_reserve_price, "field 'mCcveReservePrice'"), R.id.sale_car_ccve_reserve_price, "field 'mCcveReservePrice'");
    target.mCcvePayType = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_pay_type, "field 'mCcvePayType'"), R.id.sale_car_ccve_pay_type, "field 'mCcvePayType'");
    // The mortgage block is kept as a plain ViewGroup because the activity only switches its
    // visibility as a whole.
    target.mLayoutMortgage = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_layout_mortgage, "field 'mLayoutMortgage'"), R.id.sale_car_layout_mortgage, "field 'mLayoutMortgage'");
    target.mCcveMortgageCompany = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_mortgage_company, "field 'mCcveMortgageCompany'"), R.id.sale_car_ccve_mortgage_company, "field 'mCcveMortgageCompany'");
    target.mCcveDownPayment = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_down_payment, "field 'mCcveDownPayment'"), R.id.sale_car_ccve_down_payment, "field 'mCcveDownPayment'");
    target.mCcveMortgageAmount = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_mortgage_amount, "field 'mCcveMortgageAmount'"), R.id.sale_car_ccve_mortgage_amount, "field 'mCcveMortgageAmount'");
    target.mCcveMortgageTotalStageNumber = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_mortgage_total_stage_number, "field 'mCcveMortgageTotalStageNumber'"), R.id.sale_car_ccve_mortgage_total_stage_number, "field 'mCcveMortgageTotalStageNumber'");
    target.mCcveRepaymentAmountPerMonth = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_repayment_amount_per_month, "field 'mCcveRepaymentAmountPerMonth'"), R.id.sale_car_ccve_repayment_amount_per_month, "field 'mCcveRepaymentAmountPerMonth'");
    target.mCcveInsuranceCompany = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_insurance_company, "field 'mCcveInsuranceCompany'"), R.id.sale_car_ccve_insurance_company, "field 'mCcveInsuranceCompany'");
    target.mCcveTransfer = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_transfer, "field 'mCcveTransfer'"), R.id.sale_car_ccve_transfer, "field 'mCcveTransfer'");
    // One local is reused for every view that is both a field and a click target, so the same
    // found view is cast into the field and also receives the listener.
    View view;
    // The description names both the field and the method, so a missing view with this id is
    // reported against both bindings.
    view = (View) finder.findRequiredView(source, R.id.sale_car_ccve_sales_type, "field 'mCcveSalesType' and method 'onViewClicked'");
    target.mCcveSalesType = (CusCellViewEnhance) finder.castView(view, R.id.sale_car_ccve_sales_type, "field 'mCcveSalesType'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its posted
    // re-enable has run, and that flag is shared by all such listeners, so a quick tap on a second
    // cell right after the first is dropped too; doClick hands the view to onViewClicked, which
    // dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Sales-man cell, same pattern; its click opens the adviser list, whose result returns under
    // request code 1768.
    view = (View) finder.findRequiredView(source, R.id.sale_car_ccve_sales_man, "field 'mCcveSalesMan' and method 'onViewClicked'");
    target.mCcveSalesMan = (CusCellViewEnhance) finder.castView(view, R.id.sale_car_ccve_sales_man, "field 'mCcveSalesMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Other-amount cell; its click opens the fee screen, whose result returns under request code
    // 1774.
    view = (View) finder.findRequiredView(source, R.id.sale_car_ccve_other_amount, "field 'mCcveOtherAmount' and method 'onViewClicked'");
    target.mCcveOtherAmount = (CusCellViewEnhance) finder.castView(view, R.id.sale_car_ccve_other_amount, "field 'mCcveOtherAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Customer cells: of these only the source cell takes clicks, so the rest are plain fields.
    target.mCcveCustomerType = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_customer_type, "field 'mCcveCustomerType'"), R.id.sale_car_ccve_customer_type, "field 'mCcveCustomerType'");
    target.mCcveMobile = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_mobile, "field 'mCcveMobile'"), R.id.sale_car_ccve_mobile, "field 'mCcveMobile'");
    target.mCcveName = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_name, "field 'mCcveName'"), R.id.sale_car_ccve_name, "field 'mCcveName'");
    // Source cell; its click opens an option picker fed from base info.
    view = (View) finder.findRequiredView(source, R.id.sale_car_ccve_source, "field 'mCcveSource' and method 'onViewClicked'");
    target.mCcveSource = (CusCellViewEnhance) finder.castView(view, R.id.sale_car_ccve_source, "field 'mCcveSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.mCcveIdentityNo = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_identity_no, "field 'mCcveIdentityNo'"), R.id.sale_car_ccve_identity_no, "field 'mCcveIdentityNo'");
    target.mCcveAddress = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_address, "field 'mCcveAddress'"), R.id.sale_car_ccve_address, "field 'mCcveAddress'");
    target.mCcvePayee = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_payee, "field 'mCcvePayee'"), R.id.sale_car_ccve_payee, "field 'mCcvePayee'");
    target.mCcvePayeeMobile = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_payee_mobile, "field 'mCcvePayeeMobile'"), R.id.sale_car_ccve_payee_mobile, "field 'mCcvePayeeMobile'");
    target.mCcveOpeningBank = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_opening_bank, "field 'mCcveOpeningBank'"), R.id.sale_car_ccve_opening_bank, "field 'mCcveOpeningBank'");
    target.mCcveBankCardNumber = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_bank_card_number, "field 'mCcveBankCardNumber'"), R.id.sale_car_ccve_bank_card_number, "field 'mCcveBankCardNumber'");
    target.mCcveOtherAccount = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.sale_car_ccve_other_account, "field 'mCcveOtherAccount'"), R.id.sale_car_ccve_other_account, "field 'mCcveOtherAccount'");
    // Material-picture cell; its click opens the upload screen, result code 1765.
    view = (View) finder.findRequiredView(source, R.id.sale_car_ccve_material_pictrue, "field 'mCcveMaterialPictrue' and method 'onViewClicked'");
    target.mCcveMaterialPictrue = (CusCellViewEnhance) finder.castView(view, R.id.sale_car_ccve_material_pictrue, "field 'mCcveMaterialPictrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Remark cell; result code 1762.
    view = (View) finder.findRequiredView(source, R.id.sale_car_ccve_remark, "field 'mCcveRemark' and method 'onViewClicked'");
    target.mCcveRemark = (CusCellViewEnhance) finder.castView(view, R.id.sale_car_ccve_remark, "field 'mCcveRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Date cell; its click opens a date picker in place.
    view = (View) finder.findRequiredView(source, R.id.sale_car_ccve_date, "field 'mCcveDate' and method 'onViewClicked'");
    target.mCcveDate = (CusCellViewEnhance) finder.castView(view, R.id.sale_car_ccve_date, "field 'mCcveDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // The save button is the one TextView wired for clicks; through onViewClicked it ends in
    // presenter.save.
    view = (View) finder.findRequiredView(source, R.id.sale_car_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) finder.castView(view, R.id.sale_car_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the field references: the click listeners stay attached to the views and the views
   * are left as they are, so any later use of these fields on the target finds null.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvLicense = null;
    target.mTvOwner = null;
    target.mCcveStrikePriceDouble = null;
    target.mCcveReservePrice = null;
    target.mCcvePayType = null;
    target.mLayoutMortgage = null;
    target.mCcveMortgageCompany = null;
    target.mCcveDownPayment = null;
    target.mCcveMortgageAmount = null;
    target.mCcveMortgageTotalStageNumber = null;
    target.mCcveRepaymentAmountPerMonth = null;
    target.mCcveInsuranceCompany = null;
    target.mCcveTransfer = null;
    target.mCcveSalesType = null;
    target.mCcveSalesMan = null;
    target.mCcveOtherAmount = null;
    target.mCcveCustomerType = null;
    target.mCcveMobile = null;
    target.mCcveName = null;
    target.mCcveSource = null;
    target.mCcveIdentityNo = null;
    target.mCcveAddress = null;
    target.mCcvePayee = null;
    target.mCcvePayeeMobile = null;
    target.mCcveOpeningBank = null;
    target.mCcveBankCardNumber = null;
    target.mCcveOtherAccount = null;
    target.mCcveMaterialPictrue = null;
    target.mCcveRemark = null;
    target.mCcveDate = null;
    target.mTvSave = null;
  }
}
