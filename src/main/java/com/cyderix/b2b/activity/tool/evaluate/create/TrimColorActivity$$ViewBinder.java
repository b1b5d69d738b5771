/*
 * Wires the trim colour screen's views onto a TrimColorActivity. It finds the colour list
 * container and the save button by id, stores them in the target's fields and sends debounced save
 * clicks to onViewClicked. unbind nulls both fields.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class TrimColorActivity$$ViewBinder<T extends TrimColorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.trim_color_layout_content, "field 'mLayoutContent'");
        target.mLayoutContent = finder.castView(view, R.id.trim_color_layout_content, "field 'mLayoutContent'");
        view = finder.findRequiredView(source, R.id.trim_color_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.trim_color_tv_save, "field 'mTvSave'");
        // Clicks reach onViewClicked only through this debouncing wrapper, which ignores rapid
        // repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLayoutContent = null;
        target.mTvSave = null;

    }
}
