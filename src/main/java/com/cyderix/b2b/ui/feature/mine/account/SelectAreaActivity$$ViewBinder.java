/*
 * Binds the area picker's two extra recycler views on top of the base refresh binder. bind calls
 * the base first so the inherited views are set, then stores the two lists by id. unbind clears
 * the base fields first and then these two.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.select_area_rv_city, "field 'mRvCity'");
        target.mRvCity = (XRecyclerView) finder.castView(view, R.id.select_area_rv_city, "field 'mRvCity'");
        view = (View) finder.findRequiredView(source, R.id.select_area_rv_area, "field 'mRvArea'");
        target.mRvArea = (XRecyclerView) finder.castView(view, R.id.select_area_rv_area, "field 'mRvArea'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.mRvCity = null;
        target.mRvArea = null;
    }
}
