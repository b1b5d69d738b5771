/*
 * Binds the customer detail screen's views on top of the base refresh binder. It looks up the
 * refresh root and three action text views in the source and stores them on the target's fields.
 * Clicks on the three action views go to the target's onViewClicked through debouncing listeners.
 * Unbind lets the base binder clear its own fields first, then nulls the four fields set here.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class CustomerDetailActivity$$ViewBinder<T extends CustomerDetailActivity> extends BaseRefreshActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs before the views declared in this class are looked up.
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.base_refresh_root, "field 'baseRefreshRoot'");
        target.baseRefreshRoot = (LinearLayout) finder.castView(view, R.id.base_refresh_root, "field 'baseRefreshRoot'");

        // findRequiredView uses the description text in the error it raises when the id is
        // missing. The one view found here is stored in the field and also given the click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tv_customer_order, "field 'mTvOrder' and method 'onViewClicked'");
        target.mTvOrder = (TextView) finder.castView(view, R.id.tv_customer_order, "field 'mTvOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same handler, which tells the views apart by their
                // ids.
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_customer_contact, "field 'mTvContact' and method 'onViewClicked'");
        target.mTvContact = (TextView) finder.castView(view, R.id.tv_customer_contact, "field 'mTvContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_customer_follow, "field 'mTvFollow' and method 'onViewClicked'");
        target.mTvFollow = (TextView) finder.castView(view, R.id.tv_customer_follow, "field 'mTvFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * After unbind the four fields are null, so the target must not touch them until bind runs
     * again.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.baseRefreshRoot = null;
        target.mTvOrder = null;
        target.mTvContact = null;
        target.mTvFollow = null;
    }

}
