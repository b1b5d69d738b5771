/*
 * Copies views from the set-top promotion layout into a SetTopGeneralizeActivity's fields through
 * ButterKnife, and clears them again. bind fills six fields once the layout exists. unbind sets
 * the same six to null, so the activity keeps no view references afterwards.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.MViewPager;

/**
 * Description: 置顶推广界面注入辅助类
 */
public class SetTopGeneralizeActivity$$ViewBinder<T extends SetTopGeneralizeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks a view up by id in source, then casts it to the field's type. The quoted
        // text names the field in the error ButterKnife raises when the view is absent or has
        // another type.
        view = (View) finder.findRequiredView(source, R.id.settop_generalize_sv_content, "field 'mSvContent'");
        target.mSvContent = (ScrollView) finder.castView(view, R.id.settop_generalize_sv_content, "field 'mSvContent'");
        view = (View) finder.findRequiredView(source, R.id.settop_generalize_ccv_tips, "field 'mCcvTip'");
        target.mCcvTip = (CustomCellView) finder.castView(view, R.id.settop_generalize_ccv_tips, "field 'mCcvTip'");
        view = (View) finder.findRequiredView(source, R.id.settop_generalize_rg_set_top, "field 'mRgSetTop'");
        target.mRgSetTop = (RadioGroup) finder.castView(view, R.id.settop_generalize_rg_set_top, "field 'mRgSetTop'");
        view = (View) finder.findRequiredView(source, R.id.settop_generalize_mvp, "field 'mVPage'");
        target.mVPage = (MViewPager) finder.castView(view, R.id.settop_generalize_mvp, "field 'mVPage'");
        view = (View) finder.findRequiredView(source, R.id.settop_generalize_btn_cancel, "field 'mBtnCancel'");
        target.mBtnCancel = (Button) finder.castView(view, R.id.settop_generalize_btn_cancel, "field 'mBtnCancel'");
        view = (View) finder.findRequiredView(source, R.id.settop_generalize_btn_immediately_generalize, "field 'mBtnGeneralize'");
        target.mBtnGeneralize = (Button) finder.castView(view, R.id.settop_generalize_btn_immediately_generalize, "field 'mBtnGeneralize'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind sets, so a field added to bind needs a matching line
        // here.
        target.mSvContent = null;
        target.mCcvTip = null;
        target.mRgSetTop = null;
        target.mVPage = null;
        target.mBtnCancel = null;
        target.mBtnGeneralize = null;
    }
}
