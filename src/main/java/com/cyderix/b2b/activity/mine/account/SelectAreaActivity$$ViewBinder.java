/*
 * Binds the area picker's two extra lists on top of the base refresh screen. bind calls super.bind
 * first so the inherited views are bound before the city and area lists, and unbind likewise calls
 * super.unbind before clearing the two list fields.
 */
package com.cyderix.b2b.activity.mine.account;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder has to run first because this binder only adds the fields that
        // SelectAreaActivity declares itself.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.select_area_rv_city, "field 'mRvCity'");
        target.mRvCity = finder.<XRecyclerView>castView(view, R.id.select_area_rv_city, "field 'mRvCity'");
        view = finder.findRequiredView(source, R.id.select_area_rv_area, "field 'mRvArea'");
        target.mRvArea = finder.<XRecyclerView>castView(view, R.id.select_area_rv_area, "field 'mRvArea'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mRvCity = null;
        target.mRvArea = null;
    }
}
