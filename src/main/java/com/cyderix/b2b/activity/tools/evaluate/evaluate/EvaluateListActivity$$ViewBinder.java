/*
 * Connects EvaluateListActivity's view fields to its layout. bind finds each required view by id,
 * casts it to the field's type and stores it on the target. For the brand, status and filter text
 * views it also installs a click listener that forwards to the target's onViewClicked. unbind
 * clears the same six fields, so the activity may use them only between bind and unbind.
 */
package com.cyderix.b2b.activity.tools.evaluate.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.YCViewPager;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no such id. The
        // same view object receives both the field and the listener, which is why it is held in
        // the reused local.
        view = (View) finder.findRequiredView(source, R.id.evaluate_mag_tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
        target.mTvBrand = (TextView) finder.castView(view, R.id.evaluate_mag_tv_brand, "field 'mTvBrand'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on the brand label opens the car picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The arrow icons get no listener; the activity only swaps their image when the page
        // changes.
        target.mIvStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.evaluate_mag_iv_status, "field 'mIvStatus'"), R.id.evaluate_mag_iv_status, "field 'mIvStatus'");
        view = (View) finder.findRequiredView(source, R.id.evaluate_mag_tv_status, "field 'mTvStatus' and method 'onViewClicked'");
        target.mTvStatus = (TextView) finder.castView(view, R.id.evaluate_mag_tv_status, "field 'mTvStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'"), R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
        view = (View) finder.findRequiredView(source, R.id.evaluate_mag_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = (TextView) finder.castView(view, R.id.evaluate_mag_tv_filter, "field 'mTvFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVp = (YCViewPager) finder.castView((View) finder.findRequiredView(source, R.id.evaluate_mag_vp, "field 'mVp'"), R.id.evaluate_mag_vp, "field 'mVp'");
    }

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
