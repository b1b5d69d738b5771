/*
 * Attaches the customer list screen's header views and pager to a CustomerListActivity, and
 * detaches them again. bind looks up each view as required and casts it to its field type. The
 * seller-area and filter text views also get a debouncing click listener, so both tabs share the
 * activity's one click handler.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.YCViewPager;

public class CustomerListActivity$$ViewBinder<T extends CustomerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and it still holds the view just found when a
        // listener is attached, so each listener lands on that same view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.customer_list_tv_seller_area, "field 'mTvSellerArea' and method 'onViewClicked'");
        target.mTvSellerArea = (TextView) finder.castView(view, R.id.customer_list_tv_seller_area, "field 'mTvSellerArea'");
        // Debounced clicks on the seller-area tab go to onViewClicked, which tells the two tabs
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The arrow icons get only fields, no listener; the activity changes their images when the
        // page changes.
        view = (View) finder.findRequiredView(source, R.id.customer_list_iv_seller_area, "field 'mIvSellerArea'");
        target.mIvSellerArea = (ImageView) finder.castView(view, R.id.customer_list_iv_seller_area, "field 'mIvSellerArea'");
        view = (View) finder.findRequiredView(source, R.id.customer_list_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = (TextView) finder.castView(view, R.id.customer_list_tv_filter, "field 'mTvFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.customer_list_iv_filter, "field 'mIvFilter'");
        target.mIvFilter = (ImageView) finder.castView(view, R.id.customer_list_iv_filter, "field 'mIvFilter'");
        view = (View) finder.findRequiredView(source, R.id.customer_list_vp, "field 'mVp'");
        target.mVp = (YCViewPager) finder.castView(view, R.id.customer_list_vp, "field 'mVp'");
    }

    @Override
    public void unbind(T target) {
        target.mTvSellerArea = null;
        target.mIvSellerArea = null;
        target.mTvFilter = null;
        target.mIvFilter = null;
        target.mVp = null;
    }
}
