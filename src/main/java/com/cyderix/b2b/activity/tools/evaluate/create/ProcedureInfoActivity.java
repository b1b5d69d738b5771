/*
 * Edits the procedure section of an EvaluationModel. A caller starts the screen with start and
 * passes a ProcedureInfo. initData takes that object, or a blank one, and fillForm copies it into
 * the cells. Date cells write picked dates straight into procedureInfo, while the checkbox pairs
 * and the two text fields are copied only by saveForm. The save button calls saveForm and returns
 * procedureInfo under "car_procedure_key" with RESULT_OK. The procedureInfo field is state shared
 * by all these methods, so initData must set it before the form is filled, saved or a date is
 * picked.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.model.EvaluationModel;
import com.cyderix.b2b.util.DateFormatUtil;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.InputValidationWatcher;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import java.util.Date;

public class ProcedureInfoActivity extends CustomEditBaseActivity {
    @Bind(R.id.procedure_ccve_purchase_tax)
    CusCellViewEnhance mCcvePurchaseTax;
    @Bind(R.id.procedure_ccve_driving_license)
    CusCellViewEnhance mCcveDrivingLicense;
    @Bind(R.id.procedure_ccve_registration_card)
    CusCellViewEnhance mCcveRegistrationCard;
    @Bind(R.id.procedure_ccve_new_car_invoice)
    CusCellViewEnhance mCcveNewCarInvoice;
    @Bind(R.id.procedure_ccve_new_car_guarantee)
    CusCellViewEnhance mCcveNewCarGuarantee;
    @Bind(R.id.procedure_ccve_periodic_maintenance)
    CusCellViewEnhance mCcvePeriodicMaintenance;
    @Bind(R.id.procedure_ccve_maintenance_manual)
    CusCellViewEnhance mCcveMaintenanceManual;
    @Bind(R.id.procedure_ccve_instruction)
    CusCellViewEnhance mCcveInstruction;
    @Bind(R.id.procedure_ccve_annual_inspection_due_date)
    CusCellViewEnhance mCcveAnnualInspectionDueDate;
    @Bind(R.id.procedure_ccve_compulsory_insurance_due_date)
    CusCellViewEnhance mCcveCompulsoryInsuranceDueDate;
    @Bind(R.id.procedure_ccve_commercial_insurance_due_date)
    CusCellViewEnhance mCcveCommercialInsuranceDueDate;
    @Bind(R.id.procedure_ccve_commercial_insurance_amount)
    CusCellViewEnhance mCcveCommercialInsuranceAmount;
    @Bind(R.id.procedure_ccve_vehicle_vessel_tax_due_date)
    CusCellViewEnhance mCcveVehicleVesselTaxDueDate;
    @Bind(R.id.procedure_ccve_toll_charge_due_date)
    CusCellViewEnhance mCcveTollChargeDueDate;
    @Bind(R.id.procedure_ccve_transfer_time)
    CusCellViewEnhance mCcveTransferTime;
    /**
     * This is the single working copy of the procedure data. Picker callbacks and saveForm change
     * it in place, and the same object is returned to the caller.
     */
    private EvaluationModel.ProcedureInfo procedureInfo;
    @Bind(R.id.procedure_tv_save)
    TextView mTvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_procedure_info);
    }

    @Override
    public boolean isValid() {
        // The checkbox and text values are synced into procedureInfo first, so the count sees the
        // current form. The form then passes when the first element returned by
        // DialogHelper.countFilledItems is above zero.
        saveForm();
        return DialogHelper.countFilledItems(procedureInfo)[0]>0;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setTitleBarButton(1012,null,R.mipmap.ic_return);
        setTitleBarText(1031,"手续信息",-1);
        // The amount cell gets the input type setting, and a watcher built from the regular_int
        // pattern string is attached to its edit text.
        mCcveCommercialInsuranceAmount.setEtInputType(2, R.string.input_type_3);
        mCcveCommercialInsuranceAmount.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveCommercialInsuranceAmount.getEtDesc(), this.getResources().getString(R.string.regular_int)));
        // Transfer time shares the amount cell's input type setting but gets no watcher, and its
        // length is capped at 1.
        mCcveTransferTime.setEtInputType(2,R.string.input_type_3);
        mCcveTransferTime.setMaxLength(1);
    }

    @Override
    public void initEvents() {
        super.initEvents();
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra yields null, so a blank ProcedureInfo is used instead. Without this,
        // saveForm and the picker callbacks, which use procedureInfo without null checks, would
        // fail.
        procedureInfo = (EvaluationModel.ProcedureInfo) getIntent().getSerializableExtra("car_procedure_key");
        if (procedureInfo == null) {
            procedureInfo = new EvaluationModel.ProcedureInfo();
        }
        fillForm();

    }

    /**
     * Each yes/no cell is a pair of checkboxes. The stored string "1" checks cb1, "0" checks cb2,
     * and anything else, including "-1", null or an empty string, leaves both unchecked. Example:
     * a purchase tax of "0" gives cb1 false and cb2 true. Dates are shown as display text with
     * setDesc, and the amount and transfer time as editable text with setEtDesc.
     */
    public void fillForm() {
        if (procedureInfo == null) {
            return;
        }
        mCcvePurchaseTax.getCb1().setChecked("1".equals(procedureInfo.getPurchaseTax()));
        mCcvePurchaseTax.getCb2().setChecked("0".equals(procedureInfo.getPurchaseTax()));

        mCcveDrivingLicense.getCb1().setChecked("1".equals(procedureInfo.getDrivingLicense()));
        mCcveDrivingLicense.getCb2().setChecked("0".equals(procedureInfo.getDrivingLicense()));

        mCcveRegistrationCard.getCb1().setChecked("1".equals(procedureInfo.getRegistrationCard()));
        mCcveRegistrationCard.getCb2().setChecked("0".equals(procedureInfo.getRegistrationCard()));

        mCcveNewCarInvoice.getCb1().setChecked("1".equals(procedureInfo.getNewCarInvoice()));
        mCcveNewCarInvoice.getCb2().setChecked("0".equals(procedureInfo.getNewCarInvoice()));

        mCcveNewCarGuarantee.getCb1().setChecked("1".equals(procedureInfo.getNewCarGuarantee()));
        mCcveNewCarGuarantee.getCb2().setChecked("0".equals(procedureInfo.getNewCarGuarantee()));

        mCcvePeriodicMaintenance.getCb1().setChecked("1".equals(procedureInfo.getPeriodicMaintenance()));
        mCcvePeriodicMaintenance.getCb2().setChecked("0".equals(procedureInfo.getPeriodicMaintenance()));
        mCcveMaintenanceManual.getCb1().setChecked("1".equals(procedureInfo.getMaintenanceManual()));
        mCcveMaintenanceManual.getCb2().setChecked("0".equals(procedureInfo.getMaintenanceManual()));
        mCcveInstruction.getCb1().setChecked("1".equals(procedureInfo.getInstruction()));
        mCcveInstruction.getCb2().setChecked("0".equals(procedureInfo.getInstruction()));
        // Date values are displayed unchanged. The picker callbacks write them, and saveForm does
        // not read them back.
        mCcveAnnualInspectionDueDate.setDesc(procedureInfo.getAnnualInspectionDueDate());
        mCcveCompulsoryInsuranceDueDate.setDesc(procedureInfo.getCompulsoryInsuranceDueDate());
        mCcveCommercialInsuranceDueDate.setDesc(procedureInfo.getCommercialInsuranceDueDate());

        mCcveCommercialInsuranceAmount.setEtDesc(procedureInfo.getCommercialInsuranceAmount());
        mCcveVehicleVesselTaxDueDate.setDesc(procedureInfo.getVehicleAndVesselTaxDueDate());
        mCcveTollChargeDueDate.setDesc(procedureInfo.getTollChargeDueDate());
        mCcveTransferTime.setEtDesc(procedureInfo.getTransferTime());
    }

    /**
     * Each checkbox pair is encoded back to a string: "1" if cb1 is checked, otherwise "0" if cb2
     * is checked, otherwise "-1". If both are checked, "1" wins because cb1 is tested first.
     * Example: cb1 false and cb2 false store "-1", which fillForm later shows as both unchecked.
     * Due dates are not touched here because the pickers already wrote them.
     */
    public void saveForm() {
        procedureInfo.setPurchaseTax(mCcvePurchaseTax.getCb1().isChecked() ? "1" : (mCcvePurchaseTax.getCb2().isChecked() ? "0" : "-1"));
        procedureInfo.setDrivingLicense(mCcveDrivingLicense.getCb1().isChecked() ? "1" : (mCcveDrivingLicense.getCb2().isChecked() ? "0" : "-1"));
        procedureInfo.setRegistrationCard(mCcveRegistrationCard.getCb1().isChecked() ? "1" : (mCcveRegistrationCard.getCb2().isChecked() ? "0" : "-1"));
        procedureInfo.setNewCarInvoice(mCcveNewCarInvoice.getCb1().isChecked() ? "1" : (mCcveNewCarInvoice.getCb2().isChecked() ? "0" : "-1"));
        procedureInfo.setNewCarGuarantee(mCcveNewCarGuarantee.getCb1().isChecked() ? "1" : (mCcveNewCarGuarantee.getCb2().isChecked() ? "0" : "-1"));
        procedureInfo.setPeriodicMaintenance(mCcvePeriodicMaintenance.getCb1().isChecked() ? "1" : (mCcvePeriodicMaintenance.getCb2().isChecked() ? "0" : "-1"));
        procedureInfo.setMaintenanceManual(mCcveMaintenanceManual.getCb1().isChecked() ? "1" : (mCcveMaintenanceManual.getCb2().isChecked() ? "0" : "-1"));
        procedureInfo.setInstruction(mCcveInstruction.getCb1().isChecked() ? "1" : (mCcveInstruction.getCb2().isChecked() ? "0" : "-1"));
        // Text is copied as typed, so an empty field stores an empty string rather than null.
        procedureInfo.setCommercialInsuranceAmount(mCcveCommercialInsuranceAmount.getEtDesc().getText().toString());
        procedureInfo.setTransferTime(mCcveTransferTime.getEtDesc().getText().toString());
    }


    @OnClick({R.id.procedure_ccve_annual_inspection_due_date,
            R.id.procedure_ccve_compulsory_insurance_due_date,
            R.id.procedure_ccve_commercial_insurance_due_date,
            R.id.procedure_ccve_vehicle_vessel_tax_due_date,
            R.id.procedure_ccve_toll_charge_due_date,
            R.id.procedure_tv_save})
    public void onViewClicked(View view) {
        // Every case except save only opens a picker and returns. The model changes later, in the
        // callback, when onTimeSelect fires with the chosen date.
        switch (view.getId()) {
            case R.id.procedure_ccve_annual_inspection_due_date:
                DialogHelper.showTimePicker(this, "年检到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The same formatted string goes to both the cell text and the model, so
                        // the screen and the data returned on save agree.
                        mCcveAnnualInspectionDueDate.setDesc(DateFormatUtil.formatDate(date));
                        procedureInfo.setAnnualInspectionDueDate(DateFormatUtil.formatDate(date));
                    }
                });
                break;

            // The remaining date cases follow the same pattern, each with its own title, cell and
            // setter.
            case R.id.procedure_ccve_compulsory_insurance_due_date:
                DialogHelper.showTimePicker(this, "强险到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveCompulsoryInsuranceDueDate.setDesc(DateFormatUtil.formatDate(date));
                        procedureInfo.setCompulsoryInsuranceDueDate(DateFormatUtil.formatDate(date));
                    }
                });
                break;
            case R.id.procedure_ccve_commercial_insurance_due_date:
                DialogHelper.showTimePicker(this, "商险到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveCommercialInsuranceDueDate.setDesc(DateFormatUtil.formatDate(date));
                        procedureInfo.setCommercialInsuranceDueDate(DateFormatUtil.formatDate(date));
                    }
                });
                break;
            case R.id.procedure_ccve_vehicle_vessel_tax_due_date:
                DialogHelper.showTimePicker(this, "车船税到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveVehicleVesselTaxDueDate.setDesc(DateFormatUtil.formatDate(date));
                        procedureInfo.setVehicleAndVesselTaxDueDate(DateFormatUtil.formatDate(date));
                    }
                });
                break;
            case R.id.procedure_ccve_toll_charge_due_date:
                DialogHelper.showTimePicker(this, "过桥费到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveTollChargeDueDate.setDesc(DateFormatUtil.formatDate(date));
                        procedureInfo.setTollChargeDueDate(DateFormatUtil.formatDate(date));
                    }
                });
                break;
            case R.id.procedure_tv_save:
                // saveForm runs first because the checkbox and text values exist only in the views
                // until then. The whole procedureInfo, including the picked dates, then goes back
                // under the key that start used, with RESULT_OK, and finish closes the screen.
                saveForm();
                Intent intent = new Intent();
                intent.putExtra("car_procedure_key", procedureInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Sends the given ProcedureInfo under "car_procedure_key". A null argument still works because
     * initData replaces it with a blank one. The edited object comes back to the caller's
     * onActivityResult with requestCode, under the same key. FLAG_ACTIVITY_CLEAR_TOP clears any
     * activities above an existing instance of this screen in the task.
     */
    public static void start(Activity act,EvaluationModel.ProcedureInfo procedureInfo, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(act, ProcedureInfoActivity.class);
        intent.putExtra("car_procedure_key",procedureInfo);
        act.startActivityForResult(intent, requestCode);
    }
}
