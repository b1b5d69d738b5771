/*
 * Binds UpdateInfoActivity's name field and clear button by view id and routes clear-button taps
 * to onViewClicked through a debouncing listener; unbind nulls both fields.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;

import com.cyderix.b2b.R;

public class UpdateInfoActivity$$ViewBinder<T extends com.cyderix.b2b.activity.mine.UpdateInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // the layout and these ids must match.
        view = finder.findRequiredView(source, R.id.tv_update_info_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.tv_update_info_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.iv_update_info_clear_btn, "field 'mIvClearBtn' and method 'onViewClicked'");
        target.mIvClearBtn = finder.castView(view, R.id.iv_update_info_clear_btn, "field 'mIvClearBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onViewClicked();
                }
            });
    }

    @Override public void unbind(T target) {
        target.mEtName = null;
        target.mIvClearBtn = null;
    }
}
