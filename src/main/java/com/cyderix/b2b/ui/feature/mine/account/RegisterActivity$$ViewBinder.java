/*
 * Binds the registration screen's views by resource id. The phone and code inputs and the get-code
 * text view are found, cast and stored into the activity's fields. Clicks on three views are
 * routed through debouncing listeners to the activity's single onViewClick handler, which switches
 * on the view id. findRequiredView is used for every lookup, so each of these ids must exist in
 * the inflated layout.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.register_verify_et_phone, "field 'mEtPhone'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.register_verify_et_phone, "field 'mEtPhone'");
        view = (View) finder.findRequiredView(source, R.id.verify_verify_et_code, "field 'mEtCode'");
        target.mEtCode = (EditText) finder.castView(view, R.id.verify_verify_et_code, "field 'mEtCode'");
        view = (View) finder.findRequiredView(source, R.id.register_verify_tv_get_code, "field 'mTvGetCode' and method 'onViewClick'");
        target.mTvGetCode = (TextView) finder.castView(view, R.id.register_verify_tv_get_code, "field 'mTvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_register_licence, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.register_verify_tv, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Clears just the three stored fields; the click listeners set in bind stay attached to their
     * views.
     */
    public void unbind(T target) {
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
    }
}
