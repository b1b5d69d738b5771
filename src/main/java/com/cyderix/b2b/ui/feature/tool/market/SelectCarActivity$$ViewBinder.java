/*
 * Binds the filter label and the submit button of SelectCarActivity on top of the views bound by
 * the base refresh binder. Both IDs are required, so bind fails if either is missing from the
 * layout. Unbind calls the base first and then sets both fields to null.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class SelectCarActivity$$ViewBinder<T extends SelectCarActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.select_car_filter_name, "field 'mSelectCarFilterName'");
        target.mSelectCarFilterName = finder.castView(view, R.id.select_car_filter_name, "field 'mSelectCarFilterName'");
        view = finder.findRequiredView(source, R.id.select_car_tv_ope, "field 'mTvOpe'");
        target.mTvOpe = finder.castView(view, R.id.select_car_tv_ope, "field 'mTvOpe'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mSelectCarFilterName = null;
        target.mTvOpe = null;
    }
}
