/*
 * Connects an InventoryManagerActivity's views to its fields and its click handler. bind looks up
 * each required view by id in source and casts it into the matching field. The header avatar,
 * company name, title bar and summary layout are bound as plain fields. The four count cells also
 * get a listener that forwards clicks to onViewClicked. unbind sets every bound field back to
 * null, so later code must not use these views without a null check.
 */
package com.cyderix.b2b.activity.tools.evaluate.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CellInventoryManagerView;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class InventoryManagerActivity$$ViewBinder<T extends InventoryManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These four views are display-only and get no listener.
        target.mIvInventoryAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_inventory_manager_avatar, "field 'mIvInventoryAvatar'"), R.id.iv_inventory_manager_avatar, "field 'mIvInventoryAvatar'");
        target.mTvBusinessName = finder.castView(finder.findRequiredView(source, R.id.tv_inventory_manager_business_name, "field 'mTvBusinessName'"), R.id.tv_inventory_manager_business_name, "field 'mTvBusinessName'");
        target.mTitlebar = finder.castView(finder.findRequiredView(source, R.id.customer_manager_titlebar, "field 'mTitlebar'"), R.id.customer_manager_titlebar, "field 'mTitlebar'");
        target.mSummaryLayout = finder.castView(finder.findRequiredView(source, R.id.lin_inventory_manager_layout, "field 'mSummaryLayout'"), R.id.lin_inventory_manager_layout, "field 'mSummaryLayout'");
        // Each count cell is kept in view after lookup so a click listener can be attached once
        // the field is assigned.
        view = finder.findRequiredView(source, R.id.inventory_manager_ci_onSale, "field 'mCiOnsale' and method 'onViewClicked'");
        target.mCiOnsale = finder.castView(view, R.id.inventory_manager_ci_onSale, "field 'mCiOnsale'");
        // The debouncing listener drops extra clicks that come before it is re-enabled. This keeps
        // a double tap on a cell from opening the list screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_manager_ci_book, "field 'mCiBook' and method 'onViewClicked'");
        target.mCiBook = finder.castView(view, R.id.inventory_manager_ci_book, "field 'mCiBook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_manager_ci_sold, "field 'mCiSold' and method 'onViewClicked'");
        target.mCiSold = finder.castView(view, R.id.inventory_manager_ci_sold, "field 'mCiSold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.inventory_manager_ci_unStorage, "field 'mCiUnStorage' and method 'onViewClicked'");
        target.mCiUnStorage = finder.castView(view, R.id.inventory_manager_ci_unStorage, "field 'mCiUnStorage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears all eight fields assigned in bind, so the activity no longer holds references to its
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mIvInventoryAvatar = null;
        target.mTvBusinessName = null;
        target.mTitlebar = null;
        target.mSummaryLayout = null;
        target.mCiOnsale = null;
        target.mCiBook = null;
        target.mCiSold = null;
        target.mCiUnStorage = null;
    }
}
