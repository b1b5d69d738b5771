/*
 * ButterKnife binder for BaseBatchGeneralizeActivity. bind looks up the select-all checkbox, the
 * count text and the refresh text and assigns them to the activity's fields. unbind clears those
 * same fields. Each step first calls the parent binder so the base refresh views are handled as
 * well.
 */
package com.cyderix.b2b.ui.feature.car.batch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class BaseBatchGeneralizeActivity$$ViewBinder<T extends BaseBatchGeneralizeActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails if the id is missing from the layout, and castView fails if the
        // view has the wrong type, so each field is non-null after bind.
        target.mCbSelect = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.batch_generalize_cb_select, "field 'mCbSelect'"), R.id.batch_generalize_cb_select, "field 'mCbSelect'");
        target.mTvSelectCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.batch_generalize_tv_select_count, "field 'mTvSelectCount'"), R.id.batch_generalize_tv_select_count, "field 'mTvSelectCount'");
        target.mTvRefresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.batch_generalize_tv_refresh, "field 'mTvRefresh'"), R.id.batch_generalize_tv_refresh, "field 'mTvRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from holding references to views after unbind.
        super.unbind(target);
        target.mCbSelect = null;
        target.mTvSelectCount = null;
        target.mTvRefresh = null;
    }
}
