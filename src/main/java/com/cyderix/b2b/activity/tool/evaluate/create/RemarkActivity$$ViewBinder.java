/*
 * Wires the remark screen's views onto a RemarkActivity. It finds the text field, the counter and
 * the save button by id and stores them in the target's fields. Save clicks are routed through a
 * debouncing listener to onViewClicked. unbind clears the same three fields so the views are no
 * longer held after teardown.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * 创建评估-修改 Remark
 */
public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.remark_et, "field 'mEt'");
        target.mEt = finder.castView(view, R.id.remark_et, "field 'mEt'");
        view = finder.findRequiredView(source, R.id.remark_tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.remark_tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.remark_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.remark_tv_save, "field 'mTvSave'");
        // The debouncing listener drops rapid repeat taps, so a quick double tap on save reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEt = null;
        target.mTvCount = null;
        target.mTvSave = null;

    }
}
