/*
 * Wires InventoryCarDetailActivity to its layout through ButterKnife. bind looks up each required
 * view by resource id in source, casts it to the type of the matching target field and stores it.
 * For sixteen of the views it also attaches a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked, which tells those views apart only by their id. unbind undoes the field
 * half only, setting the fifty-one view fields back to null.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * The target's view fields carry no access modifier, so this binder must stay in the same package
 * as the activity to assign them directly.
 */
public class InventoryCarDetailActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tool.evaluate.inventory.InventoryCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched in source, so the same body works for whatever kind of
   * root the finder is given.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener receives the clicked view through
    // doClick's parameter, not through this variable, so reassigning it later does not change what
    // a listener reports.
    View view;
    // findRequiredView throws an exception that quotes this description when the id is absent from
    // source, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_pay_state, "field 'mTvPayState'");
    // castView converts the found view to the field's declared type; if the layout element at this
    // id has an incompatible class, it fails here and quotes the same description.
    target.mTvPayState = finder.castView(view, R.id.inventory_car_detail_tv_pay_state, "field 'mTvPayState'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_pay_date, "field 'mTvPayDate'");
    target.mTvPayDate = finder.castView(view, R.id.inventory_car_detail_tv_pay_date, "field 'mTvPayDate'");
    // The description names both the field and onViewClicked because this one view serves both, so
    // a missing id is reported against both uses.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_pay_state, "field 'mLayoutPayState' and method 'onViewClicked'");
    target.mLayoutPayState = finder.castView(view, R.id.inventory_car_detail_layout_pay_state, "field 'mLayoutPayState'");
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a fast double tap does not open the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view funnels into the single onViewClicked, which switches on
        // clickedView.getId(). A new clickable view needs both a listener here and a case in that
        // switch.
        target.onViewClicked(clickedView);
      }
    });
    // The three thumbnails each get a field and the same click handler; onViewClicked handles the
    // three ids in one shared case.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic1, "field 'mIvPic1' and method 'onViewClicked'");
    target.mIvPic1 = finder.castView(view, R.id.inventory_car_detail_iv_pic1, "field 'mIvPic1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound without a listener, like this one, are display-only and are only written by the
    // activity's showDetail.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_car_no, "field 'mTvCarNo'");
    target.mTvCarNo = finder.castView(view, R.id.inventory_car_detail_tv_car_no, "field 'mTvCarNo'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic2, "field 'mIvPic2' and method 'onViewClicked'");
    target.mIvPic2 = finder.castView(view, R.id.inventory_car_detail_iv_pic2, "field 'mIvPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic3, "field 'mIvPic3' and method 'onViewClicked'");
    target.mIvPic3 = finder.castView(view, R.id.inventory_car_detail_iv_pic3, "field 'mIvPic3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the inner-price row, every view is display-only: a field and no listener.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_total_count, "field 'mTvTotalCount'");
    target.mTvTotalCount = finder.castView(view, R.id.inventory_car_detail_tv_total_count, "field 'mTvTotalCount'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.inventory_car_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_license, "field 'mTvLicense'");
    target.mTvLicense = finder.castView(view, R.id.inventory_car_detail_tv_license, "field 'mTvLicense'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_vin, "field 'mTvVin'");
    target.mTvVin = finder.castView(view, R.id.inventory_car_detail_tv_vin, "field 'mTvVin'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_source, "field 'mTvSource'");
    target.mTvSource = finder.castView(view, R.id.inventory_car_detail_tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_new_car_price, "field 'mTvNewCarPrice'");
    target.mTvNewCarPrice = finder.castView(view, R.id.inventory_car_detail_tv_new_car_price, "field 'mTvNewCarPrice'");
    // The sale-state container is stored as ViewGroup, the field's declared type, so the layout
    // may use any ViewGroup subclass at this id.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_sale_state, "field 'mLayoutSaleState'");
    target.mLayoutSaleState = finder.castView(view, R.id.inventory_car_detail_layout_sale_state, "field 'mLayoutSaleState'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_sale_state, "field 'mTvSaleState'");
    target.mTvSaleState = finder.castView(view, R.id.inventory_car_detail_tv_sale_state, "field 'mTvSaleState'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_sale_price, "field 'mTvSalePrice'");
    target.mTvSalePrice = finder.castView(view, R.id.inventory_car_detail_tv_sale_price, "field 'mTvSalePrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_inner_price, "field 'mTvInnerPrice'");
    target.mTvInnerPrice = finder.castView(view, R.id.inventory_car_detail_tv_inner_price, "field 'mTvInnerPrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_inner_price_arrow, "field 'mTvInnerPriceArrow'");
    target.mTvInnerPriceArrow = finder.castView(view, R.id.inventory_car_detail_tv_inner_price_arrow, "field 'mTvInnerPriceArrow'");
    // Clicking this row toggles the price detail block bound just below. That block is only a
    // field, with no listener of its own.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_inner_price, "field 'mLayoutInnerPrice' and method 'onViewClicked'");
    target.mLayoutInnerPrice = finder.castView(view, R.id.inventory_car_detail_layout_inner_price, "field 'mLayoutInnerPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_ztj_price, "field 'mTvZtjPrice'");
    target.mTvZtjPrice = finder.castView(view, R.id.inventory_car_detail_tv_ztj_price, "field 'mTvZtjPrice'");
    // Referenced only so onViewClicked can flip its visibility; showDetail never touches it.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_inner_price_detail, "field 'mLayoutInnerPriceDetail'");
    target.mLayoutInnerPriceDetail = finder.castView(view, R.id.inventory_car_detail_layout_inner_price_detail, "field 'mLayoutInnerPriceDetail'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_xsdj_price, "field 'mTvXsdjPrice'");
    target.mTvXsdjPrice = finder.castView(view, R.id.inventory_car_detail_tv_xsdj_price, "field 'mTvXsdjPrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_xsjldj_price, "field 'mTvXsjldjPrice'");
    target.mTvXsjldjPrice = finder.castView(view, R.id.inventory_car_detail_tv_xsjldj_price, "field 'mTvXsjldjPrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_pfdj_price, "field 'mTvPfdjPrice'");
    target.mTvPfdjPrice = finder.castView(view, R.id.inventory_car_detail_tv_pfdj_price, "field 'mTvPfdjPrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_cgj_price, "field 'mTvCgjPrice'");
    target.mTvCgjPrice = finder.castView(view, R.id.inventory_car_detail_tv_cgj_price, "field 'mTvCgjPrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_zcb_price, "field 'mTvZcbPrice'");
    target.mTvZcbPrice = finder.castView(view, R.id.inventory_car_detail_tv_zcb_price, "field 'mTvZcbPrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_inventory_status, "field 'mTvInventoryStatus'");
    target.mTvInventoryStatus = finder.castView(view, R.id.inventory_car_detail_tv_inventory_status, "field 'mTvInventoryStatus'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_car_status, "field 'mTvCarStatus'");
    target.mTvCarStatus = finder.castView(view, R.id.inventory_car_detail_tv_car_status, "field 'mTvCarStatus'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_purchaseStyle, "field 'mTvPurchaseStyle'");
    target.mTvPurchaseStyle = finder.castView(view, R.id.inventory_car_detail_tv_purchaseStyle, "field 'mTvPurchaseStyle'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_storageDuration, "field 'mTvStorageDuration'");
    target.mTvStorageDuration = finder.castView(view, R.id.inventory_car_detail_tv_storageDuration, "field 'mTvStorageDuration'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_appraiser, "field 'mTvAppraiser'");
    target.mTvAppraiser = finder.castView(view, R.id.inventory_car_detail_tv_appraiser, "field 'mTvAppraiser'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_saler, "field 'mTvSaler'");
    target.mTvSaler = finder.castView(view, R.id.inventory_car_detail_tv_saler, "field 'mTvSaler'");
    // Same pattern for the evaluation block: the header gets the click, and the arrow and detail
    // body that the click updates are plain fields bound right after it.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_info, "field 'mLayoutEvaluateInfo' and method 'onViewClicked'");
    target.mLayoutEvaluateInfo = finder.castView(view, R.id.inventory_car_detail_layout_evaluate_info, "field 'mLayoutEvaluateInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id contains "layout", but the field is a TextView, so the cast succeeds only if the
    // element at this id is a TextView or one of its subclasses.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_arrow, "field 'mTvEvaluateInfoArrow'");
    target.mTvEvaluateInfoArrow = finder.castView(view, R.id.inventory_car_detail_layout_evaluate_arrow, "field 'mTvEvaluateInfoArrow'");
    // The evaluation detail body is a ViewGroup field whose visibility is flipped by the header
    // click above.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_detail_info, "field 'mLayoutEvaluateDetailInfo'");
    target.mLayoutEvaluateDetailInfo = finder.castView(view, R.id.inventory_car_detail_layout_evaluate_detail_info, "field 'mLayoutEvaluateDetailInfo'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_assess_price, "field 'mTvAssessPrice'");
    target.mTvAssessPrice = finder.castView(view, R.id.inventory_car_detail_tv_assess_price, "field 'mTvAssessPrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_estimate_price, "field 'mTvEstimatePrice'");
    target.mTvEstimatePrice = finder.castView(view, R.id.inventory_car_detail_tv_estimate_price, "field 'mTvEstimatePrice'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_purchase_status, "field 'mTvPurchaseStatus'");
    target.mTvPurchaseStatus = finder.castView(view, R.id.inventory_car_detail_tv_purchase_status, "field 'mTvPurchaseStatus'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_purchase_name, "field 'mTvPurchaseName'");
    target.mTvPurchaseName = finder.castView(view, R.id.inventory_car_detail_tv_purchase_name, "field 'mTvPurchaseName'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_owner_name, "field 'mTvOwnerName'");
    target.mTvOwnerName = finder.castView(view, R.id.inventory_car_detail_tv_owner_name, "field 'mTvOwnerName'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_owner_info, "field 'mTvOwnerInfo'");
    target.mTvOwnerInfo = finder.castView(view, R.id.inventory_car_detail_tv_owner_info, "field 'mTvOwnerInfo'");
    view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.inventory_car_detail_tv_remark, "field 'mTvRemark'");
    // The nine CusCellViewEnhance cells from here to the license cell are all clickable and all
    // route to onViewClicked.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_config, "field 'mCcveConfig' and method 'onViewClicked'");
    target.mCcveConfig = finder.castView(view, R.id.inventory_car_detail_ccve_config, "field 'mCcveConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_desc, "field 'mCcveCarDesc' and method 'onViewClicked'");
    target.mCcveCarDesc = finder.castView(view, R.id.inventory_car_detail_ccve_car_desc, "field 'mCcveCarDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_sale_info, "field 'mCcveSaleInfo' and method 'onViewClicked'");
    target.mCcveSaleInfo = finder.castView(view, R.id.inventory_car_detail_ccve_sale_info, "field 'mCcveSaleInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_purchase_info, "field 'mCcvePurchaseInfo' and method 'onViewClicked'");
    target.mCcvePurchaseInfo = finder.castView(view, R.id.inventory_car_detail_ccve_purchase_info, "field 'mCcvePurchaseInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_trail, "field 'mCcveCarTrail' and method 'onViewClicked'");
    target.mCcveCarTrail = finder.castView(view, R.id.inventory_car_detail_ccve_car_trail, "field 'mCcveCarTrail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_overhaul, "field 'mCcveOverhaul' and method 'onViewClicked'");
    target.mCcveOverhaul = finder.castView(view, R.id.inventory_car_detail_ccve_overhaul, "field 'mCcveOverhaul'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_manager, "field 'mCcveCarManager' and method 'onViewClicked'");
    target.mCcveCarManager = finder.castView(view, R.id.inventory_car_detail_ccve_car_manager, "field 'mCcveCarManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This id lacks the ccve segment its neighbours use; it is the id that onViewClicked's
    // marketing case checks, so the two must agree.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_marketing, "field 'mCcveCarMarketing' and method 'onViewClicked'");
    target.mCcveCarMarketing = finder.castView(view, R.id.inventory_car_detail_marketing, "field 'mCcveCarMarketing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name is used as it stands; the activity declares mCcveLicenseManger with this
    // exact spelling.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_license_manager, "field 'mCcveLicenseManger' and method 'onViewClicked'");
    target.mCcveLicenseManger = finder.castView(view, R.id.inventory_car_detail_ccve_license_manager, "field 'mCcveLicenseManger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The follow-record row has a click handler but no field, so the description mentions only the
    // method, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_follow_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * unbind only drops the target's references to the views; the click listeners attached in bind
   * are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind; any view field added there needs a matching null assignment here.
    target.mTvPayState = null;
    target.mTvPayDate = null;
    target.mLayoutPayState = null;
    target.mIvPic1 = null;
    target.mTvCarNo = null;
    target.mIvPic2 = null;
    target.mIvPic3 = null;
    target.mTvTotalCount = null;
    target.mTvTitle = null;
    target.mTvLicense = null;
    target.mTvVin = null;
    target.mTvSource = null;
    target.mTvNewCarPrice = null;
    target.mLayoutSaleState = null;
    target.mTvSaleState = null;
    target.mTvSalePrice = null;
    target.mTvInnerPrice = null;
    target.mTvInnerPriceArrow = null;
    target.mLayoutInnerPrice = null;
    target.mTvZtjPrice = null;
    target.mLayoutInnerPriceDetail = null;
    target.mTvXsdjPrice = null;
    target.mTvXsjldjPrice = null;
    target.mTvPfdjPrice = null;
    target.mTvCgjPrice = null;
    target.mTvZcbPrice = null;
    target.mTvInventoryStatus = null;
    target.mTvCarStatus = null;
    target.mTvPurchaseStyle = null;
    target.mTvStorageDuration = null;
    target.mTvAppraiser = null;
    target.mTvSaler = null;
    target.mLayoutEvaluateInfo = null;
    target.mTvEvaluateInfoArrow = null;
    target.mLayoutEvaluateDetailInfo = null;
    target.mTvAssessPrice = null;
    target.mTvEstimatePrice = null;
    target.mTvPurchaseStatus = null;
    target.mTvPurchaseName = null;
    target.mTvOwnerName = null;
    target.mTvOwnerInfo = null;
    target.mTvRemark = null;
    target.mCcveConfig = null;
    target.mCcveCarDesc = null;
    target.mCcveSaleInfo = null;
    target.mCcvePurchaseInfo = null;
    target.mCcveCarTrail = null;
    target.mCcveOverhaul = null;
    target.mCcveCarManager = null;
    target.mCcveCarMarketing = null;
    target.mCcveLicenseManger = null;
  }
}
