/*
 * Binds this screen's three views on top of the base refresh binder, and releases them again. bind
 * finds each required view by id and casts it into the matching field of the target. unbind clears
 * those fields. Both methods call the superclass first, so the base fields are handled before
 * these.
 */
package com.cyderix.b2b.activity.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.widget.SideBar;

public class CarTypeSelectActivity$$ViewBinder<T extends CarTypeSelectActivity>
        extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field name when the id is absent from the source,
        // so each of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.base_refresh_root, "field 'mLayoutRoot'");
        target.mLayoutRoot = finder.castView(view, R.id.base_refresh_root, "field 'mLayoutRoot'");
        view = finder.findRequiredView(source, R.id.car_type_sb_sort, "field 'mSbSort'");
        target.mSbSort = finder.castView(view, R.id.car_type_sb_sort, "field 'mSbSort'");
        view = finder.findRequiredView(source, R.id.car_type_tv_toast, "field 'mTvToast'");
        target.mTvToast = finder.castView(view, R.id.car_type_tv_toast, "field 'mTvToast'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields after unbind drops the activity's references to the views.
        target.mLayoutRoot = null;
        target.mSbSort = null;
        target.mTvToast = null;
    }
}
