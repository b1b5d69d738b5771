/*
 * Connects ProcedureInfoActivity's sixteen view fields to their layout ids and wires click
 * handling. Six views get a listener: the five due-date cells and the save button. Each listener
 * passes the clicked view to the one onViewClicked(View) method, which branches on the view's id.
 * The remaining cells are only assigned, because the activity reads their checkboxes or text
 * directly. unbind nulls every field that bind assigned.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class ProcedureInfoActivity$$ViewBinder<T extends ProcedureInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up an id in source, casts the view to the field's type and assigns it. A
   * missing id or a view of the wrong type makes findRequiredView or castView fail, and the quoted
   * description names the field in the error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The eight cells from purchase tax through instruction get no listener. Their values are read
    // from their checkbox pairs when the activity saves.
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_purchase_tax, "field 'mCcvePurchaseTax'");
    target.mCcvePurchaseTax = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_purchase_tax, "field 'mCcvePurchaseTax'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_driving_license, "field 'mCcveDrivingLicense'");
    target.mCcveDrivingLicense = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_driving_license, "field 'mCcveDrivingLicense'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_registration_card, "field 'mCcveRegistrationCard'");
    target.mCcveRegistrationCard = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_registration_card, "field 'mCcveRegistrationCard'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_new_car_invoice, "field 'mCcveNewCarInvoice'");
    target.mCcveNewCarInvoice = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_new_car_invoice, "field 'mCcveNewCarInvoice'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_new_car_guarantee, "field 'mCcveNewCarGuarantee'");
    target.mCcveNewCarGuarantee = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_new_car_guarantee, "field 'mCcveNewCarGuarantee'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_periodic_maintenance, "field 'mCcvePeriodicMaintenance'");
    target.mCcvePeriodicMaintenance = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_periodic_maintenance, "field 'mCcvePeriodicMaintenance'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_maintenance_manual, "field 'mCcveMaintenanceManual'");
    target.mCcveMaintenanceManual = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_maintenance_manual, "field 'mCcveMaintenanceManual'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_instruction, "field 'mCcveInstruction'");
    target.mCcveInstruction = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_instruction, "field 'mCcveInstruction'");
    // The due-date cells share one handler. The listener passes the clicked view v, and
    // onViewClicked uses v's id to choose which date picker to open.
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_annual_inspection_due_date, "field 'mCcveAnnualInspectionDueDate' and method 'onViewClicked'");
    target.mCcveAnnualInspectionDueDate = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_annual_inspection_due_date, "field 'mCcveAnnualInspectionDueDate'");
    // Each listener is a new DebouncingOnClickListener, which filters rapid repeated taps instead
    // of calling onViewClicked for every one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The compulsory insurance, commercial insurance, vehicle and vessel tax and toll charge cells
    // below repeat this same field-plus-listener pattern.
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_compulsory_insurance_due_date, "field 'mCcveCompulsoryInsuranceDueDate' and method 'onViewClicked'");
    target.mCcveCompulsoryInsuranceDueDate = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_compulsory_insurance_due_date, "field 'mCcveCompulsoryInsuranceDueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_commercial_insurance_due_date, "field 'mCcveCommercialInsuranceDueDate' and method 'onViewClicked'");
    target.mCcveCommercialInsuranceDueDate = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_commercial_insurance_due_date, "field 'mCcveCommercialInsuranceDueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Commercial insurance amount is a text-entry cell, bound without a click listener; the
    // activity reads its edit text when saving.
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'");
    target.mCcveCommercialInsuranceAmount = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'");
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_vehicle_vessel_tax_due_date, "field 'mCcveVehicleVesselTaxDueDate' and method 'onViewClicked'");
    target.mCcveVehicleVesselTaxDueDate = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_vehicle_vessel_tax_due_date, "field 'mCcveVehicleVesselTaxDueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_toll_charge_due_date, "field 'mCcveTollChargeDueDate' and method 'onViewClicked'");
    target.mCcveTollChargeDueDate = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_toll_charge_due_date, "field 'mCcveTollChargeDueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Transfer time is likewise bound without a listener and read as text when saving.
    view = (View) finder.findRequiredView(source, R.id.procedure_ccve_transfer_time, "field 'mCcveTransferTime'");
    target.mCcveTransferTime = (CusCellViewEnhance) finder.castView(view, R.id.procedure_ccve_transfer_time, "field 'mCcveTransferTime'");
    // The save button shares onViewClicked with the date cells. Its id selects the branch that
    // saves the form and finishes with a result.
    view = (View) finder.findRequiredView(source, R.id.procedure_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) finder.castView(view, R.id.procedure_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * All sixteen fields assigned in bind are set to null, so the activity keeps no references to
   * the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mCcvePurchaseTax = null;
    target.mCcveDrivingLicense = null;
    target.mCcveRegistrationCard = null;
    target.mCcveNewCarInvoice = null;
    target.mCcveNewCarGuarantee = null;
    target.mCcvePeriodicMaintenance = null;
    target.mCcveMaintenanceManual = null;
    target.mCcveInstruction = null;
    target.mCcveAnnualInspectionDueDate = null;
    target.mCcveCompulsoryInsuranceDueDate = null;
    target.mCcveCommercialInsuranceDueDate = null;
    target.mCcveCommercialInsuranceAmount = null;
    target.mCcveVehicleVesselTaxDueDate = null;
    target.mCcveTollChargeDueDate = null;
    target.mCcveTransferTime = null;
    target.mTvSave = null;
  }
}
