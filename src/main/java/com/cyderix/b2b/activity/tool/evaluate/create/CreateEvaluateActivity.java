/*
 * Screen for entering a vehicle evaluation record, with its behaviour switched by the operation
 * type read from the launch intent (3020 through 3024). EvaluatePresenter2 owns the
 * EvaluationModel. fillFromModel copies the model into the cells, and picker dialogs and
 * child-activity results write single fields into it as they are chosen. collectModel copies the
 * free-text inputs back. loadAccountInfo applies company data and per-type defaults, and
 * validateForm runs a type-specific chain of checks that stops at the first failure, showing a tip
 * and scrolling to that field. For type 3024, required cell titles use color_f7634f while empty,
 * and a well-formed 17-character VIN typed into the focused field starts a server lookup.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.frame.core.widget.SafeClickListener;
import com.frame.core.widget.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.mine.account.SelectAreaActivity;
import com.cyderix.b2b.activity.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.activity.tool.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.presenter.impl.EvaluatePresenter2;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.resp.RespVinCarInfo;
import com.cyderix.b2b.view.EvaluateView;
import com.cyderix.b2b.model.EvaluationModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.util.RangeTextWatcher;
import com.cyderix.b2b.util.RegexTextWatcher;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.CustomTitleCellView;
import com.cyderix.b2b.widget.GradationScrollView;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class CreateEvaluateActivity extends CustomEditBaseActivity implements EvaluateView {
    // VIN位数
    private static final int VIN_LENGTH = 17;
    /**
     * Filled from the login info in loadAccountInfo. mCompanyName is shown in the shop cell, and
     * mCompanyId is written into basicInfo by collectModel on every collect. Both stay null when
     * the login info lacks staff details.
     */
    private String mCompanyName;
    /**
     * Set just before SelectAreaActivity is started with request code 1302, so onActivityResult
     * can tell which field the area result belongs to. Only the value 1769 (the plate region) is
     * handled there.
     */
    private int mPendingRequestCode;
    /**
     * Taken from the account content in loadAccountInfo. onVinInfoResult compares it with "2" to
     * decide whether the assist cell shows "未上传".
     */
    private String mMerchantType;
    /**
     * Read once in initData from the "evaluation_ope_type" extra, defaulting to 3020. Almost every
     * branch in this screen tests it: 3020/3021 hide the car use type and region, 3022-3024 apply
     * purchase defaults, and only 3024 recolours titles and runs the VIN lookup.
     */
    private int mOpeType;//界面类型
    private String mCompanyId;
    @Bind(R.id.create_evaluate_ctcv_base_info)
    CustomTitleCellView mCtcvBaseInfo;
    @Bind(R.id.create_evaluate_ctcv_assessment)
    CustomTitleCellView mCtcvAssessment;
    @Bind(R.id.create_evaluate_ctcv_inventory_base_info)
    CustomTitleCellView mCtcvInventoryBaseInfo;
    @Bind(R.id.create_evaluate_ctcv_price_info)
    CustomTitleCellView mCtcvPriceInfo;
    @Bind(R.id.create_evaluate_ctcv_car_sell_point_des)
    CustomTitleCellView mCtcvSellPointDes;
    @Bind(R.id.create_evaluate_ctcv_car_owner_info)
    CustomTitleCellView mCtcvOwnerInfo;
    @Bind(R.id.create_evaluate_ctcv_car_pic_des)
    CustomTitleCellView mCtcvCarPicDes;
    /**
     * The top and bottom hidden areas each pair a layout with a button. Clicking the button hides
     * the button and shows the layout, and there is no path here that folds them back.
     */
    @Bind(R.id.lin_hide_layout_top)
    LinearLayout mHideLayoutTop;
    @Bind(R.id.lin_hide_button_top)
    LinearLayout mHideBtnTop;
    @Bind(R.id.lin_hide_layout_bottom)
    LinearLayout mHideLayoutBottom;
    @Bind(R.id.lin_hide_button_bottom)
    LinearLayout mHideBtnBottom;
    // 基本信息
    @Bind(R.id.create_evaluate_ccve_vin)
    CusCellViewEnhance mCcveVin;
    /**
     * Hidden as soon as a VIN lookup starts. onVinInfoResult sets its text to "未上传" for merchant
     * type "2" when the server reports a repeat.
     */
    @Bind(R.id.edit_release_car_ccv_assist_data)
    CusCellViewEnhance mCcveAssist;
    @Bind(R.id.create_evaluate_ccve_shop)
    CusCellViewEnhance mCcveShop;
    @Bind(R.id.create_evaluate_ccve_car_use_type)
    CusCellViewEnhance mCcveCarUseType;
    @Bind(R.id.create_evaluate_ccve_car_type)
    CusCellViewEnhance mCcveCarType;
    @Bind(R.id.create_evaluate_ccve_config)
    CusCellViewEnhance mCcveConfig;
    @Bind(R.id.create_evaluate_ccve_mileage)
    CusCellViewEnhance mCcveMileage;
    @Bind(R.id.create_evaluate_ccve_first_license)
    CusCellViewEnhance mCcveFirstLicense;
    @Bind(R.id.create_evaluate_ccve_vendor_cer)
    CusCellViewEnhance mCcveVendorCer;
    @Bind(R.id.create_evaluate_ccve_key_count)
    CusCellViewEnhance mCcveKeyCount;
    @Bind(R.id.create_evaluate_ccve_car_color)
    CusCellViewEnhance mCcveCarColor;
    @Bind(R.id.create_evaluate_ccve_trim_color)
    CusCellViewEnhance mCcveTrimColor;
    @Bind(R.id.create_evaluate_ccve_license_no)
    CusCellViewEnhance mCcveLicenseNo;
    @Bind(R.id.create_evaluate_ccve_keep_fit)
    CusCellViewEnhance mCcveKeepFit;
    @Bind(R.id.create_evaluate_ccve_factory_date)
    CusCellViewEnhance mCcveFactoryDate;
    @Bind(R.id.create_evaluate_ccve_use_property)
    CusCellViewEnhance mCcveUseProperty;
    @Bind(R.id.create_evaluate_ccve_region)
    CusCellViewEnhance mCcveRegion;
    @Bind(R.id.edit_release_car_ccv_year_check_validate)
    CusCellViewEnhance mCcveAnnualInspectionDueDate;
    @Bind(R.id.edit_release_car_ccv_insurance_validite)
    CusCellViewEnhance mCcvInsureVali;
    @Bind(R.id.create_evaluate_ccve_new_car_price)
    CusCellViewEnhance mCcveNewCarPrice;
    @Bind(R.id.create_evaluate_ccve_add_decoration)
    CusCellViewEnhance mCcveAddDecoration;

    @Bind(R.id.create_evaluate_ccve_support_instalment)
    CusCellViewEnhance mCcveSupportInstalment;
    @Bind(R.id.create_evaluate_ccve_official_telephone)
    CusCellViewEnhance mCcveOfficialTelephone;
    @Bind(R.id.create_evaluate_ccve_advertisement)
    CusCellViewEnhance mCcveAdvertisement;
    @Bind(R.id.create_evaluate_ccve_car_desc)
    CusCellViewEnhance mCcveCarDesc;

    // 评估信息
    @Bind(R.id.create_evaluate_ccve_evaluate_price)
    CusCellViewEnhance mCcveEvaluatePrice;
    @Bind(R.id.create_evaluate_ccve_overhaul_price)
    CusCellViewEnhance mCcveHostlingPrice;
    @Bind(R.id.create_evaluate_ccve_procedure)
    CusCellViewEnhance mCcveProcedure;
    @Bind(R.id.create_evaluate_ccve_staff_name)
    CusCellViewEnhance mCcveStaffName;
    @Bind(R.id.create_evaluate_ccve_evaluate_state)
    CusCellViewEnhance mCcveEvaluateState;
    @Bind(R.id.create_evaluate_ccve_visit_state)
    CusCellViewEnhance mCcveVisitState;
    @Bind(R.id.create_evaluate_ccve_visit_date)
    CusCellViewEnhance mCcveVisitDate;
    @Bind(R.id.create_evaluate_ccve_purchase_type)
    CusCellViewEnhance mCcvePurchaseType;
    @Bind(R.id.create_evaluate_ccve_purchase_time)
    CusCellViewEnhance mCcvePurchaseTime;
    @Bind(R.id.create_evaluate_ccve_purchase_price)
    CusCellViewEnhance mCcvePurchasePrice;
    @Bind(R.id.create_evaluate_ccve_name)
    CusCellViewEnhance mCcveName;
    @Bind(R.id.create_evaluate_ccve_phone)
    CusCellViewEnhance mCcvePhone;
    @Bind(R.id.create_evaluate_ccve_reserve_price)
    CusCellViewEnhance mCcveReservePrice;
    @Bind(R.id.create_evaluate_ccve_car_level)
    CusCellViewEnhance mCcveCarLevel;
    @Bind(R.id.create_evaluate_ccve_car_source)
    CusCellViewEnhance mCcveCarSource;
    @Bind(R.id.create_evaluate_ccve_remark)
    CusCellViewEnhance mCcveRemark;

    // 库存管理
    @Bind(R.id.create_evaluate_ccve_sale_type)
    CusCellViewEnhance mCcveSaleType;
    @Bind(R.id.create_evaluate_ccve_inventory_state)
    CusCellViewEnhance mCcveInventoryState;
    @Bind(R.id.create_evaluate_ccve_warning_day)
    CusCellViewEnhance mCcveWarningDay;
    @Bind(R.id.create_evaluate_ccve_maintain_record)
    CusCellViewEnhance mCcveMaintainRecord;
    @Bind(R.id.create_evaluate_ccve_warranty_time)
    CusCellViewEnhance mCcveWarrantyTime;
    @Bind(R.id.create_evaluate_ccve_warranty_mileage)
    CusCellViewEnhance mCcveWarrantyMileage;
    @Bind(R.id.create_evaluate_ccve_car_property)
    CusCellViewEnhance mCcveCarProperty;
    // 定价信息
    @Bind(R.id.create_evaluate_ccve_network_price)
    CusCellViewEnhance mCcveNetworkPrice;
    @Bind(R.id.create_evaluate_ccve_exhibition_price)
    CusCellViewEnhance mCcveExhibitionPrice;
    @Bind(R.id.create_evaluate_ccve_sale_floor_price)
    CusCellViewEnhance mCcveSaleFloorPrice;
    @Bind(R.id.create_evaluate_ccve_sale_manager_floor_price)
    CusCellViewEnhance mCcveSaleManagerFloorPrice;
    @Bind(R.id.create_evaluate_ccve_is_include_wholesale)
    CusCellViewEnhance mCcveIsIncludeWholeSale;
    @Bind(R.id.create_evaluate_ccve_whole_sale_floor_price)
    CusCellViewEnhance mCcveWholeSaleFloorPrice;
    @Bind(R.id.create_evaluate_ccve_is_include_transfer_fee)
    CusCellViewEnhance mCcveIsIncludeTransferFee;

    // 心理最高价和最低价
    @Bind(R.id.create_evaluate_et_max_price)
    EditText mEtMaxPrice;
    @Bind(R.id.create_evaluate_et_min_price)
    EditText mEtMinPrice;

    @Bind(R.id.create_evaluate_tv_save)
    TextView mTvSave;

    @Bind(R.id.create_evaluate_iv_car_pic)
    ImageView mIvCarPic;
    @Bind(R.id.create_evaluate_iv_drive_pic)
    ImageView mIvDrivePic;
    @Bind(R.id.create_evaluate_iv_other_pic)
    ImageView mIvOtherPic;
    @Bind(R.id.create_evaluate_layout_car_pic)
    LinearLayout mLayoutCarPic;
    @Bind(R.id.create_evaluate_layout_drive_pic)
    LinearLayout mLayoutDrivePic;
    @Bind(R.id.create_evaluate_layout_other_pic)
    LinearLayout mLayoutOtherPic;
    @Bind(R.id.create_evaluate_ccve_layout_publish)
    LinearLayout mLayoutPublish;

    @Bind(R.id.ll_linearlout_include_pic)
    LinearLayout mLayoutIncludeCPic;
    @Bind(R.id.tv_car_pic_title)
    TextView mTvCarPicTitle;
    @Bind(R.id.tv_drive_pic_title)
    TextView mTvDriverPicTitle;

    /**
     * Every check method scrolls this view to the failing cell with scrollToView. initView also
     * makes it focusable so that taps on it pull focus away from the input fields.
     */
    @Bind(R.id.create_evaluate_layout_root)
    GradationScrollView mScrollContent;
    /**
     * Created in initData and then relied on by every handler without a null check, except the
     * save click. Clicks that arrive before initData would fail.
     */
    private EvaluatePresenter2 mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_create_evaluate);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    /**
     * Configures each input cell: input type, maximum length, and text watchers that filter what
     * the user may type. Prices use the regular_double pattern, whole-number fields use
     * regular_int, and the reserve price uses regular_deposit. Watchers are added before any text
     * is set by fillFromModel, so loaded values pass through them too.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleBarLeft(1012, null, R.mipmap.ic_return);
        // The same title padding (12, 0, 18, 0) is applied to all seven section headers so that
        // they line up.
        mCtcvCarPicDes.setTitlePadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvBaseInfo.setTitlePadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvAssessment.setTitlePadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvInventoryBaseInfo.setTitlePadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvPriceInfo.setTitlePadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvSellPointDes.setTitlePadding(12.0F, 0.0F, 18.0F, 0.0F);
        mCtcvOwnerInfo.setTitlePadding(12.0F, 0.0F, 18.0F, 0.0F);
        // The VIN is capped at VIN_LENGTH (17) characters. This matches both the "n/17" counter
        // built in afterTextChanged and the exact-length test in checkVin.
        mCcveVin.setInputType(1, R.string.input_type_2);
        mCcveVin.setMaxLength(VIN_LENGTH);
        mCcveMileage.setInputType(2, R.string.input_type_1);
        mCcveKeyCount.setInputType(2, R.string.input_type_3);
        mCcveKeyCount.setMaxLength(1);
        // Length caps: plate number 10, official telephone 13, owner name 6, and phone 11. A
        // longer string pasted in is cut by the cap before any checkPhone regex sees it.
        mCcveLicenseNo.setMaxLength(10);
        mCcveNewCarPrice.setInputType(2, R.string.input_type_1);
        mCcveNewCarPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveNewCarPrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveAddDecoration.setInputType(2, R.string.input_type_3);
        mCcveAddDecoration.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveAddDecoration.getEtDesc(),
                getResources().getString(R.string.regular_int)));
        mCcveEvaluatePrice.setInputType(2, R.string.input_type_1);
        mCcveEvaluatePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveEvaluatePrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveHostlingPrice.setInputType(2, R.string.input_type_3);
        mCcveHostlingPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveHostlingPrice.getEtDesc(),
                getResources().getString(R.string.regular_int)));
        mCcvePurchasePrice.setInputType(2, R.string.input_type_1);
        mCcvePurchasePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcvePurchasePrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveReservePrice.setInputType(2, R.string.input_type_3);
        mCcveReservePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveReservePrice.getEtDesc(),
                getResources().getString(R.string.regular_deposit)));
        mCcveWarningDay.setInputType(2, R.string.input_type_3);
        // The warning day and warranty time watchers get numeric bounds instead of a pattern: 0.0
        // to 365.0 and 0.0 to 36.0 respectively, with no callback.
        mCcveWarningDay.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWarningDay.getEtDesc(), 0.0, 365.0, null));
        mCcveWarrantyTime.setInputType(2, R.string.input_type_3);
        mCcveWarrantyTime.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWarrantyTime.getEtDesc(), 0.0, 36.0, null));
        mCcveWarrantyMileage.setInputType(2, R.string.input_type_1);
        mCcveWarrantyMileage.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWarrantyMileage.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveNetworkPrice.setInputType(2, R.string.input_type_1);
        mCcveExhibitionPrice.setInputType(2, R.string.input_type_1);
        mCcveExhibitionPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveExhibitionPrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveSaleFloorPrice.setInputType(2, R.string.input_type_1);
        mCcveSaleFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSaleFloorPrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveSaleManagerFloorPrice.setInputType(2, R.string.input_type_1);
        mCcveSaleManagerFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSaleManagerFloorPrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveWholeSaleFloorPrice.setInputType(2, R.string.input_type_1);
        mCcveWholeSaleFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveWholeSaleFloorPrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveOfficialTelephone.setInputType(2, R.string.input_type_3);
        mCcveOfficialTelephone.setMaxLength(13);
        mCcveName.setMaxLength(6);
        mCcvePhone.setInputType(2, R.string.input_type_3);
        mCcvePhone.setMaxLength(11);
        // The owner's expected minimum and maximum prices are plain EditTexts, not cells. They get
        // the double pattern watcher and their input type through DialogHelper.
        mEtMinPrice.addTextChangedListener(new RegexTextWatcher(mEtMinPrice, getResources().getString(R.string.regular_double)));
        DialogHelper.setInputType(mEtMinPrice, 2, R.string.input_type_1);
        mEtMaxPrice.addTextChangedListener(new RegexTextWatcher(mEtMaxPrice, getResources().getString(R.string.regular_double)));
        DialogHelper.setInputType(mEtMaxPrice, 2, R.string.input_type_1);
        // SafeClickListener wraps the save action. If the presenter is still null the click does
        // nothing, and otherwise the presenter's save drives validation and submission.
        mTvSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Only type 3022 with car type "1" clears region, car property, use property and
                // first-licence tag before saving. These are the same fields that
                // applyCarTypeVisibility hides for car type "1", so values chosen before switching
                // type are not sent.
                if (mPresenter != null) {
                    // 入场部归集新车时清空上牌相关信息
                    if (mOpeType == 3022 && "1".equals(mPresenter.getModel().getInventory().getCarType())) {
                        mPresenter.getModel().getInventory().setRegion("");
                        mPresenter.getModel().getInventory().setCarProperty("");
                        mPresenter.getModel().getInventory().setUseProperty("");
                        mPresenter.getModel().getBasicInfo().setFirstLicenseTag("");
                    }
                    mPresenter.save(CreateEvaluateActivity.this);
                }
            }
        });
        // FOCUS_BEFORE_DESCENDANTS together with focusable-in-touch-mode lets the scroll container
        // itself hold focus. The VIN watcher only queries while its own field is focused, so this
        // matters for that check.
        mScrollContent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollContent.setFocusable(true);
        mScrollContent.setFocusableInTouchMode(true);
        // Every touch on the container moves focus to it, which takes focus off any edit field
        // being typed in. Returning false leaves the event to the normal scroll handling.
        mScrollContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * 添加VIN、里程和网络标价的输入监听
     */
    @Override
    public void bindInputWatchers() {
        // Watchers that react to every edit are attached here, after super.bindInputWatchers. They
        // cover the VIN, the mileage and the network price. For type 3024 each one clears the
        // warning colour while the user types and restores it if the field ends up empty.
        super.bindInputWatchers();
        mCcveVin.getEtDesc().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called before afterTextChanged for the same edit. For 3024 it first paints the
                // title in the normal colour, and afterTextChanged then turns it back to the
                // warning colour only when the text is empty.
                if (mOpeType == 3024) {
                    setTitleColor(mCcveVin, R.color.color_FF242527, 2, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the title counter in step with the text. For example, five typed
                // characters give "VIN (5/17)".
                if (s != null) {
                    mCcveVin.setTitleText(String.format("VIN (%s/17)", s.length()), false);
                }
                //验证VIN输入
                if (mOpeType == 3024) {
                    // The lookup fires only when all of these hold: type 3024, exactly 17
                    // characters, passes isVinValid without tips, and the field has focus. The
                    // focus test means text set from code while the field is unfocused, such as in
                    // fillFromModel, does not start a lookup. The keyboard is hidden and a loading
                    // message shown first, and the current evaluation id from the intent goes
                    // along with the VIN.
                    if (s != null && s.length() == VIN_LENGTH
                            && isVinValid(mCcveVin.getEtDesc().getText().toString(), false)
                            && mCcveVin.getEtDesc().isFocused()) {
                        //自动请求识别车辆信息(在有焦点的情况下进行调用服务器进行查询)
                        hideInputMethod(mCcveVin);
                        showLoading("VIN码识别中...");
                        mCcveAssist.setVisibility(View.GONE);
                        mPresenter.queryVinInfo(s.toString(),
                                getIntent().getStringExtra("evaluation_id_key"));
                    }
                    // isBetween is true, so the warning colour is applied only when the VIN text
                    // is empty. A partly typed VIN keeps the normal colour set in onTextChanged.
                    setTitleColor(mCcveVin, R.color.color_f7634f, 2, true);
                }
            }
        });
        // Mileage input is bounded by 0.2 and 999.99 through RangeTextWatcher. textChangedCallBack
        // shows the "请输入合理的里程" tip. For 3024, textChangedAfter re-marks an empty field and
        // onRangeChanged resets the title while the user is typing.
        mCcveMileage.getEtDesc().addTextChangedListener(new RangeTextWatcher(mCcveMileage.getEtDesc(), 0.2, 999.99,
                new RangeTextWatcher.Callback() {
                    @Override
                    public void textChangedCallBack(int num) {
                        TipHelper.with(CreateEvaluateActivity.this).show("请输入合理的里程", R.mipmap.ic_warnning);
                    }

                    @Override
                    public void textChangedAfter(String str) {
                        if (mOpeType == 3024) {
                            setTitleColor(mCcveMileage, R.color.color_f7634f, 2, true);
                        }
                    }
                },new RangeTextWatcher.RangeChangeListener(){

                    @Override
                    public void onRangeChanged(CharSequence s, int start, int before, int count) {
                        if (mOpeType == 3024) {
                            setTitleColor(mCcveMileage, R.color.color_FF242527, 2, false);
                        }
                    }
                }));
        // Same wiring as mileage, with the same 0.2 to 999.99 bounds but a price tip.
        // checkNetworkPrice later applies its own, separate test at save time.
        mCcveNetworkPrice.getEtDesc().addTextChangedListener(new RangeTextWatcher(mCcveNetworkPrice.getEtDesc(),
                0.2, 999.99, new RangeTextWatcher.Callback() {
            @Override
            public void textChangedCallBack(int num) {
                TipHelper.with(CreateEvaluateActivity.this).show("请输入合理的价格", R.mipmap.ic_warnning);
            }

            @Override
            public void textChangedAfter(String str) {
                if (mOpeType == 3024) {
                    setTitleColor(mCcveNetworkPrice, R.color.color_f7634f, 2, true);
                }
            }
        },new RangeTextWatcher.RangeChangeListener() {
            @Override
            public void onRangeChanged(CharSequence s, int start, int before, int count) {
                if (mOpeType == 3024) {
                    setTitleColor(mCcveNetworkPrice, R.color.color_FF242527, 2, false);
                }
            }
        }));
    }

    /**
     * 车主姓名和车主电话不允许编辑
     */
    @Override
    public void disableOwnerFields() {
        mCcveName.getEtDesc().setEnabled(false);
        mCcvePhone.getEtDesc().setEnabled(false);
    }

    @Override
    public void onVinInfoResult(RespVinCarInfo respVinCarInfo) {
        // A repeat warning is shown only when the response counts as a success, has a result, and
        // that result's repeat flag equals 1. Any other successful response is ignored here.
        if (isRespSuccess(respVinCarInfo) && respVinCarInfo.getResult() != null && respVinCarInfo.getResult().getRepeat() == 1) {
            TipHelper.with(CreateEvaluateActivity.this).show(respVinCarInfo.getMsg(), R.mipmap.ic_warnning);
            if ("2".equals(mMerchantType)) {
                mCcveAssist.setDesc("未上传");
            }
        }
    }

    @Override
    public void onVinInfoError(RespVinCarInfo respVinCarInfo) {
        // Failure responses from the VIN lookup go to the base class's generic error handling.
        handleRespError(respVinCarInfo);
    }

    @Override
    public void onSaveResult(boolean result) {
        // On success this posts two events, the list refresh and EventRefreshWebView(true), before
        // finishing. onUpdateResult differs only in posting EventRefreshWebView with no argument.
        if (result) {
            TipHelper.with(CreateEvaluateActivity.this).show("保存成功",
                    R.mipmap.ic_success);
            EventBus.getDefault().post(
                    new EventModel.EventRefreshEvaluateList());
            EventBus.getDefault().post(new EventModel.EventRefreshWebView(true));
            finish();
        } else {
            TipHelper.with(CreateEvaluateActivity.this).show("保存失败",
                    R.mipmap.ic_warnning);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The operation type is read once here and passed to the presenter as well. mOpeType and
        // mPresenter.getOpeType() are both used below and hold the same value.
        mOpeType = getIntent().getIntExtra("evaluation_ope_type", 3020);
        mPresenter = new EvaluatePresenter2(this,getIntent().getStringExtra("evaluation_id_key"),
                getIntent().getIntExtra("evaluation_ope_type", 3020));

        // The title text comes from the presenter, which chooses it from the operation type.
        setTitleBarCenter(1031,mPresenter.getTitle(),-1);

        mPresenter.loadEvaluation(this);

        // For 3020 the car type is forced to "2" after loadEvaluation. applyCarTypeVisibility
        // below therefore sees "2", and the car use cell text matches.
        if(mOpeType==3020){ //新建评估默认车辆类型为二手车
            mPresenter.getModel().getInventory().setCarType("2"); //车辆类型
            mCcveCarUseType.setDesc("二手车");//显示名称
        }
        // 新建和编辑评估不显示车辆类型和车牌所在地
        if(mOpeType == 3020
                || mOpeType == 3021){
            mCcveCarUseType.setVisibility(View.GONE);
            mCcveRegion.setVisibility(View.GONE);
        }else{
            mCcveCarUseType.setVisibility(View.VISIBLE);
            mCcveRegion.setVisibility(View.VISIBLE);
        }

        // Types 3022, 3023 and 3024 rename two section headers. All other types keep the titles
        // from the layout.
        if(mOpeType == 3022
                || mOpeType == 3023
                || mOpeType == 3024){
            mCtcvBaseInfo.setTitle("基本信息（信息越完善可帮助更快同步第三方平台）");
            mCtcvAssessment.setTitle("评估采购管理");
        }
        // Uses the model's car type as it stands after the defaults above. For types other than
        // 3022-3024 this call changes nothing.
        applyCarTypeVisibility(mPresenter.getModel().getInventory().getCarType());
    }
    @Override
    public void fillFromModel(EvaluationModel model) {
        // Copies every model section into its cell. Text inputs go through getEtDesc().setText or
        // setEtDesc, and picker cells through setDesc with a display name looked up in the shared
        // dictionary by the stored code. A null model leaves the screen untouched. The presenter's
        // picture lists are refreshed first so the thumbnails can be redrawn.
        if(model!=null){

            mPresenter.setPictures(model.getCarPicture(), model.getLicensePicture(), model.getOtherPicture());

            mCcveVin.getEtDesc().setText(model.getBasicInfo().getVinCode());
            // String.format renders a null part as the word "null". A model with brand "A", series
            // "B" and type "C" shows "A B C".
            mCcveCarType.setDesc(String.format("%s %s %s", model.getBasicInfo().getBrandName(),
                    model.getBasicInfo().getSeriesName(), model.getBasicInfo().getMotorcycleTypeName()));
            mCcveMileage.getEtDesc().setText(model.getBasicInfo().getOdographNum());
            mCcveFirstLicense.setDesc(model.getBasicInfo().getFirstLicenseTag());
            mCcveKeyCount.getEtDesc().setText(model.getBasicInfo().getKeyNum());
            mCcveCarColor.setDesc(DataManager.getInstance().getDictionary().getBodyColorName(model.getBasicInfo().getBodyColorId()));
            mCcveTrimColor.setDesc(DataManager.getInstance().getDictionary().getInteriorColorName(model.getBasicInfo().getInteriorColorId()));
            mCcveLicenseNo.getEtDesc().setText(model.getBasicInfo().getLicencePlateNum());
            mCcveFactoryDate.setDesc(model.getBasicInfo().getManufactureDate());
            mCcveNewCarPrice.getEtDesc().setText(model.getBasicInfo().getNewCarPrice());
            mCcveAddDecoration.getEtDesc().setText(model.getBasicInfo().getPlusPretend());

            // 评估信息
            mCcveEvaluatePrice.getEtDesc().setText(model.getAssess().getAssessPrice());
            mCcveHostlingPrice.getEtDesc().setText(model.getAssess().getEstimateHostlingCost());
            mCcveEvaluateState.setDesc(DataManager.getInstance().getDictionary().getPurchaseStatusName(model.getAssess().getPurchaseStatus()));
            // When editing (3021) a record whose purchase status is already "4", the status cell
            // stops responding to clicks, so the status cannot be changed from this screen.
            if (mPresenter.getOpeType() == 3021 && "4".equals(model.getAssess().getPurchaseStatus())) {
                // 采购状态为"4"时不可修改
                mCcveEvaluateState.setClickable(false);
            }

            if (mPresenter.getOpeType() == 3020
                    || mPresenter.getOpeType() == 3021) {
                // For 3020/3021 the visit state is derived, not stored: an empty visit time maps
                // to code "0", and any time maps to "1". For example, a visit time of "2"
                // characters or more shows the "1" name, reveals the visit date cell with that
                // time, and shows the cell's divider line.
                mCcveVisitState.setDesc(DataManager.getInstance().getDictionary().getVisitStateName(
                        TextUtils.isEmpty(model.getAssess().getVisitTime()) ? "0" : "1"));
                mCcveVisitState.setLineVisible(!TextUtils.isEmpty(model.getAssess().getVisitTime()));
                mCcveVisitDate.setVisibility(TextUtils.isEmpty(model.getAssess().getVisitTime()) ? View.GONE : View.VISIBLE);
                mCcveVisitDate.setDesc(model.getAssess().getVisitTime());
            }

            mCcveName.getEtDesc().setText(model.getProprietary().getName());
            mCcvePhone.getEtDesc().setText(model.getProprietary().getMobile());
            // A null maximum price is turned into "". Otherwise the value is concatenated with ""
            // so that it becomes a String for setText.
            mEtMaxPrice.setText(model.getProprietary().getHeartPriceMax() == null ? "" : "" + model.getProprietary().getHeartPriceMax());
            mEtMinPrice.setText(model.getProprietary().getHeartPriceMin());
            mCcveCarLevel.getTvDesc().setText(model.getProprietary().getSellCarGrade());
            mCcveCarSource.setDesc(DataManager.getInstance().getDictionary().getCustomerSourceName(model.getProprietary().getSource()));
            mCcveCarLevel.setDesc(DataManager.getInstance().getDictionary().getSellCarGradeName(model.getProprietary().getSellCarGrade()));
            mCcveRemark.setDesc(model.getInternalDesc());

            // The configuration and procedure cells show serialised summaries rather than single
            // values. The procedure summary comes from buildProcedureJson.
            mCcveConfig.setDesc(DialogHelper.toJson(model.getBasicInfo().getConfiguration()));
            mCcveProcedure.setDesc(buildProcedureJson(mPresenter.getModel()));

            mCcveStaffName.setDesc(model.getAssess().getStaffName());
            mCcvePurchaseType.setDesc(DataManager.getInstance().getDictionary().getPurchaseTypeName(model.getAssess().getPurchaseType()));
            mCcvePurchaseTime.setDesc(model.getAssess().getPurchaseTime());
            mCcvePurchasePrice.setEtDesc(model.getAssess().getPurchasePrice());
            mCcveReservePrice.setEtDesc(model.getAssess().getReservePrice());

            // 库存管理信息
            mCcveCarUseType.setDesc(DataManager.getInstance().getDictionary().getCarTypeName(model.getInventory().getCarType()));
            mCcveSaleType.setDesc(DataManager.getInstance().getDictionary().getSaleTypeName(model.getInventory().getSaleType()));
            mCcveInventoryState.setDesc(DataManager.getInstance().getDictionary().getInventoryStatusName(model.getInventory().getInventoryState()));
            mCcveWarningDay.setEtDesc(model.getInventory().getWarningDay());
            mCcveMaintainRecord.setEtDesc(model.getInventory().getMaintainRecord());
            // A stored "1" ticks the first box and "0" the second. Any other value, including null
            // or "-1", leaves both boxes clear. collectModel reads the same pair back, producing
            // "1", "0" or "-1".
            mCcveVendorCer.getCb1().setChecked("1".equals(model.getInventory().getVendorCer()));
            mCcveVendorCer.getCb2().setChecked("0".equals(model.getInventory().getVendorCer()));
            mCcveWarrantyTime.setEtDesc(model.getInventory().getWarrantyTime());
            mCcveWarrantyMileage.setEtDesc(model.getInventory().getWarrantyMileage());
            mCcveRegion.setDesc(model.getInventory().getRegionName());
            mCcveCarProperty.setDesc(DataManager.getInstance().getDictionary().getCarPropertyName(model.getInventory().getCarProperty()));
            mCcveUseProperty.setDesc(DataManager.getInstance().getDictionary().getUsePropertyName(model.getInventory().getUseProperty()));

            mCcveKeepFit.setDesc(DataManager.getInstance().getDictionary().getMaintenanceName(model.getBasicInfo().getMaintenance()));

            // 定价信息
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
            mCcveOfficialTelephone.setEtDesc(model.getSellDescription().getOfficialTelephone());
            mCcveAdvertisement.setDesc(model.getSellDescription().getAdvertisement());
            mCcveCarDesc.setDesc(model.getSellDescription().getDesc());

            mCcveAnnualInspectionDueDate.setDesc(DateUtils.formatTimestamp(model.getProcedure().getAnnualInspectionDueTime()));
            mCcvInsureVali.setDesc(DateUtils.formatTimestamp(model.getProcedure().getCompulsoryInsuranceDueTime()));

            // For 3023 and 3024, car type "1" hides first licence, region, annual inspection and
            // insurance, and other types show them. Unlike checkFirstLicense, getCarType() is not
            // null-checked here.
            if(mPresenter.getOpeType()==3023||mPresenter.getOpeType()==3024){
                if(mPresenter.getModel().getInventory().getCarType().equals("1")){
                    mCcveFirstLicense.setVisibility(View.GONE);
                    mCcveRegion.setVisibility(View.GONE);
                    mCcveAnnualInspectionDueDate.setVisibility(View.GONE);
                    mCcvInsureVali.setVisibility(View.GONE);
                }else {
                    mCcveFirstLicense.setVisibility(View.VISIBLE);
                    mCcveRegion.setVisibility(View.VISIBLE);
                    mCcveAnnualInspectionDueDate.setVisibility(View.VISIBLE);
                    mCcvInsureVali.setVisibility(View.VISIBLE);
                }
            }

            // Type 3024 opens the bottom hidden area when use property has no text, so that
            // required field is visible. It then paints each required title in the warning colour
            // if its cell is still empty. Cells already filled keep their current colour.
            if(mPresenter.getOpeType()==3024){

                // 使用性质为空时展开底部隐藏区域
                if (TextUtils.isEmpty(mCcveUseProperty.getTvDesc().getText().toString())) {
                    mHideBtnBottom.setVisibility(View.GONE);
                    mHideLayoutBottom.setVisibility(View.VISIBLE);
                }

                //刷新车辆用途颜色
                setTitleColor(mCcveCarUseType, R.color.color_f7634f, 1, true);
                //刷新VIN颜色
                setTitleColor(mCcveVin, R.color.color_f7634f, 2, true);
                //刷新车型颜色
                setTitleColor(mCcveCarType, R.color.color_f7634f, 1, true);
                //刷新里程颜色
                setTitleColor(mCcveMileage, R.color.color_f7634f, 2, true);
                //刷新初次上牌颜色
                setTitleColor(mCcveFirstLicense, R.color.color_f7634f, 1, true);
                //刷新车辆所在地颜色
                setTitleColor(mCcveRegion, R.color.color_f7634f, 1, true);
                //刷新年检到期颜色
                setTitleColor(mCcveAnnualInspectionDueDate, R.color.color_f7634f, 1, true);
                //刷新保险有效期颜色
                setTitleColor(mCcvInsureVali, R.color.color_f7634f, 1, true);
                //刷新车身颜色
                setTitleColor(mCcveCarColor, R.color.color_f7634f, 1, true);
                //刷新使用属性
                setTitleColor(mCcveUseProperty, R.color.color_f7634f, 1, true);
                //刷新定期保养
                setTitleColor(mCcveKeepFit, R.color.color_f7634f, 1, true);

                //刷新网络标价
                setTitleColor(mCcveNetworkPrice, R.color.color_f7634f, 2, true);
            }else {
                // For the other types the use property divider line is hidden.
                mCcveUseProperty.setLineVisible(false);
            }
        }

    }

    /**
     * 设置文字color
     */
    private void setTitleColor(CusCellViewEnhance cusCellViewEnhance, int colorId, int num, boolean isBetween) {
        // num picks which part of the cell is tested for emptiness: 1 reads the display text
        // (getTvDesc) of picker cells, and 2 reads the edit text (getEtDesc) of typed cells. With
        // isBetween false the colour is applied unconditionally. With isBetween true it is applied
        // only when the tested text is empty, and a filled cell keeps its current colour. Any num
        // other than 1 or 2 with isBetween true does nothing.
        if (isBetween) {
            switch (num) {
                case 1:
                    if (TextUtils.isEmpty(cusCellViewEnhance.getTvDesc().getText().toString())) {
                        cusCellViewEnhance.getTvTitle().setTextColor(getResources().getColor(colorId));
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(cusCellViewEnhance.getEtDesc().getText().toString())) {
                        cusCellViewEnhance.getTvTitle().setTextColor(getResources().getColor(colorId));
                    }
                    break;
            }
        } else {
            cusCellViewEnhance.getTvTitle().setTextColor(getResources().getColor(colorId));
        }
    }

    /**
     * Two-way version used after a picker choice. It reads only the display text: empty gets
     * color_f7634f and non-empty gets color_FF242527, so a newly filled cell loses its warning
     * colour.
     */
    private void refreshTitleColor(CusCellViewEnhance cusCellViewEnhance) {
        if(TextUtils.isEmpty(cusCellViewEnhance.getTvDesc().getText().toString())){
            cusCellViewEnhance.getTvTitle().setTextColor(getResources().getColor(R.color.color_f7634f));
        }else {
            cusCellViewEnhance.getTvTitle().setTextColor(getResources().getColor(R.color.color_FF242527));
        }
    }

    /**
     * Builds the procedure cell's summary. copyBean fills a new ProcedureInfo from the model's
     * procedure, and the due-date and maintenance fields of that result are set to null before
     * serialising. Annual inspection and compulsory insurance are shown in their own cells.
     */
    private String buildProcedureJson(EvaluationModel model) {
        String procedureJson = null;
        EvaluationModel.ProcedureInfo procedureInfo = new EvaluationModel.ProcedureInfo();
        procedureInfo = (EvaluationModel.ProcedureInfo) DialogHelper.copyBean(model.getProcedure(), procedureInfo);
        // 年检到期日期
        procedureInfo.setAnnualInspectionDueTime(null);
        // 过路费到期时间
        procedureInfo.setTollChargeDueTime(null);
        // 商业险到期时间
        procedureInfo.setCommercialInsuranceDueTime(null);
        // 交强险到期时间
        procedureInfo.setCompulsoryInsuranceDueTime(null);
        // 车船税到期时间
        procedureInfo.setVehicleAndVesselTaxDueTime(null);
        // 定期保养
        procedureInfo.setPeriodicMaintenance(null);
        // 年检到期日期
        procedureInfo.setAnnualInspectionDueDate(null);
        // 交强险到期日期
        procedureInfo.setCompulsoryInsuranceDueDate(null);

        procedureJson = DialogHelper.toJson(procedureInfo);
        procedureJson = procedureJson.replace("20", "12");
        return procedureJson;
    }

    @Override
    public EvaluationModel collectModel(EvaluationModel model) {
        // Only free-typed values are copied here: edit texts, the four yes/no checkbox pairs and
        // the two price EditTexts. Picker-backed fields such as colours, dates, statuses and
        // region are written into the model by their click callbacks and results, so they are not
        // touched. A null model is returned unchanged.
        if(model!=null){
            model.getBasicInfo().setVinCode(mCcveVin.getEtDesc().getText().toString());
            model.getBasicInfo().setOdographNum(mCcveMileage.getEtDesc().getText().toString());
            model.getBasicInfo().setKeyNum(mCcveKeyCount.getEtDesc().getText().toString());
            model.getBasicInfo().setLicencePlateNum(mCcveLicenseNo.getEtDesc().getText().toString());
            model.getBasicInfo().setNewCarPrice(mCcveNewCarPrice.getEtDesc().getText().toString());
            model.getBasicInfo().setPlusPretend(mCcveAddDecoration.getEtDesc().getText().toString());
            // mCompanyId comes from loadAccountInfo and may be null when the login info has no
            // staff details. Each collect overwrites whatever company id the loaded record held.
            model.getBasicInfo().setCompanyId(mCompanyId);

            // 评估信息
            model.getAssess().setAssessPrice(mCcveEvaluatePrice.getEtDesc().getText().toString());
            model.getAssess().setEstimateHostlingCost(mCcveHostlingPrice.getEtDesc().getText().toString());

            model.getAssess().setPurchasePrice(mCcvePurchasePrice.getEtDesc().getText().toString());
            model.getAssess().setReservePrice(mCcveReservePrice.getEtDesc().getText().toString());


            model.getInventory().setWarningDay(mCcveWarningDay.getEtDesc().getText().toString());
            model.getInventory().setMaintainRecord(mCcveMaintainRecord.getEtDesc().getText().toString());
            // Tri-state mapping: first box "1", else second box "0", else "-1" when neither is
            // ticked. If both were ticked, the first box wins.
            model.getInventory().setVendorCer(mCcveVendorCer.getCb1().isChecked() ? "1"
                    : mCcveVendorCer.getCb2().isChecked() ? "0" : "-1");
            model.getInventory().setWarrantyTime(mCcveWarrantyTime.getEtDesc().getText().toString());
            model.getInventory().setWarrantyMileage(mCcveWarrantyMileage.getEtDesc().getText().toString());

            // 定价信息
            model.getSaleInfo().setNetworkPrice(mCcveNetworkPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setExhibitionPrice(mCcveExhibitionPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setSaleFloorPrice(mCcveSaleFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setSaleManagerFloorPrice(mCcveSaleManagerFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setWholesale(mCcveIsIncludeWholeSale.getCb1().isChecked() ? "1"
                    : mCcveIsIncludeWholeSale.getCb2().isChecked() ? "0" : "-1");
            model.getSaleInfo().setWholesaleFloorPrice(mCcveWholeSaleFloorPrice.getEtDesc().getText().toString());
            model.getSaleInfo().setHasTransferFee(mCcveIsIncludeTransferFee.getCb1().isChecked() ? "1"
                    : mCcveIsIncludeTransferFee.getCb2().isChecked() ? "0" : "-1");
            model.getSaleInfo().setSupportInstalment(mCcveSupportInstalment.getCb1().isChecked() ? "1"
                    : mCcveSupportInstalment.getCb2().isChecked() ? "0" : "-1");
            model.getSellDescription().setOfficialTelephone(mCcveOfficialTelephone.getEtDesc().getText().toString());

            model.getProprietary().setName(mCcveName.getEtDesc().getText().toString());
            model.getProprietary().setMobile(mCcvePhone.getEtDesc().getText().toString());
            model.getProprietary().setHeartPriceMax(mEtMaxPrice.getText().toString());
            model.getProprietary().setHeartPriceMin(mEtMinPrice.getText().toString());
        }
        return model;
    }

    /**
     * Only types 3022-3024 react. Car type "1" hides region, car property, use property, first
     * licence, annual inspection and insurance, plus the region divider line. Any other value,
     * null included, shows them all again. For 3020/3021 this method leaves visibility as initData
     * set it.
     */
    private void applyCarTypeVisibility(String carType) {
        if(mOpeType == 3022
                || mOpeType == 3023
                || mOpeType == 3024){
            if("1".equals(carType)){
                mCcveRegion.setVisibility(View.GONE);
                mCcveCarProperty.setVisibility(View.GONE);
                mCcveUseProperty.setVisibility(View.GONE);
                mCcveFirstLicense.setVisibility(View.GONE);
                mCcveRegion.setLineVisible(false);
                mCcveAnnualInspectionDueDate.setVisibility(View.GONE);
                mCcvInsureVali.setVisibility(View.GONE);
            }else{
                mCcveRegion.setVisibility(View.VISIBLE);
                mCcveCarProperty.setVisibility(View.VISIBLE);
                mCcveUseProperty.setVisibility(View.VISIBLE);
                mCcveFirstLicense.setVisibility(View.VISIBLE);
                mCcveRegion.setLineVisible(true);
                mCcveAnnualInspectionDueDate.setVisibility(View.VISIBLE);
                mCcvInsureVali.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载用户信息
     */
    @Override
    public void loadAccountInfo() {
        // Reads the logged-in account and applies per-type defaults to both the cells and the
        // model. Company fields are taken only when the whole path to the staff info is non-null.
        // The shop cell is set either way, possibly to null.
        EntityLoginInfo entityLoginInfo =CydeRixApplicationLike.getInstance().getEntityLoginInfo();
    	if(entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null){
            this.mCompanyId = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId()+"";
            mCompanyName = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyName();
        }
        mCcveShop.setDesc(mCompanyName);
        if(entityLoginInfo != null && entityLoginInfo.getAccountContent()!=null){
            mMerchantType = entityLoginInfo.getAccountContent().getMerchantType();
        }

        // 新建/编辑评估
        if(mPresenter.getOpeType() == 3020
                || mPresenter.getOpeType() == 3021 ){
            // For 3020/3021 the purchase status defaults to "1" and the visit state to "0", and
            // the visit state cell is made visible.
            mCcveEvaluateState.setDesc(DataManager.getInstance().getDictionary()
                    .getPurchaseStatusName("1"));
            mPresenter.getModel().getAssess().setPurchaseStatus(
                    "1");
            mCcveVisitState.setVisibility(View.VISIBLE);
            mCcveVisitState.setDesc(DataManager.getInstance().getDictionary().getVisitStateName("0"));
        } else if (mPresenter.getOpeType() == 3022 || mPresenter.getOpeType() == 3023 || mPresenter.getOpeType() == 3024) {//录入车辆
            // For 3022-3024 the purchase status is fixed at "4" and locked. Purchase cells and the
            // publish section are shown. Wholesale, transfer fee and instalment default to their
            // second box, which collectModel reads as "0". Purchase type defaults to "1", car type
            // to "2", sale type to "1" and inventory state to "3". Each default is written to the
            // model and its display name to the cell.
            mCcveEvaluateState.setDesc(DataManager.getInstance().getDictionary()
                    .getPurchaseStatusName("4"));
            mPresenter.getModel().getAssess().setPurchaseStatus(
                    "4");
            mCcveEvaluateState.setClickable(false);
            mCcveStaffName.setVisibility(View.VISIBLE);
            mCcvePurchaseType.setVisibility(View.VISIBLE);
            mCcvePurchaseTime.setVisibility(View.VISIBLE);
            mCcvePurchasePrice.setVisibility(View.VISIBLE);
            mCcveReservePrice.setVisibility(View.VISIBLE);
            mLayoutPublish.setVisibility(View.VISIBLE);
            // 批发、过户费、分期默认选中第二项
            mCcveIsIncludeWholeSale.getCb2().setChecked(true);
            mCcveIsIncludeTransferFee.getCb2().setChecked(true);
            mCcveSupportInstalment.getCb2().setChecked(true);
            // 采购类型
            mCcvePurchaseType.setDesc(DataManager.getInstance().getDictionary()
                    .getPurchaseTypeName("1"));
            mPresenter.getModel().getAssess().setPurchaseType("1");
            // 车辆用途：二手车
            mPresenter.getModel().getInventory().setCarType("2");
            mCcveCarUseType.setDesc(DataManager.getInstance().getDictionary().getCarTypeName("2"));

            // 售卖类型和库存状态
            mPresenter.getModel().getInventory().setSaleType("1");
            mCcveSaleType.setDesc(DataManager.getInstance().getDictionary().getSaleTypeName("1"));
            mPresenter.getModel().getInventory().setInventoryState("3");
            mCcveInventoryState.setDesc(DataManager.getInstance().getDictionary().getInventoryStatusName("3"));
            // Type 3024 relabels eight cells, with false passed as the second setTitleText
            // argument.
            if(mPresenter.getOpeType() == 3024){
                mCcveCarType.setTitleText("品牌车型", false);
                mCcveMileage.setTitleText("表显里程", false);
                mCcveFirstLicense.setTitleText("初次上牌", false);
                mCcveCarColor.setTitleText("车身颜色", false);
                mCcvePurchaseTime.setTitleText("采购日期", false);
                mCcvePurchasePrice.setTitleText("采购价格", false);
                mCcveName.setTitleText("姓名", false);
                mCcvePhone.setTitleText("手机号", false);
            }
        }
    }
    /**
     * ButterKnife sends clicks on each listed view id here, and the switch on view.getId() picks
     * the handler. Option dialogs write the chosen label to the cell and the chosen code to the
     * model in their callback. Child screens are started with a request code that onActivityResult
     * matches. An id without a case does nothing.
     */
    @OnClick({2131755492, 2131755495, 2131755498, 2131755504, 2131755505, 2131755508, 2131755507, 2131755515,
            2131755517, 2131755521, 2131755526, 2131755527, 2131755532, 2131755533, 2131755565, 2131755566, 2131755567,
            2131755520, 2131755546, 2131755523, 2131755528, 2131755529, 2131755501, 2131755536, 2131755537, 2131755510,
            2131755544, 2131755545, 2131755558, 2131755559, 2131755503, 2131755511, 2131755512, 2131755509})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three picture cells open the same upload screen with every current list and
            // request code 1765. Only the first argument ("1", "2" or "20") differs, and the
            // result replaces all three lists at once.
            case R.id.create_evaluate_layout_car_pic:
                PicUploadActivity.start(this, "1", mPresenter.getModel().getCarPicture(), mPresenter.getModel().getLicensePicture(),
                        mPresenter.getModel().getOtherPicture(), 1765);
                break;
            case R.id.create_evaluate_layout_drive_pic:
                PicUploadActivity.start(this, "2", mPresenter.getModel().getCarPicture(), mPresenter.getModel().getLicensePicture(),
                        mPresenter.getModel().getOtherPicture(), 1765);
                break;
            case R.id.create_evaluate_layout_other_pic:
                PicUploadActivity.start(this, "20", mPresenter.getModel().getCarPicture(), mPresenter.getModel().getLicensePicture(),
                        mPresenter.getModel().getOtherPicture(), 1765);
                break;

            case R.id.create_evaluate_ccve_car_use_type://车辆类型
                // Besides storing the chosen type, this reruns applyCarTypeVisibility so the
                // licence-related cells appear or disappear at once. For 3024 the title is reset
                // to the normal colour unconditionally.
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "车辆类型",DataManager.getInstance().getDictionary().getCarType(),new OnOptionSelectedListener(){
                    @Override
                    public void onOptionSelected(String inputContent, String realValue) {
                        mCcveCarUseType.setDesc(inputContent);
                        mPresenter.getModel().getInventory().setCarType(realValue);
                        if(mOpeType == 3024){
                            //更新标题颜色
                            setTitleColor(mCcveCarUseType,R.color.color_FF242527,1,false);
                        }
                        applyCarTypeVisibility(realValue);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_car_type://车辆型号
                // These pickers return through onActivityResult: car model uses 1360,
                // configuration 1760, body colour 1763 and interior colour 1764. The current
                // configuration or colour id is passed in.
                CarSelectActivity.start(this, 1360);
                break;
            case R.id.create_evaluate_ccve_config://参数配置
                ParamConfigActivity.start(this, mPresenter.getModel().getBasicInfo().getConfiguration(), 1760);
                break;
            case R.id.create_evaluate_ccve_car_color:
                CarColorActivity.start(this, mPresenter.getModel().getBasicInfo().getBodyColorId(),
                        mPresenter.getModel().getBasicInfo().getBodyColorId(), 1763, false);
                break;
            case R.id.create_evaluate_ccve_first_license:
                // The date is stored in the model as formatted text via DateUtils.formatDate, the
                // same text shown in the cell. checkFirstLicense tests that model value.
                DialogHelper.showDatePicker(this, "初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveFirstLicense.setDesc(DateUtils.formatDate(date));
                        mPresenter.getModel().getBasicInfo().setFirstLicenseTag(DateUtils.formatDate(date));
                        if(mOpeType == 3024){
                            refreshTitleColor(mCcveFirstLicense);
                        }
                    }
                });
                break;

            case R.id.create_evaluate_ccve_keep_fit://定期保养
                DialogHelper.showOptionsDialog(this, "定期保养",DataManager.getInstance().getDictionary().getMaintenance(),new OnOptionSelectedListener(){
                    @Override
                    public void onOptionSelected(String inputContent, String realValue) {
                        mCcveKeepFit.setDesc(inputContent);
                        mPresenter.getModel().getBasicInfo().setMaintenance(realValue);
                        if(mOpeType == 3024){
                            refreshTitleColor(mCcveKeepFit);
                        }
                    }
                });
                break;
            case R.id.create_evaluate_ccve_region:
                // The region picker reports under request code 1302, so mPendingRequestCode
                // records 1769 first. Without it the 1302 branch in onActivityResult would ignore
                // the result.
                mPendingRequestCode = 1769;
                SelectAreaActivity.startNewArea(this, true,
                        1302);
                break;
            case R.id.edit_release_car_ccv_year_check_validate:
                DialogHelper.showLimitedDatePicker(this, "年检到期日", 10, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveAnnualInspectionDueDate.setDesc(DateUtils.formatDate(date));
                        mPresenter.getModel().getProcedure().setAnnualInspectionDueDate(DateUtils.formatDate(date));
                        // Both a formatted date and a timestamp are stored. fillFromModel rebuilds
                        // the cell text from the timestamp (formatTimestamp), so a record loaded
                        // later shows the timestamp value.
                        mPresenter.getModel().getProcedure().setAnnualInspectionDueTime(DateUtils.toTimestamp(date));
                        if(mOpeType == 3024){
                            refreshTitleColor(mCcveAnnualInspectionDueDate);
                        }
                    }
                });
                break;
            case R.id.edit_release_car_ccv_insurance_validite:
                DialogHelper.showLimitedDatePicker(this, "保险有效期", 10,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mCcvInsureVali.setDesc(DateUtils
                                        .formatDate(date));
                                mPresenter.getModel().getProcedure()
                                        .setCompulsoryInsuranceDueDate(DateUtils.formatDate(date));
                                mPresenter.getModel().getProcedure()
                                        .setCompulsoryInsuranceDueTime(DateUtils.toTimestamp(date));
                                if(mOpeType==3024){
                                    refreshTitleColor(mCcvInsureVali);
                                }
                            }
                        });
                break;
            case R.id.create_evaluate_ccve_trim_color://内饰选择
                TrimColorActivity.start(this, mPresenter.getModel().getBasicInfo().getInteriorColorId(),
                        mPresenter.getModel().getBasicInfo().getInteriorColorId(), 1764);
                break;
            case R.id.create_evaluate_ccve_factory_date:
                DialogHelper.showDatePicker(this, "出厂日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveFactoryDate.setDesc(DateUtils.formatDate(date));
                        mPresenter.getModel().getBasicInfo().setManufactureDate(DateUtils.formatDate(date));
                    }
                });
                break;
            case R.id.lin_hide_button_top://展开隐藏区域
                // One-way reveal: the button is hidden so the area cannot be collapsed again from
                // this screen.
                mHideBtnTop.setVisibility(View.GONE);
                mHideLayoutTop.setVisibility(View.VISIBLE);
                break;
            case R.id.create_evaluate_ccve_procedure://手续信息
                // The procedure screen gets the current procedure and car type. Its result (1761)
                // replaces the whole procedure object and rebuilds the summary.
                ProcedureInfoActivity.start(this, mPresenter.getModel().getProcedure(), mPresenter.getModel().getInventory().getCarType(), 1761);
                break;
            case R.id.create_evaluate_ccve_staff_name://评估人
                AppraiserListActivity.start(this, 1768, AppConstants.EVALUATE_STATUS, AppConstants.EVALUATE_TYPE_CRETE);
                break;
            case R.id.create_evaluate_ccve_evaluate_state://评估状态
                // 3020/3021 offer the list without the QR purchase option. Other types offer
                // getPurchaseStatus(false), but loadAccountInfo makes this cell unclickable for
                // 3022-3024.
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "评估状态",
                        (mPresenter.getOpeType() == 3020
                                || mPresenter.getOpeType() == 3021)
                                ? DataManager.getInstance().getDictionary().getPurchaseStatusNoQrcg() : DataManager.getInstance().getDictionary().getPurchaseStatus(false),
                        new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String inputContent, String realValue) {
                                mCcveEvaluateState.setDesc(inputContent);
                                mPresenter.getModel().getAssess().setPurchaseStatus(realValue);
                            }
                        }
                );
                break;
            case R.id.create_evaluate_ccve_purchase_type://采购类型
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "采购类型",
                        DataManager.getInstance().getDictionary().getPurchaseType(false), new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String inputContent, String realValue) {
                                mCcvePurchaseType.setDesc(inputContent);
                                mPresenter.getModel().getAssess().setPurchaseType(realValue);
                            }
                        });
                break;
            case R.id.create_evaluate_ccve_purchase_time:
                DialogHelper.showPurchaseDatePicker(CreateEvaluateActivity.this, "采购日期", new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Purchase time uses formatFullDate, unlike the formatDate used by the
                        // other date cells. checkPurchaseTime reads the stored model value.
                        mCcvePurchaseTime.setDesc(DateUtils.formatFullDate(date));
                        mPresenter.getModel().getAssess().setPurchaseTime(DateUtils.formatFullDate(date));
                    }
                });
                break;
            case R.id.create_evaluate_ccve_visit_state://回访状态
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "回访状态",
                        DataManager.getInstance().getDictionary().getVisitState(), new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String inputContent, String realValue) {
                                mCcveVisitState.setDesc(inputContent);
                                // Only code "1" counts as visited. Choosing anything else hides
                                // the date cell and clears both its text and the model's visit
                                // time, so a stale date is not saved.
                                boolean visited = "1".equals(realValue);
                                mCcveVisitState.setLineVisible(visited);
                                mCcveVisitDate.setVisibility(visited ? View.VISIBLE : View.GONE) ;
                                if (!visited) { //重置回访时间
                                    mCcveVisitDate.setDesc("");
                                    mPresenter.getModel().getAssess().setVisitTime("");
                                }
                            }
                        });
                break;
            case R.id.create_evaluate_ccve_visit_date://回访时间
                DialogHelper.showTimePicker(CreateEvaluateActivity.this, "回访时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The visit time is stored in the formatDateTime form. fillFromModel later
                        // re-derives the visit state from whether that text is empty.
                        mCcveVisitDate.setDesc(DateUtils.formatDateTime(date));
                        mPresenter.getModel().getAssess().setVisitTime(DateUtils.formatDateTime(date));
                    }
                });
                break;
            case R.id.create_evaluate_ccve_sale_type://售卖类型
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "售卖类型",
                        DataManager.getInstance().getDictionary().getSaleType(), new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String inputContent, String realValue) {
                                mCcveSaleType.setDesc(inputContent);
                                mPresenter.getModel().getInventory().setSaleType(realValue);
                            }
                        });
                break;
            case R.id.create_evaluate_ccve_inventory_state://库存状态
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "库存状态",
                        DataManager.getInstance().getDictionary().getInventoryStatus(), new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String inputContent, String realValue) {
                                mCcveInventoryState.setDesc(inputContent);
                                mPresenter.getModel().getInventory().setInventoryState(realValue);
                            }
                        });
                break;
            case R.id.create_evaluate_ccve_car_property://车辆性质
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "车辆性质",
                        DataManager.getInstance().getDictionary().getCarProperty(), new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String inputContent, String realValue) {
                                mCcveCarProperty.setDesc(inputContent);
                                mPresenter.getModel().getInventory().setCarProperty(realValue);
                            }
                        });
                break;
            case R.id.create_evaluate_ccve_use_property:
                DialogHelper.showOptionsDialog(CreateEvaluateActivity.this, "使用性质",
                        DataManager.getInstance().getDictionary().getUseProperty(), new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String inputContent, String realValue) {
                                mCcveUseProperty.setDesc(inputContent);
                                mPresenter.getModel().getInventory().setUseProperty(realValue);
                                if(mOpeType==3024){
                                    refreshTitleColor(mCcveUseProperty);
                                }
                            }
                        });
                break;
            case R.id.lin_hide_button_bottom:
                mHideBtnBottom.setVisibility(View.GONE);
                mHideLayoutBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.create_evaluate_ccve_advertisement://车辆广告
                // Advertisement, car description and remark all come back under the extra
                // "remark_key". The request codes 1772, 1771 and 1762 are what keep the three
                // apart in onActivityResult.
                AdActivity.start(this, mPresenter.getModel().getSellDescription()
                        .getAdvertisement(), 1772);
                break;
            case R.id.create_evaluate_ccve_car_desc://车辆描述
                RemarkActivity.start(this, mPresenter.getModel().getSellDescription().getDesc(),
                        1771);
                break;
            case R.id.create_evaluate_ccve_car_level:
                DialogHelper.showOptionsDialog(this, "卖车意向等级",DataManager.getInstance().getDictionary().getSellCarGrade(),new OnOptionSelectedListener(){
                    @Override
                    public void onOptionSelected(String inputContent, String realValue) {
                        mCcveCarLevel.setDesc(inputContent);
                        mPresenter.getModel().getProprietary().setSellCarGrade(realValue);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_car_source://来源
                DialogHelper.showOptionsDialog(this, "来源",DataManager.getInstance().getDictionary().getCustomerSource(),new OnOptionSelectedListener(){
                    @Override
                    public void onOptionSelected(String inputContent, String realValue) {
                        mCcveCarSource.setDesc(inputContent);
                        mPresenter.getModel().getProprietary().setSource(realValue);
                    }
                });
                break;
            case R.id.create_evaluate_ccve_remark: //备注
                RemarkActivity.start(this, mPresenter.getModel().getInternalDesc(),
                        1762);
                break;
        }
    }

    /**
     * Results are applied only when RESULT_OK comes with a non-null intent, so a cancelled child
     * screen leaves cells and model unchanged. Each request code writes its returned ids or values
     * into the model and the matching label into its cell.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode==RESULT_OK&&data!=null){
            switch (requestCode){
                case 1768://选择评估师
                    mPresenter.getModel().getAssess().setStaffId(data.getStringExtra("appraiser_id_key"));
                    mCcveStaffName.setDesc(data.getStringExtra("appraiser_name_key"));
                    break;
                case 1761://手续信息
                    // The returned serializable replaces the model's procedure object as a whole.
                    // The summary is rebuilt from the new object through buildProcedureJson.
                    mPresenter.getModel().setProcedure((EvaluationModel.ProcedureInfo) data.getSerializableExtra("car_procedure_key"));
                    mCcveProcedure.setDesc(buildProcedureJson(mPresenter.getModel()));
                    break;
                case 1760://参数配置
                    mPresenter.getModel().getBasicInfo().setConfiguration((EvaluationModel.CarParamConfig) data.getSerializableExtra("car_param_config_key"));
                    mCcveConfig.setDesc(DialogHelper.toJson(mPresenter.getModel().getBasicInfo().getConfiguration()));
                    break;
                case 1763://车身颜色
                    mPresenter.getModel().getBasicInfo().setBodyColorId(data.getStringExtra("car_color_id_key"));
                    mCcveCarColor.setDesc(data.getStringExtra("car_color_key"));
                    if(mOpeType==3024){
                        refreshTitleColor(mCcveCarColor);
                    }
                    break;
                case 1764://内饰颜色
                    mPresenter.getModel().getBasicInfo().setInteriorColorId(data.getStringExtra("trim_color_id_key"));
                    mCcveTrimColor.setDesc(data.getStringExtra("trim_color_key"));
                    break;
                case 1360://品牌车型
                    // All six brand, series and model extras are written into basicInfo together.
                    // A missing extra stores null, and the cell then shows the word "null" for
                    // that part.
                    String brandName = data.getStringExtra("key_car_brand_name");
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String seriesName = data.getStringExtra("key_car_serials_name");
                    String seriesId = data.getStringExtra("key_car_serials_id");
                    String modelName = data.getStringExtra("key_car_model_name");
                    String modelId = data.getStringExtra("key_car_model_id");

                    mPresenter.getModel().getBasicInfo().setMotorcycleTypeId(modelId);
                    mPresenter.getModel().getBasicInfo().setMotorcycleTypeName(modelName);
                    mPresenter.getModel().getBasicInfo().setSeriesId(seriesId);
                    mPresenter.getModel().getBasicInfo().setSeriesName(seriesName);
                    mPresenter.getModel().getBasicInfo().setBrandId(brandId);
                    mPresenter.getModel().getBasicInfo().setBrandName(brandName);
                    mCcveCarType.setDesc(String.format("%s %s %s", brandName, seriesName, modelName));
                    if(mOpeType==3024){
                        refreshTitleColor(mCcveCarType);
                    }
                    break;
                case 1765://上传图片
                    // The three lists are passed as raw Lists from the returned serializables. The
                    // presenter handles them the same way as in fillFromModel.
                    mPresenter.setPictures((List) data.getSerializableExtra("car_pic_ids_key"),
                            (List) data.getSerializableExtra("license_pic_ids_key"),
                            (List) data.getSerializableExtra("other_pic_ids_key"));
                    break;
                case 1771://车辆描述
                    String desc = data.getStringExtra("remark_key");
                    mPresenter.getModel().getSellDescription().setDesc(desc);
                    mCcveCarDesc.setDesc(desc);
                    break;
                case 1772://车辆广告
                    String ad = data.getStringExtra("remark_key");
                    mPresenter.getModel().getSellDescription().setAdvertisement(ad);
                    mCcveAdvertisement.setDesc(ad);
                    break;
                case 1762://备注
                    String remark = data.getStringExtra("remark_key");
                    mPresenter.getModel().setInternalDesc(remark);
                    mCcveRemark.setDesc(remark);
                    break;
                // 1302 is shared by the area picker, so the nested switch on mPendingRequestCode
                // decides the target field. Any pending value other than 1769 drops the result.
                case 1302:
                    switch (mPendingRequestCode){
                        case 1769: //地区
                            mPresenter.getModel().getInventory().setRegion(data.getStringExtra("sel_city_id"));
                            mCcveRegion.setDesc(data.getStringExtra("sel_city_name"));
                            if(mOpeType==3024){
                                refreshTitleColor(mCcveRegion);
                            }
                            break;
                    }
                    break;

            }
        }
    }
    /**
     * 新建评估结果回调
     */
    @Override
    public void onCreateResult(boolean ret) {
        // Statistics events are logged only for 3022 ("Home_depart_save") and 3020
        // ("Home_assess_save"). Other types save without an event, and only the list-refresh event
        // is posted before finishing.
        if (ret) {
            if(mOpeType==3022){
                StatisticsUtil.onEvent(this,
                        "Home_depart_save");
            }else if(mOpeType==3020){
                StatisticsUtil.onEvent(this,
                        "Home_assess_save");
            }
            TipHelper.with(this).show("新建成功", R.mipmap.ic_success);
            EventBus.getDefault().post(
                    new EventModel.EventRefreshEvaluateList());
            finish();
        } else {
            TipHelper.with(this).show("新建失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public void onUpdateResult(boolean ret) {
        // On success this posts EventRefreshWebView with no argument, where onSaveResult passes
        // true. A failure keeps the screen open with a warning tip.
        if (ret) {
            TipHelper.with(this).show("保存成功", R.mipmap.ic_success);
            EventBus.getDefault().post(
                    new EventModel.EventRefreshEvaluateList());
            EventBus.getDefault().post(new EventModel.EventRefreshWebView());
            finish();
        } else {
            TipHelper.with(this).show("保存失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public void onEntryResult(boolean ret) {
        // Vehicle entry success posts only the list-refresh event and closes the screen.
        if (ret) {
            TipHelper.with(this).show("录入车辆成功", R.mipmap.ic_success);
            EventBus.getDefault().post(
                    new EventModel.EventRefreshEvaluateList());
            finish();
        } else {
            TipHelper.with(this).show("录入车辆失败", R.mipmap.ic_warnning);
        }
    }

    /**
     * 显示图片
     */
    @Override
    public void showPicImages(String carPic, String drivePic, String otherPic) {
        // Each slot shows its image when a path is given, and otherwise the add-picture
        // placeholder. For 3024 the car and licence picture titles use the warning colour while
        // their path is empty and the normal colour once set. The third slot's title is not
        // recoloured.
        if (!TextUtils.isEmpty(carPic)) {
            ImageLoader.getInstance().display(carPic, mIvCarPic);
        } else {
            ImageLoader.getInstance().displayResource(R.mipmap.add_pic_new, mIvCarPic);
        }
        if (!TextUtils.isEmpty(drivePic)) {
            ImageLoader.getInstance().display(drivePic, mIvDrivePic);
        } else {
            ImageLoader.getInstance().displayResource(R.mipmap.add_pic_new, mIvDrivePic);
        }
        if (!TextUtils.isEmpty(otherPic)) {
            ImageLoader.getInstance().display(otherPic, mIvOtherPic);
        } else {
            ImageLoader.getInstance().displayResource(R.mipmap.add_pic_new, mIvOtherPic);
        }
        if(mOpeType==3024){
            if(TextUtils.isEmpty(carPic)){
                mTvCarPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));
            }else{
                mTvCarPicTitle.setTextColor(getResources().getColor(R.color.color_FF242527));
            }
            if(TextUtils.isEmpty(drivePic)){
                mTvDriverPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));
            }else{
                mTvDriverPicTitle.setTextColor(getResources().getColor(R.color.color_FF242527));
            }
        }
    }

    @Override
    public void submitForm() {
        // Delegates to the base class's performSubmit.
        performSubmit();
    }

    @Override
    public boolean checkCarType() {
        // Checks the stored model id, not the cell text, so a selection made in onActivityResult
        // (1360) is what counts. For 3024 a failure also forces the title to the warning colour.
        boolean ret = false;
        String errorMsg = null;
        if (TextUtils.isEmpty(mPresenter.getModel().getBasicInfo()
                .getMotorcycleTypeId())) {
            errorMsg = "请选择车型";
            if (mOpeType == 3024) {
                setTitleColor(mCcveCarType, R.color.color_f7634f, 1, false);
            }
        } else {
            ret = true;
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveCarType);
        }

        return ret;
    }

    @Override
    public boolean checkMileage() {
        // Only emptiness is tested here. The 0.2 to 999.99 bounds belong to the mileage watcher.
        boolean ret = false;
        String errorMsg = null;
        if (TextUtils.isEmpty(mCcveMileage.getEtDesc().getText().toString())) {
            errorMsg = "请输入表显里程";
            if (mOpeType == 3024) {
                setTitleColor(mCcveMileage, R.color.color_f7634f, 2, false);
            }
        } else {
            ret = true;
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveMileage);
        }
        return ret;
    }

    @Override
    public boolean checkFirstLicense() {
        // Skipped (returns true) when the car type is "1". A null or empty car type is still
        // checked. The test uses the model's first-licence tag, which only the date picker sets.
        boolean ret = true;
        if (!TextUtils.isEmpty(mPresenter.getModel().getInventory()
                .getCarType())
                && mPresenter.getModel().getInventory().getCarType()
                .equals("1")) {
        } else {
            String errorMsg = null;
            if (TextUtils.isEmpty(mPresenter.getModel().getBasicInfo()
                    .getFirstLicenseTag())) {
                errorMsg = "请选择初次上牌时间";
                if (mOpeType == 3024) {
                    setTitleColor(mCcveFirstLicense, R.color.color_f7634f, 1, false);
                }
                ret = false;
            }
            if (!ret) {
                TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
                mScrollContent.scrollToView(mCcveFirstLicense);
            }
        }
        return ret;
    }

    @Override
    public boolean checkOwnerName() {
        // Only emptiness is tested, and the max length of 6 comes from initView.
        boolean ret = true;
        String errorMsg = null;
        if (TextUtils
                .isEmpty(mCcveName.getEtDesc().getText().toString())) {
            ret = false;
            errorMsg = "请输入姓名";
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveName);
        }
        return ret;
    }

    @Override
    public boolean checkPhone() {
        // Empty input and pattern mismatch get different tips. String.matches requires the whole
        // number to fit the regular_phone resource pattern.
        boolean ret = false;
        String errorMsg = null;
        String phone = mCcvePhone.getEtDesc().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            errorMsg = "请输入手机号";
        } else if (!phone.matches(getResources().getString(
                R.string.regular_phone))) {
            errorMsg = "请输入正确的手机号";
        } else {
            ret = true;
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcvePhone);
        }

        return ret;
    }

    @Override
    public boolean checkPurchaseTime() {
        // Reads the model's purchase time, which only the purchase date picker sets.
        boolean ret = true;
        String errorMsg = null;
        if (TextUtils
                .isEmpty(mPresenter.getModel().getAssess().getPurchaseTime())) {
            ret = false;
            errorMsg = "请选择采购日期";
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcvePurchaseTime);
        }
        return ret;
    }

    @Override
    public boolean checkPurchasePrice() {
        // Reads the edit text directly, because collectModel may not have run yet when validation
        // happens.
        boolean ret = true;
        String errorMsg = null;
        if (TextUtils.isEmpty(mCcvePurchasePrice.getEtDesc().getText()
                .toString())) {
            ret = false;
            errorMsg = "请输入采购价格";
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcvePurchasePrice);
        }
        return ret;
    }

    @Override
    public boolean checkCarColor() {
        // Uses the displayed colour name rather than the stored colour id.
        boolean ret = false;
        String errorMsg = null;
        if (TextUtils
                .isEmpty(mCcveCarColor.getTvDesc().getText())) {
            errorMsg = "请选择车身颜色";
            if (mOpeType == 3024) {
                setTitleColor(mCcveCarColor, R.color.color_f7634f, 1, false);
            }
        } else {
            ret = true;
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveCarColor);
        }
        return ret;
    }

    @Override
    public boolean checkParamConfig() {
        // Fails when the configuration is missing or its output volume is empty. Output volume is
        // the only configuration field this check requires.
        boolean ret = true;
        String errorMsg = null;
        EvaluationModel.CarParamConfig paramConfig = mPresenter.getModel()
                .getBasicInfo().getConfiguration();
        if (paramConfig == null
                || TextUtils.isEmpty(paramConfig.getOutputVolume())) {
            ret = false;
            errorMsg = "参数配置有必填项未填写";
        }
        if (!ret) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveConfig);
        }
        return ret;
    }

    @Override
    public boolean validateForm(){
        // Each chain uses ||, so checks run in the listed order and stop at the first failure.
        // Only that one tip is shown and the screen scrolls to that field. 3020/3021 need car
        // type, mileage, colour, first licence, owner name and phone. 3022/3023 add purchase time
        // and price. Every other type, 3024 included, runs the longest chain, which starts with
        // the pictures and VIN.
        boolean ret = true;
        //新建评估和编辑评估
        if(mPresenter.getOpeType() == 3020
                || mPresenter.getOpeType() == 3021 ){
            if (
                    !checkCarType() ||
                    !checkMileage() ||
                    !checkCarColor() ||
                    !checkFirstLicense() ||
                    !checkOwnerName() ||
                    !checkPhone()
                    ){
                ret = false;
            }
        }
        else if(mPresenter.getOpeType()==3022
                || mPresenter.getOpeType()==3023){
            if (
                    !checkCarType() ||
                    !checkMileage() ||
                    !checkCarColor() ||
                    !checkFirstLicense() ||
                    !checkPurchaseTime() ||
                    !checkPurchasePrice() ||
                    !checkOwnerName() ||
                    !checkPhone()
                    ){
                ret = false;
            }
        }
        else {
            // This chain has no owner name or phone checks, but adds pictures, car use type, VIN,
            // maintenance, region, annual inspection, insurance, use property and network price.
            // Reordering it changes which field the user is sent to first.
            if (
                    !checkPictures(1) ||
                    !checkPictures(2) ||
                    !checkCarUseType() ||
                    !checkVin() ||
                    !checkCarType() ||
                    !checkMileage() ||
                    !checkCarColor() ||
                    !checkFirstLicense() ||
                    !checkKeepFit() ||
                    !checkRegion() ||
                    !checkAnnualInspection() ||
                    !checkInsuranceDue() ||
                    !checkUseProperty() ||
                    !checkNetworkPrice()
                    ){
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Launches the screen with the evaluation id and operation type that initData reads back.
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance in the task.
     */
    public static void start(Context context, String evaluationId, int type) {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.setClass(context, CreateEvaluateActivity.class);
        it.putExtra("evaluation_ope_type", type);
        it.putExtra("evaluation_id_key", evaluationId);
        context.startActivity(it);
    }

    // VIN码为空、不足17位或格式有误时提示并定位到输入框
    private boolean checkVin() {
        // Empty input gets the generic tip and the warning title, and wrong length gets the
        // "不足17位" tip. A 17-character VIN is handed to isVinValid with tips on, which shows its
        // own message, so errorMsg stays null there. On any failure the field is scrolled to,
        // focused and re-enabled.
        boolean ret = false;
        String errorMsg = null;
        if (TextUtils.isEmpty( mCcveVin.getEtDesc().getText().toString())) {
            errorMsg = "请输入正确的VIN码";
            setTitleColor(mCcveVin, R.color.color_f7634f, 2, false);
        } else if (mCcveVin.getEtDesc().getText().toString().length() != VIN_LENGTH) {
            errorMsg = "VIN码不足17位，请重新输入";
        } else {
            ret = isVinValid(mCcveVin.getEtDesc().getText().toString(),true);
        }

        if (!ret) {
            mScrollContent.scrollToView(mCcveVin);
            mCcveVin.getEtDesc().requestFocus();
            mCcveVin.getEtDesc().setEnabled(true);
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
        }

        return ret;
    }

    // VIN码不能为纯数字或纯字母，不能含I、O、Q，第9位为数字或X，第10位不能为U、Z，后4位为数字
    private boolean isVinValid(String vin,boolean showDialog) {
        // The tests run in this order. All digits is invalid, and the empty string also lands
        // here. All letters is invalid. Otherwise the VIN must match the 17-character pattern and
        // contain no I, O or Q in either case. For example, "ABCDEFGH1JKLM2345" passes: 8
        // alphanumerics, a digit ninth, J tenth, three alphanumerics, then four digits. Tips
        // appear only when showDialog is true.
        boolean valid = false;
        if(Pattern.matches("^\\d*$",vin)){
            if (showDialog) {
                TipHelper.with(this).show("VIN码不能为纯数字,请重新输入", R.mipmap.ic_warnning);
            }
        }else if(Pattern.matches("^[a-z,A-Z]*$",vin)){
            if (showDialog) {
                TipHelper.with(this).show("VIN码不能为纯字母,请重新输入", R.mipmap.ic_warnning);
            }
        }else if (Pattern.matches("[a-zA-Z0-9]{8}[0-9xX][^uUzZ][a-zA-Z0-9]{3}\\d{4}", vin)&&Pattern.matches("^[^iIoOqQ]+$",vin)){
            // Both patterns must match. The second only rules out I, O and Q, because the first
            // already fixes the length and the character classes.
            valid = true;
        }else {
            if (showDialog) {
                TipHelper.with(this).show("您的VIN码有误，请输入正确VIN码", R.mipmap.ic_warnning);
            }
        }
        return valid;
    }

    private boolean checkPictures(int flag) {
        // Flag 1 needs 4 to 15 car pictures: 0 pictures gives the upload tip and a warning title,
        // 3 gives the minimum tip, and 16 gives the maximum tip. Flag 2 needs at least one licence
        // picture. A null model or any other flag passes.
        boolean ret = false;
        String errorMsg = null;
        switch (flag) {
            case 1:
                if (mPresenter.getModel() == null) {
                    ret = true; // 不检查照片
                } else if (mPresenter.getModel().getCarPicture() == null || mPresenter.getModel().getCarPicture().size() < 1) {
                    errorMsg = "请上传车辆照片";
                    mTvCarPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));
                } else if (mPresenter.getModel().getCarPicture().size() < 4) {
                    errorMsg = "请最少上传四张车源图片";
                } else if (mPresenter.getModel().getCarPicture().size() > 15) {
                    errorMsg = "请最多上传十五张车源图片";
                } else {
                    ret = true;
                }
                break;
            case 2:
                if (mPresenter.getModel() == null) {
                    ret = true; // 不检查照片
                } else if (mPresenter.getModel().getLicensePicture() == null
                        || mPresenter.getModel().getLicensePicture().size() < 1) {
                    errorMsg = "请上传行驶证";
                    mTvDriverPicTitle.setTextColor(getResources().getColor(R.color.color_f7634f));
                } else {
                    ret = true;
                }
                break;
            default:
                ret = true;
                break;
        }
        // All picture failures scroll to the shared picture block rather than to a single cell.
        if (!TextUtils.isEmpty(errorMsg)) {
            mScrollContent.scrollToView(mLayoutIncludeCPic);
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
        }
        return ret;
    }
    //车辆用途
    public boolean checkCarUseType(){
        // Tests the displayed car type name, so a model car type whose dictionary lookup gave no
        // name still fails.
        boolean ret = false;
        String errorMsg = null;
        if(TextUtils.isEmpty(mCcveCarUseType.getTvDesc().getText().toString())){
            errorMsg = "请选择车辆类型";
            setTitleColor(mCcveCarUseType, R.color.color_f7634f, 1, false);
        }else {
            ret = true;
        }
        if(!ret){
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveCarUseType);
        }
        return ret;
    }
    //车辆所在地
    private boolean checkRegion(){
        // Car type "1" skips the check, since those cells are hidden for that type. Otherwise an
        // empty region name fails with the warning title.
        boolean ret = true;
        if(mPresenter.getModel().getInventory().getCarType().equals("1")){

        }else {
            String errorMsg = null;
            if(TextUtils.isEmpty(mCcveRegion.getTvDesc().getText().toString())){
                errorMsg = "请选择车牌所在地";
                setTitleColor(mCcveRegion, R.color.color_f7634f, 1, false);
                ret = false;
            }
            if(!ret){
                TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
                mScrollContent.scrollToView(mCcveRegion);
            }
        }
        return ret;
    }
    //年检到期日AnnualInspection
    private boolean checkAnnualInspection(){
        // Same car type "1" exemption as checkRegion. The displayed date text is tested, not the
        // stored timestamp.
        boolean ret = true;
        if(mPresenter.getModel().getInventory().getCarType().equals("1")){

        }else {
            ret = false;
            String errorMsg = null;
            if(TextUtils.isEmpty(mCcveAnnualInspectionDueDate.getTvDesc().getText().toString())){
                errorMsg = "请选择年检到期日";
                setTitleColor(mCcveAnnualInspectionDueDate, R.color.color_f7634f, 1, false);
            }else {
                ret = true;
            }
            if(!TextUtils.isEmpty(errorMsg)){
                mScrollContent.scrollToView(mCcveAnnualInspectionDueDate);
                TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            }
        }
        return ret;
    }
    //保险到期日InsuranceDue
    private boolean checkInsuranceDue(){
        // Mirrors checkAnnualInspection for the insurance cell, again exempting car type "1".
        boolean ret = true;
        if(mPresenter.getModel().getInventory().getCarType().equals("1")){

        }else {
            ret = false;
            String errorMsg = null;
            if(TextUtils.isEmpty(mCcvInsureVali.getTvDesc().getText().toString())){
                errorMsg = "请选择保险有效期";
                setTitleColor(mCcvInsureVali, R.color.color_f7634f, 1, false);
            }else {
                ret = true;
            }
            if(!TextUtils.isEmpty(errorMsg)){
                mScrollContent.scrollToView(mCcvInsureVali);
                TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            }
        }
        return ret;
    }
    //内饰颜色
    private boolean checkTrimColor(){
        // Fails on an empty interior colour name, painting the title, scrolling to the cell and
        // showing the tip.
        boolean ret = false;
        String errorMsg = null;
        if(TextUtils.isEmpty(mCcveTrimColor.getTvDesc().getText().toString())){
            errorMsg = "请选择内饰颜色";
            setTitleColor(mCcveTrimColor, R.color.color_f7634f, 1, false);
        }else {
            ret = true;
        }
        if(!TextUtils.isEmpty(errorMsg)){
            mScrollContent.scrollToView(mCcveTrimColor);
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
        }
        return ret;
    }
    //使用性质UseProperty
    public boolean checkUseProperty(){
        // Tests the displayed use property name and has no car type exemption, even though
        // applyCarTypeVisibility hides this cell for car type "1" in 3022-3024.
        boolean ret = false;
        String errorMsg = null;
        if(TextUtils.isEmpty(mCcveUseProperty.getTvDesc().getText().toString())){
            errorMsg = "请选择使用性质";
            setTitleColor(mCcveUseProperty, R.color.color_f7634f, 1, false);
        }else {
            ret = true;
        }
        if(!ret){
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveUseProperty);
        }
        return ret;
    }
    //定期保养
    private boolean checkKeepFit(){
        // Tests the displayed maintenance name, which the maintenance dialog fills.
        boolean ret = false;
        String errorMsg = null;
        if(TextUtils.isEmpty(mCcveKeepFit.getTvDesc().getText().toString())){
            errorMsg = "请选择定期保养情况";
            setTitleColor(mCcveKeepFit, R.color.color_f7634f, 1, false);
        }else {
            ret = true;
        }
        if(!TextUtils.isEmpty(errorMsg)){
            mScrollContent.scrollToView(mCcveKeepFit);
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
        }
        return ret;
    }
    //网络标价
    private boolean checkNetworkPrice(){
        // An empty field changes the tip text and paints the title. Text that does not parse
        // leaves the price at 0 and fails. Any parsed value at or below 0 also fails, so "0" and
        // "-3" get the "请输入合理的网络标价" tip. Because the message is never empty, every failure shows a
        // tip and scrolls.
        boolean ret = false;
        String message = "请输入合理的网络标价";
        String priceStr = mCcveNetworkPrice.getEtDesc().getText().toString();

        float networkPrice = 0;
        if(TextUtils.isEmpty(priceStr)){
            setTitleColor(mCcveNetworkPrice, R.color.color_f7634f, 2, false);
            message = "网络标价不能为空且必须大于0.2";
            ret = false;
        }else try {
            networkPrice = Float.parseFloat(priceStr);
            ret = true;
        }catch (Exception e){
            ret = false;
        }
        if (networkPrice <= 0){
            ret = false;
        }

        if(!ret && !TextUtils.isEmpty(message)){
            mScrollContent.scrollToView(mCcveNetworkPrice);
            TipHelper.with(this).show(message, R.mipmap.ic_warnning);
        }
        return ret;
    }
    //官网联系电话
    public boolean checkOfficialTelephone(){
        // Fails on an empty official telephone, painting the title and scrolling to it. Only
        // emptiness is tested; the cap of 13 comes from initView.
        boolean ret = false;
        String errorMsg = null;
        if(TextUtils.isEmpty(mCcveOfficialTelephone.getEtDesc().getText().toString())){
            errorMsg = "请输入官网联系电话";
            setTitleColor(mCcveOfficialTelephone, R.color.color_f7634f, 2, false);
        }else {
            ret = true;
        }
        if(!ret){
            TipHelper.with(this).show(errorMsg, R.mipmap.ic_warnning);
            mScrollContent.scrollToView(mCcveOfficialTelephone);
        }
        return ret;
    }

    @Override
    public void hideInputMethod(View view) {
        // With a view, the keyboard is hidden through InputMethodManager using that view's window
        // token. Without one, a soft input mode is set on the window instead.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 18);
        } else {
            getWindow().setSoftInputMode(19);
        }
    }

}
