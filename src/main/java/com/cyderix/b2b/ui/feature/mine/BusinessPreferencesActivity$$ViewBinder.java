/*
 * Wires the nine preference cells of the business preferences screen to their activity. bind looks
 * up each cell by resource id inside source, stores it in the matching field of target, and gives
 * it a click listener that forwards to target.onViewClicked, so a single handler switches on the
 * view id for all of them. unbind later drops those field references. The finder decides how
 * source is searched, so the same code works with any root it is handed.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;

public class BusinessPreferencesActivity$$ViewBinder<T extends BusinessPreferencesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field and method from the description
        // string when the id is absent from the layout. A renamed or removed cell therefore fails
        // at bind time rather than showing up later as a null field.
        view = (View) finder.findRequiredView(source, R.id.custom_cell_sales_model, "field 'mSalesModel' and method 'onViewClicked'");
        // castView checks that the found view is a CustomCellViewPai; the id is passed again only
        // to build the error message.
        target.mSalesModel = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_sales_model, "field 'mSalesModel'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // reset it, so a fast double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it; all nine cells share
                // this one entry point.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_business_vehicle_year, "field 'mBusinessVehicleYear' and method 'onViewClicked'");
        target.mBusinessVehicleYear = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_business_vehicle_year, "field 'mBusinessVehicleYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_car_price_range, "field 'mCarPriceRange' and method 'onViewClicked'");
        target.mCarPriceRange = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_car_price_range, "field 'mCarPriceRange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_attention_car, "field 'mAttentionCar' and method 'onViewClicked'");
        target.mAttentionCar = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_attention_car, "field 'mAttentionCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_exposure_worst_condition, "field 'mExposureWorstCondition' and method 'onViewClicked'");
        target.mExposureWorstCondition = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_exposure_worst_condition, "field 'mExposureWorstCondition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_sell_car_area, "field 'mSellCarArea' and method 'onViewClicked'");
        target.mSellCarArea = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_sell_car_area, "field 'mSellCarArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_collect_car_area, "field 'mCollectCarArea' and method 'onViewClicked'");
        target.mCollectCarArea = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_collect_car_area, "field 'mCollectCarArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_is_operating_car, "field 'mOperatingCar' and method 'onViewClicked'");
        target.mOperatingCar = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_is_operating_car, "field 'mOperatingCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_cell_is_long_distance_card, "field 'mLongDistanceCard' and method 'onViewClicked'");
        target.mLongDistanceCard = (CustomCellViewPai) finder.castView(view, R.id.custom_cell_is_long_distance_card, "field 'mLongDistanceCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views, and each
        // listener still holds target until the views themselves are released.
        target.mSalesModel = null;
        target.mBusinessVehicleYear = null;
        target.mCarPriceRange = null;
        target.mAttentionCar = null;
        target.mExposureWorstCondition = null;
        target.mSellCarArea = null;
        target.mCollectCarArea = null;
        target.mOperatingCar = null;
        target.mLongDistanceCard = null;
    }
}
