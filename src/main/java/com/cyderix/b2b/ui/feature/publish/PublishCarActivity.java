/*
 * A form to publish a new car or edit an existing one, either as a full listing or as a draft.
 * start puts the pictures into the application object's shared list and the car id, type, draft
 * flag and origin into extras. With a car id, loadData fetches the detail into carDetail, and
 * bindCarDetail fills every widget from it. carDetail is the state the whole screen shares. Picker
 * screens receive it as a parcelable and hand it back changed. collectInput copies the widgets
 * into it before each picker and before publishing. checkInput then validates it, and publish
 * flattens it into a string map sent by reqPublishCar.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCarDetail;
import com.cyderix.b2b.net.entity.resp.RespGetPublish;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CustomCellEditView;
import com.cyderix.b2b.ui.widget.CustomCellRadioGroupView;
import com.cyderix.b2b.ui.widget.CustomCellSwitchView;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.GalleryView;
import com.cyderix.b2b.ui.widget.VehicleCarGridView;
import com.cyderix.commonlib.ApiConfig;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * @Title class PublishCarActivity
 * @Description 发布车源 / 编辑车源: the car's pictures, model, plate city, colour, contact and prices,
 * published or kept as a draft. type: "2" edit a car on sale, "3" edit a draft, "4" edit after an
 * appeal, "5" a new car, "6" publish again.
 */
public class PublishCarActivity extends CustomBaseActivity {

    /**
     * The request codes tell results apart in onActivityResult. REQUEST_PICS only redraws the
     * gallery, whatever the result.
     */
    private static final int REQUEST_PICS = 5001;
    private static final int REQUEST_CAR_TYPE = 5002;
    private static final int REQUEST_LICENSE_LOC = 5003;
    private static final int REQUEST_BODY_COLOR = 5004;
    private static final int REQUEST_SALE_REPRESENT = 5005;
    private static final int REQUEST_ASSIST_DATA = 1007;
    /**
     * The denominators shown by the description and no-licence-reason counters.
     */
    private static final int MAX_DESC_LENGTH = 500;

    private static final int MAX_REASON_LENGTH = 100;

    private ScrollView rootView;
    private LinearLayout mLayoutUpload;
    private GalleryView mLayoutGallery;
    private CustomCellSwitchView mCcsvInsureCar;
    private LinearLayout mLayoutInsureCar;
    private CustomCellSwitchView mCcsvLicense;
    private LinearLayout mLayoutLicense;
    private LinearLayout mLayoutNoLicenseReason;
    private EditText mEtNoLicenseReason;
    private TextView mTvNoLicenseReasonCount;
    private CustomCellSwitchView mCcsvTransFee;
    private CustomCellSwitchView mCarIsWholesale;
    private CustomCellRadioGroupView mCcrgvInsure;
    private CustomCellRadioGroupView mCcrgvCarUse;
    private CustomCellView mCcvCarKeepFit;
    private CustomCellView mCcvCarTypeSelect;
    private CustomCellView mCcvCarLicenseLocSelect;
    private CustomCellView mCcvCarBColor;
    private CustomCellView mCcvSaleRepresent;
    private CustomCellView mCcvLicenseDate;
    private CustomCellView mCcvYcInsureDate;
    private CustomCellView mCcvYearCheckVali;
    private CustomCellView mCcvInsureVali;
    private CustomCellEditView mCcevVin;
    private CustomCellEditView mCcevDriver;
    private CustomCellEditView mCcevRetailPrice;
    private TextView mTvReferencePrice;
    private CustomCellEditView mCcevWholesalePrice;
    private CustomCellEditView mCcevDisplacement;
    private CustomCellView mCcvTransmissionBox;
    private LinearLayout mLayoutCarDesc;
    private EditText mEtCarDesc;
    private TextView mTvCarDescCount;
    private CustomCellView mCcvOnlineCheckReport;
    private LinearLayout mLayoutVoucher;
    private VehicleCarGridView mGvVoucher;
    private Button mBtnRelease;
    private CustomCellView mCcevAssist;

    /**
     * An empty ucarId means a new car. The title reads "发布车源", nothing is loaded, "ucarid" is sent
     * as "", and the shop photo is required.
     */
    private String ucarId;
    private String type;
    /**
     * When true, the title bar shows the "存草稿" button, which publishes as a draft.
     */
    private boolean saveDraft;
    /** "onsale_edit_type": opened by the marketing detail page, which reloads after a change */
    private String from;
    /**
     * Starts as an empty detail, so pickers and collectInput work before any load or on a new car.
     */
    private EntityCarDetail carDetail = new EntityCarDetail();
    /** the car at the shop (辅助资料), as AssistDataActivity hands it back */
    private EntityNetPic carPicture;
    /** 含过户费 */
    private boolean transFee;

    /**
     * No pictures and no origin. The picture list starts empty.
     */
    public static void start(Context context, String ucarId, String type, boolean saveDraft) {
        start(context, ucarId, type, saveDraft, null, null);
    }

    /**
     * No pictures, with an origin such as "onsale_edit_type".
     */
    public static void start(Context context, String ucarId, String type, boolean saveDraft, String from) {
        start(context, ucarId, type, saveDraft, null, from);
    }

    /**
     * picList: pictures (EntityNetPic) to publish the car with, e.g. those of a local album
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void start(Context context, String ucarId, String type, boolean saveDraft, List picList, String from) {
        // The pictures go through the application object, which UploadPicActivity edits too.
        CydeRixApplicationLike.getInstance().setPicList(picList == null ? new ArrayList<EntityPicBase>()
                : new ArrayList<EntityPicBase>(picList));
        // The shared list is never null after start: a null picList becomes an empty list.
        // bindCarDetail only fills it from the server when it is still empty, so pictures passed
        // in take precedence.
        Intent intent = new Intent(context, PublishCarActivity.class);
        intent.putExtra("ucar_id_key", ucarId);
        intent.putExtra("publish_type_key", type);
        intent.putExtra("save_draft_key", saveDraft);
        intent.putExtra("from_key", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are set when the base class's
        // creation work runs.
        ucarId = getIntent().getStringExtra("ucar_id_key");
        type = getIntent().getStringExtra("publish_type_key");
        saveDraft = getIntent().getBooleanExtra("save_draft_key", false);
        from = getIntent().getStringExtra("from_key");
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_publish_car);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, TextUtils.isEmpty(ucarId) ? "发布车源" : "编辑车源", 0);
        if (saveDraft) {
            setRightItem(TitleBarView.RIGHT_TEXT, "存草稿", 0);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rootView = (ScrollView) view.findViewById(R.id.release_car_layout_content);
        mLayoutUpload = (LinearLayout) view.findViewById(R.id.release_car_layout_upload);
        mLayoutGallery = (GalleryView) view.findViewById(R.id.release_car_layout_gallery);
        mCcsvInsureCar = (CustomCellSwitchView) view.findViewById(R.id.release_car_ccsv_insure_car);
        mLayoutInsureCar = (LinearLayout) view.findViewById(R.id.release_car_layout_insure_car);
        mCcsvLicense = (CustomCellSwitchView) view.findViewById(R.id.release_car_ccsv_license);
        mLayoutLicense = (LinearLayout) view.findViewById(R.id.release_car_layout_license);
        mLayoutNoLicenseReason = (LinearLayout) view.findViewById(R.id.release_car_layout_no_license_reason);
        mEtNoLicenseReason = (EditText) view.findViewById(R.id.release_car_et_no_license_reason);
        mTvNoLicenseReasonCount = (TextView) view.findViewById(R.id.release_car_tv_no_license_reason_input_count);
        mCcsvTransFee = (CustomCellSwitchView) view.findViewById(R.id.release_car_ccsv_trans_fee);
        mCarIsWholesale = (CustomCellSwitchView) view.findViewById(R.id.release_car_is_wholesale);
        mCcrgvInsure = (CustomCellRadioGroupView) view.findViewById(R.id.release_car_ccrgv_insure);
        mCcrgvCarUse = (CustomCellRadioGroupView) view.findViewById(R.id.release_car_ccrgv_car_use);
        mCcvCarKeepFit = (CustomCellView) view.findViewById(R.id.release_car_ccv_car_keep_fit);
        mCcvCarTypeSelect = (CustomCellView) view.findViewById(R.id.release_car_ccv_car_type);
        mCcvCarLicenseLocSelect = (CustomCellView) view.findViewById(R.id.release_car_ccv_license_loc);
        mCcvCarBColor = (CustomCellView) view.findViewById(R.id.release_car_ccv_car_body_color);
        mCcvSaleRepresent = (CustomCellView) view.findViewById(R.id.release_car_ccv_sale_represent);
        mCcvLicenseDate = (CustomCellView) view.findViewById(R.id.release_car_ccv_first_license_date);
        mCcvYcInsureDate = (CustomCellView) view.findViewById(R.id.release_car_ccv_yc_insure_date);
        mCcvYearCheckVali = (CustomCellView) view.findViewById(R.id.release_car_ccv_year_check_validate);
        mCcvInsureVali = (CustomCellView) view.findViewById(R.id.release_car_ccv_insurance_validite);
        mCcevVin = (CustomCellEditView) view.findViewById(R.id.release_car_ccev_vin);
        mCcevDriver = (CustomCellEditView) view.findViewById(R.id.release_car_ccev_driver);
        mCcevRetailPrice = (CustomCellEditView) view.findViewById(R.id.release_car_ccev_retail_price);
        mTvReferencePrice = (TextView) view.findViewById(R.id.release_car_tv_reference_price);
        mCcevWholesalePrice = (CustomCellEditView) view.findViewById(R.id.release_car_wholesale_price);
        mCcevDisplacement = (CustomCellEditView) view.findViewById(R.id.release_car_ccev_displacement);
        mCcvTransmissionBox = (CustomCellView) view.findViewById(R.id.release_car_ccv_car_transmission_box);
        mLayoutCarDesc = (LinearLayout) view.findViewById(R.id.release_car_layout_car_situation_desc);
        mEtCarDesc = (EditText) view.findViewById(R.id.release_car_et_car_situation_desc);
        mTvCarDescCount = (TextView) view.findViewById(R.id.release_car_tv_car_situation_input_count);
        mCcvOnlineCheckReport = (CustomCellView) view.findViewById(R.id.release_car_ccv_online_check_report);
        mLayoutVoucher = (LinearLayout) view.findViewById(R.id.release_car_layout_voucher);
        mGvVoucher = (VehicleCarGridView) view.findViewById(R.id.release_car_gv_voucher);
        mBtnRelease = (Button) view.findViewById(R.id.release_car_btn_release);
        mCcevAssist = (CustomCellView) view.findViewById(R.id.release_car_ccv_assist_data);
        mCcsvLicense.setTitle(getString(R.string.licensed));
        mCcsvTransFee.setTitle(getString(R.string.trans_fee));
        mCarIsWholesale.setTitle(getString(R.string.wholesale));
        mCcsvInsureCar.setTitle(getString(R.string.insure_car));
        // Mileage allows decimals. The price, wholesale and displacement inputs copy the same
        // input type.
        mCcevDriver.getInputText().setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCcevRetailPrice.getInputText().setInputType(mCcevDriver.getInputText().getInputType());
        mCcevWholesalePrice.getInputText().setInputType(mCcevDriver.getInputText().getInputType());
        mCcevDisplacement.getInputText().setInputType(mCcevDriver.getInputText().getInputType());
        // The 17-character cap matches the length that checkInput demands of a non-empty VIN.
        mCcevVin.setMaxLength(17);
        mLayoutUpload.setOnClickListener(this);
        // a tap on a picture opens the pictures too
        mLayoutGallery.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onClick with the upload layout, so a picture tap takes the same branch
                // and opens UploadPicActivity.
                PublishCarActivity.this.onClick(mLayoutUpload);
            }
        });
        // a tap on the progress of a failed upload sends the pictures again
        mLayoutGallery.setProgressViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the upload of the pictures not yet on the server.
                mLayoutGallery.startUpload();
            }
        });
        // Every cell routes to onClick, where its view id picks the action.
        for (CustomCellView cell : new CustomCellView[]{mCcvCarTypeSelect, mCcvCarLicenseLocSelect, mCcvCarBColor,
                mCcvSaleRepresent, mCcevAssist, mCcvLicenseDate, mCcvYearCheckVali, mCcvInsureVali, mCcvYcInsureDate,
                mCcvCarKeepFit, mCcvTransmissionBox, mCcvOnlineCheckReport}) {
            cell.setCellClickListener(this);
        }
        mBtnRelease.setOnClickListener(this);
        // 已上牌: the plate city and the dates; 未上牌: the reason
        mCcsvLicense.setOnSwitchListener(new CustomCellSwitchView.OnSwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                mLayoutLicense.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mLayoutNoLicenseReason.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // The form starts as licensed. The licence layout's visibility is what collectInput later
        // reads as the licensed state.
        mCcsvLicense.setRadiaButtonState(true);
        mCcsvTransFee.setOnSwitchListener(new CustomCellSwitchView.OnSwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                // Only kept here. collectInput copies it into the detail as tranferagent.
                transFee = isChecked;
            }
        });
        mCarIsWholesale.setOnSwitchListener(new CustomCellSwitchView.OnSwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                // The wholesale price cell's visibility later decides whether collectInput keeps
                // its value or sends "".
                mCcevWholesalePrice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mCcsvInsureCar.setOnSwitchListener(new CustomCellSwitchView.OnSwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                // The insurance layout's visibility is what collectInput reads as ensure.
                mLayoutInsureCar.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // Each counter follows its own text box, e.g. 42 characters in the description show
        // "42/500".
        mEtCarDesc.addTextChangedListener(new InputCount(mTvCarDescCount, MAX_DESC_LENGTH));
        mEtNoLicenseReason.addTextChangedListener(new InputCount(mTvNoLicenseReasonCount, MAX_REASON_LENGTH));
        showPics();
    }

    /** Shows how many characters of max are typed. */
    private static class InputCount implements TextWatcher {
        private final TextView count;
        private final int max;

        InputCount(TextView count, int max) {
            this.count = count;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, including setText from bindCarDetail, so a loaded text
            // shows its count too.
            count.setText(s.length() + "/" + max);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only an existing car is fetched. A new car keeps the empty detail.
        if (!TextUtils.isEmpty(ucarId)) {
            showLoadingDialog();
            ReqManager.getInstance().reqGetCarDetail(new HttpCallbacks.ResponseCallback<RespGetCarDetail>() {
                @Override
                public void onSuccess(RespGetCarDetail response) {
                    // Nothing is bound unless the response is accepted and has a result. A failure
                    // goes to onReject and leaves the form as it was.
                    if (onAccept(response) && response.getResult() != null) {
                        carDetail = response.getResult();
                        bindCarDetail();
                    }
                }

                @Override
                public void onFailure(RespGetCarDetail response) {
                    onReject(response);
                }
            }, ucarId);
        }
    }

    private void bindCarDetail() {
        // Server pictures fill the shared list only while it is empty. Each item is an
        // EntityNetPic whose URL is taken, or any other object turned into its string form as the
        // URL.
        if (carDetail.getPicList() != null && CydeRixApplicationLike.getInstance().getPicList().isEmpty()) {
            ArrayList<EntityPicBase> pics = new ArrayList<>();
            for (Object pic : carDetail.getPicList()) {
                EntityNetPic netPic = new EntityNetPic();
                netPic.setPictureUrl(pic instanceof EntityNetPic ? ((EntityNetPic) pic).getPictureUrl() : String.valueOf(pic));
                pics.add(netPic);
            }
            CydeRixApplicationLike.getInstance().setPicList(pics);
        }
        // Redraws the gallery from the now-filled list, then the four picker cells.
        showPics();
        showPicks();
        mCcsvLicense.setRadiaButtonState(carDetail.getIsLicensed());
        mEtNoLicenseReason.setText(carDetail.getNoCardReason());
        mCcvLicenseDate.setDesc(carDetail.getLicensedTime());
        mCcvYearCheckVali.setDesc(carDetail.getExamineExpireDate());
        mCcvInsureVali.setDesc(carDetail.getInsuranceExpireDate());
        // The first purpose button is chosen unless the purpose equals the car_use_2 string, so an
        // empty purpose also selects the first.
        mCcrgvCarUse.setFirstButtonState(!getString(R.string.car_use_2).equals(carDetail.getCarPurpose()));
        mCcvCarKeepFit.setDesc(carDetail.getMaintainRecord());
        mCcvTransmissionBox.setDesc(carDetail.getGearBoxType());
        mCcevDisplacement.setInputContent(carDetail.getExhaust());
        mCcevVin.setInputContent(carDetail.getVin());
        mCcevDriver.setInputContent(carDetail.getDrivingMileage());
        mCcevRetailPrice.setInputContent(carDetail.getSalePrice());
        mCcsvTransFee.setRadiaButtonState(carDetail.getTranferagent());
        // Wholesale is on whenever the detail has a B2B price. Its switch listener then shows the
        // price cell.
        mCarIsWholesale.setRadiaButtonState(!TextUtils.isEmpty(carDetail.getB2BPrice()));
        mCcevWholesalePrice.setInputContent(carDetail.getB2BPrice());
        mCcsvInsureCar.setRadiaButtonState(carDetail.isEnsure());
        // The first insurance button is selected when exWarranty is false.
        mCcrgvInsure.setFirstButtonState(!carDetail.getExWarranty());
        mEtCarDesc.setText(carDetail.getCarIntroduction());
        // The reference range shows only when both ends exist, e.g. min 5 and max 8 give "参考价
        // 5-8万元".
        if (!TextUtils.isEmpty(carDetail.getMinprice()) && !TextUtils.isEmpty(carDetail.getMaxprice())) {
            mTvReferencePrice.setText(String.format("参考价 %s-%s万元", carDetail.getMinprice(), carDetail.getMaxprice()));
            mTvReferencePrice.setVisibility(View.VISIBLE);
        }
        showAssistData();
        // A non-empty report JSON shows "已填写". Otherwise the cell's description is cleared.
        mCcvOnlineCheckReport.setDesc(TextUtils.isEmpty(carDetail.getCheckReportJson()) ? null : "已填写");
    }

    /** The model, plate city, colour and contact that their screens hand back. */
    private void showPicks() {
        mCcvCarTypeSelect.setDesc(carDetail.getCarName());
        mCcvCarLicenseLocSelect.setDesc(carDetail.getLicenseCityName());
        mCcvCarBColor.setDesc(carDetail.getColor());
        mCcvSaleRepresent.setDesc(carDetail.getLinkMan());
    }

    /** The assist pictures: "已上传" once both are on the server; the licence photo in the voucher grid. */
    private void showAssistData() {
        boolean licensePic = hasUrl(carDetail.getDriveLicensePic());
        // "已上传" needs both the licence photo in the detail and carPicture. carPicture is only set
        // from the assist result, so a freshly loaded car shows no text here.
        mCcevAssist.setDesc(licensePic && hasUrl(carPicture) ? "已上传" : null);
        // The voucher grid shows when there is a licence photo or at least one check image, and
        // only then is it given the detail.
        mLayoutVoucher.setVisibility(licensePic || (carDetail.getChkImageInfo() != null && !carDetail.getChkImageInfo().isEmpty())
                ? View.VISIBLE : View.GONE);
        if (mLayoutVoucher.getVisibility() == View.VISIBLE) {
            mGvVoucher.setEntityCarDetailRefactor(carDetail);
        }
    }

    private static boolean hasUrl(EntityNetPic pic) {
        return pic != null && !TextUtils.isEmpty(pic.getPictureUrl(false));
    }

    /** The pictures in the gallery; those not yet on the server are uploaded first. */
    private void showPics() {
        // When startUpload returns false, the gallery is given the shared picture list directly.
        if (!mLayoutGallery.startUpload()) {
            mLayoutGallery.setPics(CydeRixApplicationLike.getInstance().getPicList());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_car_layout_upload:
                // UploadPicActivity edits the shared list. Its result, even a cancel, redraws the
                // gallery.
                startActivityForResult(new Intent(this, UploadPicActivity.class), REQUEST_PICS);
                break;
            case R.id.release_car_ccv_car_type:
                startPicker(CarTypeSelectActivity.class, REQUEST_CAR_TYPE);
                break;
            case R.id.release_car_ccv_license_loc:
                startPicker(CarLicenseLocSelectActivity.class, REQUEST_LICENSE_LOC);
                break;
            case R.id.release_car_ccv_car_body_color:
                startPicker(CarBodyColorActivity.class, REQUEST_BODY_COLOR);
                break;
            case R.id.release_car_ccv_sale_represent:
                startActivityForResult(new Intent(this, SaleRepreSentActivity.class), REQUEST_SALE_REPRESENT);
                break;
            case R.id.release_car_ccv_assist_data:
                // Hands over the current licence photo and shop photo. The edited pair comes back
                // under the assist_data extras handled in onActivityResult.
                AssistDataActivity.start(this, carDetail.getDriveLicensePic(), carPicture);
                break;
            case R.id.release_car_ccv_first_license_date:
                // Each date picker writes yyyy-MM into its own cell through DatePicked. The expiry
                // pickers pass an offset of 10.
                EngineUtils.showBirthYearMonthPicker(this, getString(R.string.first_license), new DatePicked(mCcvLicenseDate));
                break;
            case R.id.release_car_ccv_year_check_validate:
                EngineUtils.showOffsetYearMonthPicker(this, getString(R.string.year_check), 10, new DatePicked(mCcvYearCheckVali));
                break;
            case R.id.release_car_ccv_insurance_validite:
                EngineUtils.showOffsetYearMonthPicker(this, getString(R.string.insurance), 10, new DatePicked(mCcvInsureVali));
                break;
            case R.id.release_car_ccv_yc_insure_date:
                EngineUtils.showOffsetYearMonthPicker(this, getString(R.string.yc_insure_date), 10, new DatePicked(mCcvYcInsureDate));
                break;
            case R.id.release_car_ccv_car_keep_fit:
                // The option lists come from the base info held by BaseInfoPresenter. The picked
                // name goes into the cell.
                EngineUtils.showOptionPicker(this, getString(R.string.keep_fit),
                        BaseInfoPresenter.getInstance().getBaseInfo().getMaintenance(), new OptionPicked(mCcvCarKeepFit));
                break;
            case R.id.release_car_ccv_car_transmission_box:
                EngineUtils.showOptionPicker(this, getString(R.string.gearbox),
                        BaseInfoPresenter.getInstance().getBaseInfo().getGearbox(false), new OptionPicked(mCcvTransmissionBox));
                break;
            case R.id.release_car_ccv_online_check_report:
                // the report page hands its report back by EventUpdateCheckReport
                Intent report = new Intent(this, WebViewActivity.class);
                // The report page gets the car id and any report already written, so an earlier
                // report can be shown again.
                report.putExtra("redirect_type", "redirect_online_check_report");
                report.putExtra("selected_sub_page_param", ApiConfig.getJianceViewUrl());
                report.putExtra("user_phone_number2", ucarId);
                report.putExtra("user_phone_number3", carDetail.getCheckReportJson());
                startActivity(report);
                break;
            case R.id.release_car_btn_release:
                // The release button runs the full check. The title bar's right button sends a
                // draft.
                publish(false);
                break;
        }
    }

    /** A picked year and month shown in its cell (yyyy-MM). */
    private static class DatePicked implements TimePickerView.OnTimeSelectListener {
        private final CustomCellView cell;

        DatePicked(CustomCellView cell) {
            this.cell = cell;
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // Only the cell text changes. collectInput later copies it into the detail.
            cell.setDesc(DateUtils.formatYearMonth(date));
        }
    }

    /** A picked option's name shown in its cell. */
    private static class OptionPicked implements TextInputListener {
        private final CustomCellView cell;

        OptionPicked(CustomCellView cell) {
            this.cell = cell;
        }

        @Override
        public void onTextEntered(String name, String value) {
            cell.setDesc(name);
        }
    }

    /** The online check report that the report page confirms. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCheckReportEvent(EntityEvent.EventUpdateCheckReport event) {
        // Kept in the detail, so publish sends it as "checkreportjson".
        carDetail.setCheckReportJson(event.getCheckReport());
        mCcvOnlineCheckReport.setDesc(TextUtils.isEmpty(event.getCheckReport()) ? null : "已填写");
    }

    /** The picker gets the car under "car_detail" and gives it back changed. */
    private void startPicker(Class<?> picker, int requestCode) {
        // Copies the widgets into carDetail first. The picker returns a whole new carDetail that
        // replaces this one, so values not collected here would be lost.
        collectInput();
        Intent intent = new Intent(this, picker);
        intent.putExtra("car_detail", carDetail);
        intent.putExtra("release_car_page", true);
        // The picker gets its own request code back as "req_code".
        intent.putExtra("req_code", requestCode);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRightClick() {
        publish(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result test, so the gallery also redraws after a cancel.
        if (requestCode == REQUEST_PICS) {
            showPics();
        }
        // Every other request needs RESULT_OK and data. Otherwise the detail is left as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAR_TYPE:
            case REQUEST_LICENSE_LOC:
            case REQUEST_BODY_COLOR:
                EntityCarDetail picked = data.getParcelableExtra("car_detail");
                if (picked != null) {
                    // The returned detail replaces the current one whole, and carries the values
                    // collected before the picker opened. showPicks redraws only the four picker
                    // cells.
                    carDetail = picked;
                    showPicks();
                }
                break;
            case REQUEST_SALE_REPRESENT:
                EntityLinkMan linkMan = (EntityLinkMan) data.getSerializableExtra("key_link_man");
                if (linkMan != null) {
                    // Both the contact's name and mobile go into the detail, so publish sends
                    // "linkman" and "mobilephone".
                    carDetail.setLinkMan(linkMan.getLinkmanName());
                    carDetail.setMobilePhone(linkMan.getLinkmanMobile());
                    mCcvSaleRepresent.setDesc(linkMan.getLinkmanName());
                }
                break;
            case REQUEST_ASSIST_DATA:
                // The licence photo goes into the detail, and the shop photo into the carPicture
                // field. Either may come back null.
                carDetail.setDriveLicensePic((EntityNetPic) data.getParcelableExtra("assist_data_driver_picture"));
                carPicture = data.getParcelableExtra("assist_data_car_picture");
                showAssistData();
                break;
        }
    }

    private void collectInput() {
        // Licensed is taken from the licence layout's visibility rather than from the switch
        // itself.
        boolean licensed = mLayoutLicense.getVisibility() == View.VISIBLE;
        carDetail.setIsLicensed(licensed);
        // When licensed, the three dates are kept and the reason cleared. When not licensed, the
        // dates become "" and the trimmed reason is kept.
        carDetail.setLicensedTime(licensed ? mCcvLicenseDate.getDesc() : "");
        carDetail.setExamineExpireDate(licensed ? mCcvYearCheckVali.getDesc() : "");
        carDetail.setInsuranceExpireDate(licensed ? mCcvInsureVali.getDesc() : "");
        carDetail.setNoCardReason(licensed ? "" : mEtNoLicenseReason.getText().toString().trim());
        // The second purpose button maps to car_use_2, anything else to car_use_1.
        carDetail.setCarPurpose(mCcrgvCarUse.getSecondBtnState() ? getString(R.string.car_use_2) : getString(R.string.car_use_1));
        carDetail.setMaintainRecord(mCcvCarKeepFit.getDesc());
        carDetail.setGearBoxType(mCcvTransmissionBox.getDesc());
        carDetail.setExhaust(mCcevDisplacement.getInputContent().trim());
        carDetail.setVin(mCcevVin.getInputContent().trim());
        carDetail.setDrivingMileage(mCcevDriver.getInputContent().trim());
        carDetail.setSalePrice(mCcevRetailPrice.getInputContent().trim());
        carDetail.setTranferagent(transFee);
        // The wholesale price is sent only while its cell is visible, otherwise "".
        carDetail.setB2BPrice(mCcevWholesalePrice.getVisibility() == View.VISIBLE ? mCcevWholesalePrice.getInputContent().trim() : "");
        boolean ensure = mLayoutInsureCar.getVisibility() == View.VISIBLE;
        carDetail.setEnsure(ensure);
        // Without ensure, both warranty flags are false, whatever the radio group shows.
        carDetail.setWarranty(ensure && mCcrgvInsure.getFirstBtnState());
        carDetail.setExWarranty(ensure && mCcrgvInsure.getSecondBtnState());
        carDetail.setCarIntroduction(mEtCarDesc.getText().toString().trim());
    }

    /**
     * 检查必填项, the first one missing is told in a toast. A draft needs the model only.
     */
    private String checkInput(boolean draft) {
        // Checks run in a fixed order, and the first message found is returned. A draft returns
        // right after the model check.
        List<? extends EntityPicBase> pics = CydeRixApplicationLike.getInstance().getPicList();
        if (TextUtils.isEmpty(carDetail.getCarId())) {
            return "请选择车型";
        }
        if (draft) {
            return null;
        }
        if (pics.isEmpty()) {
            return "请添加车辆图片";
        }
        // Any picture still waiting for upload blocks publishing.
        for (EntityPicBase pic : pics) {
            if (pic.isNeedUpload()) {
                return "图片尚未上传完成";
            }
        }
        // The plate city is needed only for a licensed car.
        if (carDetail.getIsLicensed() && TextUtils.isEmpty(carDetail.getLicenseCityId())) {
            return "请选择车牌所在地";
        }
        if (TextUtils.isEmpty(carDetail.getColor())) {
            return "请选择车身颜色";
        }
        if (TextUtils.isEmpty(carDetail.getDrivingMileage())) {
            return "请输入行驶里程";
        }
        if (TextUtils.isEmpty(carDetail.getSalePrice())) {
            return "请输入零售价";
        }
        // The VIN is optional, but a non-empty one must have 17 characters, e.g. 16 characters
        // fail.
        if (!TextUtils.isEmpty(carDetail.getVin()) && carDetail.getVin().length() != 17) {
            return "请输入17位VIN码";
        }
        // the assist pictures, as AssistDataActivity asks for them
        if (!hasUrl(carDetail.getDriveLicensePic())) {
            return "请上传行驶证原件照片与手机当日日期合影照片";
        }
        // a car on sale already was checked with it: the detail carries no shop photo to show again
        if (!hasUrl(carPicture) && TextUtils.isEmpty(ucarId)) {
            return "请上传车源与店头合影照片";
        }
        return null;
    }

    private void publish(final boolean draft) {
        collectInput();
        String error = checkInput(draft);
        if (error != null) {
            ToastUtils.show(this, error, R.mipmap.ic_warnning);
            return;
        }
        // Joins the server URLs with commas and skips pictures without one. For example, three
        // pictures where the middle one has no URL give "a,c".
        StringBuilder pics = new StringBuilder();
        for (EntityPicBase pic : CydeRixApplicationLike.getInstance().getPicList()) {
            // a draft keeps the pictures that are on the server already
            String url = ((EntityNetPic) pic).getPictureUrl(false);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (pics.length() > 0) {
                pics.append(',');
            }
            pics.append(url);
        }
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, String> fields = new LinkedHashMap<>();
        // A new car sends an empty "ucarid".
        fields.put("ucarid", ucarId == null ? "" : ucarId);
        fields.put("type", type);
        fields.put("isdraft", draft ? "1" : "0");
        fields.put("carid", carDetail.getCarId());
        fields.put("carname", carDetail.getCarName());
        fields.put("masterbrandid", carDetail.getMasterBrandId());
        fields.put("carserialid", carDetail.getCarSerialId());
        fields.put("color", carDetail.getColor());
        fields.put("licensecityid", carDetail.getLicenseCityId());
        fields.put("licensecityname", carDetail.getLicenseCityName());
        fields.put("licenseproviceid", carDetail.getLicenseProviceId());
        fields.put("licensedtime", carDetail.getLicensedTime());
        fields.put("drivingmileage", carDetail.getDrivingMileage());
        fields.put("vin", carDetail.getVin());
        fields.put("saleprice", carDetail.getSalePrice());
        fields.put("b2bprice", carDetail.getB2BPrice());
        fields.put("carintroduction", carDetail.getCarIntroduction());
        fields.put("linkman", carDetail.getLinkMan());
        fields.put("mobilephone", carDetail.getMobilePhone());
        fields.put("piclist", pics.toString());
        // Booleans go as "true" or "false".
        fields.put("islicensed", String.valueOf(carDetail.getIsLicensed()));
        fields.put("nocardreason", carDetail.getNoCardReason());
        fields.put("examineexpiredate", carDetail.getExamineExpireDate());
        fields.put("insuranceexpiredate", carDetail.getInsuranceExpireDate());
        fields.put("carpurpose", carDetail.getCarPurpose());
        fields.put("maintainrecord", carDetail.getMaintainRecord());
        fields.put("gearboxtype", carDetail.getGearBoxType());
        fields.put("exhaust", carDetail.getExhaust());
        fields.put("tranferagent", String.valueOf(carDetail.getTranferagent()));
        fields.put("ensure", String.valueOf(carDetail.isEnsure()));
        fields.put("warranty", String.valueOf(carDetail.getWarranty()));
        fields.put("exwarranty", String.valueOf(carDetail.getExWarranty()));
        fields.put("checkreportjson", carDetail.getCheckReportJson());
        fields.put("drivelicensepic", carDetail.getDriveLicensePic() == null ? "" : carDetail.getDriveLicensePic().getPictureUrl(false));
        fields.put("carpicture", carPicture == null ? "" : carPicture.getPictureUrl(false));
        // Any null value becomes "", so every field reaches the request as a string.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                field.setValue("");
            }
        }
        showLoadingDialog();
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
            @Override
            public void onSuccess(RespGetPublish response) {
                if (onAccept(response)) {
                    ToastUtils.show(PublishCarActivity.this, draft ? "已保存为草稿" : "发布成功", R.mipmap.ic_success);
                    // The shared list is emptied only after an accepted publish, so the next form
                    // starts without pictures.
                    CydeRixApplicationLike.getInstance().setPicList(new ArrayList<EntityPicBase>());
                    // Only a form opened with from "onsale_edit_type" posts the refresh event.
                    if ("onsale_edit_type".equals(from)) {
                        // the marketing detail page that opened the form shows the car as changed
                        EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
                    }
                    // The form closes only on an accepted response. A rejected one stays open with
                    // its input.
                    finish();
                }
            }

            @Override
            public void onFailure(RespGetPublish response) {
                onReject(response);
            }
        }, fields);
    }
}
