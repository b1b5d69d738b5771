/*
 * Connects ModifyBuyCarDemandActivity's view fields to its inflated layout and routes its clicks.
 * bind looks up each view by id in source through the Finder and casts it into the matching field
 * on target. For the nine tappable cells and labels it also attaches a listener that forwards to
 * target.onViewClicked, while the two budget EditTexts get a field only. unbind sets all eleven
 * fields back to null, so bind must run once the layout exists, and the fields must not be used
 * after unbind.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

/**
 * The bound on T lets the binder serve the activity or a subclass, while the fields it writes are
 * the ones declared on ModifyBuyCarDemandActivity.
 */
public class ModifyBuyCarDemandActivity$$ViewBinder<T extends ModifyBuyCarDemandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so a removed or renamed view shows up at bind time rather than as a null
        // field later.
        target.mEtMinPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_buy_car_demand_budget_min_price, "field 'mEtMinPrice'"), R.id.et_buy_car_demand_budget_min_price, "field 'mEtMinPrice'");
        target.mEtMaxPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_buy_car_demand_budget_max_price, "field 'mEtMaxPrice'"), R.id.et_buy_car_demand_budget_max_price, "field 'mEtMaxPrice'");
        // One local is reused for each clickable view: the view is looked up once, stored in its
        // field, and then given its click listener.
        View view;
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_body_form, "field 'mCcveBodyForm' and method 'onViewClicked'");
        target.mCcveBodyForm = finder.castView(view, R.id.ccve_buy_car_demand_body_form, "field 'mCcveBodyForm'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not open two pickers or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every handler passes the clicked view on unchanged, and onViewClicked tells the
                // cells apart by view.getId().
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_car_type, "field 'mCcveCarType' and method 'onViewClicked'");
        target.mCcveCarType = finder.castView(view, R.id.ccve_buy_car_demand_car_type, "field 'mCcveCarType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_car_color, "field 'mCcveCarColor' and method 'onViewClicked'");
        target.mCcveCarColor = finder.castView(view, R.id.ccve_buy_car_demand_car_color, "field 'mCcveCarColor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_mileage, "field 'mCcveMileage' and method 'onViewClicked'");
        target.mCcveMileage = finder.castView(view, R.id.ccve_buy_car_demand_mileage, "field 'mCcveMileage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_emission_standard, "field 'mCcveEmissionStandard' and method 'onViewClicked'");
        target.mCcveEmissionStandard = finder.castView(view, R.id.ccve_buy_car_demand_emission_standard, "field 'mCcveEmissionStandard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_gearbox_type, "field 'mCcveGearboxType' and method 'onViewClicked'");
        target.mCcveGearboxType = finder.castView(view, R.id.ccve_buy_car_demand_gearbox_type, "field 'mCcveGearboxType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.ccve_buy_car_demand_tv_save, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two registration date labels use ids with a different prefix from the other cells,
        // and onViewClicked's switch lists these same ids, so renaming one means changing both.
        view = finder.findRequiredView(source, R.id.add_customer_tv_buy_car_license_start_time, "field 'mCcveStartTime' and method 'onViewClicked'");
        target.mCcveStartTime = finder.castView(view, R.id.add_customer_tv_buy_car_license_start_time, "field 'mCcveStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.add_customer_tv_buy_car_license_end_time, "field 'mCcveEndTime' and method 'onViewClicked'");
        target.mCcveEndTime = finder.castView(view, R.id.add_customer_tv_buy_car_license_end_time, "field 'mCcveEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views, while the listeners set
        // in bind stay on the views themselves.
        target.mEtMinPrice = null;
        target.mEtMaxPrice = null;
        target.mCcveBodyForm = null;
        target.mCcveCarType = null;
        target.mCcveCarColor = null;
        target.mCcveMileage = null;
        target.mCcveEmissionStandard = null;
        target.mCcveGearboxType = null;
        target.mTvSave = null;
        target.mCcveStartTime = null;
        target.mCcveEndTime = null;
    }
}
