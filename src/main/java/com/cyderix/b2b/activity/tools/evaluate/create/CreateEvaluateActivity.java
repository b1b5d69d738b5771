/*
 * Drives a long form for creating or editing a vehicle evaluation, split into basic, purchase,
 * inventory, sale, sell-description and owner sections. initPresenter reads the evaluation id and
 * operation type from the launching intent, builds an EvaluatePresenter and asks it to load data,
 * and showEvaluation copies a loaded EvaluationModel into the cells. Values chosen through dialogs
 * or child screens are written straight into the presenter's model when they are picked. Typed
 * text stays in the EditTexts until fillEvaluation copies it back. The operation type decides
 * which cells are visible, which defaults are preset and which required-field checks checkAll
 * chains. The result callbacks toast, post EventBus refresh events and close the screen on
 * success.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.ui.helper.ToastHelper;
import com.common.ui.helper.ViewClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.activity.mine.account.SelectAreaActivity;
import com.cyderix.b2b.activity.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.activity.tools.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.engine.impl.EvaluatePresenter;
import com.cyderix.b2b.engine.impl.UserInfoManager;
import com.cyderix.b2b.view.EvaluateView;
import com.cyderix.b2b.model.EvaluationModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.DateFormatUtil;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.util.InputValidationWatcher;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.GradationScrollView;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

public class CreateEvaluateActivity extends CustomEditBaseActivity implements EvaluateView {
    /**
     * Scroll container with two jobs: it takes focus from inputs when touched, and scrollToView
     * brings a failing cell into view after a validation toast.
     */
    @Bind(R.id.create_evaluate_layout_root)
    GradationScrollView mScrollContent;
    /**
     * Tap areas for the three picture groups; each opens the same upload screen with a different
     * mode argument.
     */
    @Bind(R.id.create_evaluate_layout_car_pic)
    LinearLayout mLayoutCarPic;
    @Bind(R.id.create_evaluate_layout_drive_pic)
    LinearLayout mLayoutDrivePic;
    @Bind(R.id.create_evaluate_layout_other_pic)
    LinearLayout mLayoutOtherPic;
    /**
     * Previews filled by showPictures from the presenter's picture ids.
     */
    @Bind(R.id.create_evaluate_iv_car_pic)
    ImageView mIvCarPic;
    @Bind(R.id.create_evaluate_iv_drive_pic)
    ImageView mIvDrivePic;
    @Bind(R.id.create_evaluate_iv_other_pic)
    ImageView mIvOtherPic;

    /**
     * VIN cell, capped at 17 characters; initListener rewrites its title with a live character
     * count.
     */
    @Bind(R.id.create_evaluate_ccve_vin)
    CusCellViewEnhance mCcveVin;
    @Bind(R.id.create_evaluate_ccve_car_type)
    CusCellViewEnhance mCcveCarType;
    /**
     * Required by checkMileage, which reads this cell's EditText directly.
     */
    @Bind(R.id.create_evaluate_ccve_mileage)
    CusCellViewEnhance mCcveMileage;
    /**
     * Shows the date from the short date picker; checkFirstLicense reads the model field, not this
     * text.
     */
    @Bind(R.id.create_evaluate_ccve_first_license)
    CusCellViewEnhance mCcveFirstLicense;
    @Bind(R.id.create_evaluate_ccve_key_count)
    CusCellViewEnhance mCcveKeyCount;
    @Bind(R.id.create_evaluate_ccve_car_color)
    CusCellViewEnhance mCcveCarColor;
    @Bind(R.id.create_evaluate_ccve_trim_color)
    CusCellViewEnhance mCcveTrimColor;
    @Bind(R.id.create_evaluate_ccve_license_no)
    CusCellViewEnhance mCcveLicenseNo;
    @Bind(R.id.create_evaluate_ccve_factory_date)
    CusCellViewEnhance mCcveFactoryDate;
    @Bind(R.id.create_evaluate_ccve_new_car_price)
    CusCellViewEnhance mCcveNewCarPrice;
    @Bind(R.id.create_evaluate_ccve_config)
    CusCellViewEnhance mCcveConfig;
    @Bind(R.id.create_evaluate_ccve_add_decoration)
    CusCellViewEnhance mCcveAddDecoration;
    @Bind(R.id.create_evaluate_ccve_evaluate_price)
    CusCellViewEnhance mCcveEvaluatePrice;
    @Bind(R.id.create_evaluate_ccve_overhaul_price)
    CusCellViewEnhance mCcveHostlingPrice;
    /**
     * Shows a summary built by DialogHelper from the model's procedure object.
     */
    @Bind(R.id.create_evaluate_ccve_procedure)
    CusCellViewEnhance mCcveProcedure;
    @Bind(R.id.create_evaluate_ccve_remark)
    CusCellViewEnhance mCcveRemark;
    @Bind(R.id.create_evaluate_ccve_shop)
    CusCellViewEnhance mCcveShop;
    /**
     * Visible only for operation types 3022 and 3023; it is filled from the appraiser list result.
     */
    @Bind(R.id.create_evaluate_ccve_staff_name)
    CusCellViewEnhance mCcveStaffName;
    @Bind(R.id.create_evaluate_ccve_evaluate_state)
    CusCellViewEnhance mCcveEvaluateState;
    /**
     * Visibility and label depend on the visit time; choosing code 1 reveals the visit date cell
     * below.
     */
    @Bind(R.id.create_evaluate_ccve_visit_state)
    CusCellViewEnhance mCcveVisitState;
    @Bind(R.id.create_evaluate_ccve_purchase_type)
    CusCellViewEnhance mCcvePurchaseType;
    @Bind(R.id.create_evaluate_ccve_purchase_time)
    CusCellViewEnhance mCcvePurchaseTime;
    @Bind(R.id.create_evaluate_ccve_purchase_price)
    CusCellViewEnhance mCcvePurchasePrice;
    @Bind(R.id.create_evaluate_ccve_visit_date)
    CusCellViewEnhance mCcveVisitDate;
    @Bind(R.id.create_evaluate_ccve_reserve_price)
    CusCellViewEnhance mCcveReservePrice;
    @Bind(R.id.create_evaluate_ccve_car_use_type)
    CusCellViewEnhance mCcveCarUseType;
    @Bind(R.id.create_evaluate_ccve_sale_type)
    CusCellViewEnhance mCcveSaleType;
    @Bind(R.id.create_evaluate_ccve_inventory_state)
    CusCellViewEnhance mCcveInventoryState;
    /**
     * Its watcher is built from a numeric range rather than a pattern.
     */
    @Bind(R.id.create_evaluate_ccve_warning_day)
    CusCellViewEnhance mCcveWarningDay;
    @Bind(R.id.create_evaluate_ccve_maintain_record)
    CusCellViewEnhance mCcveMaintainRecord;
    @Bind(R.id.create_evaluate_ccve_warranty_time)
    CusCellViewEnhance mCcveWarrantyTime;
    @Bind(R.id.create_evaluate_ccve_warranty_mileage)
    CusCellViewEnhance mCcveWarrantyMileage;
    /**
     * This cell and the next share one area picker and request code, told apart by
     * pendingRegionType.
     */
    @Bind(R.id.create_evaluate_ccve_region)
    CusCellViewEnhance mCcveRegion;
    @Bind(R.id.create_evaluate_ccve_belong_region)
    CusCellViewEnhance mCcveBelongRegion;
    @Bind(R.id.create_evaluate_ccve_car_property)
    CusCellViewEnhance mCcveCarProperty;
    @Bind(R.id.create_evaluate_ccve_use_property)
    CusCellViewEnhance mCcveUseProperty;
    /**
     * A yes/no pair of checkboxes, mapped to the codes 1, 0 or -1 by fillEvaluation.
     */
    @Bind(R.id.create_evaluate_ccve_vendor_cer)
    CusCellViewEnhance mCcveVendorCer;

    @Bind(R.id.create_evaluate_ccve_network_price)
    CusCellViewEnhance mCcveNetworkPrice;
    @Bind(R.id.create_evaluate_ccve_exhibition_price)
    CusCellViewEnhance mCcveExhibitionPrice;
    @Bind(R.id.create_evaluate_ccve_sale_floor_price)
    CusCellViewEnhance mCcveSaleFloorPrice;
    @Bind(R.id.create_evaluate_ccve_sale_manager_floor_price)
    CusCellViewEnhance mCcveSaleManagerFloorPrice;
    @Bind(R.id.create_evaluate_ccve_whole_sale_floor_price)
    CusCellViewEnhance mCcveWholeSaleFloorPrice;
    @Bind(R.id.create_evaluate_ccve_is_include_transfer_fee)
    CusCellViewEnhance mCcveIsIncludeTransferFee;
    @Bind(R.id.create_evaluate_ccve_support_instalment)
    CusCellViewEnhance mCcveSupportInstalment;
    @Bind(R.id.create_evaluate_ccve_official_telephone)
    CusCellViewEnhance mCcveOfficialTelephone;
    @Bind(R.id.create_evaluate_ccve_advertisement)
    CusCellViewEnhance mCcveAdvertisement;
    @Bind(R.id.create_evaluate_ccve_car_desc)
    CusCellViewEnhance mCcveCarDesc;
    @Bind(R.id.create_evaluate_tv_save)
    TextView mTvSave;

    /**
     * Owner name and phone are both required by checkAll for every operation type.
     */
    @Bind(R.id.create_evaluate_ccve_name)
    CusCellViewEnhance mCcveName;
    @Bind(R.id.create_evaluate_ccve_phone)
    CusCellViewEnhance mCcvePhone;
    /**
     * Expected price bounds are bare EditTexts rather than cells, so their watchers and input
     * types are set directly in initView.
     */
    @Bind(R.id.create_evaluate_et_max_price)
    EditText mEtMaxPrice;
    @Bind(R.id.create_evaluate_et_min_price)
    EditText mEtMinPrice;
    @Bind(R.id.create_evaluate_ccve_car_source)
    CusCellViewEnhance mCcveCarSource;
    @Bind(R.id.create_evaluate_ccve_car_level)
    CusCellViewEnhance mCcveCarLevel;
    /**
     * Publish section, shown only for operation types 3022 and 3023.
     */
    @Bind(R.id.create_evaluate_ccve_layout_publish)
    LinearLayout mLayoutPublish;

    /**
     * Created in initPresenter. It holds the EvaluationModel that picker callbacks write into, and
     * most methods dereference it without a null check.
     */
    private EvaluatePresenter presenter;

    /**
     * Remembers which region cell launched the shared area picker (1769 or 1770), so
     * onActivityResult knows where a city result belongs.
     */
    private int pendingRegionType;

    /**
     * Filled from the logged-in staff info in initData. It stays null when none is held, and
     * fillEvaluation copies it into the model as it is.
     */
    private String companyId;
    private String companyName;

    /**
     * Only installs the layout through the base class's setContentLayout; no bound view is touched
     * here, so all setup lives in the init* overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_create_evaluate);
    }

    /**
     * Always reports this screen to the base class as an edit page.
     */
    @Override
    public boolean isEditPage() {
        return true;
    }

    /**
     * Configures the input cells with character limits, input types and validation watchers, then
     * wires the save button and the scroll view's focus handling. The watchers are built either
     * from a pattern resource (regular_double or regular_int) or from a numeric range.
     */
    @Override
    public void initView(View v) {
        super.initView(v);

        setLeftTitleItem(1012, null, R.mipmap.ic_return);
        // The 17-character cap matches the denominator shown by the VIN title watcher.
        mCcveVin.setInputType(1, R.string.input_type_2);
        mCcveVin.setMaxLength(17);

        mCcveMileage.setInputType(2, R.string.input_type_1);
        // Mileage text is watched against the regular_double pattern resource; the pattern itself
        // lives in resources, not here.
        mCcveMileage.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveMileage.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveKeyCount.setInputType(2, R.string.input_type_3);
        mCcveKeyCount.setMaxLength(1);
        mCcveLicenseNo.setMaxLength(10);

        mCcveNewCarPrice.setInputType(2, R.string.input_type_1);
        mCcveNewCarPrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveNewCarPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        // Add-on decoration and the hostling cost below use the regular_int pattern, while the
        // other price cells use regular_double.
        mCcveAddDecoration.setInputType(2, R.string.input_type_3);
        mCcveAddDecoration.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveAddDecoration.getEtDesc(), getResources().getString(R.string.regular_int)));

        mCcveEvaluatePrice.setInputType(2, R.string.input_type_1);
        mCcveEvaluatePrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveEvaluatePrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveHostlingPrice.setInputType(2, R.string.input_type_3);
        mCcveHostlingPrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveHostlingPrice.getEtDesc(), getResources().getString(R.string.regular_int)));

        mCcvePurchasePrice.setInputType(2, R.string.input_type_1);
        mCcvePurchasePrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcvePurchasePrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveReservePrice.setInputType(2, R.string.input_type_3);
        mCcveReservePrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveReservePrice.getEtDesc(), getResources().getString(R.string.regular_int)));

        mCcveWarningDay.setInputType(2, R.string.input_type_3);
        // Warning days get a watcher built with the range 0.0 to 365.0 instead of a pattern;
        // warranty time below uses 0.0 to 36.0.
        mCcveWarningDay.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveWarningDay.getEtDesc(), 0.0, 365.0, null));
        mCcveWarrantyTime.setInputType(2, R.string.input_type_3);
        mCcveWarrantyTime.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveWarrantyTime.getEtDesc(), 0.0, 36.0, null));
        mCcveWarrantyMileage.setInputType(2, R.string.input_type_1);
        mCcveWarrantyMileage.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveWarrantyMileage.getEtDesc(), getResources().getString(R.string.regular_double)));


        // Network, exhibition and the three floor prices share the same decimal-pattern watcher.
        mCcveNetworkPrice.setInputType(2, R.string.input_type_1);
        mCcveNetworkPrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveNetworkPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveExhibitionPrice.setInputType(2, R.string.input_type_1);
        mCcveExhibitionPrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveExhibitionPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveSaleFloorPrice.setInputType(2, R.string.input_type_1);
        mCcveSaleFloorPrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveSaleFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveSaleManagerFloorPrice.setInputType(2, R.string.input_type_1);
        mCcveSaleManagerFloorPrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveSaleManagerFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveWholeSaleFloorPrice.setInputType(2, R.string.input_type_1);
        mCcveWholeSaleFloorPrice.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveWholeSaleFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveOfficialTelephone.setInputType(2, R.string.input_type_1);
        mCcveOfficialTelephone.setMaxLength(13);

        // Owner name is capped at 6 characters and phone at 11; the phone's full format is only
        // tested later by checkOwnerPhone.
        mCcveName.setMaxLength(6);
        mCcvePhone.setInputType(2, R.string.input_type_3);
        mCcvePhone.setMaxLength(11);
        // These plain EditTexts get their watcher directly, and DialogHelper.setInputType stands
        // in for the cell's own setInputType.
        mEtMinPrice.addTextChangedListener(new InputValidationWatcher(mEtMinPrice, getResources().getString(R.string.regular_double)));
        DialogHelper.setInputType(mEtMinPrice, 2, R.string.input_type_1);
        mEtMaxPrice.addTextChangedListener(new InputValidationWatcher(mEtMaxPrice, getResources().getString(R.string.regular_double)));
        DialogHelper.setInputType(mEtMaxPrice, 2, R.string.input_type_1);

        // Save is handed to the presenter. The null check covers a tap that arrives before
        // initPresenter has built it.
        mTvSave.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (presenter != null) {
                    presenter.saveEvaluation(CreateEvaluateActivity.this);
                }
            }
        });

        // let the scroll view take the focus away from inputs when it is touched
        mScrollContent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollContent.setFocusable(true);
        mScrollContent.setFocusableInTouchMode(true);
        // Returning false lets the touch carry on to the scroll view's own handling, so scrolling
        // still works after focus moves.
        mScrollContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * Sets the shop cell to the staff member's company and presets defaults by operation type.
     * presenter.getOpeType() is called unguarded, so initPresenter must already have run. Each
     * preset writes a dictionary code into the model and its label into the cell, so the two
     * agree. For any type other than 3020 to 3023, only the shop cell is set.
     */
    @Override
    public void initData() {
        // Both company fields stay null when there is no staff info or no staff VO.
        RespStaffBaseInfo staffBaseInfo = UserInfoManager.getInstance().getStaffBaseInfo();
        if (staffBaseInfo != null && staffBaseInfo.getStaffBaseInfoVO() != null) {
            companyId = staffBaseInfo.getStaffBaseInfoVO().getCompanyId() + "";
            companyName = staffBaseInfo.getStaffBaseInfoVO().getCompanyName();
        }
        mCcveShop.setDesc(companyName);
        // Types 3020 and 3021 start at purchase status code 1. They show the visit-state cell
        // labelled with code 0, the same code showEvaluation uses for an empty visit time, which
        // keeps the visit date hidden.
        if (presenter.getOpeType() == 3020 || presenter.getOpeType() == 3021) {
            mCcveEvaluateState.setDesc(UserInfoManager.getInstance().getDictionary().getPurchaseStatusName("1"));
            presenter.getEvaluation().getAssess().setPurchaseStatus("1");

            mCcveVisitState.setVisibility(View.VISIBLE);
            mCcveVisitState.setDesc(UserInfoManager.getInstance().getDictionary().getVisitStateName("0"));
        } else if (presenter.getOpeType() == 3022 || presenter.getOpeType() == 3023) {
            mCcveEvaluateState.setDesc(UserInfoManager.getInstance().getDictionary().getPurchaseStatusName("4"));
            presenter.getEvaluation().getAssess().setPurchaseStatus("4");

            mCcveEvaluateState.setClickable(false);
            mCcveStaffName.setVisibility(View.VISIBLE);
            mCcvePurchaseType.setVisibility(View.VISIBLE);
            mCcvePurchaseTime.setVisibility(View.VISIBLE);
            mCcvePurchasePrice.setVisibility(View.VISIBLE);
            mCcveReservePrice.setVisibility(View.VISIBLE);

            mLayoutPublish.setVisibility(View.VISIBLE);
            // Ticking the second box of each pair makes fillEvaluation send 0 for transfer fee and
            // instalment unless the user changes it.
            mCcveIsIncludeTransferFee.getCb2().setChecked(true);
            mCcveSupportInstalment.getCb2().setChecked(true);
            mCcvePurchaseType.setDesc(UserInfoManager.getInstance().getDictionary().getPurchaseTypeName("1"));
            presenter.getEvaluation().getAssess().setPurchaseType("1");
            presenter.getEvaluation().getInventory().setCarType("2");
            mCcveCarUseType.setDesc(UserInfoManager.getInstance().getDictionary().getCarTypeName("2"));
            presenter.getEvaluation().getInventory().setSaleType("1");
            mCcveSaleType.setDesc(UserInfoManager.getInstance().getDictionary().getSaleTypeName("1"));
            presenter.getEvaluation().getInventory().setInventoryState("3");
            mCcveInventoryState.setDesc(UserInfoManager.getInstance().getDictionary().getInventoryStatusName("3"));
        }
    }

    /**
     * Adds the VIN counter after the base listeners; of the three watcher hooks, only
     * afterTextChanged does any work.
     */
    @Override
    public void initListener() {
        super.initListener();
        mCcveVin.getEtDesc().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Rebuilds the title from the current length; for example, five typed
                    // characters give "VIN (5/17)".
                    mCcveVin.setTitle(String.format("VIN (%s/17)", s.length()), false);
                }
            }
        });
    }

    /**
     * Disables only the owner name and phone inputs. Their text stays, and fillEvaluation still
     * copies it into the model.
     */
    @Override
    public void disableOwnerEdit() {
        mCcveName.getEtDesc().setEnabled(false);
        mCcvePhone.getEtDesc().setEnabled(false);
    }

    /**
     * Builds the presenter from the extras written by start(). A missing operation type falls back
     * to 3020 and a missing id leaves evaluationId null. The right title text comes from the
     * presenter, so it is set after construction, and loadEvaluation is requested last.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        String evaluationId = getIntent().getStringExtra("evaluation_id_key");
        int opeType = getIntent().getIntExtra("evaluation_ope_type", 3020);
        presenter = new EvaluatePresenter(this, evaluationId, opeType);

        setRightTitleItem(1031, presenter.getTitleText(), -1);

        presenter.loadEvaluation(this);
    }

    /**
     * Copies a loaded model into the form; a null model leaves the form untouched. Stored codes
     * become labels through the user dictionary and free text goes into the EditTexts. Each
     * section getter is dereferenced directly, so the model's sections must be non-null.
     */
    @Override
    public void showEvaluation(EvaluationModel evaluationModel) {
        if (evaluationModel != null) {
            // Pictures are handed to the presenter first; the preview images are filled separately
            // through showPictures.
            presenter.setPictures(evaluationModel.getCarPicture(), evaluationModel.getLicensePicture(), evaluationModel.getOtherPicture());

            // basic info
            mCcveVin.getEtDesc().setText(evaluationModel.getBasicInfo().getVinCode());
            // Joins brand, series and model names with single spaces, the same format used when
            // the car picker returns in onActivityResult.
            mCcveCarType.setDesc(String.format("%s %s %s", evaluationModel.getBasicInfo().getBrandName(), evaluationModel.getBasicInfo().getSeriesName(), evaluationModel.getBasicInfo().getMotorcycleTypeName()));
            mCcveMileage.getEtDesc().setText(evaluationModel.getBasicInfo().getOdographNum());
            mCcveFirstLicense.setDesc(evaluationModel.getBasicInfo().getFirstLicenseTag());
            mCcveKeyCount.getEtDesc().setText(evaluationModel.getBasicInfo().getKeyNum());
            // Colours are stored as ids and shown as dictionary names; the colour screens return
            // both an id and a label.
            mCcveCarColor.setDesc(UserInfoManager.getInstance().getDictionary().getBodyColorName(evaluationModel.getBasicInfo().getBodyColorId()));
            mCcveTrimColor.setDesc(UserInfoManager.getInstance().getDictionary().getInteriorColorName(evaluationModel.getBasicInfo().getInteriorColorId()));
            mCcveLicenseNo.getEtDesc().setText(evaluationModel.getBasicInfo().getLicencePlateNum());
            mCcveFactoryDate.setDesc(evaluationModel.getBasicInfo().getManufactureDate());
            mCcveNewCarPrice.getEtDesc().setText(evaluationModel.getBasicInfo().getNewCarPrice());
            mCcveAddDecoration.getEtDesc().setText(evaluationModel.getBasicInfo().getPlusPretend());
            // Config and procedure summaries come from DialogHelper, the same calls used after
            // their child screens return.
            mCcveConfig.setDesc(DialogHelper.getConfigDesc(evaluationModel.getBasicInfo().getConfiguration()));
            mCcveProcedure.setDesc(DialogHelper.getProcedureDesc(evaluationModel.getProcedure()));

            // purchase info
            mCcveEvaluatePrice.getEtDesc().setText(evaluationModel.getAssess().getAssessPrice());
            mCcveHostlingPrice.getEtDesc().setText(evaluationModel.getAssess().getEstimateHostlingCost());
            mCcveEvaluateState.setDesc(UserInfoManager.getInstance().getDictionary().getPurchaseStatusName(evaluationModel.getAssess().getPurchaseStatus()));
            // For type 3021, an evaluation already at status code 4 keeps its state cell but makes
            // it unclickable, so that status can't be changed here.
            if (presenter.getOpeType() == 3021 && "4".equals(evaluationModel.getAssess().getPurchaseStatus())) {
                mCcveEvaluateState.setClickable(false);
            }
            if (presenter.getOpeType() == 3020 || presenter.getOpeType() == 3021) {
                // The visit state is derived, not stored. An empty visit time shows the label for
                // code 0 and hides the date cell, and a non-empty time shows code 1 and the date.
                // For example, a visitTime of "" gives code 0 with the date cell GONE.
                mCcveVisitState.setDesc(UserInfoManager.getInstance().getDictionary().getVisitStateName(TextUtils.isEmpty(evaluationModel.getAssess().getVisitTime()) ? "0" : "1"));
                boolean visitTimeNotEmpty = !TextUtils.isEmpty(evaluationModel.getAssess().getVisitTime());
                mCcveVisitState.setLineVisible(visitTimeNotEmpty);
                mCcveVisitDate.setVisibility(visitTimeNotEmpty ? View.VISIBLE : View.GONE);
                mCcveVisitDate.setDesc(evaluationModel.getAssess().getVisitTime());
            }
            // Staff and purchase fields are filled for every type, even though initData makes
            // their cells visible only for 3022 and 3023.
            mCcveStaffName.setDesc(evaluationModel.getAssess().getStaffName());
            mCcvePurchaseType.setDesc(UserInfoManager.getInstance().getDictionary().getPurchaseTypeName(evaluationModel.getAssess().getPurchaseType()));
            mCcvePurchaseTime.setDesc(evaluationModel.getAssess().getPurchaseTime());
            mCcvePurchasePrice.setEtDesc(evaluationModel.getAssess().getPurchasePrice());
            mCcveReservePrice.setEtDesc(evaluationModel.getAssess().getReservePrice());

            // inventory info
            mCcveCarUseType.setDesc(UserInfoManager.getInstance().getDictionary().getCarTypeName(evaluationModel.getInventory().getCarType()));
            mCcveSaleType.setDesc(UserInfoManager.getInstance().getDictionary().getSaleTypeName(evaluationModel.getInventory().getSaleType()));
            mCcveInventoryState.setDesc(UserInfoManager.getInstance().getDictionary().getInventoryStatusName(evaluationModel.getInventory().getInventoryState()));
            mCcveWarningDay.setEtDesc(evaluationModel.getInventory().getWarningDay());
            mCcveMaintainRecord.setEtDesc(evaluationModel.getInventory().getMaintainRecord());
            // In each yes/no pair, code 1 ticks the first box and code 0 the second. Any other
            // value, such as -1 from fillEvaluation when neither was ticked, leaves both clear.
            mCcveVendorCer.getCb1().setChecked("1".equals(evaluationModel.getInventory().getVendorCer()));
            mCcveVendorCer.getCb2().setChecked("0".equals(evaluationModel.getInventory().getVendorCer()));
            mCcveWarrantyTime.setEtDesc(evaluationModel.getInventory().getWarrantyTime());
            mCcveWarrantyMileage.setEtDesc(evaluationModel.getInventory().getWarrantyMileage());
            mCcveRegion.setDesc(evaluationModel.getInventory().getRegionName());
            mCcveBelongRegion.setDesc(evaluationModel.getInventory().getBelongRegionName());
            mCcveCarProperty.setDesc(UserInfoManager.getInstance().getDictionary().getCarPropertyName(evaluationModel.getInventory().getCarProperty()));
            mCcveUseProperty.setDesc(UserInfoManager.getInstance().getDictionary().getUsePropertyName(evaluationModel.getInventory().getUseProperty()));

            // sale info
            mCcveNetworkPrice.setEtDesc(evaluationModel.getSaleInfo().getNetworkPrice());
            mCcveExhibitionPrice.setEtDesc(evaluationModel.getSaleInfo().getExhibitionPrice());
            mCcveSaleFloorPrice.setEtDesc(evaluationModel.getSaleInfo().getSaleFloorPrice());
            mCcveSaleManagerFloorPrice.setEtDesc(evaluationModel.getSaleInfo().getSaleManagerFloorPrice());
            mCcveWholeSaleFloorPrice.setEtDesc(evaluationModel.getSaleInfo().getWholesaleFloorPrice());
            mCcveIsIncludeTransferFee.getCb1().setChecked("1".equals(evaluationModel.getSaleInfo().getHasTransferFee()));
            mCcveIsIncludeTransferFee.getCb2().setChecked("0".equals(evaluationModel.getSaleInfo().getHasTransferFee()));
            mCcveSupportInstalment.getCb1().setChecked("1".equals(evaluationModel.getSaleInfo().getSupportInstalment()));
            mCcveSupportInstalment.getCb2().setChecked("0".equals(evaluationModel.getSaleInfo().getSupportInstalment()));

            // sell describe
            mCcveOfficialTelephone.setEtDesc(evaluationModel.getSellDescription().getOfficialTelephone());
            mCcveAdvertisement.setDesc(evaluationModel.getSellDescription().getAdvertisement());
            mCcveCarDesc.setDesc(evaluationModel.getSellDescription().getDesc());

            // proprietary
            mCcveName.getEtDesc().setText(evaluationModel.getProprietary().getName());
            mCcvePhone.getEtDesc().setText(evaluationModel.getProprietary().getMobile());
            // The max expected price is turned into text by concatenation behind a null guard,
            // while the min price goes straight to setText.
            mEtMaxPrice.setText(evaluationModel.getProprietary().getHeartPriceMax() == null ? "" : evaluationModel.getProprietary().getHeartPriceMax() + "");
            mEtMinPrice.setText(evaluationModel.getProprietary().getHeartPriceMin());

            // The grade code is first put on the cell's text view, then the dictionary label is
            // applied through setDesc.
            mCcveCarLevel.getTvDesc().setText(evaluationModel.getProprietary().getSellCarGrade());
            mCcveCarSource.setDesc(UserInfoManager.getInstance().getDictionary().getCustomerSourceName(evaluationModel.getProprietary().getSource()));
            mCcveCarLevel.setDesc(UserInfoManager.getInstance().getDictionary().getSellCarGradeName(evaluationModel.getProprietary().getSellCarGrade()));
            mCcveRemark.setDesc(evaluationModel.getInternalDesc());

        }
    }

    /**
     * Copies only typed values and checkbox pairs into the given model and returns that same
     * object. Values chosen through pickers and child screens are already in the presenter's model
     * and are left alone. A null model is returned as null without any view being read.
     */
    @Override
    public EvaluationModel fillEvaluation(EvaluationModel model) {
        if (model != null) {
            // basic info
            model.getBasicInfo().setVinCode(mCcveVin.getEtDesc().getText().toString());
            model.getBasicInfo().setOdographNum(mCcveMileage.getEtDesc().getText().toString());
            model.getBasicInfo().setKeyNum(mCcveKeyCount.getEtDesc().getText().toString());
            model.getBasicInfo().setLicencePlateNum(mCcveLicenseNo.getEtDesc().getText().toString());
            model.getBasicInfo().setNewCarPrice(mCcveNewCarPrice.getEtDesc().getText().toString());
            model.getBasicInfo().setPlusPretend(mCcveAddDecoration.getEtDesc().getText().toString());
            // companyId comes from initData and is null when no staff info was found.
            model.getBasicInfo().setCompanyId(companyId);

            // purchase info
            model.getAssess().setAssessPrice(mCcveEvaluatePrice.getEtDesc().getText().toString());
            model.getAssess().setEstimateHostlingCost(mCcveHostlingPrice.getEtDesc().getText().toString());
            model.getAssess().setPurchasePrice(mCcvePurchasePrice.getEtDesc().getText().toString());
            model.getAssess().setReservePrice(mCcveReservePrice.getEtDesc().getText().toString());

            // inventory info
            model.getInventory().setWarningDay(mCcveWarningDay.getEtDesc().getText().toString());
            model.getInventory().setMaintainRecord(mCcveMaintainRecord.getEtDesc().getText().toString());
            // Each checkbox pair becomes a three-state code: first ticked gives 1, otherwise
            // second ticked gives 0, and neither gives -1. If both are ticked the first wins,
            // giving 1.
            model.getInventory().setVendorCer(mCcveVendorCer.getCb1().isChecked() ? "1" : mCcveVendorCer.getCb2().isChecked() ? "0" : "-1");
            model.getInventory().setWarrantyTime(mCcveWarrantyTime.getEtDesc().getText().toString());
            model.getInventory().setWarrantyMileage(mCcveWarrantyMileage.getEtDesc().getText().toString());

            // sale info
            model.getSaleInfo().setNetworkPrice(mCcveNetworkPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setExhibitionPrice(mCcveExhibitionPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setSaleFloorPrice(mCcveSaleFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setSaleManagerFloorPrice(mCcveSaleManagerFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setWholesaleFloorPrice(mCcveWholeSaleFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setHasTransferFee(mCcveIsIncludeTransferFee.getCb1().isChecked() ? "1" : mCcveIsIncludeTransferFee.getCb2().isChecked() ? "0" : "-1");
            model.getSaleInfo().setSupportInstalment(mCcveSupportInstalment.getCb1().isChecked() ? "1" : mCcveSupportInstalment.getCb2().isChecked() ? "0" : "-1");

            // sell describe
            model.getSellDescription().setOfficialTelephone(mCcveOfficialTelephone.getEtDesc().getText().toString());

            // proprietary
            model.getProprietary().setName(mCcveName.getEtDesc().getText().toString());
            model.getProprietary().setMobile(mCcvePhone.getEtDesc().getText().toString());
            // Expected prices are stored as raw text, so an empty box sends an empty string rather
            // than null.
            model.getProprietary().setHeartPriceMax(mEtMaxPrice.getText().toString());
            model.getProprietary().setHeartPriceMin(mEtMinPrice.getText().toString());
        }
        return model;
    }

    /**
     * ButterKnife routes clicks from each id in the annotation to this method, and the switch
     * picks the action by R.id. A new clickable cell therefore needs both an annotation entry and
     * a case. Picker callbacks update the cell and the presenter's model together. Child screens
     * are started for a result and handled by request code in onActivityResult.
     */
    @OnClick({2131689758, 2131689760, 2131689762, 2131689765, 2131689766, 2131689768, 2131689770, 2131689771,
            2131689773, 2131689776, 2131689780, 2131689781, 2131689786, 2131689787, 2131689815, 2131689816, 2131689817,
            2131689777, 2131689782, 2131689783, 2131689789, 2131689790, 2131689791, 2131689797, 2131689798, 2131689799,
            2131689800, 2131689809, 2131689810})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_evaluate_layout_car_pic:
                // All three picture areas open the same upload screen with request code 1765 and
                // the current three picture lists. Only the first argument (1, 2 or 20) differs,
                // and the result always replaces all three lists.
                PicUploadActivity.startForResult(this, "1", presenter.getEvaluation().getCarPicture(), presenter.getEvaluation().getLicensePicture(), presenter.getEvaluation().getOtherPicture(), 1765);
                break;
            case R.id.create_evaluate_layout_drive_pic:
                PicUploadActivity.startForResult(this, "2", presenter.getEvaluation().getCarPicture(), presenter.getEvaluation().getLicensePicture(), presenter.getEvaluation().getOtherPicture(), 1765);
                break;
            case R.id.create_evaluate_layout_other_pic:
                PicUploadActivity.startForResult(this, "20", presenter.getEvaluation().getCarPicture(), presenter.getEvaluation().getLicensePicture(), presenter.getEvaluation().getOtherPicture(), 1765);
                break;
            case R.id.create_evaluate_ccve_car_type:
                // The car picker result (1360) fills brand, series and model ids and names in
                // onActivityResult.
                CarSelectActivity.startForResult(this, 1360);
                break;
            case R.id.create_evaluate_ccve_config:
                // The current configuration object is passed in so the child screen can edit it;
                // request 1760 brings back the replacement.
                ParamConfigActivity.startForResult(this, presenter.getEvaluation().getBasicInfo().getConfiguration(), 1760);
                break;
            case R.id.create_evaluate_ccve_first_license:
                // First licence and factory date use the short date picker and store the same
                // short-formatted text in both the cell and the model.
                DialogHelper.showShortDatePicker(this, "初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveFirstLicense.setDesc(DateFormatUtil.formatShortDate(date));
                        presenter.getEvaluation().getBasicInfo().setFirstLicenseTag(DateFormatUtil.formatShortDate(date));
                    }
                });
                break;
            case R.id.create_evaluate_ccve_car_color:
                // Colour screens return an id and a label under request codes 1763 (body) and 1764
                // (trim).
                CarColorActivity.startForResult(this, presenter.getEvaluation().getBasicInfo().getBodyColorId(), presenter.getEvaluation().getBasicInfo().getBodyColorId(), 1763);
                break;
            case R.id.create_evaluate_ccve_trim_color:
                TrimColorActivity.startForResult(this, presenter.getEvaluation().getBasicInfo().getInteriorColorId(), presenter.getEvaluation().getBasicInfo().getInteriorColorId(), 1764);
                break;
            case R.id.create_evaluate_ccve_factory_date:
                DialogHelper.showShortDatePicker(this, "出厂日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveFactoryDate.setDesc(DateFormatUtil.formatShortDate(date));
                        presenter.getEvaluation().getBasicInfo().setManufactureDate(DateFormatUtil.formatShortDate(date));
                    }
                });
                break;
            case R.id.create_evaluate_ccve_procedure:
                // The procedure object round-trips through request 1761 and is replaced whole on
                // return.
                ProcedureInfoActivity.startForResult(this, presenter.getEvaluation().getProcedure(), 1761);
                break;
            case R.id.create_evaluate_ccve_staff_name:
                // The appraiser result (1768) sets the staff id in the model and the name on the
                // cell.
                AppraiserListActivity.startForResult(this, 1768, AppConstants.APPRAISER_LIST_MODE, AppConstants.APPRAISER_LIST_ROLE);
                break;
            case R.id.create_evaluate_ccve_evaluate_state:
                // The status list depends on the type: 3020 and 3021 get getPurchaseStatusNoQrcg,
                // and any other type gets getPurchaseStatus(false). Picking stores the code in the
                // model and the label in the cell.
                DialogHelper.showOptionPicker(this, "评估状态", (presenter.getOpeType() == 3020 || presenter.getOpeType() == 3021) ? UserInfoManager.getInstance().getDictionary().getPurchaseStatusNoQrcg() : UserInfoManager.getInstance().getDictionary().getPurchaseStatus(false), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveEvaluateState.setDesc(option);
                        presenter.getEvaluation().getAssess().setPurchaseStatus(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_purchase_type:
                DialogHelper.showOptionPicker(this, "采购类型", UserInfoManager.getInstance().getDictionary().getPurchaseType(false), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcvePurchaseType.setDesc(option);
                        presenter.getEvaluation().getAssess().setPurchaseType(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_purchase_time:
                // Purchase time uses the full date picker and formatDate, unlike the short dates
                // above; checkPurchaseTime reads this model value.
                DialogHelper.showDatePicker(this, "采购日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcvePurchaseTime.setDesc(DateFormatUtil.formatDate(date));
                        presenter.getEvaluation().getAssess().setPurchaseTime(DateFormatUtil.formatDate(date));
                    }
                });
                break;
            case R.id.create_evaluate_ccve_visit_state:
                // Code 1 shows the visit date cell. Any other code hides it and clears the visit
                // time in both the cell and the model, so a stale time isn't saved. For example,
                // switching from 1 back to 0 empties a time picked earlier.
                DialogHelper.showOptionPicker(this, "回访状态", UserInfoManager.getInstance().getDictionary().getVisitState(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveVisitState.setDesc(option);
                        boolean needVisit = "1".equals(value);
                        mCcveVisitState.setLineVisible(needVisit);
                        mCcveVisitDate.setVisibility(needVisit ? View.VISIBLE : View.GONE);
                        if (!needVisit) {
                            mCcveVisitDate.setDesc("");
                            presenter.getEvaluation().getAssess().setVisitTime("");
                        }
                    }
                });
                break;
            case R.id.create_evaluate_ccve_visit_date:
                // Visit time uses the date-time picker and is stored with formatDateTime, the only
                // field here that keeps a time of day.
                DialogHelper.showDateTimePicker(this, "回访时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveVisitDate.setDesc(DateFormatUtil.formatDateTime(date));
                        presenter.getEvaluation().getAssess().setVisitTime(DateFormatUtil.formatDateTime(date));
                    }
                });
                break;
            case R.id.create_evaluate_ccve_car_use_type:
                DialogHelper.showOptionPicker(this, "车辆类型", UserInfoManager.getInstance().getDictionary().getCarType(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveCarUseType.setDesc(option);
                        presenter.getEvaluation().getInventory().setCarType(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_sale_type:
                DialogHelper.showOptionPicker(this, "售卖类型", UserInfoManager.getInstance().getDictionary().getSaleType(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveSaleType.setDesc(option);
                        presenter.getEvaluation().getInventory().setSaleType(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_inventory_state:
                DialogHelper.showOptionPicker(this, "库存状态", UserInfoManager.getInstance().getDictionary().getInventoryStatus(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveInventoryState.setDesc(option);
                        presenter.getEvaluation().getInventory().setInventoryState(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_region:
                // Both region cells share the area picker and request code 1302. The launching
                // cell is recorded here so onActivityResult can route the chosen city.
                pendingRegionType = 1769;
                SelectAreaActivity.startForResult(this, true, 1302);
                break;
            case R.id.create_evaluate_ccve_belong_region:
                pendingRegionType = 1770;
                SelectAreaActivity.startForResult(this, true, 1302);
                break;
            case R.id.create_evaluate_ccve_car_property:
                DialogHelper.showOptionPicker(this, "车辆性质", UserInfoManager.getInstance().getDictionary().getCarProperty(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveCarProperty.setDesc(option);
                        presenter.getEvaluation().getInventory().setCarProperty(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_use_property:
                DialogHelper.showOptionPicker(this, "使用性质", UserInfoManager.getInstance().getDictionary().getUseProperty(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveUseProperty.setDesc(option);
                        presenter.getEvaluation().getInventory().setUseProperty(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_advertisement:
                // Advertisement (1772), car description (1771) and internal remark (1762) each
                // pass their current text to a text-editing screen and get it back under the same
                // remark_key extra.
                AdActivity.startForResult(this, presenter.getEvaluation().getSellDescription().getAdvertisement(), 1772);
                break;
            case R.id.create_evaluate_ccve_car_desc:
                RemarkActivity.startForResult(this, presenter.getEvaluation().getSellDescription().getDesc(), 1771);
                break;
            case R.id.create_evaluate_ccve_car_level:
                // The car level and source pickers write their codes into the proprietary section
                // of the model.
                DialogHelper.showOptionPicker(this, "卖车意向等级", UserInfoManager.getInstance().getDictionary().getSellCarGrade(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveCarLevel.setDesc(option);
                        presenter.getEvaluation().getProprietary().setSellCarGrade(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_car_source:
                DialogHelper.showOptionPicker(this, "来源", UserInfoManager.getInstance().getDictionary().getCustomerSource(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, String value) {
                        mCcveCarSource.setDesc(option);
                        presenter.getEvaluation().getProprietary().setSource(value);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_remark:
                RemarkActivity.startForResult(this, presenter.getEvaluation().getInternalDesc(), 1762);
                break;
        }
    }

    /**
     * Ignores anything but RESULT_OK with non-null data, so a cancelled child screen leaves the
     * form and model unchanged. Each request code pairs with a launch in onViewClicked: ids go
     * into the presenter's model and labels into the cells.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1302:
                    // pendingRegionType picks the target field; if it holds neither 1769 nor 1770,
                    // the chosen city is not stored.
                    if (pendingRegionType == 1769) {
                        presenter.getEvaluation().getInventory().setRegion(data.getStringExtra("sel_city_id"));
                        mCcveRegion.setDesc(data.getStringExtra("sel_city_name"));
                    } else if (pendingRegionType == 1770) {
                        presenter.getEvaluation().getInventory().setBelongRegion(data.getStringExtra("sel_city_id"));
                        mCcveBelongRegion.setDesc(data.getStringExtra("sel_city_name"));
                    }
                    break;
                case 1360:
                    // The car picker returns brand, series and model as name/id pairs, and all six
                    // go into basic info. The display uses the same format as showEvaluation, so
                    // names A, B and C show as "A B C".
                    String logo = data.getStringExtra("key_car_brand_name");
                    String logoId = data.getStringExtra("key_car_brand_id");
                    String model = data.getStringExtra("key_car_serials_name");
                    String modelId = data.getStringExtra("key_car_serials_id");
                    String type = data.getStringExtra("key_car_model_name");
                    String typeId = data.getStringExtra("key_car_model_id");

                    presenter.getEvaluation().getBasicInfo().setMotorcycleTypeId(typeId);
                    presenter.getEvaluation().getBasicInfo().setMotorcycleTypeName(type);
                    presenter.getEvaluation().getBasicInfo().setSeriesId(modelId);
                    presenter.getEvaluation().getBasicInfo().setSeriesName(model);
                    presenter.getEvaluation().getBasicInfo().setBrandId(logoId);
                    presenter.getEvaluation().getBasicInfo().setBrandName(logo);

                    mCcveCarType.setDesc(String.format("%s %s %s", logo, model, type));
                    break;
                case 1760:
                    // The configuration and procedure objects are replaced by the serialized
                    // results, then their summaries are rebuilt from what was stored.
                    presenter.getEvaluation().getBasicInfo().setConfiguration((EvaluationModel.CarParamConfig) data.getSerializableExtra("car_param_config_key"));
                    mCcveConfig.setDesc(DialogHelper.getConfigDesc(presenter.getEvaluation().getBasicInfo().getConfiguration()));
                    break;
                case 1761:
                    presenter.getEvaluation().setProcedure((EvaluationModel.ProcedureInfo) data.getSerializableExtra("car_procedure_key"));
                    mCcveProcedure.setDesc(DialogHelper.getProcedureDesc(presenter.getEvaluation().getProcedure()));
                    break;
                // The three text results all read remark_key. The braces give each local remark
                // its own scope, and the request code alone decides whether the text becomes the
                // internal remark, the advertisement or the car description.
                case 1762: {
                    String remark = data.getStringExtra("remark_key");
                    presenter.getEvaluation().setInternalDesc(remark);
                    mCcveRemark.setDesc(remark);
                }
                break;
                case 1772: {
                    String remark = data.getStringExtra("remark_key");
                    presenter.getEvaluation().getSellDescription().setAdvertisement(remark);
                    mCcveAdvertisement.setDesc(remark);
                }
                break;
                case 1771: {
                    String remark = data.getStringExtra("remark_key");
                    presenter.getEvaluation().getSellDescription().setDesc(remark);
                    mCcveCarDesc.setDesc(remark);
                }
                break;

                case 1763:
                    presenter.getEvaluation().getBasicInfo().setBodyColorId(data.getStringExtra("car_color_id_key"));
                    mCcveCarColor.setDesc(data.getStringExtra("car_color_key"));
                    break;
                case 1764:
                    presenter.getEvaluation().getBasicInfo().setInteriorColorId(data.getStringExtra("trim_color_id_key"));
                    mCcveTrimColor.setDesc(data.getStringExtra("trim_color_key"));
                    break;
                case 1765:
                    // Replaces all three picture lists at once, casting each serialized extra to a
                    // raw List.
                    presenter.setPictures((List) data.getSerializableExtra("car_pic_ids_key"),
                            (List) data.getSerializableExtra("license_pic_ids_key"),
                            (List) data.getSerializableExtra("other_pic_ids_key"));
                    break;
                case 1768:
                    presenter.getEvaluation().getAssess().setStaffId(data.getStringExtra("appraiser_id_key"));
                    mCcveStaffName.setDesc(data.getStringExtra("appraiser_name_key"));
                    break;
            }
        }
    }

    /**
     * On success, tells listeners to refresh the evaluation list and closes the screen. On failure
     * it only shows a warning toast, keeping the form so the user can retry.
     */
    @Override
    public void onCreateResult(boolean isSuccess) {
        if (isSuccess) {
            ToastHelper.getInstance(this).show("新建成功", R.mipmap.ic_success);
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());

            finish();
        } else {
            ToastHelper.getInstance(this).show("新建失败", R.mipmap.ic_warnning);
        }
    }

    /**
     * Works like onCreateResult but also posts EventRefreshWebView, so a listening web view
     * reloads along with the list.
     */
    @Override
    public void onSaveResult(boolean isSuccess) {
        if (isSuccess) {
            ToastHelper.getInstance(this).show("保存成功", R.mipmap.ic_success);
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
            EventBus.getDefault().post(new EventModel.EventRefreshWebView());

            finish();
        } else {
            ToastHelper.getInstance(this).show("保存失败", R.mipmap.ic_warnning);
        }
    }

    /**
     * On success posts only the list refresh before closing. On failure it keeps the form open
     * with a warning toast.
     */
    @Override
    public void onEnterCarResult(boolean isSuccess) {
        if (isSuccess) {
            ToastHelper.getInstance(this).show("录入车辆成功", R.mipmap.ic_success);
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
            finish();
        } else {
            ToastHelper.getInstance(this).show("录入车辆失败", R.mipmap.ic_warnning);
        }
    }

    /**
     * Loads each non-empty id string into its preview; an empty or null id leaves that preview as
     * it was rather than clearing it.
     */
    @Override
    public void showPictures(String carPicMultiIds, String licencePicMultiIds, String otherPicMultiIds) {
        if (!TextUtils.isEmpty(carPicMultiIds)) {
            ImageLoader.getInstance().display(carPicMultiIds, mIvCarPic);
        }
        if (!TextUtils.isEmpty(licencePicMultiIds)) {
            ImageLoader.getInstance().display(licencePicMultiIds, mIvDrivePic);
        }
        if (!TextUtils.isEmpty(otherPicMultiIds)) {
            ImageLoader.getInstance().display(otherPicMultiIds, mIvOtherPic);
        }
    }

    /**
     * Delegates to the base class's exitPage.
     */
    @Override
    public void closePage() {
        exitPage();
    }

    /**
     * Each check method follows one pattern: test one required value, and on failure show a
     * warning toast and scroll to the cell before returning false. The car model is judged by the
     * model's type id, which only the car picker or loaded data sets.
     */
    @Override
    public boolean checkCarModel() {
        boolean isOk = true;
        String validationMsg = null;

        if (TextUtils.isEmpty(presenter.getEvaluation().getBasicInfo().getMotorcycleTypeId())) {
            isOk = false;
            validationMsg = "请选择车型";
        }

        if (!isOk) {
            ToastHelper.getInstance(this).show(validationMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveCarType);
        }
        return isOk;
    }

    /**
     * Mileage is read from the EditText itself, since typed text reaches the model only in
     * fillEvaluation.
     */
    @Override
    public boolean checkMileage() {
        boolean isOk = true;
        String validationMsg = null;

        if (TextUtils.isEmpty(mCcveMileage.getEtDesc().getText().toString())) {
            isOk = false;
            validationMsg = "请输入表显里程";
        }

        if (!isOk) {
            ToastHelper.getInstance(this).show(validationMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveMileage);
        }
        return isOk;
    }

    /**
     * Reads the model field set by the date picker or by loaded data, not the cell's text.
     */
    @Override
    public boolean checkFirstLicense() {
        boolean isOk = true;
        String validationMsg = null;

        if (TextUtils.isEmpty(presenter.getEvaluation().getBasicInfo().getFirstLicenseTag())) {
            isOk = false;
            validationMsg = "请选择初次上牌时间";
        }

        if (!isOk) {
            ToastHelper.getInstance(this).show(validationMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveFirstLicense);
        }
        return isOk;
    }

    /**
     * Any non-empty name passes; length is already capped at 6 by initView.
     */
    @Override
    public boolean checkOwnerName() {
        boolean isOk = true;
        String validationMsg = null;

        if (TextUtils.isEmpty(mCcveName.getEtDesc().getText().toString())) {
            isOk = false;
            validationMsg = "请输入姓名";
        }

        if (!isOk) {
            ToastHelper.getInstance(this).show(validationMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveName);
        }
        return isOk;
    }

    /**
     * Starts from false and becomes true only after both tests pass; empty text and a pattern
     * mismatch each get their own message. String.matches needs the whole input to match
     * regular_phone, so a valid number followed by a space fails.
     */
    @Override
    public boolean checkOwnerPhone() {
        boolean isOk = false;
        String validationMsg = null;
        String phoneNo = mCcvePhone.getEtDesc().getText().toString();

        if (TextUtils.isEmpty(phoneNo)) {
            validationMsg = "请输入手机号";
        } else if (!phoneNo.matches(getResources().getString(R.string.regular_phone))) {
            validationMsg = "请输入正确的手机号";
        } else {
            isOk = true;
        }
        if (!isOk) {
            ToastHelper.getInstance(this).show(validationMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcvePhone);
        }
        return isOk;
    }

    /**
     * Reads the model value written by the purchase date picker.
     */
    @Override
    public boolean checkPurchaseTime() {
        boolean isOk = true;
        String validationMsg = null;

        if (TextUtils.isEmpty(presenter.getEvaluation().getAssess().getPurchaseTime())) {
            isOk = false;
            validationMsg = "请选择采购日期";
        }

        if (!isOk) {
            ToastHelper.getInstance(this).show(validationMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcvePurchaseTime);
        }
        return isOk;
    }

    /**
     * Only checks that the price box is non-empty; its format is left to the watcher added in
     * initView.
     */
    @Override
    public boolean checkPurchasePrice() {
        boolean isOk = true;
        String validationMsg = null;

        if (TextUtils.isEmpty(mCcvePurchasePrice.getEtDesc().getText().toString())) {
            isOk = false;
            validationMsg = "请输入采购价格";
        }

        if (!isOk) {
            ToastHelper.getInstance(this).show(validationMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcvePurchasePrice);
        }
        return isOk;
    }

    /**
     * Chains the checks with short-circuit ||, so it stops at the first failure and only one toast
     * and scroll happen. Types 3020 and 3021 need car model, mileage, first licence, owner name
     * and phone. Any other type also needs purchase time and price, checked before the owner
     * fields. For example, a type 3022 form with no purchase time stops at checkPurchaseTime and
     * never reaches the phone check.
     */
    @Override
    public boolean checkAll() {
        boolean result = true;
        if (presenter.getOpeType() == 3020 || presenter.getOpeType() == 3021) {
            if (!checkCarModel() || !checkMileage() || !checkFirstLicense() || !checkOwnerName() || !checkOwnerPhone()) {
                result = false;
            }
        } else {
            if (!checkCarModel() || !checkMileage() || !checkFirstLicense() || !checkPurchaseTime() || !checkPurchasePrice() || !checkOwnerName() || !checkOwnerPhone()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Launches the screen with the extras that initPresenter reads. With FLAG_ACTIVITY_CLEAR_TOP,
     * if this activity is already in the task, the activities above it are cleared rather than a
     * new form being stacked on top.
     */
    public static void start(Context context, String evaluationId, int evaluationOpeType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CreateEvaluateActivity.class);
        intent.putExtra("evaluation_ope_type", evaluationOpeType);
        intent.putExtra("evaluation_id_key", evaluationId);
        context.startActivity(intent);
    }
}
