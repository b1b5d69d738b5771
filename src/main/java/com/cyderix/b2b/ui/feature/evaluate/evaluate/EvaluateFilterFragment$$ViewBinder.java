/*
 * Connects EvaluateFilterFragment to its layout under ButterKnife. bind stores the content
 * container, the two cell views and the two date text views in the fragment's fields. It also
 * gives five views a debounced click listener that forwards the tapped view to
 * onViewClicked(View), which tells them apart by id. unbind nulls the five fields.
 */
package com.cyderix.b2b.ui.feature.evaluate.evaluate;

import android.view.View;

import com.cyderix.b2b.R;

public class EvaluateFilterFragment$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateFilterFragment> implements butterknife.ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails binding with the quoted description if the id is absent, so every
        // id here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter, "field 'mLlContent'");
        target.mLlContent = finder.castView(view, R.id.frg_evaluate_filter, "field 'mLlContent'");
        // This cell is stored in a field but gets no click listener.
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
        target.mCcve1 = finder.castView(view, R.id.frg_evaluate_filter_ccve_1, "field 'mCcve1'");
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2' and method 'onViewClicked'");
        target.mCcve2 = finder.castView(view, R.id.frg_evaluate_filter_ccve_2, "field 'mCcve2'");
        // Each listener passes its own view so the single handler can switch on the view's id. The
        // debouncing drops a second tap that comes before the first has been handled.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate' and method 'onViewClicked'");
        target.mTvMinDate = finder.castView(view, R.id.frg_evaluate_filter_tv_min_date, "field 'mTvMinDate'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate' and method 'onViewClicked'");
        target.mTvMaxDate = finder.castView(view, R.id.frg_evaluate_filter_tv_max_date, "field 'mTvMaxDate'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0
                        );
                    }
                });
        // The confirm and reset views are looked up only to attach listeners; no field holds them,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.filter_tv_ok, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.filter_tv_reset, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0
                        );
                    }
                });
    }

    /**
     * Only the fields are nulled; the click listeners stay on the views and still refer to the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.mLlContent = null;
        target.mCcve1 = null;
        target.mCcve2 = null;
        target.mTvMinDate = null;
        target.mTvMaxDate = null;
    }
}
