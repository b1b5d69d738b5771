/*
 * Binds the result screen's cost text, time text and pinch-zoom image to the activity's fields,
 * and clears them on unbind. It has no parent binder and wires no click handlers.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.PinchImageView;

public class KeepFitRecordActivity$$ViewBinder<T extends KeepFitRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description string if the layout has no view with this
        // id.
        view = (View) finder.findRequiredView(source, R.id.tv_keep_fit_record_cost, "field 'mTvKeepFitRecordCost'");
        target.mTvKeepFitRecordCost = (TextView) finder.castView(view, R.id.tv_keep_fit_record_cost, "field 'mTvKeepFitRecordCost'");
        view = (View) finder.findRequiredView(source, R.id.tv_keep_fit_record_time, "field 'mTvKeepFitRecordTime'");
        target.mTvKeepFitRecordTime = (TextView) finder.castView(view, R.id.tv_keep_fit_record_time, "field 'mTvKeepFitRecordTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_keep_fit_report, "field 'mIvKeepFitReport'");
        target.mIvKeepFitReport = (PinchImageView) finder.castView(view, R.id.iv_keep_fit_report, "field 'mIvKeepFitReport'");
    }

    @Override
    public void unbind(T target) {
        // Only the three bound fields are cleared, since no listeners were attached.
        target.mTvKeepFitRecordCost = null;
        target.mTvKeepFitRecordTime = null;
        target.mIvKeepFitReport = null;
    }
}
