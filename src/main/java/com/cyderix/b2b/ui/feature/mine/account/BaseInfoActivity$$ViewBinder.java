/*
 * Wires the views of the base-info screen into the eleven matching fields of the activity and
 * routes clicks on five of them to its single onViewClicked handler, which tells them apart by
 * view id. bind looks each id up in source through the finder, casts it to the declared field type
 * and, for clickable views, attaches a debouncing listener. unbind clears the same eleven fields.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class BaseInfoActivity$$ViewBinder<T extends BaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when source has no view with this
    // id, so a missing id in the layout fails at bind time.
    view = finder.findRequiredView(source, R.id.et_base_info_name, "field 'mEtName'");
    // castView converts the found view to the field's declared type, here EditText; a view of
    // another type fails with the same field description.
    target.mEtName = finder.castView(view, R.id.et_base_info_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_base_info_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_base_info_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_base_info_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_base_info_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.et_base_info_car_num, "field 'mEtCarNum'");
    target.mEtCarNum = finder.castView(view, R.id.et_base_info_car_num, "field 'mEtCarNum'");
    view = finder.findRequiredView(source, R.id.et_base_info_employee_count, "field 'mEtEmployeeCount'");
    target.mEtEmployeeCount = finder.castView(view, R.id.et_base_info_employee_count, "field 'mEtEmployeeCount'");
    view = finder.findRequiredView(source, R.id.btn_base_info_cacle, "field 'mBtnCacle' and method 'onViewClicked'");
    target.mBtnCacle = finder.castView(view, R.id.btn_base_info_cacle, "field 'mBtnCacle'");
    // DebouncingOnClickListener drops further clicks until the main thread posts back, so a fast
    // double tap on save does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_base_info_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_base_info_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_base_info_business_type, "field 'mLinBusinessType' and method 'onViewClicked'");
    target.mLinBusinessType = finder.castView(view, R.id.lin_base_info_business_type, "field 'mLinBusinessType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_base_info_upload_status, "field 'mTvUploadStatus'");
    target.mTvUploadStatus = finder.castView(view, R.id.tv_base_info_upload_status, "field 'mTvUploadStatus'");
    // The business-type text field is clickable as well as its row, and both ids fall into the
    // same case in onViewClicked, so either tap opens the selector.
    view = finder.findRequiredView(source, R.id.et_base_info_business_type, "field 'mEtBusinessType' and method 'onViewClicked'");
    target.mEtBusinessType = finder.castView(view, R.id.et_base_info_business_type, "field 'mEtBusinessType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_base_info_card, "field 'mLinCard' and method 'onViewClicked'");
    target.mLinCard = finder.castView(view, R.id.lin_base_info_card, "field 'mLinCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Each field set in bind is nulled here so the activity stops holding views after unbinding; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mEtCarNum = null;
    target.mEtEmployeeCount = null;
    target.mBtnCacle = null;
    target.mBtnConfirm = null;
    target.mLinBusinessType = null;
    target.mTvUploadStatus = null;
    target.mEtBusinessType = null;
    target.mLinCard = null;
  }
}
