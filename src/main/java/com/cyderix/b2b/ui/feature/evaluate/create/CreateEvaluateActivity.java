/*
 * Runs one form screen for creating or editing a vehicle evaluation record. It binds dozens of
 * cell views and moves values between them and the EvaluationModel held by
 * EvaluateSubmitPresenter. It answers the presenter through the EvaluationCallback methods. The
 * operation type from the launching intent is compared against 3020 through 3024, and it decides
 * which sections show, which defaults are written into the model and which chain of checks
 * validateForm runs. Pickers and onActivityResult write chosen codes into the model at once, while
 * buildEvaluation copies typed text and checkbox states in one pass. Under type 3024, titles of
 * empty required fields are recoloured while the user edits and when a check fails.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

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

import com.bigkoo.pickerview.TimePickerView;
import com.cyderix.b2b.engine.util.decoration.DebouncedClickListener;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.ApiResult;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.NumberInputWatcher;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.RespVinCarInfo;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.evaluate.callback2.EvaluationCallback;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateSubmitPresenter;
import com.cyderix.b2b.ui.feature.mine.account.SelectAreaActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.publish.SelectSaleRepreSentActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.CustomTitleCellView;
import com.cyderix.b2b.ui.widget.GradationScrollView;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements EvaluationCallback so the presenter created in loadData can pull form data through
 * buildEvaluation and the check methods, and push results back through the show and result
 * methods.
 */
public class CreateEvaluateActivity extends CustomEditBaseActivity implements EvaluationCallback {

    /**
     * Car type codes stored in the model's inventory. loadData pairs "2" with the label 二手车 (used
     * car). The visibility and validation branches hide or skip licence, region and date fields
     * when the code is "1".
     */
    private static final String CAR_TYPE_CODE_ONE = "1";
    private static final String CAR_TYPE_CODE_TWO = "2";
    private static final String DEFAULT_CODE_TWO = "2";

    /**
     * Inclusive bounds that validatePictures enforces on the number of car photos: 3 photos fails
     * the lower bound and 16 fails the upper one.
     */
    private static final int MIN_CAR_PHOTO_COUNT = 4;
    private static final int MAX_CAR_PHOTO_COUNT = 15;

    /**
     * The type argument of validatePictures that selects the car photo check; 2 selects the
     * driving licence check.
     */
    private static final int PHOTO_TYPE_CAR = 1;
    /**
     * The scroll container. Every failed check calls scrollToChild on it to bring the offending
     * cell into view, and initView makes it take focus on touch.
     */
    @Bind(R.id.create_evaluate_layout_root)
    GradationScrollView mScrollContent;

    @Bind(R.id.create_evaluate_layout_car_pic)
    LinearLayout mLayoutCarPic;

    @Bind(R.id.create_evaluate_ccve_car_use_type)
    CusCellViewEnhance mCcveCarUseType;

    @Bind(R.id.create_evaluate_iv_car_pic)
    ImageView mIvCarPic;

    @Bind(R.id.create_evaluate_ccve_config)
    CusCellViewEnhance mCcveConfig;

    @Bind(R.id.create_evaluate_ccve_car_color)
    CusCellViewEnhance mCcveCarColor;

    @Bind(R.id.create_evaluate_layout_drive_pic)
    LinearLayout mLayoutDrivePic;

    @Bind(R.id.lin_hide_button_bottom)
    LinearLayout mHideBtnBottom;

    @Bind(R.id.lin_hide_layout_bottom)
    LinearLayout mHideLayoutBottom;
    @Bind(R.id.create_evaluate_iv_drive_pic)
    ImageView mIvDrivePic;

    @Bind(R.id.lin_hide_button_top)
    LinearLayout mHideBtnTop;

    @Bind(R.id.lin_hide_layout_top)
    LinearLayout mHideLayoutTop;

    @Bind(R.id.create_evaluate_layout_other_pic)
    LinearLayout mLayoutOtherPic;

    @Bind(R.id.edit_release_car_ccv_assist_data)
    CusCellViewEnhance mCcveAssist;

    @Bind(R.id.create_evaluate_iv_other_pic)
    ImageView mIvOtherPic;

    @Bind(R.id.create_evaluate_tv_save)
    TextView mTvSave;

    @Bind(R.id.create_evaluate_ccve_layout_publish)
    LinearLayout mLayoutPublish;

    @Bind(R.id.ll_linearlout_include_pic)
    LinearLayout mLayoutIncludeCPic;

    //标题
    @Bind(R.id.create_evaluate_ctcv_base_info)
    CustomTitleCellView mCtcvBaseInfo;

    @Bind(R.id.create_evaluate_ccve_select_seller)
    CusCellViewEnhance mCcveSelectSeller;

    @Bind(R.id.create_evaluate_ctcv_car_pic_des)
    CustomTitleCellView mCtcvCarPicDes;

    //车辆图片标题
    @Bind(R.id.tv_car_pic_title)
    TextView mTvCarPicTitle;

    @Bind(R.id.tv_drive_pic_title)
    TextView mTvDriverPicTitle;

    @Bind(R.id.create_evaluate_ctcv_car_sell_point_des)
    CustomTitleCellView mCtcvSellPointDes;

    @Bind(R.id.create_evaluate_ctcv_assessment)
    CustomTitleCellView mCtcvAssessment;

    @Bind(R.id.create_evaluate_ccve_evaluate_price)
    CusCellViewEnhance mCcveEvaluatePrice;

    @Bind(R.id.create_evaluate_ccve_evaluate_state)
    CusCellViewEnhance mCcveEvaluateState;

    @Bind(R.id.create_evaluate_ctcv_inventory_base_info)
    CustomTitleCellView mCtcvInventoryBaseInfo;

    @Bind(R.id.create_evaluate_ccve_procedure)
    CusCellViewEnhance mCcveProcedure;

    @Bind(R.id.create_evaluate_ccve_region)
    CusCellViewEnhance mCcveRegion;

    @Bind(R.id.create_evaluate_ccve_name)
    CusCellViewEnhance mCcveName;

    @Bind(R.id.create_evaluate_ccve_phone)
    CusCellViewEnhance mCcvePhone;

    @Bind(R.id.create_evaluate_ccve_car_source)
    CusCellViewEnhance mCcveCarSource;

    @Bind(R.id.create_evaluate_ccve_car_desc)
    CusCellViewEnhance mCcveCarDesc;

    @Bind(R.id.create_evaluate_ctcv_price_info)
    CustomTitleCellView mCtcvPriceInfo;

    @Bind(R.id.create_evaluate_ccve_car_level)
    CusCellViewEnhance mCcveCarLevel;

    @Bind(R.id.create_evaluate_ccve_official_telephone)
    CusCellViewEnhance mCcveOfficialTelephone;

    @Bind(R.id.create_evaluate_ccve_advertisement)
    CusCellViewEnhance mCcveAdvertisement;

    @Bind(R.id.create_evaluate_et_max_price)
    EditText mEtMaxPrice;

    @Bind(R.id.create_evaluate_et_min_price)
    EditText mEtMinPrice;

    @Bind(R.id.create_evaluate_ccve_purchase_time)
    CusCellViewEnhance mCcvePurchaseTime;

    @Bind(R.id.create_evaluate_ccve_purchase_type)
    CusCellViewEnhance mCcvePurchaseType;

    @Bind(R.id.create_evaluate_ccve_support_instalment)
    CusCellViewEnhance mCcveSupportInstalment;

    @Bind(R.id.create_evaluate_ccve_is_include_transfer_fee)
    CusCellViewEnhance mCcveIsIncludeTransferFee;

    @Bind(R.id.create_evaluate_ccve_is_include_wholesale)
    CusCellViewEnhance mCcveIsIncludeWholeSale;

    @Bind(R.id.create_evaluate_ccve_purchase_price)
    CusCellViewEnhance mCcvePurchasePrice;

    @Bind(R.id.create_evaluate_ccve_remark)
    CusCellViewEnhance mCcveRemark;

    @Bind(R.id.create_evaluate_ccve_inventory_state)
    CusCellViewEnhance mCcveInventoryState;

    @Bind(R.id.create_evaluate_ccve_network_price)
    CusCellViewEnhance mCcveNetworkPrice;

    @Bind(R.id.create_evaluate_ccve_keep_fit)
    CusCellViewEnhance mCcveKeepFit;

    @Bind(R.id.create_evaluate_ccve_warning_day)
    CusCellViewEnhance mCcveWarningDay;

    @Bind(R.id.create_evaluate_ccve_maintain_record)
    CusCellViewEnhance mCcveMaintainRecord;

    @Bind(R.id.create_evaluate_ccve_warranty_time)
    CusCellViewEnhance mCcveWarrantyTime;


    @Bind(R.id.create_evaluate_ccve_reserve_price)
    CusCellViewEnhance mCcveReservePrice;

    @Bind(R.id.create_evaluate_ccve_sale_type)
    CusCellViewEnhance mCcveSaleType;

    @Bind(R.id.create_evaluate_ccve_staff_name)
    CusCellViewEnhance mCcveStaffName;

    @Bind(R.id.create_evaluate_ccve_visit_state)
    CusCellViewEnhance mCcveVisitState;

    @Bind(R.id.create_evaluate_ccve_visit_date)
    CusCellViewEnhance mCcveVisitDate;

    @Bind(R.id.create_evaluate_ccve_warranty_mileage)
    CusCellViewEnhance mCcveWarrantyMileage;

    /**
     * Created in loadData. It owns the EvaluationModel that every picker, result handler and check
     * reads or writes, so nearly every method here needs loadData to have run first.
     */
    private EvaluateSubmitPresenter evaluatePresenter;

    /**
     * Read in loadData from the "evaluation_ope_type" extra, with 3020 when the extra is missing.
     * Listeners and result handlers read it directly instead of asking the presenter.
     */
    private int operationType;

    /**
     * Records which kind of area pick was started, because the area screen always answers with
     * request code 1302. onActivityResult then switches on this value, and only 1769 (the plate
     * region) is handled.
     */
    private int pendingRequestCode;

    /**
     * Set from the login info in initFormDefaults; showVinCarInfo compares it with "2".
     */
    private String merchantType;

    @Bind(R.id.create_evaluate_ctcv_car_owner_info)
    CustomTitleCellView mCtcvOwnerInfo;

    @Bind(R.id.create_evaluate_ccve_sale_manager_floor_price)
    CusCellViewEnhance mCcveSaleManagerFloorPrice;
    @Bind(R.id.create_evaluate_ccve_exhibition_price)
    CusCellViewEnhance mCcveExhibitionPrice;
    @Bind(R.id.create_evaluate_ccve_vendor_cer)
    CusCellViewEnhance mCcveVendorCer;
    @Bind(R.id.create_evaluate_ccve_sale_floor_price)
    CusCellViewEnhance mCcveSaleFloorPrice;
    @Bind(R.id.create_evaluate_ccve_whole_sale_floor_price)
    CusCellViewEnhance mCcveWholeSaleFloorPrice;
    @Bind(R.id.create_evaluate_ccve_mileage)
    CusCellViewEnhance mCcveMileage;

    /**
     * Taken from the logged-in staff record in initFormDefaults. buildEvaluation writes companyId
     * into every model, and companyName is shown in the shop cell.
     */
    private String companyId;
    private String companyName;

    @Bind(R.id.create_evaluate_ccve_shop)
    CusCellViewEnhance mCcveShop;

    @Bind(R.id.create_evaluate_ccve_vin)
    CusCellViewEnhance mCcveVin;
    @Bind(R.id.create_evaluate_ccve_license_no)
    CusCellViewEnhance mCcveLicenseNo;
    @Bind(R.id.create_evaluate_ccve_first_license)
    CusCellViewEnhance mCcveFirstLicense;
    @Bind(R.id.create_evaluate_ccve_key_count)
    CusCellViewEnhance mCcveKeyCount;
    @Bind(R.id.create_evaluate_ccve_factory_date)
    CusCellViewEnhance mCcveFactoryDate;
    @Bind(R.id.create_evaluate_ccve_new_car_price)
    CusCellViewEnhance mCcveNewCarPrice;
    @Bind(R.id.create_evaluate_ccve_use_property)
    CusCellViewEnhance mCcveUseProperty;
    @Bind(R.id.create_evaluate_ccve_overhaul_price)
    CusCellViewEnhance mCcveHostlingPrice;
    @Bind(R.id.create_evaluate_ccve_add_decoration)
    CusCellViewEnhance mCcveAddDecoration;

    @Bind(R.id.create_evaluate_ccve_car_type)
    CusCellViewEnhance mCcveCarType;
    @Bind(R.id.create_evaluate_ccve_car_property)
    CusCellViewEnhance mCcveCarProperty;
    @Bind(R.id.create_evaluate_ccve_trim_color)
    CusCellViewEnhance mCcveTrimColor;
    @Bind(R.id.edit_release_car_ccv_insurance_validite)
    CusCellViewEnhance mCcvInsureVali;
    //年检到期日期
    @Bind(R.id.edit_release_car_ccv_year_check_validate)
    CusCellViewEnhance mCcveAnnualInspectionDueDate;


    /**
     * Only sets the layout. View binding, loading and listener setup happen in the hooks of
     * CustomEditBaseActivity that this class overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_create_evaluate);
    }

    /**
     * Calls buildEvaluation first, so the presenter's model gets the current typed text before the
     * comparison. The model is therefore changed as a side effect. The flag passed on is true only
     * for modes 3020 and 3021.
     */
    @Override
    public boolean isEdited() {
        return buildEvaluation(evaluatePresenter.getEvaluationModel())
                .isEdited((evaluatePresenter.getMode() == 3020 ||
                        evaluatePresenter.getMode() == 3021));
    }

    /**
     * Applies input limits to the editable cells. setEtRange takes a numeric kind and a string
     * resource, setMaxLength caps the length, and RegexTextWatcher filters each change against a
     * regex resource or a numeric range.
     */
    @Override
    public void initView(View view) {
        super.initView(view);

        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);

        mCtcvCarPicDes.setContentPadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvBaseInfo.setContentPadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvAssessment.setContentPadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvInventoryBaseInfo.setContentPadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvPriceInfo.setContentPadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvSellPointDes.setContentPadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvOwnerInfo.setContentPadding(12.0F, 0.0F, 18.0F, 0.0F);

        // VIN allows 17 characters. The VIN watcher in initListeners counts against the same 17
        // and starts a lookup once the length is reached.
        mCcveVin.setEtRange(1, R.string.input_type_2);
        mCcveVin.setMaxLength(17);

        mCcveMileage.setEtRange(2, R.string.input_type_1);

        mCcveKeyCount.setEtRange(2, R.string.input_type_3);
        mCcveKeyCount.setMaxLength(1);

        mCcveLicenseNo.setMaxLength(10);
        mCcveNewCarPrice.setEtRange(2, R.string.input_type_1);
        mCcveNewCarPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveNewCarPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveAddDecoration.setEtRange(2, R.string.input_type_3);
        mCcveAddDecoration.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveAddDecoration.getEtDesc(), getResources().getString(R.string.regular_int)));

        mCcveEvaluatePrice.setEtRange(2, R.string.input_type_1);
        mCcveEvaluatePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveEvaluatePrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveHostlingPrice.setEtRange(2, R.string.input_type_3);
        mCcveHostlingPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveHostlingPrice.getEtDesc(), getResources().getString(R.string.regular_int)));

        mCcvePurchasePrice.setEtRange(2, R.string.input_type_1);
        mCcvePurchasePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcvePurchasePrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveReservePrice.setEtRange(2, R.string.input_type_3);
        mCcveReservePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveReservePrice.getEtDesc(), getResources().getString(R.string.regular_deposit)));

        mCcveWarningDay.setEtRange(2, R.string.input_type_3);
        mCcveWarningDay.setMaxLength(3);
        // Warning days go through the numeric-range form of RegexTextWatcher with bounds 0 and
        // 365. Three digits is enough for the top value.
        mCcveWarningDay.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWarningDay.getEtDesc(), 0.0, 365.0, null));

        mCcveWarrantyTime.setEtRange(2, R.string.input_type_3);
        // Warranty time uses the same range form with bounds 0 and 36.
        mCcveWarrantyTime.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWarrantyTime.getEtDesc(), 0.0, 36.0, null));

        mCcveWarrantyMileage.setEtRange(2, R.string.input_type_1);
        mCcveWarrantyMileage.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWarrantyMileage.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveNetworkPrice.setEtRange(2, R.string.input_type_1);
        mCcveExhibitionPrice.setEtRange(2, R.string.input_type_1);
        mCcveExhibitionPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveExhibitionPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveSaleFloorPrice.setEtRange(2, R.string.input_type_1);
        mCcveSaleFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSaleFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveSaleManagerFloorPrice.setEtRange(2, R.string.input_type_1);
        mCcveSaleManagerFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSaleManagerFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveWholeSaleFloorPrice.setEtRange(2, R.string.input_type_1);
        mCcveWholeSaleFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWholeSaleFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveOfficialTelephone.setEtRange(2, R.string.input_type_3);
        mCcveOfficialTelephone.setMaxLength(13);

        mCcveName.setMaxLength(6);
        mCcvePhone.setEtRange(2, R.string.input_type_3);
        mCcvePhone.setMaxLength(11);

        // The owner's expected price range is two plain EditTexts instead of cells. Each gets the
        // decimal regex watcher plus the digit limit from EngineUtils.setDigitsInput.
        mEtMinPrice.addTextChangedListener(new RegexTextWatcher(mEtMinPrice, getResources().getString(R.string.regular_double)));
        EngineUtils.setDigitsInput(mEtMinPrice, 2, R.string.input_type_1);

        mEtMaxPrice.addTextChangedListener(new RegexTextWatcher(mEtMaxPrice, getResources().getString(R.string.regular_double)));
        EngineUtils.setDigitsInput(mEtMaxPrice, 2, R.string.input_type_1);

        // The save button is debounced, so a quick double tap does not submit twice. It does
        // nothing if the presenter has not been created yet.
        mTvSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (evaluatePresenter != null) {
                    // When type 3022 has car type "1", region, car property, use property and
                    // first-licence date are blanked in the model before submitting. Values picked
                    // earlier under another car type are then not sent for these hidden fields.
                    if (operationType == 3022
                            && CAR_TYPE_CODE_ONE.equals(evaluatePresenter.getEvaluationModel().getInventory().getCarType())) {
                        evaluatePresenter.getEvaluationModel().getInventory().setRegion("");
                        evaluatePresenter.getEvaluationModel().getInventory().setCarProperty("");
                        evaluatePresenter.getEvaluationModel().getInventory().setUseProperty("");
                        evaluatePresenter.getEvaluationModel().getBasicInfo().setFirstLicenseTag("");
                    }
                    // The first submit passes false and "1". The resubmit dialogs in
                    // showSubmitResult and showSaveResult call the same method with true and "0".
                    evaluatePresenter.onSubmit(false, "1", CreateEvaluateActivity.this);
                }
            }
        });


        //让滚动容器先于子view获取焦点，触摸时由容器请求焦点
        mScrollContent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollContent.setFocusable(true);
        mScrollContent.setFocusableInTouchMode(true);
        // Focus moves to the scroll container on every touch, so an edit field loses focus when
        // the user touches elsewhere in the form.
        mScrollContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so scrolling and child clicks still
                // work after focus is taken.
                view.requestFocusFromTouch();
                return false;
            }
        });

    }

    /**
     * Reads evaluatePresenter.getMode(), so it must run after loadData has created the presenter,
     * or it fails on a null presenter.
     */
    @Override
    public void initFormDefaults() {

        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Each level of the login info is null-checked in turn. If any is missing, companyId and
        // companyName keep their previous values, which start as null.
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            companyId = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId() + "";
            companyName = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyName();
        }
        // Runs even when the staff record was missing, in which case the shop cell gets a null
        // name.
        mCcveShop.setDesc(companyName);

        if (entityLoginInfo != null && entityLoginInfo.getAccountContent() != null) {
            merchantType = entityLoginInfo.getAccountContent().getMerchantType();

        }


        // Modes 3020 and 3021 start with purchase status "1" and visit state "0", and the visit
        // state cell is shown. Both the label and the model are set so the screen and the saved
        // data agree before the user touches them.
        if (evaluatePresenter.getMode() == 3020 || evaluatePresenter.getMode() == 3021) {
            mCcveEvaluateState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseStatusName("1"));
            evaluatePresenter.getEvaluationModel().getAssess().setPurchaseStatus("1");
            mCcveVisitState.setVisibility(View.VISIBLE);
            mCcveVisitState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getVisitStateName("0"));
        } else if (evaluatePresenter.getMode() == 3022 || evaluatePresenter.getMode() == 3023 || evaluatePresenter.getMode() == 3024) {
            // Modes 3022 to 3024 fix purchase status "4" and make the state cell not clickable, so
            // the user cannot change it here. They also show the purchase management cells and the
            // publish section.
            mCcveEvaluateState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseStatusName("4"));
            evaluatePresenter.getEvaluationModel().getAssess().setPurchaseStatus("4");
            mCcveEvaluateState.setClickable(false);
            mCcveStaffName.setVisibility(View.VISIBLE);
            mCcvePurchaseType.setVisibility(View.VISIBLE);
            mCcvePurchaseTime.setVisibility(View.VISIBLE);
            mCcvePurchasePrice.setVisibility(View.VISIBLE);
            mCcveReservePrice.setVisibility(View.VISIBLE);

            mLayoutPublish.setVisibility(View.VISIBLE);

            // Each of the three yes/no cells starts with its second box checked. buildEvaluation
            // maps that box to "0" unless the user changes it.
            mCcveIsIncludeWholeSale.getCb2().setChecked(true);
            mCcveIsIncludeTransferFee.getCb2().setChecked(true);
            mCcveSupportInstalment.getCb2().setChecked(true);

            mCcvePurchaseType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseTypeName("1"));
            evaluatePresenter.getEvaluationModel().getAssess().setPurchaseType("1");

            // Car type, sale type and inventory state get default codes "2", "1" and "3". Each
            // label is resolved from the shared base info so it matches the stored code.
            evaluatePresenter.getEvaluationModel().getInventory().setCarType(CAR_TYPE_CODE_TWO);
            mCcveCarUseType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCarTypeName(CAR_TYPE_CODE_TWO));


            evaluatePresenter.getEvaluationModel().getInventory().setSaleType("1");
            mCcveSaleType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getSaleTypeName("1"));


            evaluatePresenter.getEvaluationModel().getInventory().setInventoryState("3");
            mCcveInventoryState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getInventoryStatusName("3"));


            // Mode 3024 shortens several cell titles. The VIN title is rewritten again by the VIN
            // watcher on every text change.
            if (evaluatePresenter.getMode() == 3024) {
                mCcveCarType.setTitle("品牌车型", false);
                mCcveMileage.setTitle("表显里程", false);
                mCcveFirstLicense.setTitle("初次上牌", false);
                mCcveCarColor.setTitle("车身颜色", false);
                mCcvePurchaseTime.setTitle("采购日期", false);
                mCcvePurchasePrice.setTitle("采购价格", false);

                mCcveName.setTitle("姓名", false);
                mCcvePhone.setTitle("手机号", false);
            }
        }
    }

    /**
     * Adds the VIN and numeric watchers after the base class's own listeners, which
     * super.initListeners sets up.
     */
    @Override
    public void initListeners() {
        super.initListeners();


        // Watches VIN edits. Under mode 3024 it resets the title colour while typing and
        // re-highlights the title once the text ends up empty.
        mCcveVin.getEtDesc().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Under 3024 the title returns to the normal colour on each keystroke.
                // afterTextChanged then colours it again only if the field is empty.
                if (operationType == 3024) {
                    setTitleColorState(mCcveVin, R.color.color_FF242527, 2, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Keeps a live count in the title. For example, 9 typed characters give "VIN
                    // (9/17)". This also runs when showEvaluation sets the text, because setText
                    // notifies the watcher.
                    mCcveVin.setTitle(String.format("VIN (%s/17)", s.length()), false);
                }
                if (operationType == 3024) {

                    // The lookup starts only at exactly 17 characters, when checkVinFormat passes
                    // silently, and while the VIN field has focus. Text set from code while the
                    // field lacks focus therefore does not start a query.
                    if (s != null && s.length() == 17) {
                        if (checkVinFormat(mCcveVin.getEtDesc().getText().toString(), false) && mCcveVin.getEtDesc().isFocused()) {
                            hideInputMethod(mCcveVin);
                            showLoadingDialog("VIN码识别中...");
                            mCcveAssist.setVisibility(View.GONE);
                            // The loading dialog is shown before the query. The assist cell is
                            // hidden until showVinCarInfo reports back. The record id from the
                            // intent goes with the VIN.
                            evaluatePresenter.queryVinCarInfo(s.toString(), getIntent().getStringExtra("evaluation_id_key"));
                        }
                    }
                    // Runs for every change under 3024, whether or not a lookup started. It
                    // recolours the title only if the field is now empty.
                    setTitleColorState(mCcveVin, R.color.color_f7634f, 2, true);
                }

            }
        });
        // 设置监听最大允许输入
        mCcveMileage.getEtDesc().addTextChangedListener(new NumberInputWatcher(mCcveMileage.getEtDesc(), 0.2, 999.99, new NumberInputWatcher.InputCallback() {
            // NumberInputWatcher calls this with an error code when the mileage falls outside the
            // bounds 0.2 and 999.99 given above. Every code gets the same toast.
            @Override
            public void textChangedCallBack(int errorCode) {
                ToastHelper.getInstance(CreateEvaluateActivity.this).show("请输入合理的里程", R.mipmap.ic_warnning);
            }

            @Override
            public void textChangedAfter(String value) {
                if (operationType == 3024) {


                    setTitleColorState(mCcveMileage, R.color.color_f7634f, 2, true);
                }

            }

        }, new NumberInputWatcher.TextChangedListener() {
            // Mileage title handling mirrors the VIN field: the normal colour while typing, and
            // the highlight colour after the change only when the field is empty.
            @Override
            public void onChanged(CharSequence s, int start, int before, int count) {
                if (operationType == 3024) {

                    setTitleColorState(mCcveMileage, R.color.color_FF242527, 2, false);
                }


            }
        }));

        // 设置监听最大允许输入
        mCcveNetworkPrice.getEtDesc().addTextChangedListener(new NumberInputWatcher(mCcveNetworkPrice.getEtDesc(), 0.2, 999.99, new NumberInputWatcher.InputCallback() {
            // The network price field has the same 0.2 to 999.99 bounds and the same colour
            // handling as mileage, with a price-specific toast.
            @Override
            public void textChangedCallBack(int errorCode) {
                ToastHelper.getInstance(CreateEvaluateActivity.this).show("请输入合理的价格", R.mipmap.ic_warnning);
            }

            @Override
            public void textChangedAfter(String value) {
                if (operationType == 3024) {

                    setTitleColorState(mCcveNetworkPrice, R.color.color_f7634f, 2, true);
                }

            }

        }, new NumberInputWatcher.TextChangedListener() {
            @Override
            public void onChanged(CharSequence s, int start, int before, int count) {
                if (operationType == 3024) {
                    setTitleColorState(mCcveNetworkPrice, R.color.color_FF242527, 2, false);
                }

            }
        }));


    }

    /**
     * Locks the owner name and phone fields. buildEvaluation still copies their current text.
     */
    @Override
    public void disableOwnerEditing() {

        mCcveName.getEtDesc().setEnabled(false);
        mCcvePhone.getEtDesc().setEnabled(false);
    }


    /**
     * onAccept comes from the base class and decides whether the response counts as accepted. Only
     * then is the repeat flag checked.
     */
    @Override
    public void showVinCarInfo(RespVinCarInfo result) {

        if (onAccept((ApiResult) result)) {
            // A repeat value of 1 shows the server's message as a warning. For merchant type "2"
            // the assist cell is also set to 未上传 (not uploaded).
            if (result.getResult() != null && result.getResult().getRepeat() == 1) {
                ToastHelper.getInstance(this).show(result.getMsg(), R.mipmap.ic_warnning);

                if ("2".equals(merchantType)) {
                    mCcveAssist.setDesc("未上传");
                }
            }
        }

    }

    /**
     * Failed VIN lookups go to the base class's onReject, which receives the same response object.
     */
    @Override
    public void fillVinCarInfo(RespVinCarInfo result) {
        onReject((ApiResult) result);
    }


    /**
     * Handles the result of submitting an edit. invoke means the server asked for confirmation,
     * and confirming resubmits with true and "0".
     */
    @Override
    public void showSubmitResult(boolean success, boolean invoke, String msg) {
        if (invoke) {
            showConfirmDialog("重新提交审核", msg, "确定", "取消", new DialogClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    evaluatePresenter.onSubmit(true, "0", CreateEvaluateActivity.this);
                }
            }, null, true, false);
        } else {
            if (success) {
                ToastHelper.getInstance(this).show("保存成功", R.mipmap.ic_success);
                EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());

                // The flag comes from startWithOptions. It is 1 only when the caller passed 1, and
                // start always passes 0, so the web view refresh event gets false in that case.
                boolean b = getIntent().getIntExtra("from_fail_edit", 0) == 1;
                EventBus.getDefault().post(new EventModel.EventRefreshWebView(b));
                // Closes the screen only on success. On failure the form stays open so the user
                // can retry.
                finish();
            } else {
                ToastHelper.getInstance(this).show("保存失败", R.mipmap.ic_warnning);
            }
        }
    }

    /**
     * Creates the presenter and sets up visibility that depends on the operation type.
     * initFormDefaults and showEvaluation both depend on the presenter made here.
     */
    @Override
    public void loadData() {
        super.loadData();

        // The sales representative picker is offered only when LoginGuard reports a full token.
        mCcveSelectSeller.setVisibility(LoginGuard.hasFullToken() ? View.VISIBLE : View.GONE);

        // Read before the presenter is built. The presenter receives the same extra with the same
        // default of 3020.
        operationType = getIntent().getIntExtra("evaluation_ope_type", 3020);

        //初始化presenter
        evaluatePresenter = new EvaluateSubmitPresenter(
                this, getIntent().getStringExtra("evaluation_id_key"),
                getIntent().getIntExtra("evaluation_ope_type", 3020));
        setCenterItem(TitleBarView.CENTER_TEXT, evaluatePresenter.getTitle(), -1);
        // Lets the presenter load or create the model. The title is set just before from the
        // presenter's getTitle.
        evaluatePresenter.initEvaluation(this);

        // Mode 3020 always writes car type "2" into the model and shows 二手车, while its type cell
        // stays hidden by the branch below.
        if (operationType == 3020) {
            evaluatePresenter.getEvaluationModel().getInventory().setCarType(CAR_TYPE_CODE_TWO);
            mCcveCarUseType.setDesc("二手车");
        }

        // The car type and region cells show for every mode other than 3020 and 3021.
        if (operationType != 3020 && operationType != 3021) {
            mCcveCarUseType.setVisibility(View.VISIBLE);
            mCcveRegion.setVisibility(View.VISIBLE);
        } else {
            mCcveCarUseType.setVisibility(View.GONE);
            mCcveRegion.setVisibility(View.GONE);
        }

        if (operationType == 3022
                || operationType == 3023
                || operationType == 3024) {
            mCtcvBaseInfo.setTitle("基本信息（信息越完善可帮助更快同步第三方平台）");
            mCtcvAssessment.setTitle("评估采购管理");

        }

        // Applies car-type visibility once at start-up using whatever car type the model holds.
        // This covers the defaults written above and in initFormDefaults if they ran first.
        updateProcedureForCarType(evaluatePresenter.getEvaluationModel().getInventory().getCarType());

    }

    /**
     * Copies a loaded model into every view. Picker-backed cells get display names resolved
     * through BaseInfoPresenter from the stored codes.
     */
    @Override
    public void showEvaluation(EvaluationModel model) {
        if (model != null) {

            //车辆照片
            evaluatePresenter.onPicsLoaded(model.getCarPicture(), model.getLicensePicture(), model.getOtherPicture());

            //基本信息
            mCcveVin.getEtDesc().setText(model.getBasicInfo().getVinCode());


            // Joins brand, series and model names with spaces. A null part becomes the text "null"
            // through String.format.
            mCcveCarType.setDesc(String.format("%s %s %s",
                    model.getBasicInfo().getBrandName(), model.getBasicInfo().getSeriesName(),
                    model.getBasicInfo().getMotorcycleTypeName()));
            mCcveMileage.getEtDesc().setText(model.getBasicInfo().getOdographNum());
            mCcveFirstLicense.setDesc(model.getBasicInfo().getFirstLicenseTag());
            mCcveKeyCount.getEtDesc().setText(model.getBasicInfo().getKeyNum());

            mCcveCarColor.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getBodyColorName(model.getBasicInfo().getBodyColorId()));

            mCcveTrimColor.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getInteriorColorName(model.getBasicInfo().getInteriorColorId()));

            mCcveLicenseNo.getEtDesc().setText(model.getBasicInfo().getLicencePlateNum());

            mCcveFactoryDate.setDesc(model.getBasicInfo().getManufactureDate());
            mCcveNewCarPrice.getEtDesc().setText(model.getBasicInfo().getNewCarPrice());
            mCcveAddDecoration.getEtDesc().setText(model.getBasicInfo().getPlusPretend());

            //评估信息

            mCcveEvaluatePrice.getEtDesc().setText(model.getAssess().getAssessPrice());
            mCcveHostlingPrice.getEtDesc().setText(model.getAssess().getEstimateHostlingCost());
            mCcveEvaluateState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseStatusName(model.getAssess().getPurchaseStatus()));

            // In mode 3021 a record that already has purchase status "4" gets a state cell that
            // can no longer be clicked, matching how initFormDefaults locks it for 3022 to 3024.
            if (evaluatePresenter.getMode() == 3021) {

                if("4".equals(model.getAssess().getPurchaseStatus())){
                    mCcveEvaluateState.setClickable(false);
                }
            }

            // Visit state is derived rather than read: an empty visit time shows state "0" and
            // hides the date cell, and any visit time shows state "1" with the date.
            if (this.evaluatePresenter.getMode() == 3020 || this.evaluatePresenter.getMode() == 3021) {
                mCcveVisitState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getVisitStateName(TextUtils.isEmpty((model.getAssess().getVisitTime())) ? "0" : "1"));
                mCcveVisitState.setLineVisible(!TextUtils.isEmpty((model.getAssess().getVisitTime())));
                mCcveVisitDate.setVisibility(TextUtils.isEmpty((model.getAssess().getVisitTime())) ? View.GONE : View.VISIBLE);
                mCcveVisitDate.setDesc(model.getAssess().getVisitTime());
            }

            mCcveName.getEtDesc().setText(model.getProprietary().getName());
            mCcvePhone.getEtDesc().setText(model.getProprietary().getMobile());
            mEtMaxPrice.setText(model.getProprietary().getHeartPriceMax());
            mEtMinPrice.setText(model.getProprietary().getHeartPriceMin());
            mCcveCarLevel.getTvDesc().setText(model.getProprietary().getSellCarGrade());
            mCcveCarSource.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerSourceName(model.getProprietary().getSource()));
            mCcveCarLevel.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getSellCarGradeName(model.getProprietary().getSellCarGrade()));


            // The remark, advertisement and description cells show plain text. Their values come
            // back from the editor screens through onActivityResult.
            mCcveRemark.setDesc(model.getInternalDesc());

            // The configuration cell shows EngineUtils.describeFilledFields of the configuration
            // object. ParamConfigActivity results update it the same way.
            mCcveConfig.setDesc(EngineUtils.describeFilledFields(model.getBasicInfo().getConfiguration()));

            //手续
            mCcveProcedure.setDesc(buildProcedureText(evaluatePresenter.getEvaluationModel()));

            //评估采购管理

            mCcveStaffName.setDesc(model.getAssess().getStaffName());

            mCcvePurchaseType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseTypeName(model.getAssess().getPurchaseType()));
            mCcvePurchaseTime.setDesc(model.getAssess().getPurchaseTime());
            mCcvePurchasePrice.setEtDesc(model.getAssess().getPurchasePrice());
            mCcveReservePrice.setEtDesc(model.getAssess().getReservePrice());
            mCcveCarUseType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCarTypeName(model.getInventory().getCarType()));

            //库存
            mCcveSaleType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getSaleTypeName(model.getInventory().getSaleType()));
            mCcveInventoryState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getInventoryStatusName(model.getInventory().getInventoryState()));
            mCcveWarningDay.setEtDesc(model.getInventory().getWarningDay());
            mCcveMaintainRecord.setEtDesc(model.getInventory().getMaintainRecord());
            // Each yes/no pair maps "1" to the first box and "0" to the second. Any other value,
            // such as "-1", leaves both unchecked, which is the reverse of the mapping in
            // buildEvaluation.
            mCcveVendorCer.getCb1().setChecked("1".equals(model.getInventory().getVendorCer()));
            mCcveVendorCer.getCb2().setChecked("0".equals(model.getInventory().getVendorCer()));
            mCcveWarrantyTime.setEtDesc(model.getInventory().getWarrantyTime());
            mCcveWarrantyMileage.setEtDesc(model.getInventory().getWarrantyMileage());
            mCcveRegion.setDesc(model.getInventory().getRegionName());
            mCcveCarProperty.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCarPropertyName(model.getInventory().getCarProperty()));
            mCcveUseProperty.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getUsePropertyName(model.getInventory().getUseProperty()));
            mCcveKeepFit.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getMaintenanceName(model.getBasicInfo().getMaintenance()));


            //标价信息
            mCcveNetworkPrice.setEtDesc(model.getSaleInfo().getNetworkPrice());
            mCcveExhibitionPrice.setEtDesc(model.getSaleInfo().getExhibitionPrice());
            mCcveSaleFloorPrice.setEtDesc(model.getSaleInfo().getSaleFloorPrice());
            mCcveSaleManagerFloorPrice.setEtDesc(model.getSaleInfo().getSaleManagerFloorPrice());
            mCcveWholeSaleFloorPrice.setEtDesc(model.getSaleInfo().getWholesaleFloorPrice());
            mCcveIsIncludeWholeSale.getCb1().setChecked("1".equals(model.getSaleInfo().getWholesale()));
            mCcveIsIncludeWholeSale.getCb2().setChecked("0".equals(model.getSaleInfo().getWholesale()));
            mCcveIsIncludeTransferFee.getCb1().setChecked("1".equals(model.getSaleInfo().getHasTransferFee()));
            mCcveIsIncludeTransferFee.getCb2().setChecked("0".equals(model.getSaleInfo().getHasTransferFee()));
            mCcveSupportInstalment.getCb1().setChecked("1".equals(model.getSaleInfo().getSupportInstalment()));
            mCcveSupportInstalment.getCb2().setChecked("0".equals(model.getSaleInfo().getSupportInstalment()));

            //出售说明
            mCcveOfficialTelephone.setEtDesc(model.getSellDescription().getOfficialTelephone());
            mCcveAdvertisement.setDesc(model.getSellDescription().getAdvertisement());
            mCcveCarDesc.setDesc(model.getSellDescription().getDesc());

            // The due dates are stored as millisecond strings and shown as year and month through
            // DateUtils.formatMillisYearMonth.
            mCcveAnnualInspectionDueDate.setDesc(DateUtils.formatMillisYearMonth(model.getProcedure().getAnnualInspectionDueTime()));
            mCcvInsureVali.setDesc(DateUtils.formatMillisYearMonth(model.getProcedure().getCompulsoryInsuranceDueTime()));
            mCcveSelectSeller.setDesc(model.getSaleInfo().getSaleDeputyName());

            // For 3023 and 3024 the licence and region cells follow the loaded car type: hidden
            // for "1", shown otherwise. This runs again here because the car type may differ from
            // the start-up default.
            if (this.evaluatePresenter.getMode() == 3023 || this.evaluatePresenter.getMode() == 3024) {
                //新车隐藏上牌信息
                if ("1".equals(this.evaluatePresenter.getEvaluationModel().getInventory().getCarType())) {
                    mCcveFirstLicense.setVisibility(View.GONE);
                    mCcveRegion.setVisibility(View.GONE);
                    mCcveAnnualInspectionDueDate.setVisibility(View.GONE);
                    mCcvInsureVali.setVisibility(View.GONE);
                } else {
                    mCcveFirstLicense.setVisibility(View.VISIBLE);
                    mCcveRegion.setVisibility(View.VISIBLE);
                    mCcveAnnualInspectionDueDate.setVisibility(View.VISIBLE);
                    mCcvInsureVali.setVisibility(View.VISIBLE);
                }
            }


            // Mode 3024 expands the lower hidden section when use property is empty, so the
            // required cell is reachable. It then highlights every required cell whose value is
            // still empty.
            if (this.evaluatePresenter.getMode() == 3024) {

                if (TextUtils.isEmpty(mCcveUseProperty.getTvDesc().getText().toString())) {
                    mHideBtnBottom.setVisibility(View.GONE);
                    mHideLayoutBottom.setVisibility(View.VISIBLE);
                }
                setTitleColorState(mCcveCarUseType, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcveVin, R.color.color_f7634f, 2, true);
                setTitleColorState(mCcveCarType, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcveMileage, R.color.color_f7634f, 2, true);
                setTitleColorState(mCcveFirstLicense, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcveRegion, R.color.color_f7634f, 1, true);

                setTitleColorState(mCcveAnnualInspectionDueDate, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcvInsureVali, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcveCarColor, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcveUseProperty, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcveKeepFit, R.color.color_f7634f, 1, true);
                setTitleColorState(mCcveNetworkPrice, R.color.color_f7634f, 2, true);
            } else {
                mCcveUseProperty.setLineVisible(false);
            }

        }
    }

    /**
     * Recolours a cell's title. With isNull false the colour is always applied. With isNull true
     * it is applied only when the cell is empty: type 1 checks the text label and type 2 checks
     * the edit field. Any other type does nothing.
     */
    private void setTitleColorState(CusCellViewEnhance view, int color, int type, boolean isNull) {


        if (isNull) {

            // Example: with type 2, isNull true and an edit field holding "12", the title keeps
            // its current colour. With an empty field it gets the colour passed in.
            switch (type) {

                case 1:
                    if (TextUtils.isEmpty(view.getTvDesc().getText().toString())) {
                        view.getTvTitle().setTextColor(getResources().getColor(color));
                    }
                    break;
                case 2:

                    if (TextUtils.isEmpty(view.getEtDesc().getText().toString())) {
                        view.getTvTitle().setTextColor(getResources().getColor(color));
                    }
                    break;
                default:
                    break;
            }
        } else {
            view.getTvTitle().setTextColor(getResources().getColor(color));
        }

    }

    /**
     * Picks the title colour from the text label alone: the highlight colour when it is empty and
     * the normal colour otherwise. Picker callbacks use it under 3024 after writing a value.
     */
    private void refreshTitleColor(CusCellViewEnhance view) {

        if (TextUtils.isEmpty(view.getTvDesc().getText().toString())) {
            view.getTvTitle().setTextColor(getResources().getColor(R.color.color_f7634f));
        } else {
            view.getTvTitle().setTextColor(getResources().getColor(R.color.color_FF242527));
        }
    }


    /**
     * 生成手续描述文本
     */
    private String buildProcedureText(EvaluationModel model) {
        // Works on a field copy made by EngineUtils.copyFields, so clearing the due dates below
        // does not touch the model's own procedure object.
        EvaluationModel.ProcedureInfo procedureInfo = new EvaluationModel.ProcedureInfo();
        procedureInfo = (EvaluationModel.ProcedureInfo) EngineUtils.copyFields(model.getProcedure(), procedureInfo);
        // The date fields and the maintenance record are cleared before describing the copy, so
        // describeFilledFields leaves them out of the summary.
        procedureInfo.setAnnualInspectionDueTime(null);//年检到期日
        procedureInfo.setTollChargeDueTime(null);


        procedureInfo.setCommercialInsuranceDueTime(null);//商业险到期日期
        procedureInfo.setCompulsoryInsuranceDueTime(null);//交强险到期日期

        procedureInfo.setVehicleAndVesselTaxDueTime(null);//车船税缴税日期

        procedureInfo.setPeriodicMaintenance(null);//定期保养记录


        procedureInfo.setAnnualInspectionDueDate(null);//年检到期日
        procedureInfo.setCompulsoryInsuranceDueDate(null);//交强险到期日期

        String describeContent = EngineUtils.describeFilledFields(procedureInfo);
        // Replaces every "20" in the summary with "11" for car type "1" or "12" otherwise. A
        // summary such as "5/20" becomes "5/11" or "5/12". updateProcedureForCarType later swaps
        // between these two endings.
        if (CAR_TYPE_CODE_ONE.equals(model.getInventory().getCarType())) {
            return describeContent.replace("20", "11");
        } else {
            return describeContent.replace("20", "12");
        }
    }

    /**
     * 构建评估详情模型
     */
    @Override
    public EvaluationModel buildEvaluation(EvaluationModel model) {
        // Writes into the passed model and returns it. A null model is returned as null unchanged.
        // Picker and result values are already in the model, so only edit fields and checkboxes
        // are copied here.
        if (model != null) {

            // Every text field is copied as it stands, so a cleared field stores an empty string
            // rather than keeping the older value.
            model.getBasicInfo().setVinCode(mCcveVin.getEtDesc().getText().toString());//车辆识别码
            model.getBasicInfo().setOdographNum(mCcveMileage.getEtDesc().getText().toString());//表显里程

            model.getBasicInfo().setKeyNum(mCcveKeyCount.getEtDesc().getText().toString());//钥匙数量
            model.getBasicInfo().setLicencePlateNum(mCcveLicenseNo.getEtDesc().getText().toString());//车牌号
            model.getBasicInfo().setNewCarPrice(mCcveNewCarPrice.getEtDesc().getText().toString());//新车价格
            model.getBasicInfo().setPlusPretend(mCcveAddDecoration.getEtDesc().getText().toString());
            // companyId comes from the login info read in initFormDefaults, not from any view.
            model.getBasicInfo().setCompanyId(companyId);//所属门店

            model.getAssess().setAssessPrice(mCcveEvaluatePrice.getEtDesc().getText().toString());
            model.getAssess().setEstimateHostlingCost(mCcveHostlingPrice.getEtDesc().getText().toString());
            model.getAssess().setPurchasePrice(mCcvePurchasePrice.getEtDesc().getText().toString());
            model.getAssess().setReservePrice(mCcveReservePrice.getEtDesc().getText().toString());

            model.getInventory().setWarningDay(mCcveWarningDay.getEtDesc().getText().toString());
            model.getInventory().setMaintainRecord(mCcveMaintainRecord.getEtDesc().getText().toString());
            // The yes/no pairs become "1" when the first box is checked, "0" when only the second
            // is, and "-1" when neither is. The first box wins if both are checked.
            model.getInventory().setVendorCer(mCcveVendorCer.getCb1().isChecked() ? "1" : (mCcveVendorCer.getCb2().isChecked() ? "0" : "-1"));
            model.getInventory().setWarrantyTime(mCcveWarrantyTime.getEtDesc().getText().toString());
            model.getInventory().setWarrantyMileage(mCcveWarrantyMileage.getEtDesc().getText().toString());


            model.getSaleInfo().setNetworkPrice(mCcveNetworkPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setExhibitionPrice(mCcveExhibitionPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setSaleFloorPrice(mCcveSaleFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setSaleManagerFloorPrice(mCcveSaleManagerFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setWholesale(mCcveIsIncludeWholeSale.getCb1().isChecked() ? "1" : (mCcveIsIncludeWholeSale.getCb2().isChecked() ? "0" : "-1"));
            model.getSaleInfo().setWholesaleFloorPrice(mCcveWholeSaleFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setHasTransferFee(mCcveIsIncludeTransferFee.getCb1().isChecked() ? "1" : (mCcveIsIncludeTransferFee.getCb2().isChecked() ? "0" : "-1"));
            model.getSaleInfo().setSupportInstalment(mCcveSupportInstalment.getCb1().isChecked() ? "1" : (mCcveSupportInstalment.getCb2().isChecked() ? "0" : "-1"));

            model.getSellDescription().setOfficialTelephone(mCcveOfficialTelephone.getEtDesc().getText().toString());


            model.getProprietary().setName(mCcveName.getEtDesc().getText().toString());
            model.getProprietary().setMobile(mCcvePhone.getEtDesc().getText().toString());
            model.getProprietary().setHeartPriceMax(mEtMaxPrice.getText().toString());
            model.getProprietary().setHeartPriceMin(mEtMinPrice.getText().toString());

        }
        // The return value is the same instance that was passed in, which lets isEdited chain on
        // it.
        return model;
    }


    /**
     * One handler for every tappable cell. Most cases open either an option picker that writes a
     * code straight into the model, or a screen whose answer comes back through onActivityResult
     * under the request code passed here.
     */
    @OnClick({R.id.create_evaluate_layout_car_pic, R.id.create_evaluate_ccve_config,
            R.id.create_evaluate_ccve_car_color, R.id.create_evaluate_ccve_trim_color,
            R.id.create_evaluate_ccve_procedure, R.id.create_evaluate_ccve_remark,
            R.id.create_evaluate_layout_drive_pic, R.id.create_evaluate_layout_other_pic,
            R.id.edit_release_car_ccv_assist_data, R.id.create_evaluate_ccve_car_type,
            R.id.create_evaluate_ccve_first_license, R.id.create_evaluate_ccve_select_seller,
            R.id.create_evaluate_ccve_region, R.id.edit_release_car_ccv_year_check_validate,
            R.id.edit_release_car_ccv_insurance_validite, R.id.create_evaluate_ccve_factory_date,
            R.id.create_evaluate_ccve_shop, R.id.create_evaluate_ccve_evaluate_state,
            R.id.create_evaluate_ccve_visit_state, R.id.create_evaluate_ccve_visit_date,
            R.id.create_evaluate_ccve_car_level, R.id.create_evaluate_ccve_car_source,
            R.id.create_evaluate_ccve_staff_name, R.id.create_evaluate_ccve_purchase_type,
            R.id.create_evaluate_ccve_purchase_time, R.id.create_evaluate_ccve_car_use_type,
            R.id.create_evaluate_ccve_sale_type, R.id.create_evaluate_ccve_inventory_state,
            R.id.create_evaluate_ccve_car_property, R.id.create_evaluate_ccve_use_property,
            R.id.create_evaluate_ccve_keep_fit, R.id.create_evaluate_ccve_advertisement,
            R.id.create_evaluate_ccve_car_desc, R.id.lin_hide_button_top, R.id.lin_hide_button_bottom})
    public void onViewClicked(View bttn) {

        switch (bttn.getId()) {

            //点击上传车辆照片

            case R.id.create_evaluate_layout_car_pic:
                // All three photo cells open PicUploadActivity with the three current lists and
                // request code 1765. Only the first argument differs: "1" for car photos, "2" for
                // the driving licence and "20" for other photos.
                PicUploadActivity.start(this, "1",
                        evaluatePresenter.getEvaluationModel().getCarPicture(),
                        evaluatePresenter.getEvaluationModel().getLicensePicture(),
                        evaluatePresenter.getEvaluationModel().getOtherPicture(),
                        1765);

                break;

            //行驶证
            case R.id.create_evaluate_layout_drive_pic:

                PicUploadActivity.start(this, "2",
                        evaluatePresenter.getEvaluationModel().getCarPicture(),
                        evaluatePresenter.getEvaluationModel().getLicensePicture(),
                        evaluatePresenter.getEvaluationModel().getOtherPicture(),
                        1765);

                break;

            //其他图片
            case R.id.create_evaluate_layout_other_pic:

                PicUploadActivity.start(this, "20",
                        evaluatePresenter.getEvaluationModel().getCarPicture(),
                        evaluatePresenter.getEvaluationModel().getLicensePicture(),
                        evaluatePresenter.getEvaluationModel().getOtherPicture(),
                        1765);
                break;

            case R.id.create_evaluate_ccve_car_use_type:

                // The picker returns a display name and a code. The name goes to the cell and the
                // code to the model.
                EngineUtils.showOptionPicker(this, "车辆类型", BaseInfoPresenter.getInstance().getBaseInfo().getCarType(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveCarUseType.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getInventory().setCarType(code);

                                if (operationType == 3024) {

                                    setTitleColorState(mCcveCarUseType, R.color.color_FF242527, 1, false);
                                }
                                // Changing the car type reapplies visibility and the 11/12 ending
                                // of the procedure text straight away.
                                updateProcedureForCarType(code);


                            }
                        });
                break;

            case R.id.create_evaluate_ccve_car_type:


                // The brand, series and model chosen come back under request code 1360.
                CarSelectActivity.startForResult(this, 1360);

                break;

            case R.id.create_evaluate_ccve_config:
                ParamConfigActivity.start(this, evaluatePresenter.getEvaluationModel().getBasicInfo().getConfiguration(), 1760);
                break;
            case R.id.create_evaluate_ccve_car_color:
                // The current body colour id is passed for both id arguments. Request 1763 returns
                // the new id and its name.
                CarColorActivity.start(this,
                        evaluatePresenter.getEvaluationModel().getBasicInfo().getBodyColorId(),
                        evaluatePresenter.getEvaluationModel().getBasicInfo().getBodyColorId(),
                        1763, false);
                break;
            case R.id.create_evaluate_ccve_first_license:

                // The first licence date is stored in the model as the formatted year and month,
                // the same text the cell shows. checkFirstLicense reads it back from the model.
                EngineUtils.showBirthYearMonthPicker(this, "初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        mCcveFirstLicense.setDesc(DateUtils.formatYearMonth(date));
                        evaluatePresenter.getEvaluationModel().getBasicInfo().setFirstLicenseTag(DateUtils.formatYearMonth(date));

                        if (operationType == 3024) {
                            refreshTitleColor(mCcveFirstLicense);
                        }
                    }
                });
                break;

            case R.id.create_evaluate_ccve_keep_fit:

                EngineUtils.showOptionPicker(this, "定期保养", BaseInfoPresenter.getInstance().getBaseInfo().getMaintenance(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveKeepFit.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getBasicInfo().setMaintenance(code);
                                if (operationType == 3024) {
                                    refreshTitleColor(mCcveKeepFit);
                                }
                            }
                        });
                break;

            case R.id.create_evaluate_ccve_region:
                // The area screen answers with 1302, so the pending code records that this pick is
                // for the plate region.
                pendingRequestCode = 1769;
                SelectAreaActivity.start(this, true, 1302);

                break;


            case R.id.edit_release_car_ccv_year_check_validate:

                // Both due-date pickers store the date twice: as formatted year and month and as a
                // millisecond string. showEvaluation displays the millisecond form, and
                // buildProcedureText clears both from its summary.
                EngineUtils.showOffsetYearMonthPicker(this, "年检到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {

                        mCcveAnnualInspectionDueDate.setDesc(DateUtils.formatYearMonth(date));
                        evaluatePresenter.getEvaluationModel().getProcedure().setAnnualInspectionDueDate(DateUtils.formatYearMonth(date));
                        evaluatePresenter.getEvaluationModel().getProcedure().setAnnualInspectionDueTime(DateUtils.toMillisString(date));

                        if (operationType == 3024) {
                            refreshTitleColor(mCcveAnnualInspectionDueDate);
                        }
                    }
                });

                break;
            case R.id.edit_release_car_ccv_insurance_validite:

                EngineUtils.showOffsetYearMonthPicker(this, "保险有效期", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        mCcvInsureVali.setDesc(DateUtils.formatYearMonth(date));
                        evaluatePresenter.getEvaluationModel().getProcedure().setCompulsoryInsuranceDueDate(DateUtils.formatYearMonth(date));

                        evaluatePresenter.getEvaluationModel().getProcedure().setCompulsoryInsuranceDueTime(DateUtils.toMillisString(date));

                        if (operationType == 3024) {
                            refreshTitleColor(mCcvInsureVali);
                        }
                    }
                });

                break;

            case R.id.create_evaluate_ccve_trim_color:

                // Same pattern as body colour: the current interior colour id is passed twice and
                // the answer comes back under 1764.
                TrimColorActivity.start(this, evaluatePresenter.getEvaluationModel().getBasicInfo().getInteriorColorId(), evaluatePresenter.getEvaluationModel().getBasicInfo().getInteriorColorId(), 1764);
                break;

            case R.id.create_evaluate_ccve_factory_date:


                EngineUtils.showBirthYearMonthPicker(this, "出厂日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        mCcveFactoryDate.setDesc(DateUtils.formatYearMonth(date));
                        evaluatePresenter.getEvaluationModel().getBasicInfo().setManufactureDate(DateUtils.formatYearMonth(date));
                    }
                });
                break;

            // Tapping the top reveal button swaps it for the section it hid. Nothing hides the
            // section again on this screen.
            case R.id.lin_hide_button_top:
                mHideBtnTop.setVisibility(View.GONE);
                mHideLayoutTop.setVisibility(View.VISIBLE);

                break;


            case R.id.create_evaluate_ccve_procedure:
                // The procedure editor receives the current car type along with the procedure
                // object, and its result arrives under 1761.
                ProcedureInfoActivity.launch(this, evaluatePresenter.getEvaluationModel().getProcedure(),
                        evaluatePresenter.getEvaluationModel().getInventory().getCarType(),
                        1761);
                break;
            case R.id.create_evaluate_ccve_staff_name:
                AppraiserListActivity.start(this, 1768, AppConstants.typeSelectAppraiserKey, AppConstants.selectedModelWithNoneKey);
                break;
            case R.id.create_evaluate_ccve_evaluate_state:
                // Modes 3020 and 3021 offer the status list from getPurchaseStatusNoQrcg. Other
                // modes get the full list.
                EngineUtils.showOptionPicker(this, "评估状态", evaluatePresenter.getMode() == 3020 || evaluatePresenter.getMode() == 3021 ? BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseStatusNoQrcg() : BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseStatus(false),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveEvaluateState.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getAssess().setPurchaseStatus(code);
                            }
                        });
                break;

            case R.id.create_evaluate_ccve_purchase_type:

                EngineUtils.showOptionPicker(this, "采购类型", BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseType(false),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcvePurchaseType.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getAssess().setPurchaseType(code);
                            }
                        });
                break;

            case R.id.create_evaluate_ccve_purchase_time:

                // Purchase time is stored as a year-month-day string, and checkPurchaseTime reads
                // this model value rather than the cell.
                EngineUtils.showBirthDatePicker(this, "采购日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        mCcvePurchaseTime.setDesc(DateUtils.formatYmd(date));
                        evaluatePresenter.getEvaluationModel().getAssess().setPurchaseTime(DateUtils.formatYmd(date));
                    }
                });
                break;


            case R.id.create_evaluate_ccve_visit_state:

                EngineUtils.showOptionPicker(this, "回访状态", BaseInfoPresenter.getInstance().getBaseInfo().getVisitState(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveVisitState.setDesc(name);
                                // Only code "1" counts as visited. It shows the visit date cell
                                // and its divider.
                                boolean isV = "1".equals(code);
                                mCcveVisitState.setLineVisible(isV);
                                mCcveVisitDate.setVisibility(isV ? View.VISIBLE : View.GONE);
                                evaluatePresenter.getEvaluationModel().getAssess().setVisitState(code);
                                // Leaving the visited state clears both the shown date and the
                                // model's visit time, so an old date is not saved with a
                                // not-visited state.
                                if (!isV) {
                                    mCcveVisitDate.setDesc("");
                                    evaluatePresenter.getEvaluationModel().getAssess().setVisitTime("");
                                }
                            }
                        });

                break;
            case R.id.create_evaluate_ccve_visit_date:

                // The visit date picker offers future dates and stores the full date and time text
                // in the model.
                EngineUtils.showFutureDatePicker(this, "回访时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        mCcveVisitDate.setDesc(DateUtils.formatFullDateTime(date));
                        evaluatePresenter.getEvaluationModel().getAssess().setVisitTime(DateUtils.formatFullDateTime(date));
                    }
                });


                break;

            case R.id.create_evaluate_ccve_sale_type:
                EngineUtils.showOptionPicker(this, "售卖类型", BaseInfoPresenter.getInstance().getBaseInfo().getSaleType(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveSaleType.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getInventory().setSaleType(code);
                            }
                        });
                break;

            case R.id.create_evaluate_ccve_inventory_state:

                EngineUtils.showOptionPicker(this, "库存状态", BaseInfoPresenter.getInstance().getBaseInfo().getInventoryStatus(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveInventoryState.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getInventory().setInventoryState(code);
                            }
                        });
                break;

            case R.id.create_evaluate_ccve_car_property:
                EngineUtils.showOptionPicker(this, "车辆性质", BaseInfoPresenter.getInstance().getBaseInfo().getCarProperty(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveCarProperty.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getInventory().setCarProperty(code);
                            }
                        });

                break;

            case R.id.create_evaluate_ccve_use_property:
                EngineUtils.showOptionPicker(this, "使用性质", BaseInfoPresenter.getInstance().getBaseInfo().getUseProperty(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveUseProperty.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getInventory().setUseProperty(code);
                                if (operationType == 3024) {
                                    refreshTitleColor(mCcveUseProperty);
                                }
                            }
                        });

                break;
            case R.id.lin_hide_button_bottom:
                mHideBtnBottom.setVisibility(View.GONE);
                mHideLayoutBottom.setVisibility(View.VISIBLE);
                break;

            case R.id.create_evaluate_ccve_select_seller://选择门店销售
                // Only the first entry of the sales deputy list is passed to the picker as the
                // current selection. Without an entry the id stays an empty string.
                String salesId = "";
                if (evaluatePresenter.getEvaluationModel().getSaleInfo().getSaleDeputyList() != null
                        && evaluatePresenter.getEvaluationModel().getSaleInfo().getSaleDeputyList().size() > 0) {
                    EvaluationModel.SaleInfo.EntitySaleRepresent saleDeputyModel = evaluatePresenter.getEvaluationModel().getSaleInfo().getSaleDeputyList().get(0);
                    if (saleDeputyModel != null) {
                        salesId = saleDeputyModel.getSalesId();
                    }
                }
                Intent intent = new Intent();
                // The picker is started directly with FLAG_ACTIVITY_CLEAR_TOP and request 1773,
                // which onActivityResult turns into a one-item deputy list.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("linkmanid", salesId);
                intent.setClass(CreateEvaluateActivity.this, SelectSaleRepreSentActivity.class);
                startActivityForResult(intent, 1773);
                break;


            case R.id.create_evaluate_ccve_advertisement:
                AdActivity.start(this, evaluatePresenter.getEvaluationModel().getSellDescription().getAdvertisement(), 1772);
                break;

            case R.id.create_evaluate_ccve_car_desc:
                // The car description and the internal remark both use RemarkActivity and differ
                // only by request code, 1771 against 1762. The advertisement screen answers under
                // 1772 with the same "remark_key" extra.
                RemarkActivity.launch(this, evaluatePresenter.getEvaluationModel().getSellDescription().getDesc(), 1771);
                break;


            case R.id.create_evaluate_ccve_car_level:

                EngineUtils.showOptionPicker(this, "卖车意向等级", BaseInfoPresenter.getInstance().getBaseInfo().getSellCarGrade(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveCarLevel.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getProprietary().setSellCarGrade(code);
                            }
                        });
                break;

            case R.id.create_evaluate_ccve_car_source:
                EngineUtils.showOptionPicker(this, "来源", BaseInfoPresenter.getInstance().getBaseInfo().getCustomerSource(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String name, String code) {
                                mCcveCarSource.setDesc(name);
                                evaluatePresenter.getEvaluationModel().getProprietary().setSource(code);
                            }
                        });
                break;
            case R.id.create_evaluate_ccve_remark:
                RemarkActivity.launch(this, evaluatePresenter.getEvaluationModel().getInternalDesc(), 1762);
                break;
            default:
                break;

        }
    }

    /**
     * 根据车辆类型更新手续相关字段的显示状态
     *
     * @param carType 车辆类型
     */
    private void updateProcedureForCarType(String carType) {
        // Reads the procedure text already shown, so the ending can be swapped without rebuilding
        // the summary from the model.
        String content = mCcveProcedure.getTvDesc().getText().toString();
        // Only modes 3022 to 3024 react. In 3020 and 3021 the licence and region cells keep their
        // visibility from loadData.
        if (operationType == 3022 || operationType == 3023 || operationType == 3024) {
            // Car type "1" hides the region, property, first licence and both due-date cells. Any
            // other code, including null or empty, shows them.
            if (CAR_TYPE_CODE_ONE.equals(carType)) {
                // 新车场景
                mCcveRegion.setVisibility(View.GONE);
                mCcveCarProperty.setVisibility(View.GONE);
                mCcveUseProperty.setVisibility(View.GONE);
                mCcveFirstLicense.setVisibility(View.GONE);
                mCcveRegion.setLineVisible(false);
                mCcveAnnualInspectionDueDate.setVisibility(View.GONE);
                mCcvInsureVali.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    // Example: "4/12" becomes "4/11". An empty text is left alone so no ending is
                    // added to a blank cell.
                    mCcveProcedure.setDesc(content.replace("/12", "/11"));
                }
            } else {
                // 二手车场景
                mCcveRegion.setVisibility(View.VISIBLE);
                mCcveCarProperty.setVisibility(View.VISIBLE);
                mCcveUseProperty.setVisibility(View.VISIBLE);
                mCcveFirstLicense.setVisibility(View.VISIBLE);
                mCcveRegion.setLineVisible(true);
                mCcveAnnualInspectionDueDate.setVisibility(View.VISIBLE);
                mCcvInsureVali.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(content)) {
                    // The reverse swap: "4/11" becomes "4/12" when a car type other than "1" is
                    // chosen.
                    mCcveProcedure.setDesc(content.replace("/11", "/12"));
                }
            }
        }
    }

    /**
     * Applies the answer of each screen started from onViewClicked, matched on the request code it
     * was started with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled screens and missing intents are ignored, so the model keeps its previous
        // values.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        switch (requestCode) {

            case 1773://设置销售经纪人
                // The chosen representative replaces the whole deputy list with a list of just
                // that one entry. A null extra leaves the old list in place.
                List<EvaluationModel.SaleInfo.EntitySaleRepresent> mLinkmanList = new ArrayList<EvaluationModel.SaleInfo.EntitySaleRepresent>();

                EvaluationModel.SaleInfo.EntitySaleRepresent mEntitySaleRepresent = (EvaluationModel.SaleInfo.EntitySaleRepresent) data.getSerializableExtra("key_link_man");
                if (mEntitySaleRepresent != null) {
                    mLinkmanList.add(mEntitySaleRepresent);
                    evaluatePresenter.getEvaluationModel().getSaleInfo().setSaleDeputyList(mLinkmanList);
                    mCcveSelectSeller.setDesc(mEntitySaleRepresent.getSalesName());

                }
                break;

            case 1761:
                // The edited procedure replaces the model's object. Its summary is rebuilt through
                // buildProcedureText so the ending again follows the car type.
                evaluatePresenter.getEvaluationModel().setProcedure((EvaluationModel.ProcedureInfo) data.getSerializableExtra("car_procedure_key"));
                mCcveProcedure.setDesc(buildProcedureText(evaluatePresenter.getEvaluationModel()));
                break;

            case 1360:
                // The car selection screen returns ids and names for brand, series and model under
                // separate extras.
                String brandName = data.getStringExtra("key_car_brand_name");
                String brandId = data.getStringExtra("key_car_brand_id");

                String seriesName = data.getStringExtra("key_car_serials_name");
                String seriesId = data.getStringExtra("key_car_serials_id");


                String motorcycleTypeName = data.getStringExtra("key_car_model_name");
                String motorcycleTypeId = data.getStringExtra("key_car_model_id");

                // The ids are what checkCarModel checks; the names only feed the display.
                evaluatePresenter.getEvaluationModel().getBasicInfo().setMotorcycleTypeId(motorcycleTypeId);
                evaluatePresenter.getEvaluationModel().getBasicInfo().setMotorcycleTypeName(motorcycleTypeName);
                evaluatePresenter.getEvaluationModel().getBasicInfo().setSeriesId(seriesId);
                evaluatePresenter.getEvaluationModel().getBasicInfo().setSeriesName(seriesName);
                evaluatePresenter.getEvaluationModel().getBasicInfo().setBrandId(brandId);
                evaluatePresenter.getEvaluationModel().getBasicInfo().setBrandName(brandName);


                mCcveCarType.setDesc(String.format("%s %s %s", brandName, seriesName, motorcycleTypeName));

                if (operationType == 3024) {

                    refreshTitleColor(mCcveCarType);
                }
                break;
            case 1762:
                // The internal remark, car description and advertisement editors all return their
                // text under "remark_key". The request code alone decides which model field
                // receives it.
                String remarkKey = data.getStringExtra("remark_key");
                evaluatePresenter.getEvaluationModel().setInternalDesc(remarkKey);
                mCcveRemark.setDesc(remarkKey);
                break;

            case 1771: {
                String desc = data.getStringExtra("remark_key");
                evaluatePresenter.getEvaluationModel().getSellDescription().setDesc(desc);
                mCcveCarDesc.setDesc(desc);
                break;
            }

            case 1772: {
                String advertisement = data.getStringExtra("remark_key");
                evaluatePresenter.getEvaluationModel().getSellDescription().setAdvertisement(advertisement);
                mCcveAdvertisement.setDesc(advertisement);
                break;
            }

            case 1760:
                // The returned configuration replaces the model's object, and the cell summary is
                // rebuilt from it.
                evaluatePresenter.getEvaluationModel().getBasicInfo().setConfiguration((EvaluationModel.CarParamConfig) data.getSerializableExtra("car_param_config_key"));
                mCcveConfig.setDesc(EngineUtils.describeFilledFields(evaluatePresenter.getEvaluationModel().getBasicInfo().getConfiguration()));
                break;

            case 1763:
                // The id goes to the model and the name only to the cell. The name is re-resolved
                // from the id when showEvaluation runs.
                evaluatePresenter.getEvaluationModel().getBasicInfo().setBodyColorId(data.getStringExtra("car_color_id_key"));
                mCcveCarColor.setDesc(data.getStringExtra("car_color_key"));

                if (operationType == 3024) {
                    refreshTitleColor(mCcveCarColor);
                }
                break;


            case 1764:
                evaluatePresenter.getEvaluationModel().getBasicInfo().setInteriorColorId(data.getStringExtra("trim_color_id_key"));
                mCcveTrimColor.setDesc(data.getStringExtra("trim_color_key"));

                break;

            case 1768:
                evaluatePresenter.getEvaluationModel().getAssess().setStaffId(data.getStringExtra("appraiser_id_key"));
                mCcveStaffName.setDesc(data.getStringExtra("appraiser_name_key"));

                break;
            case 1765:

                // The three returned id lists go back to the presenter, the same path
                // showEvaluation uses for loaded pictures.
                evaluatePresenter.onPicsLoaded((ArrayList) data.getSerializableExtra("car_pic_ids_key"),
                        (ArrayList) data.getSerializableExtra("license_pic_ids_key"),
                        (ArrayList) data.getSerializableExtra("other_pic_ids_key"));
                break;
            case 1302:
                // Only the plate region pick (1769) is handled. Any other pending code drops the
                // area result.
                switch (pendingRequestCode) {
                    case 1769:
                        evaluatePresenter.getEvaluationModel().getInventory().setRegion(data.getStringExtra("sel_city_id"));
                        mCcveRegion.setDesc(data.getStringExtra("sel_city_name"));
                        if (operationType == 3024) {
                            refreshTitleColor(mCcveRegion);
                        }

                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Handles the result of creating a new record. Analytics events are sent only for types 3022
     * and 3020, and only on success.
     */
    @Override
    public void onCreateResult(boolean result) {
        if (result) {
            if (operationType == 3022) {
                EventReporter.onEvent(this, "Home_depart_save");
            } else if (operationType == 3020) {
                EventReporter.onEvent(this, "Home_assess_save");
            }

            ToastHelper.getInstance(this).show("新建成功", R.mipmap.ic_success);
            // On success the list refresh event is posted before the screen closes. Unlike the
            // save path, no web view refresh is posted here.
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());

            finish();
        } else {
            ToastHelper.getInstance(this).show("新建失败", R.mipmap.ic_warnning);
        }
    }

    /**
     * Same flow as showSubmitResult, except that the web view refresh event is posted without the
     * failed-edit flag.
     */
    @Override
    public void showSaveResult(boolean result, boolean invoke, String msg) {
        if (invoke) {
            showConfirmDialog("重新提交审核", msg, "确定", "取消", new DialogClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    evaluatePresenter.onSubmit(true, "0", CreateEvaluateActivity.this);
                }
            }, null, true, false);
        } else {
            if (result) {
                ToastHelper.getInstance(this).show("保存成功", R.mipmap.ic_success);
                EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());

                EventBus.getDefault().post(new EventModel.EventRefreshWebView());
                finish();
            } else {
                ToastHelper.getInstance(this).show("保存失败", R.mipmap.ic_warnning);
            }
        }
    }

    /**
     * Handles the result of entering a car. On success it posts a list refresh and closes; on
     * failure it only warns.
     */
    @Override
    public void onEnterCarResult(boolean result) {
        if (result) {
            ToastHelper.getInstance(this).show("录入车辆成功", R.mipmap.ic_success);
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
            finish();
        } else {
            ToastHelper.getInstance(this).show("录入车辆失败", R.mipmap.ic_warnning);
        }
    }


    /**
     * Each image view shows its picture when a path is given, or the add_pic_new placeholder when
     * the path is null or empty.
     */
    @Override
    public void showPictures(String carPic, String licensePic, String otherPic) {


        if (!TextUtils.isEmpty(carPic)) {
            GlideImageLoader.getInstance().loadDefaultImage(carPic, mIvCarPic);
        } else {
            GlideImageLoader.getInstance().loadResourceImage(R.mipmap.add_pic_new,
                    mIvCarPic);
        }

        if (!TextUtils.isEmpty(licensePic)) {
            GlideImageLoader.getInstance().loadDefaultImage(licensePic, mIvDrivePic);
        } else {
            GlideImageLoader.getInstance().loadResourceImage(R.mipmap.add_pic_new,
                    mIvDrivePic);
        }

        if (!TextUtils.isEmpty(otherPic)) {
            GlideImageLoader.getInstance().loadDefaultImage(otherPic, mIvOtherPic);
        } else {
            GlideImageLoader.getInstance().loadResourceImage(R.mipmap.add_pic_new,
                    mIvOtherPic);
        }

        // Under 3024 only the car photo and licence titles are recoloured, because
        // validatePictures requires those two and not the other photos.
        if (operationType == 3024) {
            if (TextUtils.isEmpty(carPic)) {
                mTvCarPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));
            } else {
                mTvCarPicTitle.setTextColor(getResources().getColor(R.color.color_FF242527));
            }

            if (TextUtils.isEmpty(licensePic)) {
                mTvDriverPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));
            } else {
                mTvDriverPicTitle.setTextColor(getResources().getColor(R.color.color_FF242527));

            }

        }


    }


    @Override
    public void showRequestLoading() {
        showLoadingDialog();
    }


    /**
     * Passes or fails on the model's model id alone; the shown name is not checked. A failure
     * warns, highlights the title under 3024 and scrolls to the cell.
     */
    @Override
    public boolean checkCarModel() {
        if (TextUtils.isEmpty(evaluatePresenter.getEvaluationModel().getBasicInfo().getMotorcycleTypeId())) {
            if (operationType == 3024) {
                setTitleColorState(mCcveCarType, R.color.color_f7634f, 1, false);
            }
            ToastHelper.getInstance(this).show("请选择车型", R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveCarType);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fails only when the mileage text is empty.
     */
    @Override
    public boolean checkMileage() {
        if (TextUtils.isEmpty(mCcveMileage.getEtDesc().getText().toString())) {
            if (operationType == 3024) {
                setTitleColorState(mCcveMileage, R.color.color_f7634f, 2, false);
            }
            ToastHelper.getInstance(this).show("请输入表显里程", R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveMileage);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkFirstLicense() {

        // Car type "1" skips the check entirely. An empty car type does not, so the first licence
        // date is required then.
        if (!TextUtils.isEmpty(evaluatePresenter.getEvaluationModel().getInventory().getCarType())) {
            if (CAR_TYPE_CODE_ONE.equals(evaluatePresenter.getEvaluationModel().getInventory().getCarType())) {
                return true;
            }
        }

        // The hint starts as null and is set only on failure, so an empty hint means the check
        // passed.
        String hint = null;
        if (TextUtils.isEmpty(evaluatePresenter.getEvaluationModel().getBasicInfo().getFirstLicenseTag())) {
            hint = "请选择初次上牌时间";
            if (operationType == 3024) {
                setTitleColorState(mCcveFirstLicense, R.color.color_f7634f, 1, false);
            }
        }


        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveFirstLicense);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only emptiness is checked. The six-character limit comes from setMaxLength in initView.
     */
    @Override
    public boolean checkOwnerName() {
        String hint = null;
        if (TextUtils.isEmpty(mCcveName.getEtDesc().getText().toString())) {
            hint = "请输入姓名";
        }

        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveName);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkOwnerPhone() {


        String phone = mCcvePhone.getEtDesc().getText().toString();

        String hint = null;

        if (TextUtils.isEmpty(phone)) {
            hint = "请输入手机号";
        } else if (!phone.matches(getResources().getString(R.string.regular_phone))) {
            hint = "请输入正确的手机号";
        }


        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcvePhone);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Reads the purchase date from the model, because the date picker writes it there; the cell
     * text is not consulted.
     */
    @Override
    public boolean checkPurchaseTime() {
        String hint = null;
        if (TextUtils.isEmpty(evaluatePresenter.getEvaluationModel().getAssess().getPurchaseTime())) {
            hint = "请选择采购日期";
        }


        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcvePurchaseTime);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Reads the purchase price from the edit field, because buildEvaluation copies that field into
     * the model only later.
     */
    @Override
    public boolean checkPurchasePrice() {
        String hint = null;

        if (TextUtils.isEmpty(mCcvePurchasePrice.getEtDesc().getText().toString())) {
            hint = "请输入采购价格";
        }

        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcvePurchasePrice);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks the colour cell's label, which is set only by a colour result or by showEvaluation.
     */
    @Override
    public boolean checkCarColor() {
        if (TextUtils.isEmpty(mCcveCarColor.getTvDesc().getText())) {
            if (operationType == 3024) {
                setTitleColorState(mCcveCarColor, R.color.color_f7634f, 1, false);
            }
            ToastHelper.getInstance(this).show("请选择车身颜色", R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveCarColor);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Passes only when a configuration exists and its output volume is filled in.
     */
    @Override
    public boolean checkParamConfig() {
        String hint = null;

        EvaluationModel.CarParamConfig configuration = evaluatePresenter.getEvaluationModel().getBasicInfo().getConfiguration();

        if (configuration == null || TextUtils.isEmpty(configuration.getOutputVolume())) {

            hint = "参数配置有必填项未填写";
        }


        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveConfig);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The checks are joined with &&, so the first failure stops the chain. The user sees one toast
     * and one scroll at a time, and the order below decides which field is reported first.
     */
    @Override
    public boolean validateForm() {
        if (evaluatePresenter.getMode() == 3020 || evaluatePresenter.getMode() == 3021) {
            // Modes 3020 and 3021 need the car model, mileage, colour, first licence date and
            // owner name and phone.
            return checkCarModel() && checkMileage() && checkCarColor() && checkFirstLicense() && checkOwnerName() && checkOwnerPhone();
        } else if (evaluatePresenter.getMode() == 3022 || evaluatePresenter.getMode() == 3023) {
            // Modes 3022 and 3023 add the purchase date and price before the owner checks.
            return checkCarModel() &&
                    checkMileage() &&
                    checkCarColor() &&
                    checkFirstLicense() &&
                    checkPurchaseTime() &&
                    checkPurchasePrice() &&
                    checkOwnerName() &&
                    checkOwnerPhone();
        } else {
            // Every other mode, including 3024, starts with the car and licence photos and the car
            // type. It checks the VIN, maintenance, region, both due dates, use property and
            // network price, but not owner details.
            return validatePictures(1) && validatePictures(2) &&
                    validateCarUseType() && validateVin() && checkCarModel() && checkMileage() && checkCarColor()
                    && checkFirstLicense() && validateKeepFit() && validateRegion() && validateInspectionDate() && validateInsuranceDate()
                    && validateUseProperty() &&
                    validateNetworkPrice();
        }

    }

    /**
     * 启动评估页
     */
    public static void start(Context context, String evaluateId, int type) {
        startWithOptions(context, evaluateId, type, 0);
    }

    /**
     * The flag becomes the "from_fail_edit" extra that showSubmitResult reads.
     * FLAG_ACTIVITY_CLEAR_TOP closes screens above an existing instance of this activity in the
     * task.
     */
    public static void startWithOptions(Context context, String evaluateId, int type, int flag) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CreateEvaluateActivity.class);
        intent.putExtra("evaluation_ope_type", type);
        intent.putExtra("evaluation_id_key", evaluateId);
        intent.putExtra("from_fail_edit", flag);
        context.startActivity(intent);
    }

    /**
     * Fails on an empty VIN, a length other than 17, or a format rejected by checkVinFormat. In
     * the last case checkVinFormat shows its own toast, so the hint stays null and no second toast
     * appears.
     */
    private boolean validateVin() {
        String hint = null;
        // Only the empty case recolours the title. A wrong length or format leaves the title
        // colour as it is.
        if (TextUtils.isEmpty(mCcveVin.getEtDesc().getText().toString())) {
            hint = "请输入正确的VIN码";
            setTitleColorState(mCcveVin, R.color.color_f7634f, 2, false);
        } else if (mCcveVin.getEtDesc().getText().toString().length() != 17) {
            hint = "VIN码不足17位，请重新输入";
        } else if (checkVinFormat(mCcveVin.getEtDesc().getText().toString(), true)) {

            // On failure the field is scrolled to, focused and enabled, so the user can correct it
            // directly.
            return true;
        }
        mScrollContent.scrollToChild(mCcveVin);
        mCcveVin.getEtDesc().requestFocus();
        mCcveVin.getEtDesc().setEnabled(true);

        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
        }
        return false;
    }

    /**
     * Checks a VIN in stages: all digits fails, all letters fails, then the pattern and the banned
     * letters. With isNeedReminder true, each failure shows a toast naming the reason.
     */
    private boolean checkVinFormat(String vin, boolean isNeedReminder) {

        // The all-digit and all-letter tests come first so they can give more specific messages
        // than the general pattern.
        if (Pattern.matches("^\\d*$", vin)) {
            if (isNeedReminder) {
                ToastHelper.getInstance(this).show("VIN码不能为纯数字,请重新输入", R.mipmap.ic_warnning);
            }
            return false;
        } else if (Pattern.matches("^[a-z,A-Z]*$", vin)) {
            if (isNeedReminder) {
                ToastHelper.getInstance(this).show("VIN码不能为纯字母,请重新输入", R.mipmap.ic_warnning);
            }
            return false;
        } else if (Pattern.matches("[a-zA-Z0-9]{8}[0-9xX][^uUzZ][a-zA-Z0-9]{3}\\d{4}", vin)) {
            // The pattern is 8 letters or digits, a digit or X, any character except U or Z, 3
            // letters or digits, and 4 digits, 17 in all. Then no I, O or Q may appear anywhere.
            // Example: "LSVAB2BR5FN123456" passes, while "LSVAB2BR5UN123456" fails at the tenth
            // character.
            if (Pattern.matches("^[^iIoOqQ]+$", vin)) {
                return true;
            }
        }

        // Reached when the pattern fails or when the banned letters I, O or Q appear.
        if (isNeedReminder) {
            ToastHelper.getInstance(this).show("您的VIN码有误，请输入正确VIN码", R.mipmap.ic_warnning);
        }
        return false;
    }


    /**
     * Type 1 checks the car photo count against 1, 4 and 15; type 2 needs at least one licence
     * photo. Any other type passes.
     */
    private boolean validatePictures(int type) {
        String hint = null;
        switch (type) {
            case PHOTO_TYPE_CAR:
                // A model that is not there yet passes the car photo check instead of failing.
                if (evaluatePresenter.getEvaluationModel() == null) {
                    return true;
                } else {
                    // An empty list also turns the section title to the highlight colour. The
                    // count checks below only set a hint. For example, 3 photos gives the
                    // at-least-four message and 16 gives the at-most-fifteen message.
                    if (evaluatePresenter.getEvaluationModel().getCarPicture() == null || evaluatePresenter.getEvaluationModel().getCarPicture().size() < 1) {
                        hint = "请上传车辆照片";
                        mTvCarPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));

                    } else if (evaluatePresenter.getEvaluationModel().getCarPicture().size() < MIN_CAR_PHOTO_COUNT) {
                        hint = "请最少上传四张车源图片";
                    } else if (evaluatePresenter.getEvaluationModel().getCarPicture().size() > MAX_CAR_PHOTO_COUNT) {
                        hint = "请最多上传十五张车源图片";
                    } else {
                        return true;
                    }
                }
                break;
            case 2:
                // The licence check fails only when a model exists and its licence list is null or
                // empty. A missing model passes.
                if (evaluatePresenter.getEvaluationModel() != null && (evaluatePresenter.getEvaluationModel().getLicensePicture() == null || evaluatePresenter.getEvaluationModel().getLicensePicture().size() < 1)) {
                    hint = "请上传行驶证";
                    mTvDriverPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));

                } else {
                    return true;
                }
                break;
            default:
                return true;
        }



        // Both photo checks scroll to the same picture block instead of to a single cell.
        if (!TextUtils.isEmpty(hint)) {
            mScrollContent.scrollToChild(mLayoutIncludeCPic);
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);


        }
        return false;
    }


    /**
     * Reads the label of the car type cell, which is set by the picker, by showEvaluation or as a
     * default in loadData and initFormDefaults.
     */
    public boolean validateCarUseType() {
        String hint = null;
        if (TextUtils.isEmpty(mCcveCarUseType.getTvDesc().getText().toString())) {
            hint = "请选择车辆类型";
            setTitleColorState(mCcveCarUseType, R.color.color_f7634f, 1, false);
        } else {
            return true;
        }

        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveCarUseType);
        }
        return false;
    }


    /**
     * Region, inspection date and insurance date are required only when the car type is not "1",
     * matching the cells that updateProcedureForCarType hides for that type.
     */
    private boolean validateRegion() {
        if (!CAR_TYPE_CODE_ONE.equals(evaluatePresenter.getEvaluationModel().getInventory().getCarType())) {
            String hint = null;
            if (TextUtils.isEmpty(mCcveRegion.getTvDesc().getText().toString())) {
                hint = "请选择车牌所在地";
                setTitleColorState(mCcveRegion, R.color.color_f7634f, 1, false);
            } else {
                return true;
            }

            if (!TextUtils.isEmpty(hint)) {
                ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
                mScrollContent.scrollToChild(mCcveRegion);
            }

            return false;
        }
        return true;
    }


    /**
     * Reads the shown year and month instead of the model's stored dates.
     */
    private boolean validateInspectionDate() {

        //年检到期日期
        if (!CAR_TYPE_CODE_ONE.equals(evaluatePresenter.getEvaluationModel().getInventory().getCarType())) {
            String hint = null;
            if (TextUtils.isEmpty(mCcveAnnualInspectionDueDate.getTvDesc().getText().toString())) {
                hint = "请选择年检到期日";
                setTitleColorState(mCcveAnnualInspectionDueDate, R.color.color_f7634f, 1, false);
            } else {
                return true;
            }
            if (!TextUtils.isEmpty(hint)) {
                mScrollContent.scrollToChild(mCcveAnnualInspectionDueDate);
                ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            }

            return false;
        }
        return true;

    }

    /**
     * Same shape as validateInspectionDate, for the insurance date cell.
     */
    private boolean validateInsuranceDate() {
        //保险有效期
        if (!CAR_TYPE_CODE_ONE.equals(evaluatePresenter.getEvaluationModel().getInventory().getCarType())) {
            String hint = null;
            if (TextUtils.isEmpty(mCcvInsureVali.getTvDesc().getText().toString())) {
                hint = "请选择保险有效期";
                setTitleColorState(mCcvInsureVali, R.color.color_f7634f, 1, false);


            } else {
                return true;
            }
            if (!TextUtils.isEmpty(hint)) {
                mScrollContent.scrollToChild(mCcvInsureVali);
                ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            }

            return false;
        }
        return true;
    }

    /**
     * 校验使用性质
     */
    public boolean validateUseProperty() {
        // Fails on an empty use property label, highlighting the title, warning and scrolling to
        // the cell.
        String hint = null;
        if (TextUtils.isEmpty(mCcveUseProperty.getTvDesc().getText().toString())) {
            hint = "请选择使用性质";
            setTitleColorState(mCcveUseProperty, R.color.color_f7634f, 1, false);
        } else {
            return true;
        }

        if (!TextUtils.isEmpty(hint)) {
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
            mScrollContent.scrollToChild(mCcveUseProperty);
        }
        return false;
    }

    /**
     * Fails on an empty maintenance label. It scrolls before the toast is shown, the same order
     * the date checks use.
     */
    private boolean validateKeepFit() {
        String hint = null;
        if (TextUtils.isEmpty(mCcveKeepFit.getTvDesc().getText().toString())) {
            hint = "请选择定期保养情况";
            setTitleColorState(mCcveKeepFit, R.color.color_f7634f, 1, false);
        } else {
            return true;
        }

        if (!TextUtils.isEmpty(hint)) {
            mScrollContent.scrollToChild(mCcveKeepFit);
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
        }
        return false;
    }

    /**
     * Passes when the text parses as a float above zero. For example, "5" passes, while "0", "abc"
     * and an empty field fail.
     */
    private boolean validateNetworkPrice() {
        // The general hint is used for text that does not parse and for values of zero or less.
        // The empty case replaces it and also highlights the title.
        String hint = "请输入合理的网络标价";
        float price = 0;
        boolean dbl =false;
        if (TextUtils.isEmpty(mCcveNetworkPrice.getEtDesc().getText().toString())) {
            hint = "网络标价不能为空且必须大于0.2";
            setTitleColorState(mCcveNetworkPrice, R.color.color_f7634f, 2, false);
        } else {
             dbl = true;
            // Any parse exception marks the value as invalid, and price stays 0, so the check
            // below fails.
            try {
                price = Float.parseFloat(mCcveNetworkPrice.getEtDesc().getText().toString());
            } catch (Exception e) {
                dbl = false;
            }
        }
        if (price > 0  && dbl) {
            return true;
        }

        if (!TextUtils.isEmpty(hint)) {
            mScrollContent.scrollToChild(mCcveNetworkPrice);
            ToastHelper.getInstance(this).show(hint, R.mipmap.ic_warnning);
        }
        return false;
    }

}
