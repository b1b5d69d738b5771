/*
 * Wires the views of InventoryCarDetailActivity to its fields and to its single click handler.
 * bind looks each view up by resource id in source, casts it to the declared field type and stores
 * it on the target. Views with a click role also get a debouncing listener that forwards to
 * target.onViewClicked, so that one method has to tell the views apart by id. unbind later clears
 * the same fields; each lookup stands alone, so no call order between them is needed.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * The type parameter is bounded by the activity, so an instance of a subclass binds through this
 * same binder and each write lands on a field declared in InventoryCarDetailActivity.
 */
public class InventoryCarDetailActivity$$ViewBinder<T extends InventoryCarDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required: findRequiredView throws, quoting the description string, when
     * an id is absent from source. The layout must therefore contain all of these ids before bind
     * is called, or binding stops at the first missing one.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; after each findRequiredView it holds the raw View until
        // castView stores it, and where a click role exists the listener is set on this same
        // reference.
        View view;
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_pay_state, "field 'mTvPayState'");
        // castView converts the raw View to the field's declared type and throws with the given
        // description if the widget in the layout is of another class. The id argument only serves
        // that error message.
        target.mTvPayState = finder.castView(view, R.id.inventory_car_detail_tv_pay_state, "field 'mTvPayState'");
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_pay_date, "field 'mTvPayDate'");
        target.mTvPayDate = finder.castView(view, R.id.inventory_car_detail_tv_pay_date, "field 'mTvPayDate'");
        // The description names both the field and the method because this view is stored and also
        // made clickable; the text matters only for the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_pay_state, "field 'mLlPayState' and method 'onViewClicked'");
        target.mLlPayState = finder.castView(view, R.id.inventory_car_detail_layout_pay_state, "field 'mLlPayState'");
        // DebouncingOnClickListener shares one enabled flag across all its instances: after a
        // click it ignores further clicks on any of these views until the main thread re-enables
        // it, so two quick taps on different cells start at most one handler run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // target is final so the anonymous listener can capture it; the listener keeps the
                // activity reachable for as long as the view holds it.
                target.onViewClicked(clickedView);
            }
        });
        // All three thumbnails forward to the same handler, which groups their ids into one case.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic1, "field 'mIvPic1' and method 'onViewClicked'");
        target.mIvPic1 = finder.castView(view, R.id.inventory_car_detail_iv_pic1, "field 'mIvPic1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_car_no, "field 'mTvCarNo'");
        target.mTvCarNo = finder.castView(view, R.id.inventory_car_detail_tv_car_no, "field 'mTvCarNo'");
        view = finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic2, "field 'mIvPic2' and method 'onViewClicked'");
        target.mIvPic2 = finder.castView(view, R.id.inventory_car_detail_iv_pic2, "field 'mIvPic2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_iv_pic3, "field 'mIvPic3' and method 'onViewClicked'");
        target.mIvPic3 = finder.castView(view, R.id.inventory_car_detail_iv_pic3, "field 'mIvPic3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views like this one get no listener; the activity only sets their text and
        // visibility.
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
        view = finder.findRequiredView(source, R.id.rl_inventory_car_detail_layout_sale_state, "field 'mRlSaleState'");
        target.mRlSaleState = finder.castView(view, R.id.rl_inventory_car_detail_layout_sale_state, "field 'mRlSaleState'");
        // The cast target is the custom RotateTextView declared on mRtvSalePrice, so the layout
        // element for this id has to be that widget or a subclass of it.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_sale_price, "field 'mRtvSalePrice'");
        target.mRtvSalePrice = finder.castView(view, R.id.inventory_car_detail_tv_sale_price, "field 'mRtvSalePrice'");
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_inner_price, "field 'mTvInnerPrice'");
        target.mTvInnerPrice = finder.castView(view, R.id.inventory_car_detail_tv_inner_price, "field 'mTvInnerPrice'");
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_intruction, "field 'mTvPriceInstruction'");
        target.mTvPriceInstruction = finder.castView(view, R.id.inventory_car_detail_tv_intruction, "field 'mTvPriceInstruction'");
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_inner_price_arrow, "field 'mTvInnerPriceArrow'");
        target.mTvInnerPriceArrow = finder.castView(view, R.id.inventory_car_detail_tv_inner_price_arrow, "field 'mTvInnerPriceArrow'");
        // This row is clickable, while the arrow bound just above and the detail layout bound
        // below are plain fields that the handler changes on each click.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_inner_price, "field 'mLlInnerPrice' and method 'onViewClicked'");
        target.mLlInnerPrice = finder.castView(view, R.id.inventory_car_detail_layout_inner_price, "field 'mLlInnerPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_tv_ztj_price, "field 'mTvZtjPrice'");
        target.mTvZtjPrice = finder.castView(view, R.id.inventory_car_detail_tv_ztj_price, "field 'mTvZtjPrice'");
        view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_inner_price_detail, "field 'mLlInnerPriceDetail'");
        target.mLlInnerPriceDetail = finder.castView(view, R.id.inventory_car_detail_layout_inner_price_detail, "field 'mLlInnerPriceDetail'");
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
        // Clicking this layout makes the handler toggle mLayoutEvaluateDetailInfo and update the
        // arrow and background bound around it.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_info, "field 'mLayoutEvaluateInfo' and method 'onViewClicked'");
        target.mLayoutEvaluateInfo = finder.castView(view, R.id.inventory_car_detail_layout_evaluate_info, "field 'mLayoutEvaluateInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field is a TextView bound to an id ending in layout_evaluate_arrow; the activity
        // changes both its text and its right drawable.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_evaluate_arrow, "field 'mTvEvaluateInfoArrow'");
        target.mTvEvaluateInfoArrow = finder.castView(view, R.id.inventory_car_detail_layout_evaluate_arrow, "field 'mTvEvaluateInfoArrow'");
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
        // From here on each CusCellViewEnhance cell gets both a field and a click listener; their
        // visibility and descriptions are set later by the activity, not by this binder.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_config, "field 'mCcveConfig' and method 'onViewClicked'");
        target.mCcveConfig = finder.castView(view, R.id.inventory_car_detail_ccve_config, "field 'mCcveConfig'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_desc, "field 'mCcveCarDesc' and method 'onViewClicked'");
        target.mCcveCarDesc = finder.castView(view, R.id.inventory_car_detail_ccve_car_desc, "field 'mCcveCarDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The sale-info cell is bound and made clickable whatever its visibility; the activity
        // hides or shows it per loaded detail.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_sale_info, "field 'mCcveSaleInfo' and method 'onViewClicked'");
        target.mCcveSaleInfo = finder.castView(view, R.id.inventory_car_detail_ccve_sale_info, "field 'mCcveSaleInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_purchase_info, "field 'mCcvePurchaseInfo' and method 'onViewClicked'");
        target.mCcvePurchaseInfo = finder.castView(view, R.id.inventory_car_detail_ccve_purchase_info, "field 'mCcvePurchaseInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_trail, "field 'mCcveCarTrail' and method 'onViewClicked'");
        target.mCcveCarTrail = finder.castView(view, R.id.inventory_car_detail_ccve_car_trail, "field 'mCcveCarTrail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_overhaul, "field 'mCcveOverhaul' and method 'onViewClicked'");
        target.mCcveOverhaul = finder.castView(view, R.id.inventory_car_detail_ccve_overhaul, "field 'mCcveOverhaul'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_car_manager, "field 'mCcveCarManager' and method 'onViewClicked'");
        target.mCcveCarManager = finder.castView(view, R.id.inventory_car_detail_ccve_car_manager, "field 'mCcveCarManager'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id has no ccve part although the field is a CusCellViewEnhance; binding goes purely
        // by the R.id constant, so the id and the activity's annotation must change together.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_marketing, "field 'mCcveCarMarketing' and method 'onViewClicked'");
        target.mCcveCarMarketing = finder.castView(view, R.id.inventory_car_detail_marketing, "field 'mCcveCarMarketing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field name mCcveLicenseManger is used exactly as declared in the activity; the
        // assignment only compiles against that spelling.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_ccve_license_manager, "field 'mCcveLicenseManger' and method 'onViewClicked'");
        target.mCcveLicenseManger = finder.castView(view, R.id.inventory_car_detail_ccve_license_manager, "field 'mCcveLicenseManger'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Only a listener is attached here and no field is stored, so unbind has nothing to clear
        // for this view and the activity sees it only as the clickedView passed to onViewClicked.
        view = finder.findRequiredView(source, R.id.inventory_car_detail_layout_follow_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Sets back to null each field that bind assigned, so the target stops holding the views; the
     * click listeners stay on the views, and any use of these fields by the activity after this
     * call meets null.
     */
    @Override public void unbind(T target) {
        target.mTvPayState = null;
        target.mTvPayDate = null;
        target.mLlPayState = null;
        target.mIvPic1 = null;
        target.mTvCarNo = null;
        target.mIvPic2 = null;
        target.mIvPic3 = null;
        target.mTvTotalCount = null;
        target.mTvTitle = null;
        target.mTvLicense = null;
        target.mTvVin = null;
        target.mTvSource = null;
        target.mRlSaleState = null;
        target.mRtvSalePrice = null;
        target.mTvInnerPrice = null;
        target.mTvPriceInstruction = null;
        target.mTvInnerPriceArrow = null;
        target.mLlInnerPrice = null;
        target.mTvZtjPrice = null;
        target.mLlInnerPriceDetail = null;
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
