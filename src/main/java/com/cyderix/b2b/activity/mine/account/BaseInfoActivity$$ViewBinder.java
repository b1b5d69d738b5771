/*
 * Connects BaseInfoActivity's view fields and its click handler to the inflated layout. bind looks
 * up each view by resource id, casts it to the field's declared type and stores it on the target.
 * Five of the views also get a click listener that forwards to the target's single onViewClicked,
 * which then dispatches on the view id. unbind is meant to follow bind and clears every field that
 * bind set.
 */
package com.cyderix.b2b.activity.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class BaseInfoActivity$$ViewBinder<T extends BaseInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an id is missing from source, so a
     * layout that drops any of these ids breaks binding instead of leaving a null field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view across the cast and listener steps, so each clickable view is
        // found only once.
        View view;
        target.mEtName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_base_info_name, "field 'mEtName'"), R.id.et_base_info_name, "field 'mEtName'");
        target.mEtPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_base_info_phone, "field 'mEtPhone'"), R.id.et_base_info_phone, "field 'mEtPhone'");
        target.mEtAddress = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_base_info_address, "field 'mEtAddress'"), R.id.et_base_info_address, "field 'mEtAddress'");
        target.mEtCarNum = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_base_info_car_num, "field 'mEtCarNum'"), R.id.et_base_info_car_num, "field 'mEtCarNum'");
        target.mEtEmployeeCount = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_base_info_employee_count, "field 'mEtEmployeeCount'"), R.id.et_base_info_employee_count, "field 'mEtEmployeeCount'");
        view = finder.findRequiredView(source, R.id.btn_base_info_cacle, "field 'mBtnCacle' and method 'onViewClicked'");
        target.mBtnCacle = (TextView) finder.castView(view, R.id.btn_base_info_cacle, "field 'mBtnCacle'");
        // The debouncing listener suppresses a repeat click that arrives in quick succession, so a
        // double tap on cancel or confirm does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_base_info_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = (TextView) finder.castView(view, R.id.btn_base_info_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The business-type row and its text field both route to onViewClicked, which treats the
        // two ids as the same action.
        view = finder.findRequiredView(source, R.id.lin_base_info_business_type, "field 'mLinBusinessType' and method 'onViewClicked'");
        target.mLinBusinessType = (LinearLayout) finder.castView(view, R.id.lin_base_info_business_type, "field 'mLinBusinessType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUploadStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_base_info_upload_status, "field 'mTvUploadStatus'"), R.id.tv_base_info_upload_status, "field 'mTvUploadStatus'");
        view = finder.findRequiredView(source, R.id.et_base_info_business_type, "field 'mEtBusinessType' and method 'onViewClicked'");
        target.mEtBusinessType = (EditText) finder.castView(view, R.id.et_base_info_business_type, "field 'mEtBusinessType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_base_info_card, "field 'mLinCard' and method 'onViewClicked'");
        target.mLinCard = (LinearLayout) finder.castView(view, R.id.lin_base_info_card, "field 'mLinCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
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
