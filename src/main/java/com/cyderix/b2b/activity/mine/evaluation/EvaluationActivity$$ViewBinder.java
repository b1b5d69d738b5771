/*
 * Attaches EvaluationActivity's six views by resource id and sends clicks on five of them to
 * target.onViewClicked. Each click goes through a DebouncingOnClickListener, so rapid repeat taps
 * are dropped. The mileage cell is bound without a click handler, which matches its absence from
 * the @OnClick id list. unbind nulls all six fields and leaves the click listeners on the views.
 */
package com.cyderix.b2b.activity.mine.evaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method for that error.
        view = finder.findRequiredView(source, R.id.tv_evaluation_btn, "field 'mEvaluationBtn' and method 'onViewClicked'");
        target.mEvaluationBtn = finder.<TextView>castView(view, R.id.tv_evaluation_btn, "field 'mEvaluationBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the only cell bound without a listener; its text is read directly when the
        // button is pressed.
        view = finder.findRequiredView(source, R.id.cell_evaluation__mileage, "field 'mCellEvaluationMileage'");
        target.mCellEvaluationMileage = finder.<CusCellViewEnhance>castView(view, R.id.cell_evaluation__mileage, "field 'mCellEvaluationMileage'");
        view = finder.findRequiredView(source, R.id.cell_evaluation_select_car_type, "field 'mCellEvaluationSelectCarType' and method 'onViewClicked'");
        target.mCellEvaluationSelectCarType = finder.<CusCellViewEnhance>castView(view, R.id.cell_evaluation_select_car_type, "field 'mCellEvaluationSelectCarType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cell_evaluation_public_time, "field 'mCellEvaluationPublicTime' and method 'onViewClicked'");
        target.mCellEvaluationPublicTime = finder.<CusCellViewEnhance>castView(view, R.id.cell_evaluation_public_time, "field 'mCellEvaluationPublicTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cell_evaluation_car_condiction, "field 'mCellEvaluationCarCondiction' and method 'onViewClicked'");
        target.mCellEvaluationCarCondiction = finder.<CusCellViewEnhance>castView(view, R.id.cell_evaluation_car_condiction, "field 'mCellEvaluationCarCondiction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cell_evaluation_car_city, "field 'mCellCarCity' and method 'onViewClicked'");
        target.mCellCarCity = finder.<CusCellViewEnhance>castView(view, R.id.cell_evaluation_car_city, "field 'mCellCarCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are nulled; the views keep their click listeners.
     */
    @Override
    public void unbind(T target) {
        target.mEvaluationBtn = null;
        target.mCellEvaluationMileage = null;
        target.mCellEvaluationSelectCarType = null;
        target.mCellEvaluationPublicTime = null;
        target.mCellEvaluationCarCondiction = null;
        target.mCellCarCity = null;
    }
}
