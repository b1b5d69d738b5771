/*
 * Binds the parent refresh fragment's views first, then binds the confirm button and wires it to
 * the no-argument onViewClicked. unbind likewise lets the parent clear its fields before nulling
 * mTvConfirm.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment$$ViewBinder;

public class PlaceOrderFragment$$ViewBinder<T extends PlaceOrderFragment> extends BaseRefreshFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_customer_place_order_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_customer_place_order_confirm, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed, since the target handler serves only this one button.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvConfirm = null;
    }
}
