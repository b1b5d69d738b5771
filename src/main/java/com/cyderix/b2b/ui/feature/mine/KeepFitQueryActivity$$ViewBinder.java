/*
 * Binds the keep-fit query screen's four views to the activity's fields through ButterKnife's
 * finder, and sends clicks on the query text view to the activity's no-argument onViewClicked;
 * unbind then clears the same fields.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class KeepFitQueryActivity$$ViewBinder<T extends KeepFitQueryActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the base refresh activity's own views are bound before
        // this screen's views.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_keep_fit_query_original_cost, "field 'mTvOriginalCost'");
        target.mTvOriginalCost = (TextView) finder.castView(view, R.id.tv_keep_fit_query_original_cost, "field 'mTvOriginalCost'");
        view = (View) finder.findRequiredView(source, R.id.tv_keep_fit_query_current_cost, "field 'mTvCurrentCost'");
        target.mTvCurrentCost = (TextView) finder.castView(view, R.id.tv_keep_fit_query_current_cost, "field 'mTvCurrentCost'");
        view = (View) finder.findRequiredView(source, R.id.et_keep_fit_query_num, "field 'mEtKeepFitQueryNum'");
        target.mEtKeepFitQueryNum = (EditText) finder.castView(view, R.id.et_keep_fit_query_num, "field 'mEtKeepFitQueryNum'");
        // This description names both the field and the click method, so an error from a missing
        // view mentions both.
        view = (View) finder.findRequiredView(source, R.id.tv_keep_fit_query, "field 'mTvQuery' and method 'onViewClicked'");
        target.mTvQuery = (TextView) finder.castView(view, R.id.tv_keep_fit_query, "field 'mTvQuery'");
        // ButterKnife's debouncing listener ignores rapid repeat taps, so one burst of taps starts
        // one query instead of several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent unbinds first; after that, the four fields are set to null so the activity
        // stops holding these views.
        super.unbind(target);
        target.mTvOriginalCost = null;
        target.mTvCurrentCost = null;
        target.mEtKeepFitQueryNum = null;
        target.mTvQuery = null;
    }
}
