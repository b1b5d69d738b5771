/*
 * Connects InventoryStateSelActivity to its layout: bind stores the content container and the save
 * text view found by id in source, and sends debounced clicks on save to the no-argument
 * onViewClicked; unbind clears both fields.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class InventoryStateSelActivity$$ViewBinder<T extends InventoryStateSelActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field type, so this id must name a view
        // usable as a LinearLayout.
        target.mLlContent = finder.castView((View) finder.findRequiredView(source,
                R.id.car_color_layout_content, "field 'mLlContent'"),
                R.id.car_color_layout_content, "field 'mLlContent'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.car_color_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.car_color_tv_save, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
