/*
 * Connects an InventoryStateFragment to its layout: bind finds the filter container and the OK and
 * reset text views by id in source, stores them on the target, and sends clicks on both text views
 * to onViewClicked(View); unbind clears the three fields.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class InventoryStateFragment$$ViewBinder<T extends InventoryStateFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView stops binding with an error naming the field if the id is absent, so
        // the layout must hold all three ids.
        target.mLlContent = finder.castView((View) finder.findRequiredView(source,
                R.id.frg_inventory_filter, "field 'mLlContent'"),
                R.id.frg_inventory_filter, "field 'mLlContent'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
        // The debouncing listener suppresses a rapid repeat click, so a double tap does not apply
        // the filter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay attached to the views after these fields are
        // cleared.
        target.mLlContent = null;
        target.mTvOk = null;
        target.mTvReset = null;
    }
}
