/*
 * Copies the views of the car-publishing layout into fields of a PublishCarActivity, and clears
 * them again. bind looks up each view by its resource id in source through the ButterKnife Finder,
 * casts it to the declared type of the matching field and assigns it. unbind sets those same
 * fields back to null. bind must run after the layout holding these ids is in place and before the
 * activity reads any of the fields, and unbind only once the activity no longer uses them.
 */
package com.cyderix.b2b.activity.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

/**
 * The type bound lets one binder serve PublishCarActivity or any subclass of it. The fields are
 * written directly as target.x, so they must be visible from this package and cannot be private.
 */
public class PublishCarActivity$$ViewBinder<T extends PublishCarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view takes two calls. findRequiredView throws, with the quoted field description in its
     * message, if the id is absent from source. castView, whose return type is inferred from the
     * field being assigned, throws likewise if the view's class does not match that field's type.
     * Either failure stops bind at that point, so fields assigned above it stay set and those
     * below it stay null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only carries a view from findRequiredView to the matching
        // castView.
        View view;
        // The quoted text in each pair names the target field and appears only in failure
        // messages. Nothing checks it against the real field name, so it has to be kept in step by
        // hand.
        view = finder.findRequiredView(source, R.id.release_car_layout_content, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.release_car_layout_content, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.release_car_layout_upload, "field 'mLayoutUpload'");
        target.mLayoutUpload = finder.castView(view, R.id.release_car_layout_upload, "field 'mLayoutUpload'");
        view = finder.findRequiredView(source, R.id.release_car_layout_gallery, "field 'mLayoutGallery'");
        target.mLayoutGallery = finder.castView(view, R.id.release_car_layout_gallery, "field 'mLayoutGallery'");
        view = finder.findRequiredView(source, R.id.release_car_ccsv_insure_car, "field 'mCcsvInsureCar'");
        target.mCcsvInsureCar = finder.castView(view, R.id.release_car_ccsv_insure_car, "field 'mCcsvInsureCar'");
        view = finder.findRequiredView(source, R.id.release_car_layout_insure_car, "field 'mLayoutInsureCar'");
        target.mLayoutInsureCar = finder.castView(view, R.id.release_car_layout_insure_car, "field 'mLayoutInsureCar'");
        view = finder.findRequiredView(source, R.id.release_car_ccsv_license, "field 'mCcsvLicense'");
        target.mCcsvLicense = finder.castView(view, R.id.release_car_ccsv_license, "field 'mCcsvLicense'");
        view = finder.findRequiredView(source, R.id.release_car_layout_license, "field 'mLayoutLicense'");
        target.mLayoutLicense = finder.castView(view, R.id.release_car_layout_license, "field 'mLayoutLicense'");
        // The no-license-reason layout, its edit text and its input-count text are bound from
        // three separate ids. Each id must exist in the layout even when that section is hidden,
        // because findRequiredView fails on a missing id, not on a hidden view.
        view = finder.findRequiredView(source, R.id.release_car_layout_no_license_reason, "field 'mLayoutNoLicenseReason'");
        target.mLayoutNoLicenseReason = finder.castView(view, R.id.release_car_layout_no_license_reason, "field 'mLayoutNoLicenseReason'");
        view = finder.findRequiredView(source, R.id.release_car_et_no_license_reason, "field 'mEtNoLicenseReason'");
        target.mEtNoLicenseReason = finder.castView(view, R.id.release_car_et_no_license_reason, "field 'mEtNoLicenseReason'");
        view = finder.findRequiredView(source, R.id.release_car_tv_no_license_reason_input_count, "field 'mTvNoLicenseReasonCount'");
        target.mTvNoLicenseReasonCount = finder.castView(view, R.id.release_car_tv_no_license_reason_input_count, "field 'mTvNoLicenseReasonCount'");
        view = finder.findRequiredView(source, R.id.release_car_ccsv_trans_fee, "field 'mCcsvTransFee'");
        target.mCcsvTransFee = finder.castView(view, R.id.release_car_ccsv_trans_fee, "field 'mCcsvTransFee'");
        // mCarIsWholesale and mCcevWholesalePrice below come from unrelated ids, and the binder
        // sets up no relation between them.
        view = finder.findRequiredView(source, R.id.release_car_is_wholesale, "field 'mCarIsWholesale'");
        target.mCarIsWholesale = finder.castView(view, R.id.release_car_is_wholesale, "field 'mCarIsWholesale'");
        view = finder.findRequiredView(source, R.id.release_car_ccrgv_insure, "field 'mCcrgvInsure'");
        target.mCcrgvInsure = finder.castView(view, R.id.release_car_ccrgv_insure, "field 'mCcrgvInsure'");
        view = finder.findRequiredView(source, R.id.release_car_ccrgv_car_use, "field 'mCcrgvCarUse'");
        target.mCcrgvCarUse = finder.castView(view, R.id.release_car_ccrgv_car_use, "field 'mCcrgvCarUse'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_car_keep_fit, "field 'mCcvCarKeepFit'");
        target.mCcvCarKeepFit = finder.castView(view, R.id.release_car_ccv_car_keep_fit, "field 'mCcvCarKeepFit'");
        // Every entry in bind is a plain field assignment, so bind attaches no listeners; any tap
        // handling on these selection views has to be set up outside bind.
        view = finder.findRequiredView(source, R.id.release_car_ccv_car_type, "field 'mCcvCarTypeSelect'");
        target.mCcvCarTypeSelect = finder.castView(view, R.id.release_car_ccv_car_type, "field 'mCcvCarTypeSelect'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_license_loc, "field 'mCcvCarLicenseLocSelect'");
        target.mCcvCarLicenseLocSelect = finder.castView(view, R.id.release_car_ccv_license_loc, "field 'mCcvCarLicenseLocSelect'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_car_body_color, "field 'mCcvCarBColor'");
        target.mCcvCarBColor = finder.castView(view, R.id.release_car_ccv_car_body_color, "field 'mCcvCarBColor'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_sale_represent, "field 'mCcvSaleRepresent'");
        target.mCcvSaleRepresent = finder.castView(view, R.id.release_car_ccv_sale_represent, "field 'mCcvSaleRepresent'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_first_license_date, "field 'mCcvLicenseDate'");
        target.mCcvLicenseDate = finder.castView(view, R.id.release_car_ccv_first_license_date, "field 'mCcvLicenseDate'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_yc_insure_date, "field 'mCcvYcInsureDate'");
        target.mCcvYcInsureDate = finder.castView(view, R.id.release_car_ccv_yc_insure_date, "field 'mCcvYcInsureDate'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_year_check_validate, "field 'mCcvYearCheckVali'");
        target.mCcvYearCheckVali = finder.castView(view, R.id.release_car_ccv_year_check_validate, "field 'mCcvYearCheckVali'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_insurance_validite, "field 'mCcvInsureVali'");
        target.mCcvInsureVali = finder.castView(view, R.id.release_car_ccv_insurance_validite, "field 'mCcvInsureVali'");
        view = finder.findRequiredView(source, R.id.release_car_ccev_vin, "field 'mCcevVin'");
        target.mCcevVin = finder.castView(view, R.id.release_car_ccev_vin, "field 'mCcevVin'");
        view = finder.findRequiredView(source, R.id.release_car_ccev_driver, "field 'mCcevDriver'");
        target.mCcevDriver = finder.castView(view, R.id.release_car_ccev_driver, "field 'mCcevDriver'");
        // The retail price, reference price and wholesale price views sit together here, but their
        // ids are independent. The wholesale id lacks the ccev part its field name has, so
        // searching the layout by one name will not find the other.
        view = finder.findRequiredView(source, R.id.release_car_ccev_retail_price, "field 'mCcevRetailPrice'");
        target.mCcevRetailPrice = finder.castView(view, R.id.release_car_ccev_retail_price, "field 'mCcevRetailPrice'");
        view = finder.findRequiredView(source, R.id.release_car_tv_reference_price, "field 'mTvReferencePrice'");
        target.mTvReferencePrice = finder.castView(view, R.id.release_car_tv_reference_price, "field 'mTvReferencePrice'");
        view = finder.findRequiredView(source, R.id.release_car_wholesale_price, "field 'mCcevWholesalePrice'");
        target.mCcevWholesalePrice = finder.castView(view, R.id.release_car_wholesale_price, "field 'mCcevWholesalePrice'");
        view = finder.findRequiredView(source, R.id.release_car_ccev_displacement, "field 'mCcevDisplacement'");
        target.mCcevDisplacement = finder.castView(view, R.id.release_car_ccev_displacement, "field 'mCcevDisplacement'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_car_transmission_box, "field 'mCcvTransmissionBox'");
        target.mCcvTransmissionBox = finder.castView(view, R.id.release_car_ccv_car_transmission_box, "field 'mCcvTransmissionBox'");
        // Like the no-license-reason block, the car description block binds a layout, an edit text
        // and a count view from three ids.
        view = finder.findRequiredView(source, R.id.release_car_layout_car_situation_desc, "field 'mLayoutCarDesc'");
        target.mLayoutCarDesc = finder.castView(view, R.id.release_car_layout_car_situation_desc, "field 'mLayoutCarDesc'");
        view = finder.findRequiredView(source, R.id.release_car_et_car_situation_desc, "field 'mEtCarDesc'");
        target.mEtCarDesc = finder.castView(view, R.id.release_car_et_car_situation_desc, "field 'mEtCarDesc'");
        view = finder.findRequiredView(source, R.id.release_car_tv_car_situation_input_count, "field 'mTvCarDescCount'");
        target.mTvCarDescCount = finder.castView(view, R.id.release_car_tv_car_situation_input_count, "field 'mTvCarDescCount'");
        view = finder.findRequiredView(source, R.id.release_car_ccv_online_check_report, "field 'mCcvOnlineCheckReport'");
        target.mCcvOnlineCheckReport = finder.castView(view, R.id.release_car_ccv_online_check_report, "field 'mCcvOnlineCheckReport'");
        view = finder.findRequiredView(source, R.id.release_car_layout_voucher, "field 'mLayoutVoucher'");
        target.mLayoutVoucher = finder.castView(view, R.id.release_car_layout_voucher, "field 'mLayoutVoucher'");
        // mGvVoucher receives whatever view class release_car_gv_voucher holds, cast to the
        // field's type; no adapter is set here.
        view = finder.findRequiredView(source, R.id.release_car_gv_voucher, "field 'mGvVoucher'");
        target.mGvVoucher = finder.castView(view, R.id.release_car_gv_voucher, "field 'mGvVoucher'");
        // mBtnRelease is bound as a field only; bind sets no click listener on it.
        view = finder.findRequiredView(source, R.id.release_car_btn_release, "field 'mBtnRelease'");
        target.mBtnRelease = finder.castView(view, R.id.release_car_btn_release, "field 'mBtnRelease'");
        // The id and field name differ here (ccv in the id, ccev in the field). A failure message
        // therefore names mCcevAssist while the layout id reads release_car_ccv_assist_data.
        view = finder.findRequiredView(source, R.id.release_car_ccv_assist_data, "field 'mCcevAssist'");
        target.mCcevAssist = finder.castView(view, R.id.release_car_ccv_assist_data, "field 'mCcevAssist'");
    }

    /**
     * Sets to null each field that bind assigned, in the same order, and nothing else. It only
     * drops the activity's references; the views are not removed from their layout. After this,
     * reading any of these fields from the activity yields null.
     */
    @Override public void unbind(T target) {
        // A field added to bind must also be cleared here, or the activity keeps a reference to
        // that view after unbinding.
        target.rootView = null;
        target.mLayoutUpload = null;
        target.mLayoutGallery = null;
        target.mCcsvInsureCar = null;
        target.mLayoutInsureCar = null;
        target.mCcsvLicense = null;
        target.mLayoutLicense = null;
        target.mLayoutNoLicenseReason = null;
        target.mEtNoLicenseReason = null;
        target.mTvNoLicenseReasonCount = null;
        target.mCcsvTransFee = null;
        target.mCarIsWholesale = null;
        target.mCcrgvInsure = null;
        target.mCcrgvCarUse = null;
        target.mCcvCarKeepFit = null;
        target.mCcvCarTypeSelect = null;
        target.mCcvCarLicenseLocSelect = null;
        target.mCcvCarBColor = null;
        target.mCcvSaleRepresent = null;
        target.mCcvLicenseDate = null;
        target.mCcvYcInsureDate = null;
        target.mCcvYearCheckVali = null;
        target.mCcvInsureVali = null;
        target.mCcevVin = null;
        target.mCcevDriver = null;
        target.mCcevRetailPrice = null;
        target.mTvReferencePrice = null;
        target.mCcevWholesalePrice = null;
        target.mCcevDisplacement = null;
        target.mCcvTransmissionBox = null;
        target.mLayoutCarDesc = null;
        target.mEtCarDesc = null;
        target.mTvCarDescCount = null;
        target.mCcvOnlineCheckReport = null;
        target.mLayoutVoucher = null;
        target.mGvVoucher = null;
        target.mBtnRelease = null;
        target.mCcevAssist = null;
    }
}
