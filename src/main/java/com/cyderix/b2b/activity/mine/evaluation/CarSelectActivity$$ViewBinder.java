/*
 * Attaches the car-selection screen's two XRecyclerView lists and its SideBarPai letter bar to a
 * CarSelectActivity, on top of what the base refresh binder attaches. bind looks up each view by
 * resource id, fails if it is absent, and casts it into the matching target field. unbind calls
 * the base unbind first, then nulls the same three fields.
 */
package com.cyderix.b2b.activity.mine.evaluation;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.widget.SideBarPai;

public class CarSelectActivity$$ViewBinder<T extends CarSelectActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binding runs first, so inherited views are set before these three.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.car_select_rv_series, "field 'mRvSeries'");
        target.mRvSeries = finder.<XRecyclerView>castView(view, R.id.car_select_rv_series, "field 'mRvSeries'");
        view = finder.findRequiredView(source, R.id.car_select_rv_type, "field 'mRvType'");
        target.mRvType = finder.<XRecyclerView>castView(view, R.id.car_select_rv_type, "field 'mRvType'");
        view = finder.findRequiredView(source, R.id.car_select_sb, "field 'mBar'");
        target.mBar = finder.<SideBarPai>castView(view, R.id.car_select_sb, "field 'mBar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRvSeries = null;
        target.mRvType = null;
        target.mBar = null;
    }
}
