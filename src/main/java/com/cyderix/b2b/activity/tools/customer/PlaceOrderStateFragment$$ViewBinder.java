/*
 * Binds the state filter fragment's container and its OK and reset buttons by id. Both buttons get
 * a click listener that calls the fragment's onViewClicked with the clicked view, and unbind nulls
 * all three fields.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class PlaceOrderStateFragment$$ViewBinder<T extends PlaceOrderStateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the layout must contain all three ids even though the
        // fragment hides the reset button.
        view = (View) finder.findRequiredView(source, R.id.frg_inventory_filter, "field 'mLayoutContent'");
        target.mLayoutContent = (LinearLayout) finder.castView(view, R.id.frg_inventory_filter, "field 'mLayoutContent'");
        view = (View) finder.findRequiredView(source, R.id.filter_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = (TextView) finder.castView(view, R.id.filter_tv_ok, "field 'mTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filter_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = (TextView) finder.castView(view, R.id.filter_tv_reset, "field 'mTvReset'");
        // Reset is wired here as well, but the fragment's handler sends that id to its default
        // branch, which does nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLayoutContent = null;
        target.mTvOk = null;
        target.mTvReset = null;
    }
}
