/*
 * Finds each view of the maintenance-record result screen by id in the given source and stores it
 * in the matching field of a KeepFitRecordResultActivity, then clears those fields again on
 * unbind. Every lookup goes through findRequiredView with a text naming the field, so a missing id
 * fails with that name. castView then gives the view the field's declared type. The fields can be
 * used only after bind has run, and they are null again once unbind has run.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class KeepFitRecordResultActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds thirteen views in declaration order, each using the same id for both the lookup and the
   * cast, so a layout change must keep each id pointing to a view of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The divider field is declared as a plain View, so the found view is assigned without going
    // through castView.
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

  /**
   * Nulls the same thirteen fields that bind filled, so the activity stops holding its views; any
   * use of them afterwards sees null.
   */
  @Override public void unbind(T target) {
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
