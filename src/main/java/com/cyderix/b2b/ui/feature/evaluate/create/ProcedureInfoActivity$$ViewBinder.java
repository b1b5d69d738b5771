/*
 * Connects ProcedureInfoActivity's view fields and click handling to its inflated layout. bind
 * looks up each view by resource id in the source, casts it to the field's type and stores it on
 * the target. For six of these ids it also installs a debouncing click listener that forwards the
 * clicked view to target.onViewClicked, where the id decides the action. Two ids get only a
 * listener and no field. unbind clears the same thirteen fields that bind set, so it is meant to
 * follow a bind on the same target.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class ProcedureInfoActivity$$ViewBinder<T extends ProcedureInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view in turn, and every lookup overwrites it
        // before the cast or listener that uses it.
        View view;
        // findRequiredView throws if the id is absent from source, with the quoted text naming the
        // field in the message. A layout missing any of these rows therefore fails at bind time
        // instead of leaving a null field.
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_purchase_tax,"field 'mCcvePurchaseTax'");
        target.mCcvePurchaseTax=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_purchase_tax,"field 'mCcvePurchaseTax'");
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_driving_license,"field 'mCcveDrivingLicense'");
        target.mCcveDrivingLicense=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_driving_license,"field 'mCcveDrivingLicense'");
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_registration_card,"field 'mCcveRegistrationCard'");
        target.mCcveRegistrationCard=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_registration_card,"field 'mCcveRegistrationCard'");
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_new_car_invoice,"field 'mCcveNewCarInvoice'");
        target.mCcveNewCarInvoice=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_new_car_invoice,"field 'mCcveNewCarInvoice'");
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_new_car_guarantee,"field 'mCcveNewCarGuarantee'");
        target.mCcveNewCarGuarantee=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_new_car_guarantee,"field 'mCcveNewCarGuarantee'");
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_maintenance_manual,"field 'mCcveMaintenanceManual'");
        target.mCcveMaintenanceManual=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_maintenance_manual,"field 'mCcveMaintenanceManual'");
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_instruction,"field 'mCcveInstruction'");
        target.mCcveInstruction=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_instruction,"field 'mCcveInstruction'");
        // The description names both the field and the method because this one view fills the
        // field and also receives the click listener below.
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_commercial_insurance_due_date,"field 'mCcveCommercialInsuranceDueDate' and method 'onViewClicked'");
        target.mCcveCommercialInsuranceDueDate=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_commercial_insurance_due_date,"field 'mCcveCommercialInsuranceDueDate'");
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a quick double tap on a date row opens one picker rather than two.
        view.setOnClickListener(new DebouncingOnClickListener(){
        
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so the single handler can tell the rows apart by
                // getId().
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_commercial_insurance_amount,"field 'mCcveCommercialInsuranceAmount'");
        target.mCcveCommercialInsuranceAmount=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_commercial_insurance_amount,"field 'mCcveCommercialInsuranceAmount'");
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_vehicle_vessel_tax_due_date,"field 'mCcveVehicleVesselTaxDueDate' and method 'onViewClicked'");
        target.mCcveVehicleVesselTaxDueDate=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_vehicle_vessel_tax_due_date,"field 'mCcveVehicleVesselTaxDueDate'");
        view.setOnClickListener(new DebouncingOnClickListener(){
        
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_toll_charge_due_date,"field 'mCcveTollChargeDueDate' and method 'onViewClicked'");
        target.mCcveTollChargeDueDate=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_toll_charge_due_date,"field 'mCcveTollChargeDueDate'");
        view.setOnClickListener(new DebouncingOnClickListener(){
        
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_transfer_time,"field 'mCcveTransferTime'");
        target.mCcveTransferTime=(CusCellViewEnhance)finder.castView(view,R.id.procedure_ccve_transfer_time,"field 'mCcveTransferTime'");
        // The save button is bound like the date rows: it gets a field plus a click that goes to
        // the same handler, which collects the form and finishes.
        view = (View)finder.findRequiredView(source,R.id.procedure_tv_save,"field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave=(TextView)finder.castView(view,R.id.procedure_tv_save,"field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener(){
        
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two rows are looked up only to attach a listener. The activity keeps no field for
        // them, so unbind has nothing to clear for them.
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_annual_inspection_due_date,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener(){
        
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source,R.id.procedure_ccve_compulsory_insurance_due_date,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener(){
        
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    /**
     * Drops the target's references to each view set in bind. The click listeners stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.mCcvePurchaseTax=null;
        target.mCcveDrivingLicense=null;
        target.mCcveRegistrationCard=null;
        target.mCcveNewCarInvoice=null;
        target.mCcveNewCarGuarantee=null;
        target.mCcveMaintenanceManual=null;
        target.mCcveInstruction=null;
        target.mCcveCommercialInsuranceDueDate=null;
        target.mCcveCommercialInsuranceAmount=null;
        target.mCcveVehicleVesselTaxDueDate=null;
        target.mCcveTollChargeDueDate=null;
        target.mCcveTransferTime=null;
        target.mTvSave=null;
        
    }
}
