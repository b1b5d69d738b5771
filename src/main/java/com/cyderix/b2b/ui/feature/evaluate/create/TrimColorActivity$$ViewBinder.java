/*
 * Connects TrimColorActivity to its layout under ButterKnife. bind looks up the content container
 * and the save text view by id, stores them in the activity's fields, and routes taps on the save
 * view to onViewClicked. unbind nulls both fields so the activity no longer holds the views.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;

import com.cyderix.b2b.R;

public class TrimColorActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.create.TrimColorActivity> implements butterknife.ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.trim_color_layout_content, "field 'mLlContent'");
        target.mLlContent = finder.castView(view, R.id.trim_color_layout_content, "field 'mLlContent'");
        view = finder.findRequiredView(source, R.id.trim_color_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.trim_color_tv_save, "field 'mTvSave'");
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, so a quick double tap on save runs onViewClicked once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
    }
    @Override
    public void unbind(T target) {
        target.mLlContent = null;
        target.mTvSave = null;
    }
}
