/*
 * Edits the procedure-document part of a used-car evaluation and hands it back to the caller as an
 * activity result. launch sends a ProcedureInfo and a car type as extras, loadData reads them and
 * substitutes an empty ProcedureInfo when none came, and fillViews copies that model into the
 * form. Two-checkbox rows are kept as string codes, and date rows are written into the model as
 * soon as a picker returns. collectViews copies the remaining checkbox and text rows back, and
 * saving runs it and returns the same object under the key it arrived with.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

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
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.Date;

/**
 * 手续信息，二手车评估表需要填写的内容
 */
public class ProcedureInfoActivity extends CustomEditBaseActivity {
    @Bind(R.id.procedure_ccve_purchase_tax)
    CusCellViewEnhance mCcvePurchaseTax;//购置税
    @Bind(R.id.procedure_ccve_driving_license)
    CusCellViewEnhance mCcveDrivingLicense;//行驶证
    @Bind(R.id.procedure_ccve_registration_card)
    CusCellViewEnhance mCcveRegistrationCard;//登记证
    @Bind(R.id.procedure_ccve_new_car_invoice)
    CusCellViewEnhance mCcveNewCarInvoice;//新车发票
    @Bind(R.id.procedure_ccve_new_car_guarantee)
    CusCellViewEnhance mCcveNewCarGuarantee;//新车担保书
    @Bind(R.id.procedure_ccve_maintenance_manual)
    CusCellViewEnhance mCcveMaintenanceManual;//保养手册
    @Bind(R.id.procedure_ccve_instruction)
    CusCellViewEnhance mCcveInstruction;//说明书
    @Bind(R.id.procedure_ccve_commercial_insurance_due_date)
    CusCellViewEnhance mCcveCommercialInsuranceDueDate;//商业险到期日
    @Bind(R.id.procedure_ccve_commercial_insurance_amount)
    CusCellViewEnhance mCcveCommercialInsuranceAmount;//商业险保额
    @Bind(R.id.procedure_ccve_vehicle_vessel_tax_due_date)
    CusCellViewEnhance mCcveVehicleVesselTaxDueDate;//车船税到期
    @Bind(R.id.procedure_ccve_toll_charge_due_date)
    CusCellViewEnhance mCcveTollChargeDueDate;//过桥费到期
    @Bind(R.id.procedure_ccve_transfer_time)
    CusCellViewEnhance mCcveTransferTime;//过户次数
    @Bind(R.id.procedure_tv_save)
    TextView mTvSave;
    /**
     * Compared against the car_type extra; only this value hides the transfer-count row.
     */
    private static final String CAR_TYPE_NEW = "1";//新车类型

    /**
     * Model shared by every step: filled from the intent, read by fillViews, written by
     * collectViews and the picker callbacks, and returned on save. After loadData it is never
     * null.
     */
    private EvaluationModel.ProcedureInfo procedureInfo;

    /**
     * Stays null when the caller passes no car_type, which keeps the transfer-count row visible.
     */
    private String carType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_procedure_info);
    }

    @Override
    public boolean isEdited() {
        // Copies the current form into procedureInfo first, so merely asking whether the screen
        // was edited overwrites the model's checkbox codes and text fields with what is on screen.
        collectViews();
        // Reports an edit when the first entry of the array EngineUtils.countFilledFields returns
        // for the model is above zero.
        return EngineUtils.countFilledFields(procedureInfo)[0] > 0;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "手续信息", -1);

        // The amount gets the same range setting as the transfer count. It also gets a watcher
        // built from the regular_int pattern string, attached directly to the cell's inner edit
        // text.
        mCcveCommercialInsuranceAmount.setEtRange(2, R.string.input_type_3);//商业险保额
        RegexTextWatcher watcher_limit_double = new RegexTextWatcher(mCcveCommercialInsuranceAmount.getEtDesc(), getResources().getString(R.string.regular_int));
        mCcveCommercialInsuranceAmount.getEtDesc().addTextChangedListener(watcher_limit_double);
        mCcveTransferTime.setEtRange(2, R.string.input_type_3);
        // The transfer count is given a maximum length of 1 and, unlike the amount, has no pattern
        // watcher.
        mCcveTransferTime.setMaxLength(1);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();
        // This key must match the one launch writes and the one the save branch returns. If it
        // does not, the model comes back null and a fresh empty one is used.
        procedureInfo = (EvaluationModel.ProcedureInfo) getIntent().getSerializableExtra("car_procedure_key");
        // A missing extra gives an empty model, so fillViews, collectViews and the picker
        // callbacks can use procedureInfo without null checks.
        if (procedureInfo == null) {
            procedureInfo = new EvaluationModel.ProcedureInfo();
        }
        carType = getIntent().getStringExtra("car_type");
        // fillViews runs after carType is read because it uses carType to decide whether to hide
        // the transfer row.
        fillViews();
    }

    public void fillViews() {
        // Each two-checkbox row maps the code "1" to the first box and "0" to the second. Any
        // other value, including null or the "-1" that collectViews writes when neither box is
        // checked, leaves both boxes unchecked. For example, a purchase tax of "0" checks only
        // cb2.
        if (procedureInfo != null) {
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
            mCcveMaintenanceManual.getCb1().setChecked("1".equals(procedureInfo.getMaintenanceManual()));
            mCcveMaintenanceManual.getCb2().setChecked("0".equals(procedureInfo.getMaintenanceManual()));
            mCcveInstruction.getCb1().setChecked("1".equals(procedureInfo.getInstruction()));
            mCcveInstruction.getCb2().setChecked("0".equals(procedureInfo.getInstruction()));
            // Date rows are shown from the millisecond fields, formatted as year and month. The
            // formatted date strings the pickers also store are not read here.
            mCcveCommercialInsuranceDueDate.setDesc(DateUtils.formatMillisYearMonth(procedureInfo.getCommercialInsuranceDueTime()));
            mCcveCommercialInsuranceAmount.setEtDesc(procedureInfo.getCommercialInsuranceAmount());
            mCcveVehicleVesselTaxDueDate.setDesc(DateUtils.formatMillisYearMonth(procedureInfo.getVehicleAndVesselTaxDueTime()));
            mCcveTollChargeDueDate.setDesc(DateUtils.formatMillisYearMonth(procedureInfo.getTollChargeDueTime()));
            // Hiding changes only visibility. The stored transfer count is still written into the
            // hidden field and collected again on save.
            if (carType != null && CAR_TYPE_NEW.equals(carType)) {//新车不需要过户次数
                mCcveTransferTime.setVisibility(View.GONE);
            }
            mCcveTransferTime.setEtDesc(procedureInfo.getTransferTime());
        }
    }

    public void collectViews() {
        // Reverse of fillViews: a checked first box gives "1", otherwise a checked second box
        // gives "0", otherwise "-1". If both boxes were checked, the first wins and "1" is stored.
        procedureInfo.setPurchaseTax(mCcvePurchaseTax.getCb1().isChecked() ? "1" : mCcvePurchaseTax.getCb2().isChecked() ? "0" : "-1");
        procedureInfo.setDrivingLicense(mCcveDrivingLicense.getCb1().isChecked() ? "1" : mCcveDrivingLicense.getCb2().isChecked() ? "0" : "-1");
        procedureInfo.setRegistrationCard(mCcveRegistrationCard.getCb1().isChecked() ? "1" : mCcveRegistrationCard.getCb2().isChecked() ? "0" : "-1");
        procedureInfo.setNewCarInvoice(mCcveNewCarInvoice.getCb1().isChecked() ? "1" : mCcveNewCarInvoice.getCb2().isChecked() ? "0" : "-1");
        procedureInfo.setNewCarGuarantee(mCcveNewCarGuarantee.getCb1().isChecked() ? "1" : mCcveNewCarGuarantee.getCb2().isChecked() ? "0" : "-1");
        procedureInfo.setMaintenanceManual(mCcveMaintenanceManual.getCb1().isChecked() ? "1" : mCcveMaintenanceManual.getCb2().isChecked() ? "0" : "-1");
        procedureInfo.setInstruction(mCcveInstruction.getCb1().isChecked() ? "1" : mCcveInstruction.getCb2().isChecked() ? "0" : "-1");
        // Text rows are copied as typed, an empty string included. The date rows are absent here
        // because their pickers already wrote into procedureInfo.
        procedureInfo.setCommercialInsuranceAmount(mCcveCommercialInsuranceAmount.getEtDesc().getText().toString());
        procedureInfo.setTransferTime(mCcveTransferTime.getEtDesc().getText().toString());
    }

    @OnClick({R.id.procedure_ccve_commercial_insurance_due_date,
            R.id.procedure_ccve_annual_inspection_due_date,
            R.id.procedure_ccve_compulsory_insurance_due_date,
            R.id.procedure_ccve_vehicle_vessel_tax_due_date,
            R.id.procedure_ccve_toll_charge_due_date,
            R.id.procedure_tv_save})
    public void onViewClicked(View view) {
        // One handler serves every bound click, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.procedure_tv_save:
                // Collecting before building the result makes sure checkbox and text edits made
                // since the last collect reach the returned model.
                collectViews();
                Intent intent = new Intent();
                // The result travels under the same key used for the input, so the caller reads it
                // back with that key.
                intent.putExtra("car_procedure_key", this.procedureInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.procedure_ccve_annual_inspection_due_date:
                break;
            case R.id.procedure_ccve_commercial_insurance_due_date:
                // Each date row opens the shared year-month picker with its own title. The chosen
                // date is shown at once and stored twice on the model, as a year-month string and
                // as a millisecond string; fillViews reads back the millisecond one.
                EngineUtils.showOffsetYearMonthPicker(this, "商险到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveCommercialInsuranceDueDate.setDesc(DateUtils.formatYearMonth(date));
                        procedureInfo.setCommercialInsuranceDueDate(DateUtils.formatYearMonth(date));
                        procedureInfo.setCommercialInsuranceDueTime(DateUtils.toMillisString(date));
                    }
                });
                break;
            case R.id.procedure_ccve_compulsory_insurance_due_date:
                break;
            case R.id.procedure_ccve_vehicle_vessel_tax_due_date:
                // Same pattern as the commercial-insurance row, writing the vehicle and vessel tax
                // fields.
                EngineUtils.showOffsetYearMonthPicker(this, "车船税到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveVehicleVesselTaxDueDate.setDesc(DateUtils.formatYearMonth(date));
                        procedureInfo.setVehicleAndVesselTaxDueDate(DateUtils.formatYearMonth(date));
                        procedureInfo.setVehicleAndVesselTaxDueTime(DateUtils.toMillisString(date));
                    }
                });
                break;
            case R.id.procedure_ccve_toll_charge_due_date:
                // Same pattern again, writing the toll charge fields.
                EngineUtils.showOffsetYearMonthPicker(this, "过桥费到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveTollChargeDueDate.setDesc(DateUtils.formatYearMonth(date));
                        procedureInfo.setTollChargeDueDate(DateUtils.formatYearMonth(date));
                        procedureInfo.setTollChargeDueTime(DateUtils.toMillisString(date));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen for a result under reqCode. After save, the caller's onActivityResult
     * receives RESULT_OK and the edited ProcedureInfo under car_procedure_key. A null
     * procedureInfo is accepted, since loadData replaces it with an empty one.
     */
    public static void launch(Activity activity, EvaluationModel.ProcedureInfo procedureInfo, String carType, int reqCode) {
        Intent intent = new Intent();
        // If an instance of this screen is already in the task, the activities above it are
        // cleared instead of another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, ProcedureInfoActivity.class);
        intent.putExtra("car_procedure_key", procedureInfo);
        intent.putExtra("car_type", carType);
        activity.startActivityForResult(intent, reqCode);
    }
}
