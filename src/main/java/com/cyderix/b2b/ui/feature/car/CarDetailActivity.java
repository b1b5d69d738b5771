/*
 * Shows one car listing fetched by its id and offers actions on it that depend on the listing's
 * type. The id and an operation-bar flag arrive as intent extras. loadData reads them,
 * loadCarDetail requests the read-only detail, and bindDetail writes it into the bound views,
 * keeping the detail and its type in fields. onClick and onRightClick read those fields, so they
 * do nothing until a detail has loaded. Most actions open another screen or send a request behind
 * a confirm dialog; successful changes reload the detail, post a refresh event or close the
 * screen.
 */
package com.cyderix.b2b.ui.feature.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityCarStatusType;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCarDetail;
import com.cyderix.b2b.net.entity.resp.RespGetConfirmResult;
import com.cyderix.b2b.net.entity.resp.RespGetPublish;
import com.cyderix.b2b.net.entity.resp.RespIsCanPublishCar;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.publish.PublishCarActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitReportActivity;
import com.cyderix.b2b.ui.feature.tool.market.ShareStyleSelectActivity;
import com.cyderix.b2b.ui.widget.CarDetailGalleryView;
import com.cyderix.b2b.ui.widget.CustomCellView3;
import com.cyderix.b2b.ui.widget.SourcePopup;
import com.cyderix.b2b.ui.widget.VehicleCarGridView;
import com.cyderix.commonlib.ApiConfig;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DrawableHelper;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * @desc 车源详情页
 */
public class CarDetailActivity extends CustomBaseActivity {

    @Bind(R.id.car_detail_layout_gallery)
    CarDetailGalleryView mLayoutGallery;
    @Bind(R.id.car_detail_tv_title)
    TextView mTvTitle;
    @Bind(R.id.car_detail_tv_dealer_id)
    TextView mTvDealerId;
    @Bind(R.id.car_detail_tv_create_time)
    TextView mTvCreateTime;
    @Bind(R.id.car_detail_tv_copy)
    TextView mTvCopy;
    @Bind(R.id.car_detail_layout_no_pass)
    ViewGroup mLayoutNoPass;     /* 未通过原因 */
    @Bind(R.id.car_detail_tv_no_pass_reason)
    TextView mTvNoPassReason;
    @Bind(R.id.car_detail_tv_no_pass_time)
    TextView mTvNoPassTime;
    @Bind(R.id.car_detail_ccv3_vin)
    CustomCellView3 mCcvVin;
    @Bind(R.id.car_detail_ccv3_drive_mileage)
    CustomCellView3 mCcvDriveMileage;
    @Bind(R.id.car_detail_ccv3_car_color)
    CustomCellView3 mCcvCarColor;
    @Bind(R.id.car_detail_ccv3_car_purpose)
    CustomCellView3 mCcvCarPurpose;
    @Bind(R.id.car_detail_ccv3_keep_fit)
    CustomCellView3 mCcvKeepFit;
    @Bind(R.id.car_detail_ccv3_license_date)
    CustomCellView3 mCcvLicenseDate;
    @Bind(R.id.car_detail_layout_license_info)
    ViewGroup mLayoutLicenseInfo; /*      已上牌        */
    @Bind(R.id.car_detail_ccv3_license_city)
    CustomCellView3 mCcvLicenseCity;
    @Bind(R.id.car_detail_ccv3_examine_exp_date)
    CustomCellView3 mCcvExamineExpDate;
    @Bind(R.id.car_detail_ccv3_insurance_exp_date)
    CustomCellView3 mCcvInsuranceExpDate;
    @Bind(R.id.car_detail_ccv3_no_license_reason)/*       未上牌       */
    CustomCellView3 mCcvNoLicenseReason;
    @Bind(R.id.car_detail_ccv3_sale_price)
    CustomCellView3 mCcvSalePrice;  /* 零售价 */
    @Bind(R.id.car_detail_ccv3_b2b_price)
    CustomCellView3 mCcvB2BPrice;   /* 底价   */
    @Bind(R.id.car_detail_ccv3_link_man)
    CustomCellView3 mCcvLinkMan;
    @Bind(R.id.car_detail_ccv3_car_introduce)
    CustomCellView3 mCcvCarIntroduce;
    @Bind(R.id.car_detail_layout_insurance) /*      保障信息      */
    ViewGroup mLayoutInsurance;
    @Bind(R.id.car_detail_tv_insurance_car)
    TextView mTvInsuranceCar;                //认证车，保证车
    @Bind(R.id.car_detail_tv_insurance_yc)
    TextView mTvInsuranceYc;                 //原厂质保，延长质保
    @Bind(R.id.car_detail_tv_insurance_free_pass_user)
    TextView mTvInsuranceFreePassUser;       //免过户费
    @Bind(R.id.car_detail_gv_voucher)/* 凭证图片 */
    VehicleCarGridView mGvVoucher;
    @Bind(R.id.car_detail_tv_voucher_title_content)
    TextView mTvVoucherTitleContent;
    @Bind(R.id.car_detail_ccv3_check_report)/*      检测报告      */
    CustomCellView3 mCcvCheckReport;
    @Bind(R.id.car_detail_ccv3_keep_fit_report)/*   维保报告      */
    CustomCellView3 mCcvKeepFitReport;

    @Bind(R.id.car_detail_layout_ope)/*            ope           */
    ViewGroup mLayoutOpe;
    @Bind(R.id.car_detail_tv_ope_modify_price)
    TextView mTvModifyPrice;
    @Bind(R.id.car_detail_tv_ope_sale_out)
    TextView mTvSaleOut;
    @Bind(R.id.car_detail_tv_ope_edit)
    TextView mTvEdit;
    @Bind(R.id.car_detail_tv_ope_share)
    TextView mTvShare;

    /**
     * Created on the first title-bar right click and reused afterwards, so it keeps the links from
     * the detail loaded at that moment.
     */
    private SourcePopup sharePopup;
    /**
     * Listing id from the intent. Every request and every screen started from here is keyed on it,
     * and an empty value makes loadCarDetail close the screen.
     */
    private String ucarId;
    /**
     * Last bound detail. It is null until the first successful load, and onClick and onRightClick
     * ignore input while it is null.
     */
    private EntityCarDetail carDetail;
    /**
     * Type code of the loaded listing. It picks the button labels in bindDetail and the action of
     * each button in onClick, so both switches must use the same codes.
     */
    private int carType;
    /**
     * Read from the intent with a default of false; while false, the operation bar stays hidden
     * for every type.
     */
    private boolean hasOpeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id the view binder looks up.
        setContentLayout(R.layout.activity_car_detail);

        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "车源详情", 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public void initListeners() {
        // The activity itself handles all these clicks in onClick, which branches on the view id.
        mTvCopy.setOnClickListener(this);
        mLayoutNoPass.setOnClickListener(this);
        mCcvCheckReport.setOnClickListener(this);
        mCcvKeepFitReport.setOnClickListener(this);

        // The four operation buttons share one handler, and what a press does depends on carType
        // as well as on the button.
        mTvModifyPrice.setOnClickListener(this);
        mTvSaleOut.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Missing extras give a null id and a false flag; loadCarDetail catches the null id.
        ucarId = getIntent().getStringExtra("ucar_id_key");
        hasOpeView = getIntent().getBooleanExtra("ucar_detail_has_ope_view", false);
        loadCarDetail();
    }

    private void loadCarDetail() {
        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both end
        // here.
        if (TextUtils.isEmpty(ucarId)) {
            ToastUtils.show(this, "车源ID获取为空~");
            finish();
        } else {
            // Runs on every load, including reloads after an edit, before the request is sent.
            CommonUtils.setSharedElementTransition(this, mLayoutGallery);
            ReqManager.getInstance().reqGetReadOnlyCarDetail(ucarId, new HttpCallbacks.ResponseCallback<RespGetCarDetail>() {
                @Override
                public void onSuccess(RespGetCarDetail resp) {
                    // Content is shown only when the response is accepted and carries a result. An
                    // accepted response with a null result leaves the screen as it was.
                    if (onAccept(resp)) {
                        if (resp.getResult() != null) {
                            showContent();
                            bindDetail(resp.getResult());
                        }
                    }
                }

                @Override
                public void onFailure(RespGetCarDetail resp) {
                    onReject(resp);
                    showLoadFailed();
                    // Sets the same 1099 right item that bindDetail sets first. A failed reload
                    // therefore replaces any image item an earlier type 1 bind put there.
                    setRightItem(1099, null, 0);
                }
            });
        }
    }

    @Override
    public void onRetry() {
        // Repeats the same request with the id read in loadData.
        super.onRetry();
        loadCarDetail();
    }

    /**
     * 绑定车源详情数据
     *
     * @param detail -/-
     */
    private void bindDetail(EntityCarDetail detail) {

        // carDetail is updated even when the check below fails, and carType is assigned inside the
        // condition. A non-null detail whose type verifyType rejects still overwrites carType,
        // while a null detail leaves the previous carType in place.
        this.carDetail = detail;
        if (carDetail != null && EntityCarStatusType.verifyType((carType = carDetail.getUCarType()))) {
            // Resets the right title item on every bind. Only case 1 below replaces it with the
            // eye image, so other types never keep that image from an earlier bind.
            setRightItem(1099, null, 0);
            mLayoutGallery.setData(carDetail.getPicList(), carType);
            mTvTitle.setText(carDetail.getCarTitle());
            mTvDealerId.setText(String.format("车源编号: %s", carDetail.getUcarserialnumber()));
            mTvCreateTime.setText(String.format("创建时间: %s", carDetail.getCreatetime()));
            mTvNoPassReason.setText(carDetail.getCarMsg());
            mTvNoPassTime.setText(carDetail.getCarmsgdate());
            mCcvVin.setContentHint(carDetail.getVin());
            mCcvDriveMileage.setContentHint(carDetail.getDrivingMileage());
            mCcvCarColor.setContentHint(carDetail.getColor());
            mCcvCarPurpose.setContentHint(carDetail.getCarPurpose());
            mCcvKeepFit.setContentHint(carDetail.getMaintainRecord());
            // When the car is not licensed, the date cell shows the not-licensed text, and the
            // next two lines swap the license block for the no-license reason cell.
            mCcvLicenseDate.setContentHint(carDetail.getIsLicensed() ? carDetail.getLicensedTime() : "未上牌");

            mLayoutLicenseInfo.setVisibility(carDetail.getIsLicensed() ? View.VISIBLE : View.GONE);
            mCcvNoLicenseReason.setVisibility(carDetail.getIsLicensed() ? View.GONE : View.VISIBLE);
            mCcvLicenseCity.setContentHint(carDetail.getLicenseCityName());
            mCcvExamineExpDate.setContentHint(carDetail.getExamineExpireDate());
            mCcvInsuranceExpDate.setContentHint(carDetail.getInsuranceExpireDate());
            // An empty reason clears the hint; otherwise the text goes through setContentDesc
            // instead of setContentHint, the same split used for the introduction below.
            if (TextUtils.isEmpty(carDetail.getNoCardReason())) {
                mCcvNoLicenseReason.setContentHint(null);
            } else {
                mCcvNoLicenseReason.setContentDesc(carDetail.getNoCardReason());
            }

            // Builds a font-tag string. For example, sale price "12.5" with the transfer flag set
            // gives a red "12.5" plus 万元 followed by a grey transfer note. An empty price gives
            // null.
            mCcvSalePrice.setContentHint(TextUtils.isEmpty(carDetail.getSalePrice()) ? null : ("<font color='#d0021b'>" + carDetail.getSalePrice() + "万元</font>" + (carDetail.getTranferagent() ? "<font color='#495362'>(含过户)</font>" : "")));
            // The base price gets only the red tag, with no unit added.
            mCcvB2BPrice.setContentHint(TextUtils.isEmpty(carDetail.getB2BPrice()) ? null : "<font color='#d0021b'>" + carDetail.getB2BPrice() + "</font>");

            mCcvLinkMan.setContentHint(carDetail.getLinkMan());
            if (TextUtils.isEmpty(carDetail.getCarIntroduction())) {
                mCcvCarIntroduce.setContentHint(null);
            } else {
                mCcvCarIntroduce.setContentDesc(carDetail.getCarIntroduction());
            }

            // Labels are reset each time because bindDetail runs again after every reload. Without
            // this reset, a grey no-info state or a warranty label from an earlier bind would
            // stay.
            mTvInsuranceCar.setVisibility(View.GONE);
            mTvInsuranceCar.setTextColor(getResources().getColor(R.color.black));
            mTvInsuranceYc.setVisibility(View.GONE);
            mTvInsuranceFreePassUser.setVisibility(carDetail.getFreeTransfer() ? View.VISIBLE : View.GONE);
            // Example: an ensured car with no factory warranty but an extended one shows the
            // ensured label plus the extended-warranty label. With both warranty flags set, the
            // factory warranty wins because it is checked first.
            if (carDetail.isEnsure()) {
                mTvInsuranceCar.setVisibility(View.VISIBLE);
                mTvInsuranceCar.setText("保障车");
                DrawableHelper.setLabelIcon(this, mTvInsuranceCar,
                        R.mipmap.ic_bzch);

                if (carDetail.getWarranty()) {
                    mTvInsuranceYc.setVisibility(View.VISIBLE);
                    mTvInsuranceYc.setText("原厂质保");
                    DrawableHelper.setLabelIcon(this, mTvInsuranceYc,
                            R.mipmap.ic_yuch);
                } else if (carDetail.getExWarranty()) {
                    mTvInsuranceYc.setVisibility(View.VISIBLE);
                    mTvInsuranceYc.setText("延长质保");
                    DrawableHelper.setLabelIcon(this, mTvInsuranceYc,
                            R.mipmap.ic_yach);
                }
            } else {
                if (carDetail.getAuthenticated()) {
                    mTvInsuranceCar.setVisibility(View.VISIBLE);
                    mTvInsuranceCar.setText("认证车");
                    DrawableHelper.setLabelIcon(this, mTvInsuranceCar,
                            R.mipmap.ic_rzhc);
                } else {
                    // With neither ensure nor authentication, the free-transfer label is hidden
                    // even if getFreeTransfer is true. The car label becomes a grey placeholder
                    // with its icon removed.
                    mTvInsuranceFreePassUser.setVisibility(View.GONE);
                    mTvInsuranceCar.setVisibility(View.VISIBLE);
                    mTvInsuranceCar.setCompoundDrawables(null, null, null, null);
                    mTvInsuranceCar.setText("暂无保障信息");
                    mTvInsuranceCar.setTextColor(getResources().getColor(R.color.gray_1));
                }
            }

            // The voucher grid shows when there is at least one check image or a license picture
            // with a non-empty URL. Only when both are missing does the placeholder text replace
            // it.
            boolean noChkImage = carDetail.getChkImageInfo() == null || carDetail.getChkImageInfo().size() == 0;
            boolean noLicensePic = carDetail.getDriveLicensePic() == null || TextUtils.isEmpty(carDetail.getDriveLicensePic().getPictureUrl());
            if (noLicensePic && noChkImage) {
                mGvVoucher.setVisibility(View.GONE);
                mTvVoucherTitleContent.setVisibility(View.VISIBLE);
            } else {
                mGvVoucher.setVisibility(View.VISIBLE);
                mTvVoucherTitleContent.setVisibility(View.GONE);
                mGvVoucher.setEntityCarDetailRefactor(carDetail);
                mGvVoucher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int index = mGvVoucher.indexOfView(view);
                        List<EntityNetPic> pics = mGvVoucher.getData();
                        // The index is checked against the grid's current list before the viewer
                        // opens, so a click that maps to no picture does nothing.
                        if (index >= 0 && pics != null && pics.size() > 0 && index < pics.size()) {
                            ViewLargePictureActivity.start(CarDetailActivity.this, pics, index);
                        }
                    }
                });
            }

            // The check report link is always offered. The maintenance report link is offered, and
            // its row made clickable, only when a report URL exists.
            mCcvCheckReport.setContent("<font color='#368cda'>查看检测报告</font>");
            if (TextUtils.isEmpty(carDetail.getWburl())) {
                mCcvKeepFitReport.setContentHint(null);
                mCcvKeepFitReport.setClickable(false);
            } else {
                mCcvKeepFitReport.setContentHint("<font color='#368cda'>查看维保报告</font>");
                mCcvKeepFitReport.setClickable(true);
            }

            // All four buttons are made visible first so that hiding done for a previous type does
            // not carry over; each case then hides what it does not use.
            mLayoutOpe.setVisibility(hasOpeView ? View.VISIBLE : View.GONE);
            mTvModifyPrice.setVisibility(View.VISIBLE);
            mTvSaleOut.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
            mTvShare.setVisibility(View.VISIBLE);

            // Labels per type, to be read with the matching cases in onClick. -2 gives
            // delete/edit/publish, 1 gives modify price/sell/edit/share, 2 gives
            // delete/sell/republish, 3 gives delete/modify, and -16 gives delete/appeal/modify.
            // Any other code hides the whole operation bar.
            switch (carType) {
                case -2:
                    mTvModifyPrice.setText("删除");
                    DrawableHelper.setOperationIcon(this, mTvModifyPrice,
                            R.mipmap.ic_op_shc);

                    mTvSaleOut.setText("编辑");
                    DrawableHelper.setOperationIcon(this, mTvSaleOut,
                            R.mipmap.ic_op_bj);

                    mTvEdit.setText("发布");
                    DrawableHelper.setOperationIcon(this, mTvEdit,
                            R.mipmap.ic_op_fb);
                    mTvShare.setVisibility(View.GONE);
                    break;

                case 1:
                    // Only type 1 gets the eye image on the right of the title bar, and right-item
                    // clicks go to onRightClick.
                    setRightItem(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_see);

                    mTvModifyPrice.setText("修改价格");
                    DrawableHelper.setOperationIcon(this, mTvModifyPrice,
                            R.mipmap.ic_op_xgjg);

                    mTvSaleOut.setText("售出");
                    DrawableHelper.setOperationIcon(this, mTvSaleOut,
                            R.mipmap.ic_op_shch);

                    mTvEdit.setText("编辑");
                    DrawableHelper.setOperationIcon(this, mTvEdit,
                            R.mipmap.ic_op_bj);

                    mTvShare.setText("分享");
                    DrawableHelper.setOperationIcon(this, mTvShare,
                            R.mipmap.ic_op_fx);
                    break;

                case 2:
                    mTvModifyPrice.setText("删除");
                    DrawableHelper.setOperationIcon(this, mTvModifyPrice,
                            R.mipmap.ic_op_shc);

                    mTvSaleOut.setText("售出");
                    DrawableHelper.setOperationIcon(this, mTvSaleOut,
                            R.mipmap.ic_op_shch);

                    mTvEdit.setText("重新发布");
                    DrawableHelper.setOperationIcon(this, mTvEdit,
                            R.mipmap.ic_op_fb);
                    mTvShare.setVisibility(View.GONE);
                    break;

                case 3:
                    mTvModifyPrice.setText("删除");
                    DrawableHelper.setOperationIcon(this, mTvModifyPrice,
                            R.mipmap.ic_op_shc);

                    mTvSaleOut.setText("修改");
                    DrawableHelper.setOperationIcon(this, mTvSaleOut,
                            R.mipmap.ic_op_bj);

                    mTvEdit.setVisibility(View.GONE);
                    mTvShare.setVisibility(View.GONE);
                    break;

                case -16:
                    mTvModifyPrice.setText("删除");
                    DrawableHelper.setOperationIcon(this, mTvModifyPrice,
                            R.mipmap.ic_op_shc);

                    mTvSaleOut.setText("申诉");
                    DrawableHelper.setOperationIcon(this, mTvSaleOut,
                            R.mipmap.ic_op_shs);

                    mTvEdit.setText("修改");
                    DrawableHelper.setOperationIcon(this, mTvEdit,
                            R.mipmap.ic_op_bj);
                    // For -16, the appeal and modify buttons stay only when isProblem is true;
                    // delete is always offered.
                    if (!carDetail.isProblem()) {
                        mTvSaleOut.setVisibility(View.GONE);
                        mTvEdit.setVisibility(View.GONE);
                    }

                    mTvShare.setVisibility(View.GONE);
                    break;

                default:
                    mLayoutOpe.setVisibility(View.GONE);
                    break;
            }
        } else {
            // A null detail or a rejected type leaves the views unfilled, although the success
            // callback has already called showContent.
            ToastUtils.show(this, "数据出错了~");
        }
    }

    @Override
    public void onRightClick() {
        // The analytics event is reported even when no detail has loaded yet.
        EventReporter.onEvent(this, "2_1_3_3");
        if (carDetail != null) {
            // The popup is built once from ucarId and the three share URLs of the current detail;
            // later clicks only toggle it.
            if (sharePopup == null) {
                sharePopup = new SourcePopup(this, ucarId,
                        carDetail.getMsiteurl(),
                        carDetail.getWeixinurl(),
                        carDetail.getJdurl());
                sharePopup.toggle();
            } else {
                sharePopup.toggle();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored until a detail loads, including copy and the report rows.
        if (carDetail != null) {
            switch (v.getId()) {
                case R.id.car_detail_tv_copy:
                    EventReporter.onEvent(this, "2_1_3_1");
                    CommonUtils.copyToClipboard(this, carDetail.getUcarserialnumber());
                    break;

                case R.id.car_detail_layout_no_pass:
                    EventReporter.onEvent(this, "2_1_3_2");
                    CarStateDetailActivity.start(this, ucarId);
                    break;

                case R.id.car_detail_ccv3_check_report:
                    // Opens WebViewActivity with the check report page URL from ApiConfig, passing
                    // the listing id and the report JSON under the extra keys shown.
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putString("redirect_type", "redirect_online_check_report");
                    extras.putString("selected_sub_page_param", ApiConfig.getJianceViewUrl());
                    extras.putString("user_phone_number2", ucarId);
                    extras.putString("user_phone_number3", carDetail.getCheckReportJson());
                    intent.putExtras(extras);
                    intent.setClass(this, WebViewActivity.class);
                    startActivity(intent);
                    break;

                case R.id.car_detail_ccv3_keep_fit_report:
                    KeepFitReportActivity.start(this, carDetail.getWburl());
                    break;

                // The type decides the action. 1 edits the price, -2, 3 and -16 delete with state
                // code 5, and 2 deletes with state code 0.
                case R.id.car_detail_tv_ope_modify_price:
                    switch (carType) {
                        case -2:
                            showDeleteDialog(5, ucarId);
                            break;

                        case 1:
                            showModifyPriceDialog(carDetail, ucarId);
                            break;

                        case 2:
                            showDeleteDialog(0, ucarId);
                            break;

                        case 3:
                            showDeleteDialog(5, ucarId);
                            break;

                        case -16:
                            showDeleteDialog(5, ucarId);
                            break;

                        default:
                            break;
                    }
                    break;

                // -2 opens PublishCarActivity with mode "3" and true, and 3 opens it with mode "2"
                // and false. 1 and 2 confirm a sale with state code 4, and -16 first checks
                // whether an appeal is allowed.
                case R.id.car_detail_tv_ope_sale_out:
                    switch (carType) {
                        case -2:
                            PublishCarActivity.start(this, ucarId, "3", true);
                            break;

                        case 1:
                            showSaleOutDialog(4, ucarId);
                            break;

                        case 2:
                            showSaleOutDialog(4, ucarId);
                            break;

                        case 3:
                            PublishCarActivity.start(this, ucarId, "2", false);
                            break;

                        case -16:
                            checkReappeal(v, ucarId);
                            break;

                        default:
                            break;
                    }
                    break;

                // -2 and 2 first ask the server whether publishing is allowed. 1 and -16 go
                // straight to PublishCarActivity with mode "2" or "4". Type 3 has no case because
                // bindDetail hides this button for it.
                case R.id.car_detail_tv_ope_edit:
                    switch (carType) {
                        case -2:
                            checkPublishAndGo(v, carType, ucarId);
                            break;

                        case 1:
                            PublishCarActivity.start(this, ucarId, "2", false);
                            break;

                        case 2:
                            checkPublishAndGo(v, carType, ucarId);
                            break;

                        case -16:
                            PublishCarActivity.start(this, ucarId, "4", false);
                            break;

                        default:
                            break;
                    }
                    break;

                // Sharing acts only for type 1, the only type whose share button bindDetail leaves
                // visible.
                case R.id.car_detail_tv_ope_share:
                    switch (carType) {
                        case 1:
                            Intent shareIntent = new Intent(this, ShareStyleSelectActivity.class);
                            shareIntent.putExtra("selected_sub_page_state", 0);
                            shareIntent.putExtra("selected_sub_page_param", ucarId);
                            shareIntent.putExtra("selected_sub_page_share_source", 2);
                            startActivity(shareIntent);
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void showModifyPriceDialog(EntityCarDetail detail, final String ucarId) {
        // The dialog starts from the current sale price. Its confirm listener receives the
        // EditText, whose text is sent unchanged as the new price.
        if (!TextUtils.isEmpty(ucarId) && detail != null) {
            showPriceInputDialog(this, detail, detail.getSalePrice(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    EditText edit = (EditText) v;
                    ReqManager.getInstance().reqModifyPrice(ucarId, edit.getText().toString(),
                            new HttpCallbacks.ResponseCallback<EntityBase>() {
                                @Override
                                public void onSuccess(EntityBase resp) {
                                    // On success the detail reloads and the event asks car lists
                                    // to refresh. On failure only onReject runs, and the page
                                    // keeps the old price.
                                    if (onAccept(resp)) {
                                        loadCarDetail();
                                        EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                                    }
                                }

                                @Override
                                public void onFailure(EntityBase resp) {
                                    onReject(resp);
                                }
                            });
                }
            }, null);
        }
    }

    private void showSaleOutDialog(final int type, final String ucarId) {
        if (!TextUtils.isEmpty(ucarId)) {
            // type goes unchanged to reqUpdateUcarState; from onClick it is always 4.
            createUntitledConfirmDialog(this, "确认售出所选车辆?", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    ReqManager.getInstance().reqUpdateUcarState(type, ucarId,
                            new HttpCallbacks.ResponseCallback<RespGetConfirmResult>() {
                                @Override
                                public void onSuccess(RespGetConfirmResult resp) {
                                    if (onAccept(resp)) {
                                        ToastUtils.showWithIcon(CarDetailActivity.this, "售出成功", R.mipmap.ic_success);
                                        loadCarDetail();
                                        EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                                    }
                                }

                                @Override
                                public void onFailure(RespGetConfirmResult resp) {
                                    onReject(resp);
                                }
                            });
                }
            }, null);
        }
    }

    /**
     * 车源删除
     */
    private void showDeleteDialog(final int type, final String ucarId) {
        if (!TextUtils.isEmpty(ucarId)) {
            createUntitledConfirmDialog(this, "确定删除所选车源?", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    ReqManager.getInstance().reqUpdateUcarState(type, ucarId,
                            new HttpCallbacks.ResponseCallback<RespGetConfirmResult>() {
                                @Override
                                public void onSuccess(RespGetConfirmResult resp) {
                                    if (onAccept(resp)) {
                                        // After deletion the screen closes instead of reloading.
                                        // The event carries the deleted id along with the
                                        // delete-count type.
                                        EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_COUNT_DEL, ucarId));
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(RespGetConfirmResult resp) {
                                    onReject(resp);
                                }
                            });
                }
            }, null);
        }
    }

    /**
     * 车源申诉
     */
    private void checkReappeal(final View view, final String ucarId) {
        if (!TextUtils.isEmpty(ucarId)) {
            // The loading dialog shows at once, but the request is posted on the clicked view to
            // start 1000 ms later.
            showLoadingDialog();
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReqManager.getInstance().reqIsCanReappealCar(
                            new HttpCallbacks.ResponseCallback<RespGetConfirmResult>() {
                                @Override
                                public void onSuccess(RespGetConfirmResult resp) {
                                    // Only a result of exactly 1 opens ComplainActivity; any other
                                    // accepted result does nothing more on this screen.
                                    if (onAccept(resp) && resp.getResult() == 1) {
                                        ComplainActivity.start(CarDetailActivity.this, ucarId);
                                    }
                                }

                                @Override
                                public void onFailure(RespGetConfirmResult resp) {
                                    onReject(resp);
                                }
                            }, ucarId);
                }
            }, 1000);
        }
    }

    /**
     * 校验能否发布后，发布草稿车源或重新发布
     */
    private void checkPublishAndGo(final View view, final int type, final String ucarId) {
        if (!TextUtils.isEmpty(ucarId)) {
            showLoadingDialog();
            // Same delayed start as checkReappeal, here 1500 ms.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReqManager.getInstance().reqIsCanPublishCar(new HttpCallbacks.ResponseCallback<RespIsCanPublishCar>() {
                        @Override
                        public void onSuccess(RespIsCanPublishCar resp) {
                            if (onAccept(resp)) {
                                // type is the carType captured at click time. -2 asks for
                                // confirmation to publish the draft, 2 opens PublishCarActivity in
                                // mode "6", and other values do nothing.
                                switch (type) {
                                    case -2:
                                        showPublishDraftDialog(ucarId);  /* 草稿车源发布 */
                                        break;

                                    case 2:
                                        PublishCarActivity.start(CarDetailActivity.this, ucarId, "6", false);
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onFailure(RespIsCanPublishCar resp) {
                            onReject(resp);
                        }
                    }, ucarId);
                }
            }, 1500);
        }
    }

    private void showPublishDraftDialog(final String ucarId) {
        if (!TextUtils.isEmpty(ucarId)) {
            showAlertDual(this, "是否发布草稿车源?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    ReqManager.getInstance().reqPublishDraft(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
                        @Override
                        public void onSuccess(RespGetPublish resp) {
                            if (onAccept(resp)) {
                                // A repeat value of 1 shows the server message and skips the
                                // reload and refresh event; any other value counts as published.
                                if (resp.getResult().getRepeat() == 1) {
                                    ToastUtils.show(CarDetailActivity.this, resp.getMsg());
                                } else {
                                    ToastUtils.showWithIcon(CarDetailActivity.this, "发布成功", R.mipmap.ic_success);
                                    loadCarDetail();
                                    EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                                }
                            }
                        }

                        @Override
                        public void onFailure(RespGetPublish resp) {
                            onReject(resp);
                        }
                    }, ucarId);
                }
            }, null);
        }
    }

    /**
     * 启动车源详情页
     *
     * @param context -/-
     * @param ucarId  -/-
     */
    public static void start(Context context, String ucarId, boolean hasOpeView) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of this screen
        // in the task before it is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarDetailActivity.class);
        intent.putExtra("ucar_id_key", ucarId);
        intent.putExtra("ucar_detail_has_ope_view", hasOpeView);
        context.startActivity(intent);
    }

    /**
     * Opens the detail with the operation bar hidden.
     */
    public static void startDefault(Context context, String ucarId) {
        CarDetailActivity.start(context, ucarId, false);
    }

    public static void startWithTransition(Activity context, String ucarId, boolean hasOpeView, ImageView shareView) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarDetailActivity.class);
        intent.putExtra("ucar_id_key", ucarId);
        intent.putExtra("ucar_detail_has_ope_view", hasOpeView);

        // With a shared view, the image animates into the new screen under the transition name
        // from R.string.transition_car_img. Without one, the screen opens plainly with the same
        // extras.
        if (shareView != null) {
            ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                            context, shareView, context.getString(R.string.transition_car_img))
                            .toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /*--------------------------EventBus 监听--------------------------*/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshCar(EntityEvent.EventRefreshCount event) {
        // Reloads on list-refresh events from any sender, including those this activity posts
        // after a price change, sale or publish. Other event types, such as the delete count, are
        // ignored.
        if (event != null && event.getType() == EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST) {
            loadCarDetail();
        }
    }
}
