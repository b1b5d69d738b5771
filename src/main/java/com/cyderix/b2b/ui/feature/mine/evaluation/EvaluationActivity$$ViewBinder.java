/*
 * Binds the valuation form without a parent binder. Five cell fields are looked up and cast, and
 * four of those cells plus the tv_evaluation_btn view get debounced click listeners. Each listener
 * calls onViewClicked with the clicked view, so the target tells the clicks apart by id. unbind
 * nulls the five fields and leaves the listeners in place.
 */
package com.cyderix.b2b.ui.feature.mine.evaluation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The mileage cell is bound as a field only, with no click listener; its text is read when
        // the button is tapped.
        view = finder.findRequiredView(source, R.id.cell_evaluation__mileage, "field 'mCellEvaluationMileage'");
        target.mCellEvaluationMileage = finder.castView(view, R.id.cell_evaluation__mileage, "field 'mCellEvaluationMileage'");
        // The description names both the field and the method, so a missing view's exception says
        // which binding needed it.
        view = finder.findRequiredView(source, R.id.cell_evaluation_select_car_type, "field 'mCellEvaluationSelectCarType' and method 'onViewClicked'");
        target.mCellEvaluationSelectCarType = finder.castView(view, R.id.cell_evaluation_select_car_type, "field 'mCellEvaluationSelectCarType'");
        // DebouncingOnClickListener drops repeat clicks that come in before its pending reset
        // runs, so a quick double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cell_evaluation_public_time, "field 'mCellEvaluationPublicTime' and method 'onViewClicked'");
        target.mCellEvaluationPublicTime = finder.castView(view, R.id.cell_evaluation_public_time, "field 'mCellEvaluationPublicTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cell_evaluation_car_condiction, "field 'mCellEvaluationCarCondition' and method 'onViewClicked'");
        target.mCellEvaluationCarCondition = finder.castView(view, R.id.cell_evaluation_car_condiction, "field 'mCellEvaluationCarCondition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cell_evaluation_car_city, "field 'mCellCarCity' and method 'onViewClicked'");
        target.mCellCarCity = finder.castView(view, R.id.cell_evaluation_car_city, "field 'mCellCarCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The button is bound only for clicks; no field keeps it.
        view = finder.findRequiredView(source, R.id.tv_evaluation_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // No super call is made because this binder implements ViewBinder directly instead of
        // extending a parent binder.
        target.mCellEvaluationMileage = null;
        target.mCellEvaluationSelectCarType = null;
        target.mCellEvaluationPublicTime = null;
        target.mCellEvaluationCarCondition = null;
        target.mCellCarCity = null;
    }
}
