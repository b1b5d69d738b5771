/*
 * Connects the filter fragment's fields to the views in its layout and sends taps on five of them
 * to the fragment's single click handler. bind looks up seven required views by id, casts each to
 * its field type and assigns it to the target. For the appraiser cell, both date labels and the OK
 * and reset buttons, it also attaches a debouncing listener that calls onViewClicked. unbind nulls
 * all seven fields so the fragment no longer holds the views once its view is gone.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class EvaluateFilterFragment$$ViewBinder<T extends EvaluateFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the failure message that ButterKnife raises when
        // the id is missing from the inflated layout, so a missing view fails here instead of as a
        // null field later.
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter, "field 'mLayoutContent'");
        target.mLayoutContent = (LinearLayout) finder.castView(view, R.id.frg_evaluate_filter, "field 'mLayoutContent'");
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
        target.mCcve1 = (CusCellViewEnhance) finder.castView(view, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2' and method 'onViewClicked'");
        target.mCcve2 = (CusCellViewEnhance) finder.castView(view, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2'");
        // Each listener captures the final target, and the debouncing base class drops repeated
        // taps, so a quick double tap cannot open the appraiser list or a date picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate' and method 'onViewClicked'");
        target.mTvMinDate = (TextView) finder.castView(view, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate' and method 'onViewClicked'");
        target.mTvMaxDate = (TextView) finder.castView(view, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = (TextView) finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = (TextView) finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the seven view fields are cleared; the click listeners stay on the views, which are
     * discarded along with them.
     */
    @Override public void unbind(T target) {
        target.mLayoutContent = null;
        target.mCcve1 = null;
        target.mCcve2 = null;
        target.mTvMinDate = null;
        target.mTvMaxDate = null;
        target.mTvOk = null;
        target.mTvReset = null;
    }
}
