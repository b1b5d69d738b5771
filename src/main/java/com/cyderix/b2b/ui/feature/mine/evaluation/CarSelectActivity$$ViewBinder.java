/*
 * Binds the car-selection screen's series list, type list and letter side bar after the parent
 * binder, and unbind clears those three fields after the parent unbinds.
 */
package com.cyderix.b2b.ui.feature.mine.evaluation;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.ui.widget.SideBarPai;

public class CarSelectActivity$$ViewBinder<T extends CarSelectActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws an exception naming the field when the layout lacks the id, and
        // castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.car_select_rv_series, "field 'mRvSeries'");
        target.mRvSeries = finder.castView(view, R.id.car_select_rv_series, "field 'mRvSeries'");
        view = finder.findRequiredView(source, R.id.car_select_rv_type, "field 'mRvType'");
        target.mRvType = finder.castView(view, R.id.car_select_rv_type, "field 'mRvType'");
        view = finder.findRequiredView(source, R.id.car_select_sb, "field 'mBar'");
        target.mBar = finder.castView(view, R.id.car_select_sb, "field 'mBar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRvSeries = null;
        target.mRvType = null;
        target.mBar = null;
    }
}
