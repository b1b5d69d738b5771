/*
 * Wires the fragment's view fields and click handler to views in its inflated layout, and clears
 * those fields again. bind looks up each required view by id through the Finder, casts it to the
 * field's type and stores it on the target. The brand, status and filter text views also get a
 * click listener that forwards to the fragment's onViewClicked, which switches on the clicked
 * view's id. unbind nulls every field that bind set, so the fragment holds no view references
 * after teardown; the listeners stay attached to the views.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.b2b.ui.widget.YCViewPager;

public class InventoryManagerFragment$$ViewBinder<T extends InventoryManagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method; the Finder uses it in the
        // error it raises when the id is not in the layout, so a missing required view stops
        // binding here instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.inventory_mag_tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
        //noinspection unchecked
        target.mTvBrand = (TextView) finder.castView(view, R.id.inventory_mag_tv_brand, "field 'mTvBrand'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the brand
        // label starts the picker once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one expression; the id is repeated
        // so a failed cast can report which view it was.
        target.mIvBrand = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_brand_mag, "field 'mIvBrand'"), R.id.iv_brand_mag, "field 'mIvBrand'");
        target.mIvStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_mag_iv_status, "field 'mIvStatus'"), R.id
                .inventory_mag_iv_status, "field 'mIvStatus'");
        view = (View) finder.findRequiredView(source, R.id.inventory_mag_tv_status, "field 'mTvStatus' and method 'onViewClicked'");
        //noinspection unchecked
        target.mTvStatus = (TextView) finder.castView(view, R.id.inventory_mag_tv_status, "field 'mTvStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.inventory_mag_iv_filter, "field 'mIvFilter'"), R.id
                .inventory_mag_iv_filter, "field 'mIvFilter'");
        view = (View) finder.findRequiredView(source, R.id.inventory_mag_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        //noinspection unchecked
        target.mTvFilter = (TextView) finder.castView(view, R.id.inventory_mag_tv_filter, "field 'mTvFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVp = (YCViewPager) finder.castView((View) finder.findRequiredView(source, R.id.inventory_mag_vp, "field 'mVp'"), R.id
                .inventory_mag_vp, "field 'mVp'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_inventory_manager, "field 'mTabLayout'"), R
                .id.tab_inventory_manager, "field 'mTabLayout'");
        target.mTitleBar = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_car_title_bar, "field 'mTitleBar'"),
                R.id.fragment_car_title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors the assignments in bind, so a field added there needs a matching null here.
        target.mTvBrand = null;
        target.mIvBrand = null;
        target.mIvStatus = null;
        target.mTvStatus = null;
        target.mIvFilter = null;
        target.mTvFilter = null;
        target.mVp = null;
        target.mTabLayout = null;
        target.mTitleBar = null;
    }
}
