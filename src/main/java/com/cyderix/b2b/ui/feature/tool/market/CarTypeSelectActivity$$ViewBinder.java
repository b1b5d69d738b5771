/*
 * Binds CarTypeSelectActivity's root layout, side bar and toast text to its fields, after
 * super.bind has bound the base refresh screen's views. unbind likewise runs the base unbind and
 * then nulls these three fields, so each field bound here must also be cleared here.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class CarTypeSelectActivity$$ViewBinder<T extends CarTypeSelectActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // mLayoutRoot is bound to base_refresh_root, and CarTypeSelectActivity adds its floating
        // series list to it.
        view = finder.findRequiredView(source, R.id.base_refresh_root, "field 'mLayoutRoot'");
        target.mLayoutRoot = finder.castView(view,R.id.base_refresh_root, "field 'mLayoutRoot'");
        view = finder.findRequiredView(source, R.id.car_type_sb_sort, "field 'mSbSort'");
        target.mSbSort = finder.castView(view,R.id.car_type_sb_sort, "field 'mSbSort'");
        view = finder.findRequiredView(source, R.id.car_type_tv_toast, "field 'mTvToast'");
        target.mTvToast = finder.castView(view,R.id.car_type_tv_toast, "field 'mTvToast'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mLayoutRoot = null;
        target.mSbSort = null;
        target.mTvToast = null;
    }
}
