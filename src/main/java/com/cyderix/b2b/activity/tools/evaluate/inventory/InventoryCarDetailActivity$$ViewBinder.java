/*
 * Wires the inventory car detail screen's views into its activity. bind looks up each required
 * view by id in the given source, casts it to the declared field type and stores it on the target;
 * for the clickable views it also attaches a listener that forwards to target.onViewClicked.
 * unbind clears the same fields again so the activity no longer holds those view references. The
 * two methods work as a pair: bind must run before the target reads any of its view fields, and
 * after unbind those fields stay null until bind runs again.
 */
package com.cyderix.b2b.activity.tools.evaluate.inventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

/**
 * Generic over T so one binder serves InventoryCarDetailActivity and any subclass of it. Every
 * field written here is assigned directly rather than through a setter, so each one must stay
 * non-private in the activity.
 */
public class InventoryCarDetailActivity$$ViewBinder<T extends InventoryCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views come from, and source is the object it searches, so this body does
   * not depend on whether source is an activity or a view. The description string passed with each
   * id only feeds the error message raised when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the inflated layout. A layout edit that
    // drops this id therefore fails at bind time with a message naming mTvPayState, instead of
    // surfacing later as a null field. castView then fails if the view found is not a TextView.
    target.mTvPayState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_pay_state, "field 'mTvPayState'"), R.id.inventory_car_detail_tv_pay_state, "field 'mTvPayState'");
    target.mTvPayDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_pay_date, "field 'mTvPayDate'"), R.id.inventory_car_detail_tv_pay_date, "field 'mTvPayDate'");
    // One local is reused for every view that needs both a field and a listener, because the
    // listener must go on the same instance that was stored on the target.
    View view;
    // The description names both the field and the handler, so a missing view reports that both
    // bindings are lost.
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_pay_state, "field 'mLayoutPayState' and method 'onViewClicked'");
    target.mLayoutPayState = (RelativeLayout) finder.castView(view, R.id.inventory_car_detail_layout_pay_state, "field 'mLayoutPayState'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts has run. A quick double tap on this layout therefore reaches onViewClicked once.
    // target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view itself, and onViewClicked tells sources apart by
        // view.getId(). A new clickable id added here also needs a case there, or its click falls
        // through to the default branch and does nothing.
        target.onViewClicked(v);
      }
    });
    // The three thumbnails all forward to the same handler, and onViewClicked groups their ids
    // into one case.
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic1, "field 'mIvPic1' and method 'onViewClicked'");
    target.mIvPic1 = (ImageView) finder.castView(view, R.id.inventory_car_detail_iv_pic1, "field 'mIvPic1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bindings follow the field declaration order in the activity, not the layout order, so
    // field-only and clickable bindings are interleaved. Order does not affect the result, because
    // each lookup is independent of the others.
    target.mTvCarNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_car_no, "field 'mTvCarNo'"), R.id.inventory_car_detail_tv_car_no, "field 'mTvCarNo'");
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic2, "field 'mIvPic2' and method 'onViewClicked'");
    target.mIvPic2 = (ImageView) finder.castView(view, R.id.inventory_car_detail_iv_pic2, "field 'mIvPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic3, "field 'mIvPic3' and method 'onViewClicked'");
    target.mIvPic3 = (ImageView) finder.castView(view, R.id.inventory_car_detail_iv_pic3, "field 'mIvPic3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_total_count, "field 'mTvTotalCount'"), R.id.inventory_car_detail_tv_total_count, "field 'mTvTotalCount'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_title, "field 'mTvTitle'"), R.id.inventory_car_detail_tv_title, "field 'mTvTitle'");
    target.mTvLicense = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_license, "field 'mTvLicense'"), R.id.inventory_car_detail_tv_license, "field 'mTvLicense'");
    target.mTvVin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_vin, "field 'mTvVin'"), R.id.inventory_car_detail_tv_vin, "field 'mTvVin'");
    target.mTvSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_source, "field 'mTvSource'"), R.id.inventory_car_detail_tv_source, "field 'mTvSource'");
    target.mTvNewCarPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_new_car_price, "field 'mTvNewCarPrice'"), R.id.inventory_car_detail_tv_new_car_price, "field 'mTvNewCarPrice'");
    // The field is declared as the ViewGroup supertype, so castView accepts any container for this
    // id. Narrowing the field type would make the cast fail if the layout uses a different
    // container.
    target.mLayoutSaleState = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_sale_state, "field 'mLayoutSaleState'"), R.id.inventory_car_detail_layout_sale_state, "field 'mLayoutSaleState'");
    target.mTvSaleState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_sale_state, "field 'mTvSaleState'"), R.id.inventory_car_detail_tv_sale_state, "field 'mTvSaleState'");
    target.mTvSalePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_sale_price, "field 'mTvSalePrice'"), R.id.inventory_car_detail_tv_sale_price, "field 'mTvSalePrice'");
    target.mTvInnerPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_inner_price, "field 'mTvInnerPrice'"), R.id.inventory_car_detail_tv_inner_price, "field 'mTvInnerPrice'");
    target.mTvInnerPriceArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_inner_price_arrow, "field 'mTvInnerPriceArrow'"), R.id.inventory_car_detail_tv_inner_price_arrow, "field 'mTvInnerPriceArrow'");
    // This inner price header is clickable, while the detail block bound a few lines below stays a
    // plain field. onViewClicked toggles that block from taps on this header.
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_inner_price, "field 'mLayoutInnerPrice' and method 'onViewClicked'");
    target.mLayoutInnerPrice = (RelativeLayout) finder.castView(view, R.id.inventory_car_detail_layout_inner_price, "field 'mLayoutInnerPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvZtjPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_ztj_price, "field 'mTvZtjPrice'"), R.id.inventory_car_detail_tv_ztj_price, "field 'mTvZtjPrice'");
    // castView requires a LinearLayout here, so the layout element for this id must keep that
    // class or a subclass.
    target.mLayoutInnerPriceDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_inner_price_detail, "field 'mLayoutInnerPriceDetail'"), R.id.inventory_car_detail_layout_inner_price_detail, "field 'mLayoutInnerPriceDetail'");
    target.mTvXsdjPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_xsdj_price, "field 'mTvXsdjPrice'"), R.id.inventory_car_detail_tv_xsdj_price, "field 'mTvXsdjPrice'");
    target.mTvXsjldjPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_xsjldj_price, "field 'mTvXsjldjPrice'"), R.id.inventory_car_detail_tv_xsjldj_price, "field 'mTvXsjldjPrice'");
    target.mTvPfdjPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_pfdj_price, "field 'mTvPfdjPrice'"), R.id.inventory_car_detail_tv_pfdj_price, "field 'mTvPfdjPrice'");
    target.mTvCgjPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_cgj_price, "field 'mTvCgjPrice'"), R.id.inventory_car_detail_tv_cgj_price, "field 'mTvCgjPrice'");
    target.mTvZcbPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_zcb_price, "field 'mTvZcbPrice'"), R.id.inventory_car_detail_tv_zcb_price, "field 'mTvZcbPrice'");
    target.mTvInventoryStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_inventory_status, "field 'mTvInventoryStatus'"), R.id.inventory_car_detail_tv_inventory_status, "field 'mTvInventoryStatus'");
    target.mTvCarStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_car_status, "field 'mTvCarStatus'"), R.id.inventory_car_detail_tv_car_status, "field 'mTvCarStatus'");
    target.mTvPurchaseStyle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_purchaseStyle, "field 'mTvPurchaseStyle'"), R.id.inventory_car_detail_tv_purchaseStyle, "field 'mTvPurchaseStyle'");
    target.mTvStorageDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_storageDuration, "field 'mTvStorageDuration'"), R.id.inventory_car_detail_tv_storageDuration, "field 'mTvStorageDuration'");
    target.mTvAppraiser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_appraiser, "field 'mTvAppraiser'"), R.id.inventory_car_detail_tv_appraiser, "field 'mTvAppraiser'");
    target.mTvSaler = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_saler, "field 'mTvSaler'"), R.id.inventory_car_detail_tv_saler, "field 'mTvSaler'");
    // Like the inner price header, the evaluate info header acts as a toggle; its arrow and its
    // detail container are bound on the next lines.
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_info, "field 'mLayoutEvaluateInfo' and method 'onViewClicked'");
    target.mLayoutEvaluateInfo = (ViewGroup) finder.castView(view, R.id.inventory_car_detail_layout_evaluate_info, "field 'mLayoutEvaluateInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id sits under the layout naming prefix, yet the field is a TextView, so the element
    // behind this id must be a TextView or a subclass for the cast to pass.
    target.mTvEvaluateInfoArrow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_arrow, "field 'mTvEvaluateInfoArrow'"), R.id.inventory_car_detail_layout_evaluate_arrow, "field 'mTvEvaluateInfoArrow'");
    target.mLayoutEvaluateDetailInfo = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_detail_info, "field 'mLayoutEvaluateDetailInfo'"), R.id.inventory_car_detail_layout_evaluate_detail_info, "field 'mLayoutEvaluateDetailInfo'");
    target.mTvAssessPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_assess_price, "field 'mTvAssessPrice'"), R.id.inventory_car_detail_tv_assess_price, "field 'mTvAssessPrice'");
    target.mTvEstimatePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_estimate_price, "field 'mTvEstimatePrice'"), R.id.inventory_car_detail_tv_estimate_price, "field 'mTvEstimatePrice'");
    target.mTvPurchaseStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_purchase_status, "field 'mTvPurchaseStatus'"), R.id.inventory_car_detail_tv_purchase_status, "field 'mTvPurchaseStatus'");
    target.mTvPurchaseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_purchase_name, "field 'mTvPurchaseName'"), R.id.inventory_car_detail_tv_purchase_name, "field 'mTvPurchaseName'");
    target.mTvOwnerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_owner_name, "field 'mTvOwnerName'"), R.id.inventory_car_detail_tv_owner_name, "field 'mTvOwnerName'");
    target.mTvOwnerInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_owner_info, "field 'mTvOwnerInfo'"), R.id.inventory_car_detail_tv_owner_info, "field 'mTvOwnerInfo'");
    target.mTvRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_car_detail_tv_remark, "field 'mTvRemark'"), R.id.inventory_car_detail_tv_remark, "field 'mTvRemark'");
    // Each CusCellViewEnhance row is both a field and a click source, so the activity can set its
    // text or visibility and also receive its taps.
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_ccve_config, "field 'mCcveConfig' and method 'onViewClicked'");
    target.mCcveConfig = (CusCellViewEnhance) finder.castView(view, R.id.inventory_car_detail_ccve_config, "field 'mCcveConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_desc, "field 'mCcveCarDesc' and method 'onViewClicked'");
    target.mCcveCarDesc = (CusCellViewEnhance) finder.castView(view, R.id.inventory_car_detail_ccve_car_desc, "field 'mCcveCarDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_ccve_sale_info, "field 'mCcveSaleInfo' and method 'onViewClicked'");
    target.mCcveSaleInfo = (CusCellViewEnhance) finder.castView(view, R.id.inventory_car_detail_ccve_sale_info, "field 'mCcveSaleInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_ccve_purchase_info, "field 'mCcvePurchaseInfo' and method 'onViewClicked'");
    target.mCcvePurchaseInfo = (CusCellViewEnhance) finder.castView(view, R.id.inventory_car_detail_ccve_purchase_info, "field 'mCcvePurchaseInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_trail, "field 'mCcveCarTrail' and method 'onViewClicked'");
    target.mCcveCarTrail = (CusCellViewEnhance) finder.castView(view, R.id.inventory_car_detail_ccve_car_trail, "field 'mCcveCarTrail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_ccve_overhaul, "field 'mCcveOverhaul' and method 'onViewClicked'");
    target.mCcveOverhaul = (CusCellViewEnhance) finder.castView(view, R.id.inventory_car_detail_ccve_overhaul, "field 'mCcveOverhaul'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here. The follow record layout has no field in the activity, so
    // nothing is assigned to target and unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.inventory_car_detail_layout_follow_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the field references set in bind. The listeners attached in bind are not removed, so
   * the views still point back to target through them.
   */
  @Override
  public void unbind(T target) {
    // Lists every field that bind assigns, in the same order. A field added to bind without a
    // matching null here keeps its view reachable after unbind.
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
  }
}
