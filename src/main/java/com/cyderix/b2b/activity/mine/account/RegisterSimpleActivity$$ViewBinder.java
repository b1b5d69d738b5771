/*
 * Binds the simple registration screen's views to the activity's fields through ButterKnife's
 * Finder. It also sends clicks on the get-code button, the licence link and the register button to
 * the activity's onViewClick, each through a DebouncingOnClickListener. Every lookup uses
 * findRequiredView, so a layout that lacks one of these ids makes bind fail, with the given
 * description naming the field or method. unbind clears the six fields that bind assigned.
 */
package com.cyderix.b2b.activity.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class RegisterSimpleActivity$$ViewBinder<T extends RegisterSimpleActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_verify_title_bar, "field 'mRegisterTitleBar'");
        target.mRegisterTitleBar = finder.<TitleBarView>castView(view, R.id.register_verify_title_bar, "field 'mRegisterTitleBar'");
        view = finder.findRequiredView(source, R.id.register_verify_et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.<EditText>castView(view, R.id.register_verify_et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.verify_verify_et_code, "field 'mEtCode'");
        target.mEtCode = finder.<EditText>castView(view, R.id.verify_verify_et_code, "field 'mEtCode'");
        // A single lookup serves both the mTvGetCode field and its click handler, which is why the
        // description string names both.
        view = finder.findRequiredView(source, R.id.register_verify_tv_get_code, "field 'mTvGetCode' and method 'onViewClick'");
        target.mTvGetCode = finder.<TextView>castView(view, R.id.register_verify_tv_get_code, "field 'mTvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click handler forwards the clicked view, so onViewClick tells the three
                // sources apart by view id.
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.register_verify_sv, "field 'mScrollView'");
        target.mScrollView = finder.<ScrollView>castView(view, R.id.register_verify_sv, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.tv_register_licence, "field 'mLicence' and method 'onViewClick'");
        target.mLicence = finder.<TextView>castView(view, R.id.tv_register_licence, "field 'mLicence'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // This view is only a click target with no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.register_verify_tv, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.mRegisterTitleBar = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mScrollView = null;
        target.mLicence = null;
    }
}
