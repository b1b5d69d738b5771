/*
 * Copies each view found in the car detail layout into the matching field of CarDetailActivity,
 * then clears those fields again. bind runs one lookup-and-cast pair per field, in the same order
 * as the field declarations. It writes straight into the target because the fields are
 * package-private and this binder sits in the same package. unbind nulls every field that bind
 * set, so the activity stops holding its views once it is unbound. A new annotated field in the
 * activity needs a matching pair here and a matching null in unbind.
 */
package com.cyderix.b2b.ui.feature.car;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

/**
 * The bound on T lets one binder serve CarDetailActivity and any subclass of it while still
 * reaching its fields directly.
 */
public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view just long enough to cast it into its field.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field. A missing view therefore stops binding at that field rather than leaving it null.
    view = finder.findRequiredView(source, R.id.car_detail_layout_gallery, "field 'mLayoutGallery'");
    // castView converts to the field's declared type, here CarDetailGalleryView. A layout view of
    // another class makes the cast fail, and the message carries the same field description.
    target.mLayoutGallery = finder.castView(view, R.id.car_detail_layout_gallery, "field 'mLayoutGallery'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.car_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_dealer_id, "field 'mTvDealerId'");
    target.mTvDealerId = finder.castView(view, R.id.car_detail_tv_dealer_id, "field 'mTvDealerId'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.car_detail_tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_copy, "field 'mTvCopy'");
    target.mTvCopy = finder.castView(view, R.id.car_detail_tv_copy, "field 'mTvCopy'");
    // The no-pass container is bound as a plain ViewGroup; the activity attaches its own click
    // listener to it later.
    view = finder.findRequiredView(source, R.id.car_detail_layout_no_pass, "field 'mLayoutNoPass'");
    target.mLayoutNoPass = finder.castView(view, R.id.car_detail_layout_no_pass, "field 'mLayoutNoPass'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_no_pass_reason, "field 'mTvNoPassReason'");
    target.mTvNoPassReason = finder.castView(view, R.id.car_detail_tv_no_pass_reason, "field 'mTvNoPassReason'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_no_pass_time, "field 'mTvNoPassTime'");
    target.mTvNoPassTime = finder.castView(view, R.id.car_detail_tv_no_pass_time, "field 'mTvNoPassTime'");
    // Each ccv3 id binds to a CustomCellView3 field, and the activity fills their content after
    // the detail loads.
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_vin, "field 'mCcvVin'");
    target.mCcvVin = finder.castView(view, R.id.car_detail_ccv3_vin, "field 'mCcvVin'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_drive_mileage, "field 'mCcvDriveMileage'");
    target.mCcvDriveMileage = finder.castView(view, R.id.car_detail_ccv3_drive_mileage, "field 'mCcvDriveMileage'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_car_color, "field 'mCcvCarColor'");
    target.mCcvCarColor = finder.castView(view, R.id.car_detail_ccv3_car_color, "field 'mCcvCarColor'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_car_purpose, "field 'mCcvCarPurpose'");
    target.mCcvCarPurpose = finder.castView(view, R.id.car_detail_ccv3_car_purpose, "field 'mCcvCarPurpose'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_keep_fit, "field 'mCcvKeepFit'");
    target.mCcvKeepFit = finder.castView(view, R.id.car_detail_ccv3_keep_fit, "field 'mCcvKeepFit'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_license_date, "field 'mCcvLicenseDate'");
    target.mCcvLicenseDate = finder.castView(view, R.id.car_detail_ccv3_license_date, "field 'mCcvLicenseDate'");
    view = finder.findRequiredView(source, R.id.car_detail_layout_license_info, "field 'mLayoutLicenseInfo'");
    target.mLayoutLicenseInfo = finder.castView(view, R.id.car_detail_layout_license_info, "field 'mLayoutLicenseInfo'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_license_city, "field 'mCcvLicenseCity'");
    target.mCcvLicenseCity = finder.castView(view, R.id.car_detail_ccv3_license_city, "field 'mCcvLicenseCity'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_examine_exp_date, "field 'mCcvExamineExpDate'");
    target.mCcvExamineExpDate = finder.castView(view, R.id.car_detail_ccv3_examine_exp_date, "field 'mCcvExamineExpDate'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_insurance_exp_date, "field 'mCcvInsuranceExpDate'");
    target.mCcvInsuranceExpDate = finder.castView(view, R.id.car_detail_ccv3_insurance_exp_date, "field 'mCcvInsuranceExpDate'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_no_license_reason, "field 'mCcvNoLicenseReason'");
    target.mCcvNoLicenseReason = finder.castView(view, R.id.car_detail_ccv3_no_license_reason, "field 'mCcvNoLicenseReason'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_sale_price, "field 'mCcvSalePrice'");
    target.mCcvSalePrice = finder.castView(view, R.id.car_detail_ccv3_sale_price, "field 'mCcvSalePrice'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_b2b_price, "field 'mCcvB2BPrice'");
    target.mCcvB2BPrice = finder.castView(view, R.id.car_detail_ccv3_b2b_price, "field 'mCcvB2BPrice'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_link_man, "field 'mCcvLinkMan'");
    target.mCcvLinkMan = finder.castView(view, R.id.car_detail_ccv3_link_man, "field 'mCcvLinkMan'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_car_introduce, "field 'mCcvCarIntroduce'");
    target.mCcvCarIntroduce = finder.castView(view, R.id.car_detail_ccv3_car_introduce, "field 'mCcvCarIntroduce'");
    view = finder.findRequiredView(source, R.id.car_detail_layout_insurance, "field 'mLayoutInsurance'");
    target.mLayoutInsurance = finder.castView(view, R.id.car_detail_layout_insurance, "field 'mLayoutInsurance'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_insurance_car, "field 'mTvInsuranceCar'");
    target.mTvInsuranceCar = finder.castView(view, R.id.car_detail_tv_insurance_car, "field 'mTvInsuranceCar'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_insurance_yc, "field 'mTvInsuranceYc'");
    target.mTvInsuranceYc = finder.castView(view, R.id.car_detail_tv_insurance_yc, "field 'mTvInsuranceYc'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_insurance_free_pass_user, "field 'mTvInsuranceFreePassUser'");
    target.mTvInsuranceFreePassUser = finder.castView(view, R.id.car_detail_tv_insurance_free_pass_user, "field 'mTvInsuranceFreePassUser'");
    view = finder.findRequiredView(source, R.id.car_detail_gv_voucher, "field 'mGvVoucher'");
    target.mGvVoucher = finder.castView(view, R.id.car_detail_gv_voucher, "field 'mGvVoucher'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_voucher_title_content, "field 'mTvVoucherTitleContent'");
    target.mTvVoucherTitleContent = finder.castView(view, R.id.car_detail_tv_voucher_title_content, "field 'mTvVoucherTitleContent'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_check_report, "field 'mCcvCheckReport'");
    target.mCcvCheckReport = finder.castView(view, R.id.car_detail_ccv3_check_report, "field 'mCcvCheckReport'");
    view = finder.findRequiredView(source, R.id.car_detail_ccv3_keep_fit_report, "field 'mCcvKeepFitReport'");
    target.mCcvKeepFitReport = finder.castView(view, R.id.car_detail_ccv3_keep_fit_report, "field 'mCcvKeepFitReport'");
    // The operation container and the four buttons after it are the views whose labels and click
    // actions the activity chooses by car type.
    view = finder.findRequiredView(source, R.id.car_detail_layout_ope, "field 'mLayoutOpe'");
    target.mLayoutOpe = finder.castView(view, R.id.car_detail_layout_ope, "field 'mLayoutOpe'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_ope_modify_price, "field 'mTvModifyPrice'");
    target.mTvModifyPrice = finder.castView(view, R.id.car_detail_tv_ope_modify_price, "field 'mTvModifyPrice'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_ope_sale_out, "field 'mTvSaleOut'");
    target.mTvSaleOut = finder.castView(view, R.id.car_detail_tv_ope_sale_out, "field 'mTvSaleOut'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_ope_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.car_detail_tv_ope_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_ope_share, "field 'mTvShare'");
    // Binding wires no click listeners; the activity attaches them itself in initListeners.
    target.mTvShare = finder.castView(view, R.id.car_detail_tv_ope_share, "field 'mTvShare'");
  }

  /**
   * Sets back to null exactly the set of fields that bind assigned. After this, any use of those
   * fields in the activity would hit null, so it must only run once the views are no longer
   * needed.
   */
  @Override public void unbind(T target) {
    target.mLayoutGallery = null;
    target.mTvTitle = null;
    target.mTvDealerId = null;
    target.mTvCreateTime = null;
    target.mTvCopy = null;
    target.mLayoutNoPass = null;
    target.mTvNoPassReason = null;
    target.mTvNoPassTime = null;
    target.mCcvVin = null;
    target.mCcvDriveMileage = null;
    target.mCcvCarColor = null;
    target.mCcvCarPurpose = null;
    target.mCcvKeepFit = null;
    target.mCcvLicenseDate = null;
    target.mLayoutLicenseInfo = null;
    target.mCcvLicenseCity = null;
    target.mCcvExamineExpDate = null;
    target.mCcvInsuranceExpDate = null;
    target.mCcvNoLicenseReason = null;
    target.mCcvSalePrice = null;
    target.mCcvB2BPrice = null;
    target.mCcvLinkMan = null;
    target.mCcvCarIntroduce = null;
    target.mLayoutInsurance = null;
    target.mTvInsuranceCar = null;
    target.mTvInsuranceYc = null;
    target.mTvInsuranceFreePassUser = null;
    target.mGvVoucher = null;
    target.mTvVoucherTitleContent = null;
    target.mCcvCheckReport = null;
    target.mCcvKeepFitReport = null;
    target.mLayoutOpe = null;
    target.mTvModifyPrice = null;
    target.mTvSaleOut = null;
    target.mTvEdit = null;
    target.mTvShare = null;
  }
}
