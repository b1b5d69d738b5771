/*
 * Connects ModifyBuyCarDemandActivity to its layout. bind looks up each view by resource id in the
 * given source and casts it into the matching activity field. For the selectable cells and the
 * save button, it also attaches a click listener that forwards to target.onViewClicked, which then
 * switches on the view id. unbind clears the same fields. Because bind writes straight into the
 * activity's fields, those fields must stay visible to this class and keep the types it casts to.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

/**
 * T is bounded by the activity type, so bind and unbind can reach its fields and onViewClicked
 * without casting.
 */
public class ModifyBuyCarDemandActivity$$ViewBinder<T extends ModifyBuyCarDemandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The two budget inputs get only a field and no listener. The quoted description is what
        // findRequiredView and castView report when the id is absent from the layout or the view
        // has an unexpected type.
        target.mEtMinPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_buy_car_demand_budget_min_price, "field 'mEtMinPrice'"), R.id.et_buy_car_demand_budget_min_price, "field 'mEtMinPrice'");
        target.mEtMaxPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_buy_car_demand_budget_max_price, "field 'mEtMaxPrice'"), R.id.et_buy_car_demand_budget_max_price, "field 'mEtMaxPrice'");
        // One reused local holds each looked-up view, so the same instance is both stored in the
        // field and given the click listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ccve_buy_car_demand_body_form, "field 'mCcveBodyForm' and method 'onViewClicked'");
        target.mCcveBodyForm = finder.castView(view, R.id.ccve_buy_car_demand_body_form, "field 'mCcveBodyForm'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a
        // double tap does not open a picker or another screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ccve_buy_car_demand_car_type, "field 'mCcveCarType' and method 'onViewClicked'");
        target.mCcveCarType = finder.castView(view, R.id.ccve_buy_car_demand_car_type, "field 'mCcveCarType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ccve_buy_car_demand_car_color, "field 'mCcveCarColor' and method 'onViewClicked'");
        target.mCcveCarColor = finder.castView(view, R.id.ccve_buy_car_demand_car_color, "field 'mCcveCarColor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ccve_buy_car_demand_mileage, "field 'mCcveMileage' and method 'onViewClicked'");
        target.mCcveMileage = finder.castView(view, R.id.ccve_buy_car_demand_mileage, "field 'mCcveMileage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ccve_buy_car_demand_emission_standard, "field 'mCcveEmissionStandard' and method 'onViewClicked'");
        target.mCcveEmissionStandard = finder.castView(view, R.id.ccve_buy_car_demand_emission_standard, "field 'mCcveEmissionStandard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ccve_buy_car_demand_gearbox_type, "field 'mCcveGearboxType' and method 'onViewClicked'");
        target.mCcveGearboxType = finder.castView(view, R.id.ccve_buy_car_demand_gearbox_type, "field 'mCcveGearboxType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two registration date cells are plain TextViews rather than CusCellViewEnhance, and
        // castView converts them to that field type.
        view = (View) finder.findRequiredView(source, R.id.add_customer_tv_buy_car_license_start_time, "field 'mCcveStartTime' and method 'onViewClicked'");
        target.mCcveStartTime = finder.castView(view, R.id.add_customer_tv_buy_car_license_start_time, "field 'mCcveStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_tv_buy_car_license_end_time, "field 'mCcveEndTime' and method 'onViewClicked'");
        target.mCcveEndTime = finder.castView(view, R.id.add_customer_tv_buy_car_license_end_time, "field 'mCcveEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save button is wired to onViewClicked without being kept in any field, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.ccve_buy_car_demand_tv_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listeners
        // set in bind are left on the views.
        target.mEtMinPrice = null;
        target.mEtMaxPrice = null;
        target.mCcveBodyForm = null;
        target.mCcveCarType = null;
        target.mCcveCarColor = null;
        target.mCcveMileage = null;
        target.mCcveEmissionStandard = null;
        target.mCcveGearboxType = null;
        target.mCcveStartTime = null;
        target.mCcveEndTime = null;
    }
}
