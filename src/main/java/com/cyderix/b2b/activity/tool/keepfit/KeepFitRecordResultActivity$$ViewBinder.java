/*
 * Wires the maintenance-result screen's views into the activity's fields and releases them again.
 * bind looks up each of thirteen views by its resource ID in the given source, casts it to its
 * field's type and stores it on the target. unbind nulls the same thirteen fields so the activity
 * stops holding its views. bind needs the activity's layout to already exist in the source, and
 * unbind is its counterpart once those views are no longer used.
 */
package com.cyderix.b2b.activity.tool.keepfit;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class KeepFitRecordResultActivity$$ViewBinder<T extends KeepFitRecordResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_brand, "field 'mTvBrand'");
    target.mTvBrand = finder.castView(view, R.id.keep_fit_record_result_tv_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_vin, "field 'mTvVin'");
    target.mTvVin = finder.castView(view, R.id.keep_fit_record_result_tv_vin, "field 'mTvVin'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.keep_fit_record_result_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.keep_fit_record_result_tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_payment, "field 'mTvPayment'");
    target.mTvPayment = finder.castView(view, R.id.keep_fit_record_result_tv_payment, "field 'mTvPayment'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_layout_report, "field 'mLayoutReport'");
    target.mLayoutReport = finder.castView(view, R.id.keep_fit_record_result_layout_report, "field 'mLayoutReport'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_report, "field 'mTvReport'");
    target.mTvReport = finder.castView(view, R.id.keep_fit_record_result_tv_report, "field 'mTvReport'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_btn_result_ope, "field 'mBtnResultOpe'");
    target.mBtnResultOpe = finder.castView(view, R.id.keep_fit_record_result_btn_result_ope, "field 'mBtnResultOpe'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_divide, "field 'mVDivide'");
    target.mVDivide = view;
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_layout_link_car, "field 'mLayoutLinkCar'");
    target.mLayoutLinkCar = finder.castView(view, R.id.keep_fit_record_result_layout_link_car, "field 'mLayoutLinkCar'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_link_car, "field 'mTvLinkCar'");
    target.mTvLinkCar = finder.castView(view, R.id.keep_fit_record_result_tv_link_car, "field 'mTvLinkCar'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_tv_show_car, "field 'mTvShowCar'");
    target.mTvShowCar = finder.castView(view, R.id.keep_fit_record_result_tv_show_car, "field 'mTvShowCar'");
    view = finder.findRequiredView(source, R.id.keep_fit_record_result_btn_show_report, "field 'mBtnShowReport'");
    target.mBtnShowReport = finder.castView(view, R.id.keep_fit_record_result_btn_show_report, "field 'mBtnShowReport'");
  }

  @Override
  public void unbind(T target) {
    // Each field is set to null, so any later access to these views through the activity throws
    // NullPointerException until bind runs again.
    target.mTvBrand = null;
    target.mTvVin = null;
    target.mTvTime = null;
    target.mTvResult = null;
    target.mTvPayment = null;
    target.mLayoutReport = null;
    target.mTvReport = null;
    target.mBtnResultOpe = null;
    target.mVDivide = null;
    target.mLayoutLinkCar = null;
    target.mTvLinkCar = null;
    target.mTvShowCar = null;
    target.mBtnShowReport = null;
  }
}
