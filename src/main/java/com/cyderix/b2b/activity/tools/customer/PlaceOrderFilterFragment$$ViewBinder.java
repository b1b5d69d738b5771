/*
 * Looks up each view the order filter fragment needs by id in the inflated layout, casts it to the
 * field's type and assigns it to the fragment. Three of those views also get a click listener that
 * routes to the fragment's single onViewClicked handler. unbind clears the same five fields, so
 * the fragment must not touch them after unbinding.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class PlaceOrderFilterFragment$$ViewBinder<T extends PlaceOrderFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every id, so a layout missing any of these views fails at
        // bind time instead of leaving a null field. The quoted text only names the field in that
        // failure message.
        view = (View) finder.findRequiredView(source, R.id.frg_place_order_filter, "field 'mLayoutContent'");
        target.mLayoutContent = (LinearLayout) finder.castView(view, R.id.frg_place_order_filter, "field 'mLayoutContent'");
        view = (View) finder.findRequiredView(source, R.id.frg_place_order_filter_ccve_1, "field 'mCcve1'");
        target.mCcve1 = (CusCellViewEnhance) finder.castView(view, R.id.frg_place_order_filter_ccve_1, "field 'mCcve1'");
        view = (View) finder.findRequiredView(source, R.id.frg_place_order_filter_ccve_2, "field 'mCcve2' and method 'onViewClicked'");
        target.mCcve2 = (CusCellViewEnhance) finder.castView(view, R.id.frg_place_order_filter_ccve_2, "field 'mCcve2'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the
        // appraiser cell does not reach onViewClicked twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.mCcve1 = null;
        target.mCcve2 = null;
        target.mTvOk = null;
        target.mTvReset = null;
    }
}
