/*
 * Connects InventoryFilterFragment's view fields to the inflated layout and sends clicks to its
 * single handler. bind looks up each required view by resource id and casts it into the matching
 * field. For the five clickable views it also installs a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind nulls the same seven fields. bind must run before the fragment touches
 * any of these fields, and the fragment's null checks on its views guard calls that arrive after
 * unbind.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class InventoryFilterFragment$$ViewBinder<T extends InventoryFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout;
        // the quoted text names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter, "field 'mLlContent'");
        target.mLlContent = finder.castView(view, R.id.frg_evaluate_filter, "field 'mLlContent'");
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
        target.mCcve1 = finder.castView(view, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2' and method 'onViewClicked'");
        target.mCcve2 = finder.castView(view, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2'");
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // rapid double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate' and method 'onViewClicked'");
        target.mTvMinDate = finder.castView(view, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate' and method 'onViewClicked'");
        target.mTvMaxDate = finder.castView(view, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears only the fields bind assigned; the click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.mLlContent = null;
        target.mCcve1 = null;
        target.mCcve2 = null;
        target.mTvMinDate = null;
        target.mTvMaxDate = null;
        target.mTvOk = null;
        target.mTvReset = null;
    }
}
