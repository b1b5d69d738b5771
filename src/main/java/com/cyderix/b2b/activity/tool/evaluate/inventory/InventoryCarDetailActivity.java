/*
 * Shows the detail of one inventory car and the actions allowed for it. The car id arrives as the
 * car_detail_id_key extra, and initData builds the car, appraiser and share presenters around it.
 * The detail is reloaded on each onResume, on onReload and on every EventRefreshEvaluateList
 * event, and arrives through showDetail. showDetail fills the bound views and rebuilds the
 * title-bar action sheet from the assess state string ("1" to "5"). Actions either open other
 * screens for a result, handled in onActivityResult, or run presenter operations whose callbacks
 * show a tip and post a refresh event on success.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.AlertUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.car.marketing.CarMarketingDetailActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.activity.tool.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.AppraiserPresenter;
import com.cyderix.b2b.presenter.impl.CarPresenter;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.presenter.impl.SharePresenter;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.CarDetailView;
import com.cyderix.b2b.view.InventoryView;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.view.ShareView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.InventoryDetailModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.model.SalePriceModel;
import com.cyderix.b2b.model.ShareCarModel;
import com.cyderix.b2b.model.SystemModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.AddPopupWindow;
import com.cyderix.b2b.widget.CancelOrderDia;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.SharePopup;
import com.cyderix.b2b.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.widget.dialog.DialogButtonListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存车辆详情
 */
public class InventoryCarDetailActivity extends CustomBaseActivity implements ShareView,CarDetailView,InventoryView,SharePopup.SharePopupListener {

    @Bind(R.id.inventory_car_detail_tv_pay_state)
    TextView mTvPayState;
    @Bind(R.id.inventory_car_detail_tv_pay_date)
    TextView mTvPayDate;
    @Bind(R.id.inventory_car_detail_layout_pay_state)
    RelativeLayout mLayoutPayState;
    @Bind(R.id.inventory_car_detail_iv_pic1)
    ImageView mIvPic1;
    @Bind(R.id.inventory_car_detail_tv_car_no)
    TextView mTvCarNo;
    @Bind(R.id.inventory_car_detail_iv_pic2)
    ImageView mIvPic2;
    @Bind(R.id.inventory_car_detail_iv_pic3)
    ImageView mIvPic3;
    @Bind(R.id.inventory_car_detail_tv_total_count)
    TextView mTvTotalCount;
    @Bind(R.id.inventory_car_detail_tv_title)
    TextView mTvTitle;
    @Bind(R.id.inventory_car_detail_tv_license)
    TextView mTvLicense;
    @Bind(R.id.inventory_car_detail_tv_vin)
    TextView mTvVin;
    @Bind(R.id.inventory_car_detail_tv_source)
    TextView mTvSource;
    @Bind(R.id.inventory_car_detail_tv_new_car_price)
    TextView mTvNewCarPrice;
    @Bind(R.id.inventory_car_detail_layout_sale_state)
    ViewGroup mLayoutSaleState;//销售状态
    @Bind(R.id.inventory_car_detail_tv_sale_state)
    TextView mTvSaleState;
    @Bind(R.id.inventory_car_detail_tv_sale_price)
    TextView mTvSalePrice;
    @Bind(R.id.inventory_car_detail_tv_inner_price)
    TextView mTvInnerPrice;
    @Bind(R.id.inventory_car_detail_tv_inner_price_arrow)
    TextView mTvInnerPriceArrow;
    /**
     * Clicking this row toggles mLayoutInnerPriceDetail and swaps the arrow icon on
     * mTvInnerPriceArrow.
     */
    @Bind(R.id.inventory_car_detail_layout_inner_price)
    RelativeLayout mLayoutInnerPrice;
    @Bind(R.id.inventory_car_detail_tv_ztj_price)
    TextView mTvZtjPrice;//总体价
    /**
     * Only the inner-price click changes its visibility; showDetail leaves it alone, so an open or
     * closed state survives a reload.
     */
    @Bind(R.id.inventory_car_detail_layout_inner_price_detail)
    LinearLayout mLayoutInnerPriceDetail;
    @Bind(R.id.inventory_car_detail_tv_xsdj_price)
    TextView mTvXsdjPrice;//销售底价
    @Bind(R.id.inventory_car_detail_tv_xsjldj_price)
    TextView mTvXsjldjPrice;//销售经理底价
    @Bind(R.id.inventory_car_detail_tv_pfdj_price)
    TextView mTvPfdjPrice;//批发底价
    @Bind(R.id.inventory_car_detail_tv_cgj_price)
    TextView mTvCgjPrice;//采购价
    @Bind(R.id.inventory_car_detail_tv_zcb_price)
    TextView mTvZcbPrice;//总成本
    @Bind(R.id.inventory_car_detail_tv_inventory_status)
    TextView mTvInventoryStatus;
    @Bind(R.id.inventory_car_detail_tv_car_status)
    TextView mTvCarStatus;
    @Bind(R.id.inventory_car_detail_tv_purchaseStyle)
    TextView mTvPurchaseStyle;
    @Bind(R.id.inventory_car_detail_tv_storageDuration)
    TextView mTvStorageDuration;
    @Bind(R.id.inventory_car_detail_tv_appraiser)
    TextView mTvAppraiser;
    @Bind(R.id.inventory_car_detail_tv_saler)
    TextView mTvSaler;
    /**
     * Clicking this header toggles mLayoutEvaluateDetailInfo and the arrow drawn on
     * mTvEvaluateInfoArrow.
     */
    @Bind(R.id.inventory_car_detail_layout_evaluate_info)
    ViewGroup mLayoutEvaluateInfo;
    @Bind(R.id.inventory_car_detail_layout_evaluate_arrow)
    TextView mTvEvaluateInfoArrow;
    @Bind(R.id.inventory_car_detail_layout_evaluate_detail_info)
    ViewGroup mLayoutEvaluateDetailInfo;
    @Bind(R.id.inventory_car_detail_tv_assess_price)
    TextView mTvAssessPrice;//评估价
    @Bind(R.id.inventory_car_detail_tv_estimate_price)
    TextView mTvEstimatePrice;
    @Bind(R.id.inventory_car_detail_tv_purchase_status)
    TextView mTvPurchaseStatus;
    @Bind(R.id.inventory_car_detail_tv_purchase_name)
    TextView mTvPurchaseName;
    @Bind(R.id.inventory_car_detail_tv_owner_name)
    TextView mTvOwnerName;
    @Bind(R.id.inventory_car_detail_tv_owner_info)
    TextView mTvOwnerInfo;
    @Bind(R.id.inventory_car_detail_tv_remark)
    TextView mTvRemark;
    /**
     * The CusCellViewEnhance cells are navigation rows; showDetail writes a description into some
     * of them through setDesc.
     */
    @Bind(R.id.inventory_car_detail_ccve_config)
    CusCellViewEnhance mCcveConfig;
    @Bind(R.id.inventory_car_detail_ccve_car_desc)
    CusCellViewEnhance mCcveCarDesc;
    @Bind(R.id.inventory_car_detail_ccve_sale_info)
    CusCellViewEnhance mCcveSaleInfo;
    @Bind(R.id.inventory_car_detail_ccve_purchase_info)
    CusCellViewEnhance mCcvePurchaseInfo;
    @Bind(R.id.inventory_car_detail_ccve_car_trail)
    CusCellViewEnhance mCcveCarTrail;
    /**
     * Visibility is decided once in initView from the system settings, not on each detail load.
     */
    @Bind(R.id.inventory_car_detail_ccve_overhaul)
    CusCellViewEnhance mCcveOverhaul;
    @Bind(R.id.inventory_car_detail_ccve_car_manager)
    CusCellViewEnhance mCcveCarManager;
    /**
     * Starts as the layout defines it and is made visible only by refreshMarketingEntry.
     */
    @Bind(R.id.inventory_car_detail_marketing)
    CusCellViewEnhance mCcveCarMarketing;
    @Bind(R.id.inventory_car_detail_ccve_license_manager)
    CusCellViewEnhance mCcveLicenseManger;
    /**
     * Created once in initView. showActionMenu replaces its items on each detail load, and
     * onTitleRightClick shows it anchored to the title bar's right image.
     */
    private AddPopupWindow actionSheet;
    /**
     * The three presenters are built in initData and stay null until then, which is why onResume,
     * onReload and eventRefresh check carPresenter before use.
     */
    private AppraiserPresenter appraiserPresenter;
    private CarPresenter carPresenter;
    private SharePresenter sharePresenter;
    /**
     * Created lazily on the first non-null share info and then reused.
     */
    private SharePopup shareDialog;
    /**
     * Copied from the last loaded detail; while it is empty, the marketing entry is neither shown
     * nor opened.
     */
    private String platformCarId;

    /**
     * Only sets the layout; view setup happens in initView and loading in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_inventory_car_detail);
    }

    /**
     * Reads the base configuration and the logged-in staff details into fields here for later URL
     * building. staffInfo stays null when no login info exists.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitleCenter(1031,"库存车辆详情",0);
        setTitleLeft(1012,null,0);
        baseInfo = DataManager.getInstance().getBaseInfo();
        EntityLoginInfo entityLoginInfo =  CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if(entityLoginInfo != null) {
            staffInfo = entityLoginInfo.getPaiAccountDetail();
        }
        // The extra share icon appears only when the system flag showShare is exactly "1".
        if (baseInfo != null && baseInfo.getSystem() != null){
            String showShare =  baseInfo.getSystem().getShowShare();
            if(!TextUtils.isEmpty(showShare) && "1".equals(showShare)){
                //分享按钮
                setTitleRightExtra(1022, null, R.mipmap.ic_share_white);
            }
        }
        actionSheet = new AddPopupWindow(this, true);
        // updateOverhaulVisibility accepts a null SystemModel and hides the cell in that case.
        updateOverhaulVisibility(DataManager.getInstance().getBaseInfo().getSystem());
    }

    /**
     * The overhaul cell is shown only when showOverhaul equals "1". A null system, a null flag or
     * any other value such as "0" sets it to GONE.
     */
    private void updateOverhaulVisibility(SystemModel system){
        boolean isShow = false;
        if(system != null){
            isShow = "1".equals(system.getShowOverhaul());
        }
        mCcveOverhaul.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The right title button that triggers this is added by onDetailLoaded once the detail loads
     * with permission.
     */
    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        actionSheet.show(getTitleBar().getRightImageView());
    }

    /**
     * Requests share data of type "dealer" for the car id from the intent. The reply comes back
     * through onShareInfo, which opens the share popup.
     */
    @Override
    public void onTitleRightExtraClick() {
        super.onTitleRightExtraClick();
        sharePresenter.loadShareInfo("dealer",getIntent().getStringExtra("car_detail_id_key"),this);
    }

    /**
     * Reloads the detail on every resume, so changes made in screens opened from the action sheet
     * show up on return. The null check skips loading until initData has created the presenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(carPresenter != null){
            carPresenter.loadDetail(this);
        }
    }

    /**
     * The id is read once here. The presenter keeps its own copy for action calls through
     * getCarId, and the carId field is used when building web URLs.
     */
    @Override
    public void initData() {
        super.initData();
        carId = getIntent().getStringExtra("car_detail_id_key");
        carPresenter = new CarPresenter(this,carId);
        appraiserPresenter = new AppraiserPresenter(this);
        sharePresenter = new SharePresenter(this);
    }

    /**
     * Restores all four status tags to visible with their default backgrounds and colours.
     * showDetail's state branches only hide or restyle some tags, so without this a reload after a
     * state change would keep the previous state's look.
     */
    private void resetStatusTags(){
        mTvCarStatus.setVisibility(View.VISIBLE);
        mTvCarStatus.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_white_bg2);
        mTvCarStatus.setTextColor(getResources().getColor(R.color.color_368cda));

        mTvInventoryStatus.setVisibility(View.VISIBLE);
        mTvInventoryStatus.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg3);
        mTvInventoryStatus.setTextColor(getResources().getColor(R.color.color_368cda));

        mTvPurchaseStyle.setVisibility(View.VISIBLE);
        mTvPurchaseStyle.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg3);
        mTvPurchaseStyle.setTextColor(getResources().getColor(R.color.color_34be85));

        mTvStorageDuration.setVisibility(View.VISIBLE);
        mTvStorageDuration.setBackgroundResource(R.drawable.rounded_rectangle_red_bg2);
        mTvStorageDuration.setTextColor(getResources().getColor(R.color.color_ff8062));
    }

    /**
     * A null entity leaves the screen exactly as it was.
     */
    @Override
    public void showDetail(InventoryDetailModel entity) {
        if(entity != null) {
            // The action sheet is rebuilt from the same entity on each load, so its items always
            // follow the current assess state.
            showActionMenu(entity);
            resetStatusTags();
            // This must be assigned before refreshMarketingEntry below, which checks
            // platformCarId.
            platformCarId = entity.getCarInfo().getPlatformCarId();
            // The pay row and sale-info cell are hidden by default and shown again only for assess
            // states "2" and "3".
            mLayoutPayState.setVisibility(View.GONE);
            mCcveSaleInfo.setVisibility(View.GONE);
            if("2".equals(entity.getAssess().getState()) || "3".equals(entity.getAssess().getState())){
                mLayoutPayState.setVisibility(View.VISIBLE);
                mCcveSaleInfo.setVisibility(View.VISIBLE);
                mTvPayState.setText(entity.getAssess().getPayStatusName());
                mTvPayDate.setText(DateUtils.formatDate(entity.getSalesOrder().getStatusUpdateTime()));
            }
            mCcveCarManager.setVisibility(View.VISIBLE);
            // An empty or null count falls back to "--". For example, success "3" and fail empty
            // produce 同步(3) 失败(--), with each count wrapped in the font tag.
            String successTel =  "--";
            String failTel = "--";
            if(!TextUtils.isEmpty(entity.getSyncSuccessNum())){
                successTel = entity.getSyncSuccessNum();
            }
            if(!TextUtils.isEmpty(entity.getSyncFailNum())){
                failTel = entity.getSyncFailNum();
            }
            mCcveCarManager.setDesc(String.format("同步(<font color='#d0021b'>%s</font>) 失败(<font color='#d0021b'>%s</font>)",successTel,failTel));
            refreshMarketingEntry(entity);
            mTvCarNo.setText(String.format("编号:%s",entity.getCarInfo().getCarNumber()));
            // The photo count is the sum of the three picture lists. For example, 5 car, 2 license
            // and 1 other picture gives "8张".
            mTvTotalCount.setText(String.format("%s张",entity.getCarPicture().size()+entity.getLicensePicture().size() + entity.getOtherPicture().size()));
            List<PicModel> pics = entity.getCarPicture();
            // Missing thumbnails get a null url. With two car pictures, mIvPic1 and mIvPic2 get
            // the first two urls and mIvPic3 gets buildImageUrl(null).
            String url = pics.size() >= 1 ? pics.get(0).getUrl() : null;
            ImageLoader.getInstance().display(DialogHelper.buildImageUrl(url),mIvPic1);
            url = pics.size() >= 2 ? pics.get(1).getUrl() : null;
            ImageLoader.getInstance().display(DialogHelper.buildImageUrl(url),mIvPic2);
            url = pics.size() >= 3 ? pics.get(2).getUrl() : null;
            ImageLoader.getInstance().display(DialogHelper.buildImageUrl(url),mIvPic3);
            String hasLicenseCertificate = entity.getHasLicenseCertificate();
            String tempStr = "--" ;
            // "0" maps to 未录入, any other non-empty value to 已录入, and empty or null keeps "--".
            if(!TextUtils.isEmpty(hasLicenseCertificate)){
                tempStr = "0".equals(hasLicenseCertificate) ? "未录入" : "已录入";
            }
            mCcveLicenseManger.setDesc(tempStr);
            mTvTitle.setText(entity.getCarInfo().getBrandDescription());
            mTvLicense.setText(String.format("%s上牌 | %s万公里 | %s "
                    ,entity.getCarInfo().getFirstLicenseTag()
                    ,entity.getCarInfo().getOdographNum()
                    ,entity.getCarInfo().getEmissionStandardName()));
            String vinCode = entity.getCarInfo().getVinCode();
            // An empty VIN is shown as "--" in the same "VIN: %s    |" layout, so the separator
            // stays in place.
            if(!TextUtils.isEmpty(vinCode)){
                mTvVin.setText(String.format("VIN: %s    |",entity.getCarInfo().getVinCode()));
            }else{
                mTvVin.setText(String.format("VIN: %s    |","--"));
            }
            mTvSource.setText(entity.getCarInfo().getCompanyName());
            // The sale-state box is hidden unless the state is "2" or "3". Those two differ only
            // in the drawable and colour used; both show the state name and the sales price with 万
            // appended.
            mLayoutSaleState.setVisibility(View.GONE);
            if("2".equals(entity.getAssess().getState())){
                mLayoutSaleState.setVisibility(View.VISIBLE);
                mLayoutSaleState.setBackgroundResource(R.drawable.rounded_orange_line_white_bg);
                mTvSaleState.setTextColor(getResources().getColor(R.color.color_FF8468));
                mTvSaleState.setText(entity.getAssess().getStateName());
                mTvSalePrice.setText(String.format("%s万",entity.getAssess().getSalesPrice()));
            }else if("3".equals(entity.getAssess().getState())){
                mLayoutSaleState.setVisibility(View.VISIBLE);
                mTvSaleState.setText(entity.getAssess().getStateName());
                mLayoutSaleState.setBackgroundResource(R.drawable.rounded_green_line_white_bg);
                mTvSaleState.setTextColor(getResources().getColor(R.color.color_3ac088));
                mTvSalePrice.setText(String.format("%s万",entity.getAssess().getSalesPrice()));
            }
            // Without a network price the label is plain 未定价; with one, the value is wrapped in
            // the font tag and gets 万 appended.
            String netWorkPriceStr = "未定价";
            String lbNetWorkPrice = "%s";
            if(!TextUtils.isEmpty(entity.getSaleInfo().getNetworkPrice())){
                netWorkPriceStr = entity.getSaleInfo().getNetworkPrice();
                lbNetWorkPrice = "<font color='#d0021b'>%s万</font>";
            }
            //0不含过户费 1包含过户费
            String hastrans = "";
            // "-1", null and any other unknown value all leave the suffix empty; only "1" and "0"
            // add the bracketed note.
            if("-1".equals(entity.getSaleInfo().getHasTransferFee())){
                hastrans = "";
            }else if("1".equals(entity.getSaleInfo().getHasTransferFee())){
                hastrans = "(包含过户费)";
            }else if("0".equals(entity.getSaleInfo().getHasTransferFee())){
                hastrans = "(不包含过户费)";
            }

            // The two templates are joined with a space before formatting. For example, price
            // "12.5" with fee flag "1" renders 12.5万 in the font colour followed by " (包含过户费)",
            // and no price with flag "0" gives "未定价 (不包含过户费)".
            mTvInnerPrice.setText(Html.fromHtml(String.format(lbNetWorkPrice+" %s",netWorkPriceStr,hastrans)));
            // The six internal prices all go through AlertUtils.formatPrice and gain the same 万元
            // suffix.
            mTvZtjPrice.setText(String.format("%s万元", AlertUtils.formatPrice(entity.getSaleInfo().getExhibitionPrice())));
            mTvXsdjPrice.setText(String.format("%s万元",AlertUtils.formatPrice(entity.getSaleInfo().getSaleFloorPrice())));
            mTvXsjldjPrice.setText(String.format("%s万元",AlertUtils.formatPrice(entity.getSaleInfo().getSaleManagerFloorPrice())));
            mTvPfdjPrice.setText(String.format("%s万元",AlertUtils.formatPrice(entity.getSaleInfo().getWholesaleFloorPrice())));
            mTvCgjPrice.setText(String.format("%s万元",AlertUtils.formatPrice(entity.getSaleInfo().getPurchasePrice())));
            mTvZcbPrice.setText(String.format("%s万元",AlertUtils.formatPrice(entity.getSaleInfo().getTotalPrice())));
            // In state "1", the car-status tag is restyled by publish state: "0" keeps the
            // outlined drawable, and anything else gets the filled one with white text.
            if("1".equals(entity.getAssess().getState())){
                mTvCarStatus.setVisibility(View.VISIBLE);
                if("0".equals(entity.getCarInfo().getPublishState())){
                    mTvCarStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_rectangle_blue_line_white_bg2));
                    mTvCarStatus.setTextColor(getResources().getColor(R.color.color_368cda));
                }else{
                    mTvCarStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_rectangle_blue_bg2));
                    mTvCarStatus.setTextColor(getResources().getColor(R.color.white));
                }
                // Only syncState "2" counts as synced; every other value, including null, reads
                // 未同步.
                String syncState = "2".equals(entity.getCarInfo().getSyncState()) ? "已同步" : "未同步";
                mTvCarStatus.setText(String.format("%s%s"
                        ,entity.getAssess().getStateName()
                        ,syncState));
                mTvPurchaseStyle.setText(entity.getAssess().getPurchaseTypeName());
            }else if("4".equals(entity.getAssess().getState())){
                mTvInventoryStatus.setVisibility(View.GONE);
                mTvStorageDuration.setVisibility(View.GONE);
                mTvCarStatus.setVisibility(View.VISIBLE);
                mTvCarStatus.setText(entity.getAssess().getStateName());
                if("4".equals(entity.getPurchaseOrder().getOrderStatus())){
                    mTvPurchaseStyle.setText("已取消采购");
                    mTvPurchaseStyle.setBackgroundResource(R.drawable.rounded_rectangle_gray_inventory);
                    mTvPurchaseStyle.setTextColor(getResources().getColor(R.color.color_8492a6));
                }else{
                    mTvPurchaseStyle.setText("");
                    mTvPurchaseStyle.setBackgroundDrawable(null);
                }
            }else{
                // States "2", "3", "5" and unknown states hide the car-status tag but keep the
                // purchase type.
                mTvCarStatus.setVisibility(View.GONE);
                mTvPurchaseStyle.setText(entity.getAssess().getPurchaseTypeName());
            }
            // These two are written for every state, including "4", where resetStatusTags' visible
            // setting was just overridden with GONE.
            mTvInventoryStatus.setText(entity.getAssess().getInventoryStatusName());
            mTvStorageDuration.setText(String.format("库龄%s天",entity.getAssess().getStorageDuration()));
            mTvAppraiser.setText(String.format("评估师：%s  采购时间：%s",entity.getAssess().getStaffName(),entity.getAssess().getPurchaseTime()));
            mTvSaler.setText(String.format("销售：%s",entity.getAssess().getSalesManName()));
            mTvAssessPrice.setText(entity.getAssess().getAssessPrice());
            mTvEstimatePrice.setText(entity.getAssess().getEstimateHostlingCost());
            mTvPurchaseStatus.setText(entity.getCarFollowup().getAssessStatusName());
            mTvPurchaseName.setText(entity.getCarFollowup().getRemark());
            mTvOwnerName.setText(String.format("%s %s",entity.getCustomer().getName(),entity.getCustomer().getMobile()));
            mTvOwnerInfo.setText(String.format("%s | 心理价%s万元 | %s "
                    ,entity.getCustomer().getSellCarGradeName()
                    ,entity.getCustomer().getHeartPrice()
                    ,entity.getCustomer().getSourceName()));
            // The remark is recoloured and replaced only when internalDesc is non-empty; otherwise
            // mTvRemark keeps its current text.
            if(!TextUtils.isEmpty(entity.getAssess().getInternalDesc())){
                mTvRemark.setTextColor(getResources().getColor(R.color.color_495362));
                mTvRemark.setText(entity.getAssess().getInternalDesc());
            }
            mCcveOverhaul.setDesc(String.format("%s个",entity.getHostlingSummary().getName()));
        }
    }

    /**
     * Builds the action list for the assess state and installs the listener that handles it. A
     * state outside "1" to "5" adds nothing and never calls setItems, so the sheet keeps whatever
     * items it had before.
     */
    private void showActionMenu(final InventoryDetailModel entity) {
        final List<String> actions = new ArrayList<>();
        String state = entity.getAssess().getState();
        // State "1" dispatches on the item label rather than its position, because 同步 is added
        // only when unsynced. When syncState is "2", 编辑 moves from index 2 to index 1, and a
        // position switch would misroute it.
        if ("1".equals(state)) {
            actions.add("定价");
            if (!"2".equals(entity.getCarInfo().getSyncState())) {
                actions.add("同步");
            }
            actions.add("编辑");
            actions.add("预定");
            actions.add("出售");
            actions.add("退库");
            actions.add("更改库存状态");
            actions.add("更改评估归属");
            actionSheet.setItems(actions, new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    switch (actions.get(position)) {
                        case "预定":
                            StatisticsUtil.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_reserve");
                            SaleCarActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3125);
                            break;
                        case "定价":
                            openSetPrice();
                            break;
                        case "出售":
                            StatisticsUtil.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_soldout");
                            SaleCarActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3120);
                            break;
                        case "更改评估归属":
                            openAppraiserList();
                            break;
                        case "同步":
                            // The sync page needs a non-empty publishPage value. For example,
                            // value "P", car "c1" and company "k" open "P?carId=c1&companyId=k";
                            // otherwise the tap does nothing.
                            KeyValueModel keyValueModel = baseInfo.getPublishPage();
                            if (keyValueModel != null && !TextUtils.isEmpty(keyValueModel.getValue())) {
                                String comPanyId = staffInfo.getStaffBaseInfoVO().getCompanyId();
                                String synUrl = String.format("%s?carId=%s&companyId=%s", keyValueModel.getValue(), carId, comPanyId);
                                WebViewEnhanceActivity.start(InventoryCarDetailActivity.this, synUrl, "同步");
                            }
                            break;
                        case "退库":
                            StatisticsUtil.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_cancelling");
                            // Return to stock runs only after the user confirms; the outcome
                            // arrives in onReturnStockResult.
                            showConfirmDialog("确定将此车退库？", new DialogButtonListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    carPresenter.returnToStock(InventoryCarDetailActivity.this);
                                }
                            }, null, true);
                            break;
                        case "更改库存状态":
                            // Starts the state picker with request code 1773, whose RESULT_OK
                            // reply onActivityResult turns into changeInventoryState.
                            InventoryStateSelActivity.start(InventoryCarDetailActivity.this, null, null, 1773);
                            break;
                        case "编辑":
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3023);
                            break;
                    }
                }
            });
        } else if ("2".equals(state)) {
            actions.add("编辑");
            actions.add("出售");
            actions.add("取消预订");
            actions.add("更改评估归属");
            actionSheet.setItems(actions, new ItemSelectListener() {
                @Override
                public void onItemSelected(int potion) {
                    switch (potion) {
                        case 1:
                            StatisticsUtil.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_soldout");
                            // Selling a reserved car passes the sales order id from the loaded
                            // detail instead of the car id.
                            SaleCarActivity.start(InventoryCarDetailActivity.this, carPresenter.getDetail().getSalesOrder().getSalesOrderId(), 3124);
                            break;
                        case 2:
                            // The type constant travels through the dialog to cancelOrder and
                            // comes back in onCancelOrderResult to choose the tip title.
                            showCancelOrderDialog(AppConstants.TYPE_CANCEL_RESERVE);
                            break;
                        case 3:
                            openAppraiserList();
                            break;
                        case 0:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3023);
                            break;

                    }
                }
            });
        } else if ("3".equals(state)) {
            actions.add("编辑");
            actions.add("退车");
            actions.add("更改评估归属");
            actionSheet.setItems(actions, new ItemSelectListener() {
                @Override
                public void onItemSelected(int potion) {
                    // Positions: 0 edit, 1 return car, 2 change appraiser.
                    switch (potion) {
                        case 1:
                            showCancelOrderDialog(AppConstants.TYPE_RETURN_CAR);
                            break;
                        case 2:
                            openAppraiserList();
                            break;
                        case 0:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3023);
                            break;
                    }
                }
            });
        } else if ("4".equals(state)) {
            actions.add("编辑");
            actions.add("重新入库");
            actions.add("更改评估归属");
            actionSheet.setItems(actions, new ItemSelectListener() {
                @Override
                public void onItemSelected(int potion) {
                    // Positions: 0 edit, 1 restock after confirmation, 2 change appraiser; the
                    // restock result arrives in onRestockResult.
                    switch (potion) {
                        case 1:
                            showConfirmDialog("确定将此车重新入库？", new DialogButtonListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    carPresenter.restock(InventoryCarDetailActivity.this);
                                }
                            }, null, true);
                            break;
                        case 2:
                            openAppraiserList();
                            break;
                        case 0:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3023);
                            break;
                    }
                }
            });
        }else if ("5".equals(state)) {
            // State "5" offers the same entries as state "1" except 同步, in a fixed order, so
            // positions 0 to 6 can be used directly.
            actions.add("定价");
            actions.add("编辑");
            actions.add("预定");
            actions.add("出售");
            actions.add("退库");
            actions.add("更改库存状态");
            actions.add("更改评估归属");
            actionSheet.setItems(actions, new ItemSelectListener() {
                @Override
                public void onItemSelected(int potion) {
                    switch (potion) {
                        case 0:
                            openSetPrice();
                            break;
                        case 1:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3023);
                            break;
                        case 2:
                            StatisticsUtil.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_reserve");
                            SaleCarActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3125);
                            break;
                        case 3:
                            StatisticsUtil.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_soldout");
                            SaleCarActivity.start(InventoryCarDetailActivity.this, carPresenter.getCarId(), 3120);
                            break;
                        case 4://退库
                            StatisticsUtil.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_cancelling");
                            showConfirmDialog("确定将此车退库？", new DialogButtonListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    carPresenter.returnToStock(InventoryCarDetailActivity.this);
                                }
                            }, null, true);
                            break;
                        case 5:
                            InventoryStateSelActivity.start(InventoryCarDetailActivity.this, null, null, 1773);
                            break;
                        case 6:
                            openAppraiserList();
                            break;
                    }
                }
            });
        }
    }

    /**
     * The marketing entry is shown only when the car is synced (syncState "2") and has a platform
     * id. This path only ever makes it visible.
     */
    private void refreshMarketingEntry(InventoryDetailModel entity) {
        if ("2".equals(entity.getCarInfo().getSyncState()) && !TextUtils.isEmpty(platformCarId)) {
            //已同步要显示营销管制入口
            mCcveCarMarketing.setVisibility(View.VISIBLE);
            this.showPromotionState(entity);
        }
    }

    private RespBaseInfo baseInfo;
    private RespStaffBaseInfo staffInfo;
    /**
     * Maps the comma-separated promotion ids to names from the base-info list and joins them with
     * spaces in id order. For example, "1,3", where 1 is named A and 3 is named B, gives "A B".
     * Unknown ids are skipped, and a repeated id repeats its name.
     */
    private void showPromotionState(InventoryDetailModel entity) {
        String str = entity.getCarInfo().getPromotionState();
        if (!TextUtils.isEmpty(str)) {
            String[] ids = str.split(",");
            List<KeyValueModel> list = DataManager.getInstance().getBaseInfo().getPromotionState(false);
            StringBuilder sb = new StringBuilder();
            for (String value : ids) {
                for (KeyValueModel model : list) {
                    // The break keeps only the first model whose value matches this id.
                    if (value.equals(model.getValue())) {
                        if (sb.length() > 0) {
                            sb.append(" ");
                        }
                        sb.append(model.getName());
                        break;
                    }
                }
            }
            // When no id matches, the description and its colour stay untouched.
            if (sb.length() > 0) {
                mCcveCarMarketing.setDesc(sb.toString());
                mCcveCarMarketing.getTvDesc().setTextColor(getResources().getColor(R.color.color_f7634f));
            }
        }
    }

    /**
     * Passes the loaded SaleInfo model to the pricing screen after stamping the car id on it.
     */
    private void openSetPrice() {
        SalePriceModel model = carPresenter.getDetail().getSaleInfo();
        model.setCarId(carPresenter.getCarId());
        SetPriceActivity.start(this, model);
    }

    /**
     * An unpriced car gets an alert whose confirm button opens pricing. A priced car opens the
     * publish page with companyId and carId appended as a query, but only if that page value is
     * non-empty.
     */
    private void publishCar() {//上架
        if (TextUtils.isEmpty(carPresenter.getDetail().getSaleInfo().getNetworkPrice())) {
            showAlertDialog("", "该车还未定价\n定价后才可同步车源信息", "去定价", "知道啦", new DialogButtonListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    openSetPrice();
                }
            }, null, true, false);
        } else {
            String publishPage = DataManager.getInstance().getBaseInfo().getPublishPage().getValue();
            String companyId = staffInfo.getStaffBaseInfoVO().getCompanyId();
            if (!TextUtils.isEmpty(publishPage)) {
                WebViewEnhanceActivity.start(this, String.format(publishPage + "?companyId=%s&carId=%s", companyId, carId), "上架");
            }
        }
    }

    private String carId;
    /**
     * Taking the car off the shelf runs only after confirmation, through carPresenter.offShelf.
     */
    private void offShelfCar() {//下架
        showAlertDialog("下架", "确定将此车下架？", "确定", "取消", new DialogButtonListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                carPresenter.offShelf(InventoryCarDetailActivity.this);
            }
        }, null, true, false);
    }

    /**
     * Request code 1768 is the one onActivityResult reads the chosen appraiser id for.
     */
    private void openAppraiserList(){
        AppraiserListActivity.start(this, 1768, AppConstants.APPRAISER_SELECT_MODE, AppConstants.APPRAISER_SELECT_SCOPE);
    }

    /**
     * One dialog serves both flows; actionType picks the tip and is passed through to cancelOrder
     * together with the entered reason and remark.
     */
    private void showCancelOrderDialog(final String actionType) {//取消预定或退车
        final CancelOrderDia cancelDialog = new CancelOrderDia(this);
        if(actionType.equals(AppConstants.TYPE_CANCEL_RESERVE)){
            cancelDialog.setTip("取消预订后<br/>车辆将重新入库变成在售车辆");
        }else{
            cancelDialog.setTip("退车后<br/>车辆将重新入库变成在售车辆");
        }
        cancelDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carPresenter.cancelOrder(InventoryCarDetailActivity.this,cancelDialog.getReason(),cancelDialog.getRemark(),actionType);
            }
        });
        cancelDialog.show();
    }

    /**
     * A null model shows nothing. Otherwise the popup is created once, gets this activity as its
     * listener again, and is shown.
     */
    @Override
    public void onShareInfo(ShareCarModel model) {
        if (model != null) {
            if (shareDialog == null) {
                shareDialog = new SharePopup(this);
            }
            shareDialog.setShareListener(this);
            shareDialog.show(this);
        }
    }

    /**
     * Hides the loading indicator once a presenter request finishes.
     */
    @Override
    public void onRequestFinished() {
        hideLoading();
    }

    /**
     * This and the next result callbacks share one pattern: a success or warning tip, plus a
     * refresh event on success only, which also brings eventRefresh here to reload the detail.
     */
    @Override
    public void onReturnStockResult(boolean state) {
        TipHelper.from(this).showWithIcon(state ? "退库成功" : "退库失败", state ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if(state){
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @Override
    public void onRestockResult(boolean state) {
        TipHelper.from(this).showWithIcon(state ? "入库成功" : "入库失败", state ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if(state){
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @Override
    public void onInventoryStateChanged(boolean state) {
        TipHelper.from(this).showWithIcon(state ? "库存状态更改成功" : "库存状态更改失败", state ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if(state){
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    /**
     * Only TYPE_RETURN_CAR is titled 退车; any other type is reported as 取消预订.
     */
    @Override
    public void onCancelOrderResult(boolean state, String type) {
        String title = type.equals(AppConstants.TYPE_RETURN_CAR) ? "退车" : "取消预订";
        TipHelper.from(this).showWithIcon(state ? title+"成功" : title+"失败", state ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if(state){
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    /**
     * Without permission the error view is shown and the more-actions title button is never added.
     */
    @Override
    public void onDetailLoaded(boolean hasPermission) {
        if(hasPermission) {
            setTitleRight(1022, null, R.mipmap.ic_ope_more);
            showContent();
        }else{
            showError();
        }
    }

    @Override
    public void showMessage(String msg) {
        TipHelper.from(this).show(msg);
    }

    /**
     * Reloads through the same presenter call as onResume and skips it while carPresenter is still
     * null.
     */
    @Override
    public void onReload() {
        super.onReload();
        if(carPresenter != null){
            carPresenter.loadDetail(this);
        }
    }

    @Override
    public void onAppraiserChanged(boolean success) {
        TipHelper.from(this).showWithIcon(success ? "评估归属更改成功" : "评估归属更改失败", success ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if(success){
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    /**
     * Every id listed here also gets a listener in the ViewBinder; each case below needs a loaded
     * detail or base info for its URL.
     */
    @OnClick({R.id.inventory_car_detail_layout_pay_state
            ,R.id.inventory_car_detail_iv_pic1
            ,R.id.inventory_car_detail_iv_pic2
            ,R.id.inventory_car_detail_iv_pic3
            ,R.id.inventory_car_detail_layout_inner_price
            ,R.id.inventory_car_detail_layout_evaluate_info
            ,R.id.inventory_car_detail_ccve_car_manager
            ,R.id.inventory_car_detail_marketing
            ,R.id.inventory_car_detail_ccve_config
            ,R.id.inventory_car_detail_ccve_car_desc
            ,R.id.inventory_car_detail_ccve_sale_info
            ,R.id.inventory_car_detail_ccve_purchase_info
            ,R.id.inventory_car_detail_ccve_car_trail
            ,R.id.inventory_car_detail_layout_follow_record
            ,R.id.inventory_car_detail_ccve_overhaul
            ,R.id.inventory_car_detail_ccve_license_manager})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.inventory_car_detail_ccve_overhaul://整备记录
                StatisticsUtil.onEvent(this, "Reserve_details","整备记录");
                WebViewEnhanceActivity.start(this,carPresenter.getDetail().getUrlInfo().getOverhaulDetailUrl(), "整备详情");
                break;
            // The pay row and the sale-info cell both append the sales order id to the
            // sales-detail base URL. The pay row uses the cached baseInfo, the sale-info cell
            // reads DataManager again, and an empty order id opens nothing.
            case R.id.inventory_car_detail_layout_pay_state: {//销售信息
                String salesOrderId = carPresenter.getDetail().getSalesOrder().getSalesOrderId();
                if(!TextUtils.isEmpty(salesOrderId)) {
                    WebViewEnhanceActivity.start(this, baseInfo.getSalesDetail().getValue() + salesOrderId, "销售信息");
                }
                break;
            }
            case R.id.inventory_car_detail_ccve_sale_info: {
                StatisticsUtil.onEvent(this, "Reserve_details","销售信息");
                String salesOrderId = carPresenter.getDetail().getSalesOrder().getSalesOrderId();
                if(!TextUtils.isEmpty(salesOrderId)) {
                    WebViewEnhanceActivity.start(this, DataManager.getInstance().getBaseInfo().getSalesDetail().getValue() + salesOrderId, "销售订单");
                }
                break;
            }
            case R.id.inventory_car_detail_iv_pic1:
            case R.id.inventory_car_detail_iv_pic2:
            case R.id.inventory_car_detail_iv_pic3:
                WebViewEnhanceActivity.start(this, carPresenter.getDetail().getUrlInfo().getCarPictureUrl(), "车辆照片");
                break;
            case R.id.inventory_car_detail_layout_inner_price:
                // Flips visibility first, then reads the new visibility to pick the arrow: visible
                // gets the up arrow, hidden the down arrow.
                mLayoutInnerPriceDetail.setVisibility(mLayoutInnerPriceDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                DialogHelper.setRightDrawable(InventoryCarDetailActivity.this, mTvInnerPriceArrow, (mLayoutInnerPriceDetail.getVisibility() == View.VISIBLE ? R.mipmap.ic_top_arrow : R.mipmap.ic_bottom_arrow));
                break;
            case R.id.inventory_car_detail_layout_evaluate_info:
                mLayoutEvaluateDetailInfo.setVisibility(mLayoutEvaluateDetailInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                DialogHelper.setRightDrawable(InventoryCarDetailActivity.this, mTvEvaluateInfoArrow, (mLayoutEvaluateDetailInfo.getVisibility() == View.VISIBLE ? R.mipmap.ic_top_arrow : R.mipmap.ic_bottom_arrow));
                break;
            case R.id.inventory_car_detail_layout_follow_record://跟进记录
                StatisticsUtil.onEvent(this, "Reserve_details","跟进记录");
                String url = carPresenter.getDetail().getUrlInfo().getCarFollowRecordUrl();
                WebViewEnhanceActivity.start(this,url, "跟进记录");
                break;
            // Returns early when the publish-manage URL is absent. Otherwise it opens
            // URL?carId=…&companyId=…, with the company id taken from staffInfo.
            case R.id.inventory_car_detail_ccve_car_manager://同步管理
                if(baseInfo.getPublishManage() == null || TextUtils.isEmpty(baseInfo.getPublishManage().getValue())){
                    return;
                }
                StatisticsUtil.onEvent(this, "Reserve_details","同步管理");
                String comPanyId = staffInfo.getStaffBaseInfoVO().getCompanyId();
                WebViewEnhanceActivity.start(this,baseInfo.getPublishManage().getValue()+
                        "?carId="+carId+"&companyId="+comPanyId,"同步管理");
                break;
            case R.id.inventory_car_detail_marketing:
                // Uses the platform id saved by the last showDetail, not the car id.
                if (!TextUtils.isEmpty(platformCarId)) {
                    CarMarketingDetailActivity.start(InventoryCarDetailActivity.this, platformCarId);
                }
                break;
            case R.id.inventory_car_detail_ccve_config://基本信息及配置
                StatisticsUtil.onEvent(this, "Reserve_details","基本信息及配置");
                WebViewEnhanceActivity.start(this,carPresenter.getDetail().getUrlInfo().getCarBasicInfoUrl(), "基本信息");
                break;
            case R.id.inventory_car_detail_ccve_car_desc://车辆描述
                StatisticsUtil.onEvent(this, "Reserve_details","车辆描述");
                WebViewEnhanceActivity.start(this,carPresenter.getDetail().getUrlInfo().getCarDescriptionUrl(), "车辆描述");
                break;
            case R.id.inventory_car_detail_ccve_purchase_info://采购信息
                StatisticsUtil.onEvent(this, "Reserve_details","采购信息");
                WebViewEnhanceActivity.start(this,carPresenter.getDetail().getUrlInfo().getPurchaseInfoUrl(), "采购信息");
                break;
            case R.id.inventory_car_detail_ccve_car_trail://车辆轨迹
                StatisticsUtil.onEvent(this, "Reserve_details","车辆轨迹");
                WebViewEnhanceActivity.start(this,carPresenter.getDetail().getUrlInfo().getCarTraceUrl(), "车辆轨迹");
                break;
            case R.id.inventory_car_detail_ccve_license_manager://牌证管理
                // Opens nothing when the license-detail URL is absent. Otherwise the car id is
                // appended as a path segment, for example base "L" and car "c1" give "L/c1".
                if(baseInfo.getLicenseDetail() == null
                        || TextUtils.isEmpty(baseInfo.getLicenseDetail().getValue())){
                    return;
                }
                StatisticsUtil.onEvent(this, "Reserve_details","牌证管理");
                WebViewEnhanceActivity.start(this,baseInfo.getLicenseDetail().getValue()+"/"+carId,"牌证管理");
                break;
        }
    }

    /**
     * Only RESULT_OK replies with data are acted on, and only for codes 1768 (appraiser change)
     * and 1773 (inventory state). Every other screen's effect is picked up by the reload in
     * onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1768: {
                    if (null != intent) {
                        String staffId = intent.getStringExtra("appraiser_id_key");//评估师id
                        appraiserPresenter.changeAppraiser(this, carPresenter.getDetail().getAssess().getAssessId(), staffId);//更改评估归属
                    }
                    break;
                }
                case 1773:{
                    if(intent != null){
                        String state = intent.getStringExtra("inventory_state_id_key");
                        carPresenter.changeInventoryState(this,state);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views through loadDetail. Any non-null event
     * reloads the detail, including the events this activity posts itself.
     */
    @Subscribe (threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList event){
        if(event != null && carPresenter != null){
            carPresenter.loadDetail(this);
        }
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities above
     * it are cleared instead of another copy being stacked on top.
     */
    public static void start(Context context,String carId){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("car_detail_id_key",carId);
        intent.setClass(context,InventoryCarDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onShareMediaClicked(SHARE_MEDIA type) {

    }

    /**
     * Uses the share info cached by sharePresenter from the earlier loadShareInfo. When that is
     * null the selection is ignored.
     */
    @Override
    public void onShareMediaSelected(SHARE_MEDIA type) {
        ShareCarModel shareEnt = sharePresenter.getShareInfo();
        if (shareEnt != null) {
            // The fourth argument is passed as an empty string; name, content, link and picture
            // come from the share model.
            shareDialog.share(this, shareEnt.getName(), shareEnt.getContent(), "", shareEnt.getLinkurl(), shareEnt.getPic(), type, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showToast("正在分享", R.mipmap.ic_success);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功", R.mipmap.ic_success);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享失败", R.mipmap.ic_warnning);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("分享取消", R.mipmap.ic_warnning);
                }
            });
        }
    }

    /**
     * Posts through runOnUiThread so the tip is shown on the main thread, whichever thread the
     * share callback runs on.
     */
    private void showToast(final String msg, final int iconResId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipHelper.from(InventoryCarDetailActivity.this).showWithIcon(msg, iconResId);
            }
        });
    }
}
