/*
 * Connects the views of the evaluate-follow screen to the fields of an EvaluateFollowActivity and
 * wires up its click handling. bind looks up each view by id through the ButterKnife Finder, casts
 * it to the field's type and stores it on the target. Five of those views also get a listener that
 * forwards clicks to the target's onViewClicked. unbind clears the same set of fields, so bind
 * must run before the fields are used and unbind only once the views are no longer needed.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.CustomTitleCellView;

/**
 * The bound type may be EvaluateFollowActivity or a subclass, because the binder touches only
 * fields and the onViewClicked method declared there.
 */
public class EvaluateFollowActivity$$ViewBinder<T extends EvaluateFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each step finds the view, then casts and
    // assigns it, and any click listener is set on that same view object.
    View view;
    // findRequiredView fails with a message containing the given description when the id is absent
    // from source, and castView does the same when the view is not of the field's type. The
    // description strings only feed those messages, and every lookup here is required, so a layout
    // missing any of these ids stops binding.
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
    target.mCcveEvaluatePrice = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
    // The description names both the field and onViewClicked because this view serves both
    // purposes. The id must also appear in the activity's @OnClick list so that the switch there
    // handles it.
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_evaluate_state, "field 'mCcveEvaluateState' and method 'onViewClicked'");
    target.mCcveEvaluateState = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_evaluate_state, "field 'mCcveEvaluateState'");
    // DebouncingOnClickListener ignores clicks that come in before its re-enable step, which is
    // posted after the previous click, has run. A fast double tap therefore reaches onViewClicked
    // once, and the view is passed on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_visit_date, "field 'mCcveVisitDate' and method 'onViewClicked'");
    target.mCcveVisitDate = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_visit_date, "field 'mCcveVisitDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_shop, "field 'mCcveShop'");
    target.mCcveShop = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_shop, "field 'mCcveShop'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ctcv_remark, "field 'mCtcvRemark'");
    target.mCtcvRemark = (CustomTitleCellView) finder.castView(view, R.id.evaluate_follow_ctcv_remark, "field 'mCtcvRemark'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) finder.castView(view, R.id.evaluate_follow_et_remark, "field 'mEtRemark'");
    // mTvCount is a plain TextView; the activity writes the live remark length counter into it.
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.evaluate_follow_tv_count, "field 'mTvCount'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_layout_purchase_container, "field 'mLlPurchaseContainer'");
    target.mLlPurchaseContainer = (LinearLayout) finder.castView(view, R.id.evaluate_follow_layout_purchase_container, "field 'mLlPurchaseContainer'");
    // This cell lives inside mLlPurchaseContainer, which the activity hides for every status other
    // than "4". Hidden views are still found and bound here, so the field is never left null by
    // the layout switch.
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_purchase_type, "field 'mCcvePurchaseType' and method 'onViewClicked'");
    target.mCcvePurchaseType = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_purchase_type, "field 'mCcvePurchaseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_purchase_price, "field 'mCcvePurchasePrice'");
    target.mCcvePurchasePrice = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_purchase_price, "field 'mCcvePurchasePrice'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_deposit, "field 'mCcveDeposit'");
    target.mCcveDeposit = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_deposit, "field 'mCcveDeposit'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_purchase_date, "field 'mCcvePurchaseDate' and method 'onViewClicked'");
    target.mCcvePurchaseDate = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_purchase_date, "field 'mCcvePurchaseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_expect_sell_price, "field 'mCcveExpectSellPrice'");
    target.mCcveExpectSellPrice = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_expect_sell_price, "field 'mCcveExpectSellPrice'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_sell_floor_price, "field 'mCcveSellFloorPrice'");
    target.mCcveSellFloorPrice = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_sell_floor_price, "field 'mCcveSellFloorPrice'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_transfer, "field 'mCcveTransfer'");
    target.mCcveTransfer = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_transfer, "field 'mCcveTransfer'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_customer_type, "field 'mCcveCustomerType'");
    target.mCcveCustomerType = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_customer_type, "field 'mCcveCustomerType'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_name, "field 'mCcveName'");
    target.mCcveName = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_name, "field 'mCcveName'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_phone, "field 'mCcvePhone'");
    target.mCcvePhone = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_phone, "field 'mCcvePhone'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_identity_no, "field 'mCcveIdentityNo'");
    target.mCcveIdentityNo = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_identity_no, "field 'mCcveIdentityNo'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_address, "field 'mCcveAddress'");
    target.mCcveAddress = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_address, "field 'mCcveAddress'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_payee, "field 'mCcvePayee'");
    target.mCcvePayee = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_payee, "field 'mCcvePayee'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_payee_phone, "field 'mCcvepayeeMobile'");
    target.mCcvepayeeMobile = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_payee_phone, "field 'mCcvepayeeMobile'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_bank_name, "field 'mCcveBankName'");
    target.mCcveBankName = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_bank_name, "field 'mCcveBankName'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_bank_card_no, "field 'mCcveBankCardNo'");
    target.mCcveBankCardNo = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_bank_card_no, "field 'mCcveBankCardNo'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_ccve_other_account, "field 'mCcveOtherAccount'");
    target.mCcveOtherAccount = (CusCellViewEnhance) finder.castView(view, R.id.evaluate_follow_ccve_other_account, "field 'mCcveOtherAccount'");
    // The save button's listener is attached last, after every field above has been assigned.
    // Binding completes before any click can be dispatched, so a save always sees fully bound
    // fields.
    view = (View) finder.findRequiredView(source, R.id.evaluate_follow_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) finder.castView(view, R.id.evaluate_follow_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each of the 26 fields that bind assigned, dropping the activity's references to the
   * views. Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mCcveEvaluatePrice = null;
    target.mCcveEvaluateState = null;
    target.mCcveVisitDate = null;
    target.mCcveShop = null;
    target.mCtcvRemark = null;
    target.mEtRemark = null;
    target.mTvCount = null;
    target.mLlPurchaseContainer = null;
    target.mCcvePurchaseType = null;
    target.mCcvePurchasePrice = null;
    target.mCcveDeposit = null;
    target.mCcvePurchaseDate = null;
    target.mCcveExpectSellPrice = null;
    target.mCcveSellFloorPrice = null;
    target.mCcveTransfer = null;
    target.mCcveCustomerType = null;
    target.mCcveName = null;
    target.mCcvePhone = null;
    target.mCcveIdentityNo = null;
    target.mCcveAddress = null;
    target.mCcvePayee = null;
    target.mCcvepayeeMobile = null;
    target.mCcveBankName = null;
    target.mCcveBankCardNo = null;
    target.mCcveOtherAccount = null;
    target.mTvSave = null;
  }
}
