/*
 * Wires RemarkActivity's three annotated views to their layout ids and routes save clicks to
 * onViewClicked; unbind clears the same three fields.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up as required, so a layout lacking one of these ids makes binding fail;
     * the quoted strings only name the field in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.remark_et, "field 'mEt'");
        target.mEt = finder.castView(view, R.id.remark_et, "field 'mEt'");
        view = finder.findRequiredView(source, R.id.remark_tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.remark_tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.remark_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.remark_tv_save, "field 'mTvSave'");
        // The debouncing listener ignores a click that follows too quickly after the previous one,
        // so a fast double tap on save calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mEt = null;
        target.mTvCount = null;
        target.mTvSave = null;
    }
}
