/*
 * Connects an InventoryListActivity's views to its fields and its click handler. bind looks up
 * each required view by id in source and casts it into the matching field. The three tab labels
 * also get a click listener that forwards to onViewClicked. unbind sets every field that bind
 * filled back to null.
 */
package com.cyderix.b2b.activity.tools.evaluate.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.YCViewPager;

public class InventoryListActivity$$ViewBinder<T extends InventoryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The brand label is both a field and a click target, so the found view is kept in view so
        // that a listener can be attached after the cast.
        view = finder.findRequiredView(source, R.id.evaluate_mag_tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
        target.mTvBrand = finder.castView(view, R.id.evaluate_mag_tv_brand, "field 'mTvBrand'");
        // DebouncingOnClickListener passes on a click and drops further clicks that arrive before
        // it is re-enabled. This keeps a double tap from starting two pickers or flipping the
        // pager twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The arrow icons are only stored for icon updates; they get no click listener, so taps on
        // them are not routed to onViewClicked.
        target.mIvStatus = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_iv_status, "field 'mIvStatus'"), R.id.evaluate_mag_iv_status, "field 'mIvStatus'");
        view = finder.findRequiredView(source, R.id.evaluate_mag_tv_status, "field 'mTvStatus' and method 'onViewClicked'");
        target.mTvStatus = finder.castView(view, R.id.evaluate_mag_tv_status, "field 'mTvStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvFilter = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'"), R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
        view = finder.findRequiredView(source, R.id.evaluate_mag_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = finder.castView(view, R.id.evaluate_mag_tv_filter, "field 'mTvFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mVp = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_vp, "field 'mVp'"), R.id.evaluate_mag_vp, "field 'mVp'");
    }

    /**
     * Clears the six fields set in bind so the activity no longer holds its views; any later use
     * of them must null-check, as updateFilterIcon and updateTabText do.
     */
    @Override
    public void unbind(T target) {
        target.mTvBrand = null;
        target.mIvStatus = null;
        target.mTvStatus = null;
        target.mIvFilter = null;
        target.mTvFilter = null;
        target.mVp = null;
    }
}
