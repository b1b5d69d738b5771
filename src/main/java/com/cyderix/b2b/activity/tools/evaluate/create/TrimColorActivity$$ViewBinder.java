/*
 * Binds TrimColorActivity's content container and save button to their layout ids, sends save
 * clicks through a debouncing listener to onViewClicked, and clears both fields on unbind.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class TrimColorActivity$$ViewBinder<T extends TrimColorActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required, so a layout without either id makes binding fail rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.trim_color_layout_content, "field 'mLayoutContent'");
        target.mLayoutContent = finder.castView(view, R.id.trim_color_layout_content, "field 'mLayoutContent'");
        view = finder.findRequiredView(source, R.id.trim_color_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.trim_color_tv_save, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mLayoutContent = null;
        target.mTvSave = null;
    }
}
