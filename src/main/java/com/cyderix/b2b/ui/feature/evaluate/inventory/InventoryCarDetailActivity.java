/*
 * Shows the detail screen for one stocked car and runs the actions on it. loadData takes the id
 * from the intent and builds three presenters; onResume, onRetry and the refresh event each ask
 * InventoryDetailPresenter to load, which answers through showLoadResult and showInventoryDetail,
 * where the views and the state-dependent title-bar menu are filled from the model. Menu items and
 * cell clicks open other screens or call presenter actions, and the result callbacks toast the
 * outcome and post a list refresh. Click handlers read the model back from presenter.getDetail(),
 * so they rely on a finished load.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.engine.util.CommonUtils;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.InventoryDetailModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.SalePriceModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.SystemModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.car.marketing.CarMarketingDetailActivity;
import com.cyderix.b2b.ui.feature.evaluate.callback2.InventoryDetailCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.LoadingCallback;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.presenter.InventoryDetailPresenter;
import com.cyderix.b2b.ui.feature.evaluate.presenter.SubmitPresenter;
import com.cyderix.b2b.ui.feature.mine.account.BindPromptActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.upload.ShareCarPresenter;
import com.cyderix.b2b.ui.feature.view2.ShareView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.BubblePopup;
import com.cyderix.b2b.ui.widget.CancelOrderDia;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.RotateTextView;
import com.cyderix.b2b.ui.widget.ShareBoardPopup;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the loading and detail callbacks, the share view and the share board listener, so
 * this activity is the callback target handed to each presenter and popup it creates.
 */
public class InventoryCarDetailActivity extends CustomBaseActivity
        implements ShareView, LoadingCallback,
        InventoryDetailCallback, ShareBoardPopup.ShareBoardListener {
    /**
     * 同步中
     */
    private static final String SYNC_STATE_SYNCING = "1";
    /**
     * 分享入口显示
     */
    private static final String SHOW_SHARE_ENABLED = "1";

    // 显示同步管理
    private static final String SHOW_SYNC_MANAGE_ENABLED = "1";

    /**
     * 已销售
     */
    private static final String ASSESS_STATE_SOLD = "2";
    /**
     * 预定中
     */
    private static final String ASSESS_STATE_ORDERED = "3";
    /**
     * 已退库
     */
    private static final String ASSESS_STATE_RETURNED = "4";

    private static final String ASSESS_STATE_ON_HOLD = "5";

    /**
     * 采购订单已取消
     */
    private static final String PURCHASE_ORDER_CANCELED = "4";

    /**
     * Pay state and pay date are filled only when the assess state is ordered or sold; otherwise
     * their row is hidden on each load.
     */
    @Bind(R.id.inventory_car_detail_tv_pay_state)
    TextView mTvPayState;
    @Bind(R.id.inventory_car_detail_tv_pay_date)
    TextView mTvPayDate;
    @Bind(R.id.inventory_car_detail_layout_pay_state)
    LinearLayout mLlPayState;

    @Bind(R.id.inventory_car_detail_iv_pic1)
    ImageView mIvPic1;
    @Bind(R.id.inventory_car_detail_tv_car_no)
    TextView mTvCarNo;
    @Bind(R.id.inventory_car_detail_iv_pic2)
    ImageView mIvPic2;
    @Bind(R.id.inventory_car_detail_iv_pic3)
    ImageView mIvPic3;
    /**
     * Receives the combined picture count of the car, license and other picture lists.
     */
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
    /**
     * Sale stamp container: its background image and visibility depend on the assess state, and
     * mRtvSalePrice inside it carries the state name and price.
     */
    @Bind(R.id.rl_inventory_car_detail_layout_sale_state)
    RelativeLayout mRlSaleState;
    @Bind(R.id.inventory_car_detail_tv_sale_price)
    RotateTextView mRtvSalePrice;
    /**
     * Holds the network price or the unpriced label; the detailed price rows below stay folded
     * until the row is tapped.
     */
    @Bind(R.id.inventory_car_detail_tv_inner_price)
    TextView mTvInnerPrice;
    @Bind(R.id.inventory_car_detail_tv_intruction)
    TextView mTvPriceInstruction;
    @Bind(R.id.inventory_car_detail_tv_inner_price_arrow)
    TextView mTvInnerPriceArrow;
    @Bind(R.id.inventory_car_detail_layout_inner_price)
    LinearLayout mLlInnerPrice;
    @Bind(R.id.inventory_car_detail_tv_ztj_price)
    TextView mTvZtjPrice;
    /**
     * Folded detail with five formatted price rows; onViewClicked flips its visibility.
     */
    @Bind(R.id.inventory_car_detail_layout_inner_price_detail)
    LinearLayout mLlInnerPriceDetail;
    @Bind(R.id.inventory_car_detail_tv_xsdj_price)
    TextView mTvXsdjPrice;
    @Bind(R.id.inventory_car_detail_tv_xsjldj_price)
    TextView mTvXsjldjPrice;
    @Bind(R.id.inventory_car_detail_tv_pfdj_price)
    TextView mTvPfdjPrice;
    @Bind(R.id.inventory_car_detail_tv_cgj_price)
    TextView mTvCgjPrice;
    @Bind(R.id.inventory_car_detail_tv_zcb_price)
    TextView mTvZcbPrice;

    /**
     * These four status views are reset to visible by showStatusViews on each load before the
     * assess-state branches hide some of them.
     */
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

    @Bind(R.id.inventory_car_detail_layout_evaluate_info)
    ViewGroup mLayoutEvaluateInfo;//评估信息布局
    @Bind(R.id.inventory_car_detail_layout_evaluate_arrow)
    TextView mTvEvaluateInfoArrow;//评估信息箭头
    @Bind(R.id.inventory_car_detail_layout_evaluate_detail_info)
    ViewGroup mLayoutEvaluateDetailInfo;//评估信息详细布局
    @Bind(R.id.inventory_car_detail_tv_assess_price)
    TextView mTvAssessPrice;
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
    /**
     * Only overwritten when the assessment has an internal description; otherwise it keeps its
     * earlier text and colour.
     */
    @Bind(R.id.inventory_car_detail_tv_remark)
    TextView mTvRemark;


    //基本信息及配置
    @Bind(R.id.inventory_car_detail_ccve_config)
    CusCellViewEnhance mCcveConfig;
    //车辆描述
    @Bind(R.id.inventory_car_detail_ccve_car_desc)
    CusCellViewEnhance mCcveCarDesc;
    //销售信息
    @Bind(R.id.inventory_car_detail_ccve_sale_info)
    CusCellViewEnhance mCcveSaleInfo;
    //采购信息
    @Bind(R.id.inventory_car_detail_ccve_purchase_info)
    CusCellViewEnhance mCcvePurchaseInfo;

    //车辆轨迹
    @Bind(R.id.inventory_car_detail_ccve_car_trail)
    CusCellViewEnhance mCcveCarTrail;
    //整备详情
    @Bind(R.id.inventory_car_detail_ccve_overhaul)
    CusCellViewEnhance mCcveOverhaul;
    // 同步管理
    @Bind(R.id.inventory_car_detail_ccve_car_manager)
    CusCellViewEnhance mCcveCarManager;
    /**
     * showInventoryDetail never hides this cell; updateMarketingVisibility can only turn it on,
     * after a successful sync with a platform car id.
     */
    @Bind(R.id.inventory_car_detail_marketing)
    CusCellViewEnhance mCcveCarMarketing;

    /**
     * Its description tells whether license certificates have been entered, and its click opens
     * the license page built from carDetailId.
     */
    @Bind(R.id.inventory_car_detail_ccve_license_manager)
    CusCellViewEnhance mCcveLicenseManger;

    /**
     * Built in loadData with the car id; it owns the loaded detail that click handlers read back,
     * and the null checks in onResume, onRetry and eventRefresh cover calls made before it exists.
     */
    private InventoryDetailPresenter presenter;
    /**
     * Used only to change which appraiser an assessment belongs to, after AppraiserListActivity
     * returns with request code 1768.
     */
    private SubmitPresenter assessPresenter;
    /**
     * Fetches the share model on the second right button and is asked for it again in
     * onShareSelected.
     */
    private ShareCarPresenter sharePresenter;

    /**
     * Drop-down menu under the first right title-bar image; showActionMenu replaces its items
     * after each displayed detail and after a successful sync.
     */
    private BubblePopup actionMenu;
    /**
     * Intent id; passed to the presenter and inserted into the license page URL.
     */
    private String carDetailId;

    /**
     * Base info reference taken once in initView; the flags and URL templates checked later in
     * this class are read from it.
     */
    private RespBaseInfo baseInfo;

    /**
     * Refreshed from each displayed detail; while empty, the marketing cell stays hidden and
     * clicking it does nothing.
     */
    private String platformCarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; the title bar and the presenters come from the initView and
        // loadData overrides.
        setContentLayout(R.layout.activity_inventory_car_detail);
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);

        setCenterItem(TitleBarView.CENTER_TEXT, "车辆详情", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        // Kept in a field because showInventoryDetail, showActionMenu and onViewClicked read its
        // flags and URL templates later.
        baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();

        if (baseInfo != null && baseInfo.getSystem() != null) {
            String show = baseInfo.getSystem().getShowShare();
            // The share icon goes into the second right slot only when showShare equals "1"; with
            // missing base info or any other value no share entry appears.
            if (!TextUtils.isEmpty(show) && SHOW_SHARE_ENABLED.equals(show)) {
                // the second right slot: onRightSecondClick shares, the first slot gets the menu
                getTitleBar().setRightSecondStyle(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_share);
            }
        }

        // Built before any detail arrives; it holds no items until showActionMenu runs.
        actionMenu = new BubblePopup(this, true);

        // Base info is read afresh from the presenter here; its system part decides whether the
        // overhaul cell is shown.
        updateOverhaulVisibility(BaseInfoPresenter.getInstance().getBaseInfo().getSystem()); // 整备入口
    }

    /**
     * Shows the overhaul cell only when showOverhaul equals "1", the same value that enables
     * sharing; a null model or any other value hides it.
     */
    private void updateOverhaulVisibility(SystemModel systemModel) {
        boolean enable = false;

        if (systemModel != null) {
            enable = SHOW_SHARE_ENABLED.equals(systemModel.getShowOverhaul());
        }

        mCcveOverhaul.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Anchored to the first right image, which showLoadResult switches to the more icon once a
        // load succeeds.
        actionMenu.showDropDown(getTitleBar().getRightImageView());
    }

    @Override
    public void onRightSecondClick() {
        super.onRightSecondClick();
        // Reads the id from the same intent extra as carDetailId and passes "dealer" as the first
        // argument; the loaded model comes back through showShareCar.
        sharePresenter.loadShareCar("dealer", getIntent().getStringExtra("car_detail_id_key"), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Reloading on each resume refreshes the page after edit, sale, price and other
            // screens return, since those results are not handled in onActivityResult.
            presenter.loadInventoryDetail(this);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Same extra key that start writes; a missing extra leaves the id null for the presenter
        // and the license URL.
        carDetailId = getIntent().getStringExtra("car_detail_id_key");

        // The presenter keeps this id for its loads and actions; getInventoryId is read back from
        // it later for edit, sale and price screens.
        presenter = new InventoryDetailPresenter(this, carDetailId);
        assessPresenter = new SubmitPresenter(this);
        sharePresenter = new ShareCarPresenter(this);
    }

    /**
     * 显示状态相关的view
     */
    private void showStatusViews() {
        // Resetting these before the branches matters: a returned car hides two of them, and
        // without this a later load of another state on the same screen would keep them hidden.
        mTvCarStatus.setVisibility(View.VISIBLE);
        mTvInventoryStatus.setVisibility(View.VISIBLE);
        mTvPurchaseStyle.setVisibility(View.VISIBLE);
        mTvStorageDuration.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInventoryDetail(InventoryDetailModel inventoryDetail) {
        // A null model leaves the screen unchanged; everything below reads the nested parts (car
        // info, assess, sale info, picture lists, customer, follow-up, hostling summary) without
        // null checks, so the model has to carry all of them.
        if (inventoryDetail == null) {
            return;
        }
        // The menu is rebuilt first from the car-info state, which is a separate field from the
        // assess state the views below branch on.
        showActionMenu(inventoryDetail);

        showStatusViews();

        // 支付状态：已订车、已销售显示。
        // 销售信息：已订车、已销售显示。

        platformCarId = inventoryDetail.getCarInfo().getPlatformCarId();

        // Both are hidden first and reopened only for assess state "3" or "2", so a reload after
        // the order is cancelled hides them again.
        mLlPayState.setVisibility(View.GONE);
        mCcveSaleInfo.setVisibility(View.GONE);
        if (ASSESS_STATE_ORDERED.equals(inventoryDetail.getAssess().getState())
            || ASSESS_STATE_SOLD.equals(inventoryDetail.getAssess().getState())) {
            mLlPayState.setVisibility(View.VISIBLE);
            mCcveSaleInfo.setVisibility(View.VISIBLE);

            mTvPayState.setText(inventoryDetail.getAssess().getPayStatusName());
            mTvPayDate.setText(DateUtils.formatMillisDate(inventoryDetail.getSalesOrder().getStatusUpdateTime()));
        }

        // 同步管理
        mCcveCarManager.setVisibility(View.VISIBLE);
        // Sync text: "1", "2" and "3" map to syncing, synced and failed; any other value, "0" or
        // null included, reads as not synced. The arrow is cleared first and turned on only for
        // failure, matching the click handler, which acts only on state "3".
        String manager = "未同步";
        mCcveCarManager.setArrowVisible(false);
        if (SYNC_STATE_SYNCING.equals(inventoryDetail.getCarInfo().getSyncState())) {
            manager = "同步中";
        } else if ("2".equals(inventoryDetail.getCarInfo().getSyncState())) {
            manager = "同步成功";
        } else if ("3".equals(inventoryDetail.getCarInfo().getSyncState())) {
            manager = "同步失败，点击查看详情";
            mCcveCarManager.setArrowVisible(true);
        }
        mCcveCarManager.setDesc(manager);
        // String.valueOf lets the flag be compared as text whatever its type. With "1" the cell
        // stays and marketing may be shown; otherwise the cell is hidden and the marketing cell's
        // visibility is left as it was.
        if (baseInfo.getSystem() != null && SHOW_SYNC_MANAGE_ENABLED.equals(String.valueOf(baseInfo.getSystem().getShowSyncManage()))) { // 显示同步管理
            mCcveCarManager.setVisibility(View.VISIBLE);
            updateMarketingVisibility(inventoryDetail);
        } else {
            mCcveCarManager.setVisibility(View.GONE);
        }

        mTvCarNo.setText(String.format("编号:%s", inventoryDetail.getCarInfo().getCarNumber()));
        // For example 6 car, 2 license and 1 other picture give "9张"; each list is sized directly,
        // so none may be null.
        mTvTotalCount.setText(String.format("%s张", inventoryDetail.getCarPicture().size() + inventoryDetail.getLicensePicture().size() + inventoryDetail.getOtherPicture().size()));

        List<PicModel> carPictures = inventoryDetail.getCarPicture();
        // The first three car pictures fill the three thumbnails in order; with fewer pictures,
        // the slots left over are given a null URL.
        String picUrl = carPictures.size() >= 1 ? carPictures.get(0).getUrl() : null;
        GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(picUrl), mIvPic1);

        picUrl = carPictures.size() >= 2 ? carPictures.get(1).getUrl() : null;
        GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(picUrl), mIvPic2);

        picUrl = carPictures.size() >= 3 ? carPictures.get(2).getUrl() : null;
        GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(picUrl), mIvPic3);

        // 是否录入牌证
        String license = inventoryDetail.getHasLicenseCertificate();
        // Null or empty shows "--", "0" shows not entered, and any other non-empty value shows
        // entered.
        String valLicense = "--";
        if (!TextUtils.isEmpty(license)) {
            valLicense = "0".equals(license) ? "未录入" : "已录入";
        }
        mCcveLicenseManger.setDesc(valLicense);

        mTvTitle.setText(inventoryDetail.getCarInfo().getBrandDescription());

        // Joins first license tag, mileage in ten-thousand km and emission standard name with
        // separators, each inserted as returned by the model.
        mTvLicense.setText(String.format("%s上牌 | %s万公里 | %s ",
                inventoryDetail.getCarInfo().getFirstLicenseTag(), inventoryDetail.getCarInfo().getOdographNum(), inventoryDetail.getCarInfo().getEmissionStandardName()));
        // An empty VIN is shown as "--" while keeping the same trailing separator.
        if (TextUtils.isEmpty(inventoryDetail.getCarInfo().getVinCode())) {
            mTvVin.setText(String.format("VIN: %s    |", "--"));
        } else {
            mTvVin.setText(String.format("VIN: %s    |", inventoryDetail.getCarInfo().getVinCode()));
        }
        mTvSource.setText(inventoryDetail.getCarInfo().getCompanyName());

        // The stamp is hidden first and shown only for sold or ordered, each with its own image
        // and text colour; the text is the state name, a line break and the sales price, e.g.
        // price 12.5 gives "…\n12.5万".
        mRlSaleState.setVisibility(View.GONE);//销售状态文案
        if (ASSESS_STATE_SOLD.equals(inventoryDetail.getAssess().getState())) {
            mRlSaleState.setVisibility(View.VISIBLE);
            mRlSaleState.setBackgroundResource(R.mipmap.ic_evaluate_status_sold);
            mRtvSalePrice.setTextColor(getResources().getColor(R.color.color_12b77f));
            mRtvSalePrice.setText(String.format("%s\n%s万", inventoryDetail.getAssess().getStateName(), inventoryDetail.getAssess().getSalesPrice()));
        } else if (ASSESS_STATE_ORDERED.equals(inventoryDetail.getAssess().getState())) {
            mRlSaleState.setVisibility(View.VISIBLE);
            mRlSaleState.setBackgroundResource(R.mipmap.ic_evaluate_status_order);
            mRtvSalePrice.setTextColor(getResources().getColor(R.color.color_f7634f));
            mRtvSalePrice.setText(String.format("%s\n%s万", inventoryDetail.getAssess().getStateName(), inventoryDetail.getAssess().getSalesPrice()));
        }
        // An empty network price shows the unpriced label; otherwise the value gets the 万元 suffix,
        // e.g. "8.8" becomes "8.8万元".
        String innerPrice = TextUtils.isEmpty(inventoryDetail.getSaleInfo().getNetworkPrice()) ? "未定价" : String.format("%s万元", inventoryDetail.getSaleInfo().getNetworkPrice());
        String tips = "";
        // Only "1" and "0" add a transfer-fee note; "-1" and any other value leave the note empty.
        if ("-1".equals(inventoryDetail.getSaleInfo().getHasTransferFee())) {
            tips = "";
        } else if ("1".equals(inventoryDetail.getSaleInfo().getHasTransferFee())) {
            tips = "(包含过户费)";
        } else if ("0".equals(inventoryDetail.getSaleInfo().getHasTransferFee())) {
            tips = "(不包含过户费)";
        }
        mTvPriceInstruction.setText(tips);
        mTvInnerPrice.setText(String.format("%s", innerPrice));
        // Each price passes through CommonUtils.formatPrice before the 万元 suffix is appended.
        mTvZtjPrice.setText(String.format("%s万元", CommonUtils.formatPrice(inventoryDetail.getSaleInfo().getExhibitionPrice())));
        mTvXsdjPrice.setText(String.format("%s万元", CommonUtils.formatPrice(inventoryDetail.getSaleInfo().getSaleFloorPrice())));
        mTvXsjldjPrice.setText(String.format("%s万元", CommonUtils.formatPrice(inventoryDetail.getSaleInfo().getSaleManagerFloorPrice())));
        mTvPfdjPrice.setText(String.format("%s万元", CommonUtils.formatPrice(inventoryDetail.getSaleInfo().getWholesaleFloorPrice())));
        mTvCgjPrice.setText(String.format("%s万元", CommonUtils.formatPrice(inventoryDetail.getSaleInfo().getPurchasePrice())));
        mTvZcbPrice.setText(String.format("%s万元", CommonUtils.formatPrice(inventoryDetail.getSaleInfo().getTotalPrice())));

        // Assess state "1" shows the state name followed directly by the sync text computed above,
        // so with sync state "2" the label ends in the synced text; both texts come from the same
        // load.
        if ("1".equals(inventoryDetail.getAssess().getState())) {
            mTvCarStatus.setVisibility(View.VISIBLE);
            mTvCarStatus.setText(String.format("%s%s", inventoryDetail.getAssess().getStateName(), manager));
            mTvPurchaseStyle.setText(inventoryDetail.getAssess().getPurchaseTypeName());
        } else if (ASSESS_STATE_RETURNED.equals(inventoryDetail.getAssess().getState())) { // 退库车辆，显示采购订单状态
            mTvInventoryStatus.setVisibility(View.GONE);// 退库：去掉库存状态、车辆库龄
            mTvStorageDuration.setVisibility(View.GONE);

            mTvCarStatus.setVisibility(View.VISIBLE);
            mTvCarStatus.setText(inventoryDetail.getAssess().getStateName());

            // For a returned car, purchase order status "4" shows the cancelled-purchase label;
            // any other status blanks the text and removes the view's background.
            if (PURCHASE_ORDER_CANCELED.equals(inventoryDetail.getPurchaseOrder().getOrderStatus())) {
                mTvPurchaseStyle.setText("已取消采购");
            } else {
                mTvPurchaseStyle.setText("");
                mTvPurchaseStyle.setBackgroundDrawable(null);
            }
        } else {
            // All other assess states hide the car status and show the purchase type name.
            mTvCarStatus.setVisibility(View.GONE);
            mTvPurchaseStyle.setText(inventoryDetail.getAssess().getPurchaseTypeName());
        }

        //库存状态名称
        mTvInventoryStatus.setText(inventoryDetail.getAssess().getInventoryStatusName());
        //库龄 （显示库存时长）
        mTvStorageDuration.setText(String.format("库龄%s天", inventoryDetail.getAssess().getStorageDuration()));

        // The three parts are inserted as returned by the model, so a null part appears as the
        // text "null".
        mTvAppraiser.setText(String.format("评估师：%s | 销售：%s | 采购时间：%s", inventoryDetail.getAssess().getStaffName(), inventoryDetail.getAssess().getSalesManName(), inventoryDetail.getAssess().getPurchaseTime()));

        //评估相关
        mTvAssessPrice.setText(inventoryDetail.getAssess().getAssessPrice());//评估价格
        mTvEstimatePrice.setText(inventoryDetail.getAssess().getEstimateHostlingCost());//预计整备费


        //采购相关
        mTvPurchaseStatus.setText(inventoryDetail.getCarFollowup().getAssessStatusName());//采购结果
        mTvPurchaseName.setText(inventoryDetail.getCarFollowup().getRemark());//采购备注车辆收购信息

        //车主信息
        mTvOwnerName.setText(String.format("%s %s", inventoryDetail.getCustomer().getName(), inventoryDetail.getCustomer().getMobile()));

        mTvOwnerInfo.setText(String.format("%s | 心理价%s万元 | %s ", inventoryDetail.getCustomer().getSellCarGradeName(), inventoryDetail.getCustomer().getHeartPrice(), inventoryDetail.getCustomer().getSourceName()));

        // Only a non-empty internal description replaces the remark and changes its colour;
        // otherwise the earlier remark is kept.
        if (!TextUtils.isEmpty(inventoryDetail.getAssess().getInternalDesc())) {
            mTvRemark.setTextColor(getResources().getColor(R.color.color_495362));
            mTvRemark.setText(inventoryDetail.getAssess().getInternalDesc());
        }


        // The overhaul cell shows the hostling summary's name followed by the 个 unit.
        mCcveOverhaul.setDesc(String.format("%s个", inventoryDetail.getHostlingSummary().getName()));
    }

    // 显示顶部菜单
    private void showActionMenu(InventoryDetailModel inventoryDetail) {

        // Final so the index listeners can read the labels when an item is picked.
        final List<String> actions = new ArrayList<>();
        // Menu contents depend on the car-info state "1" to "5"; for any other value no setItems
        // call is made and the popup keeps whatever items it held before.
        String state = inventoryDetail.getCarInfo().getState();

        // In state "1" the sync item appears only when sync management is enabled and the sync
        // state is "0", which shifts later positions by one.
        if ("1".equals(state)) {
            actions.add("定价");
            if (baseInfo.getSystem() != null) {
                String show = String.valueOf(baseInfo.getSystem().getShowSyncManage());
                if (SHOW_SYNC_MANAGE_ENABLED.equals(show) && "0".equals(inventoryDetail.getCarInfo().getSyncState())) { // 显示同步
                    actions.add("同步");
                }
            }
            actions.add("编辑");
            actions.add("预定");
            actions.add("出售");
            actions.add("退库");
            actions.add("更改库存状态");
            actions.add("更改评估归属");
            actionMenu.setItems(actions, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    // Switching on the label rather than the index keeps each choice correct
                    // whether or not the sync item was inserted.
                    switch (actions.get(index)) {
                        case "定价":
                            openSetPrice();
                            break;
                        case "同步":
                            // Checked in order: an approved-membership account only gets a warning
                            // toast, a user without a full token is sent to bind the account, and
                            // only then is publishing considered.
                            if (LoginGuard.isTctApproved()) {
                                ToastHelper.with(InventoryCarDetailActivity.this).show("示例平台会员账号服务不可用<br/>如有疑问请联系客服", R.mipmap.ic_warnning);
                            } else {
                                if (!LoginGuard.hasFullToken()) {
                                    BindPromptActivity.Companion.start(InventoryCarDetailActivity.this, "同步信息");
                                } else {
                                    // The sync state is checked again at click time; publishing
                                    // reports back through showSyncResult.
                                    if ("0".equals(inventoryDetail.getCarInfo().getSyncState())) {
                                        presenter.publishToPlatform(InventoryCarDetailActivity.this);
                                    }
                                }
                            }
                            break;
                        case "编辑":
                            // Request codes 3023, 3120, 3124 and 3125 are not handled in
                            // onActivityResult; the page is refreshed by onResume when the started
                            // screen closes.
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3023);
                            break;
                        case "预定":
                            EventReporter.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_reserve");
                            SaleCarActivity.startByDetailId(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3125);
                            break;
                        case "出售":
                            EventReporter.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_soldout");
                            SaleCarActivity.startByDetailId(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3120);
                            break;
                        case "退库":
                            EventReporter.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_cancelling");
                            // Removal runs only after the confirm dialog's OK, and its outcome
                            // arrives in showRemoveResult.
                            showMessageDialog("确定将此车退库？", new DialogClickListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    presenter.removeFromInventory(InventoryCarDetailActivity.this);
                                }
                            }, null, true);
                            break;
                        case "更改库存状态":
                            // The chosen state comes back under request code 1773, where
                            // onActivityResult passes its id to changeInventoryState.
                            InventoryStateSelActivity.start(InventoryCarDetailActivity.this, null, null, 1773);
                            break;
                        case "更改评估归属":
                            openAppraiserList();
                            break;
                    }
                }
            });
        } else if ("2".equals(state)) {
            // From here each menu has a fixed list, so the index cases must follow the order in
            // which labels are added.
            actions.add("编辑");
            actions.add("出售");
            actions.add("取消预订");
            actions.add("更改评估归属");
            actionMenu.setItems(actions, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    switch (index) {
                        case 0:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3023);
                            break;
                        case 1:
                            EventReporter.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_soldout");
                            // Selling an already reserved car passes the sales order id, not the
                            // inventory id, with its own request code.
                            SaleCarActivity.startByDetailId(InventoryCarDetailActivity.this, presenter.getDetail().getSalesOrder().getSalesOrderId(), 3124);
                            break;
                        case 2:
                            // Cancelling a reservation passes overhaulTypeTwo; showCancelDialog
                            // and showRetireResult word their texts by this type.
                            showCancelDialog(AppConstants.overhaulTypeTwo);
                            break;
                        case 3:
                            openAppraiserList();
                            break;
                    }
                }
            });
        } else if ("3".equals(state)) {
            actions.add("编辑");
            actions.add("退车");
            actions.add("更改评估归属");
            actionMenu.setItems(actions, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    switch (index) {
                        case 0:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3023);
                            break;
                        case 1:
                            // Returning a car passes overhaulTypeOne, which showRetireResult
                            // labels as a car return.
                            showCancelDialog(AppConstants.overhaulTypeOne);
                            break;
                        case 2:
                            openAppraiserList();
                            break;
                    }
                }
            });
        } else if ("4".equals(state)) {
            actions.add("编辑");
            actions.add("重新入库");
            actions.add("更改评估归属");
            actionMenu.setItems(actions, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    switch (index) {
                        case 0:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3023);
                            break;
                        case 1:
                            // Restoring runs only after the confirm dialog's OK, and its outcome
                            // arrives in showRestoreResult.
                            showMessageDialog("确定将此车重新入库？", new DialogClickListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    presenter.restoreToInventory(InventoryCarDetailActivity.this);
                                }
                            }, null, true);
                            break;
                        case 2:
                            openAppraiserList();
                            break;
                    }
                }
            });
        } else if ("5".equals(state)) {
            // State "5" lists the state "1" items without the sync item, so indices 0 to 6 map
            // straight to the labels added here.
            actions.add("定价");
            actions.add("编辑");
            actions.add("预定");
            actions.add("出售");
            actions.add("退库");
            actions.add("更改库存状态");
            actions.add("更改评估归属");
            actionMenu.setItems(actions, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    switch (index) {
                        case 0:
                            openSetPrice();
                            break;
                        case 1:
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3023);
                            break;
                        case 2:
                            EventReporter.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_reserve");
                            SaleCarActivity.startByDetailId(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3125);
                            break;
                        case 3:
                            EventReporter.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_soldout");
                            SaleCarActivity.startByDetailId(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3120);
                            break;
                        case 4:
                            EventReporter.onEvent(InventoryCarDetailActivity.this, "Repertory_sell_cancelling");
                            showMessageDialog("确定将此车退库？", new DialogClickListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    presenter.removeFromInventory(InventoryCarDetailActivity.this);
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
     * Only ever makes the marketing cell visible, and only when the sync state is "2" and the
     * platform car id from this detail is non-empty.
     */
    private void updateMarketingVisibility(InventoryDetailModel inventoryDetail) {
        // Action: 设置“营销设置”入口，在同步成功之后显示。
        if ("2".equals(inventoryDetail.getCarInfo().getSyncState()) && !TextUtils.isEmpty(platformCarId)) {
            mCcveCarMarketing.setVisibility(View.VISIBLE);
            showPromotionState(inventoryDetail);
        }
    }

    private void showPromotionState(InventoryDetailModel inventoryDetail) {
        // The promotion state is a comma-separated list of ids, each matched against the base info
        // dictionary by value.
        String state = inventoryDetail.getCarInfo().getPromotionState();
        if (!TextUtils.isEmpty(state)) {
            String[] values = state.split(",");
            List<KeyValueModel> dicList = BaseInfoPresenter.getInstance().getBaseInfo().getPromotionState(false);
            StringBuilder builder = new StringBuilder();
            // Unknown ids are skipped and parts are compared untrimmed; with dictionary values 1
            // to A and 3 to B, "1,3,9" gives "A B".
            for (String id : values) {
                for (KeyValueModel dic : dicList) {
                    if (id.equals(dic.getValue())) {
                        if (builder.length() > 0) {
                            builder.append(" ");
                        }
                        builder.append(dic.getName());
                        break;
                    }
                }
            }
            // When nothing matched, the cell's description and colour are left as they were.
            if (builder.length() > 0) {
                mCcveCarMarketing.setDesc(builder.toString());
                mCcveCarMarketing.getTvDesc().setTextColor(getResources().getColor(R.color.color_f7634f));
            }
        }
    }

    private void openSetPrice() {
        // The sale info from the loaded detail gets the inventory id set before it is passed to
        // the price screen.
        SalePriceModel salePrice = presenter.getDetail().getSaleInfo();
        salePrice.setCarId(presenter.getInventoryId());

        SetPriceActivity.start(InventoryCarDetailActivity.this, salePrice);
    }

    private void openAppraiserList() {
        // Returns under request code 1768, which onActivityResult turns into an appraiser change.
        AppraiserListActivity.start(InventoryCarDetailActivity.this, 1768,
                AppConstants.typeSelectAppraiserKey, AppConstants.selectedModelWithNoneKey);
    }

    private void showCancelDialog(final String type) {
        final CancelOrderDia dialog = new CancelOrderDia(this);
        // overhaulTypeTwo is passed for cancelling a reservation (state "2") and overhaulTypeOne
        // for returning a car (state "3"). showRetireResult labels its toast by the same type:
        // overhaulTypeOne reads "退车", anything else "取消预订".
        if (type.equals(AppConstants.overhaulTypeTwo)) {
            dialog.setDesc("取消预订后<br/>车辆将重新入库变成在售车辆");
        } else {
            dialog.setDesc("退车后<br/>车辆将重新入库变成在售车辆");
        }
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button passes the reason text and reason code picked in the dialog, plus
                // the type, to retireInventory.
                presenter.retireInventory(InventoryCarDetailActivity.this, dialog.getReason(), dialog.getReasonCode(), type);
            }
        });
        dialog.show();
    }

    @Override
    public void showShareCar(ShareCarModel shareCarModel) {
        // A null model does nothing; the popup is created once, reused on later shares, and gets
        // this activity as listener again each time.
        if (shareCarModel != null) {
            if (shareDialog == null) {
                shareDialog = new ShareBoardPopup(this);
            }

            shareDialog.setShareListener(this);
            shareDialog.showInActivity(this);
        }
    }

    @Override
    public void onRequestStart() {
        // Only shows the loading dialog; hiding it is not done in this class.
        showLoadingDialog();
    }

    @Override
    public void showRemoveResult(boolean result) {
        ToastHelper.with(this).show(result ? "退库成功" : "退库失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        // The same event type is handled by eventRefresh here, so a success also asks this
        // screen's presenter to reload.
        if (result) { // 刷新前页
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @Override
    public void showRestoreResult(boolean result) {
        ToastHelper.with(this).show(result ? "入库成功" : "入库失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (result) { // 刷新前页
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    /**
     * 库存状态是否更改成功
     */
    @Override
    public void showStateChangeResult(boolean result) {
        ToastHelper.with(this).show(result ? "库存状态更改成功" : "库存状态更改失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (result) { // 刷新前页
            // As with the other results, only success posts the refresh event; a failure only
            // shows the warning toast.
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @Override
    public void showRetireResult(boolean result, String type) {
        // Only overhaulTypeOne is labelled as a car return; every other type, including
        // overhaulTypeTwo, reads as a cancelled reservation.
        String title = type.equals(AppConstants.overhaulTypeOne) ? "退车" : "取消预订";
        ToastHelper.with(this).show(result ? String.format("%s成功", title) : String.format("%s失败", title), result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (result) { // 刷新前页
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @Override
    public void showLoadResult(boolean isSuccess) {
        // Success puts the more icon in the first right slot, which is the anchor onRightClick
        // uses for the menu.
        if (isSuccess) { // 加载成功，更新界面
            // On a successful load, the first right slot shows the more icon (the action menu).
            setRightItem(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_ope_more);
            showContent();
        } else { // 加载失败，显示失败界面
            showLoadFailed();
        }
    }

    @Override
    public void showToastMessage(String s) {
        ToastHelper.with(this).show(s);
    }

    @Override
    public void showSyncResult(boolean result, int code, String msg) {
        // On success with a message, the cached detail's sync state becomes "1" locally and the
        // menu is rebuilt, so the sync item drops out because it needs state "0".
        if (result && !TextUtils.isEmpty(msg)) {
            ToastHelper.with(this).show(msg);
            presenter.getDetail().getCarInfo().setSyncState(SYNC_STATE_SYNCING);
            mCcveCarManager.setDesc("同步中");

            // 更改顶部菜单
            showActionMenu(presenter.getDetail());
        } else { // 上架失败提示
            // Only this code gets a dialog whose button reopens the editor with request code 3024;
            // other failures, or success with an empty message, show nothing.
            if (code == 500016) {
                showDialogAtGravity("上架提示", msg, 3,
                        "去编辑", "知道啦",
                        new DialogClickListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                CreateEvaluateActivity.start(InventoryCarDetailActivity.this, presenter.getInventoryId(), 3024);
                            }
                        }, null, true, false);
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Same guarded reload as onResume, used by the base activity's failed-load screen.
        if (presenter != null) {
            presenter.loadInventoryDetail(this);
        }
    }

    @Override
    public void showBelongChangeResult(boolean success) { // 评估归属更改是否成功提示
        ToastHelper.with(this).show(success ? "评估归属更改成功" : "评估归属更改失败", success ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (success) { // 刷新前页
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @OnClick({R.id.inventory_car_detail_layout_pay_state,
            R.id.inventory_car_detail_layout_inner_price,
            R.id.inventory_car_detail_layout_evaluate_info,
            R.id.inventory_car_detail_layout_follow_record,
            R.id.inventory_car_detail_marketing,
            R.id.inventory_car_detail_ccve_car_manager,
            R.id.inventory_car_detail_iv_pic1,
            R.id.inventory_car_detail_iv_pic2,
            R.id.inventory_car_detail_iv_pic3,
            R.id.inventory_car_detail_ccve_config,
            R.id.inventory_car_detail_ccve_sale_info,
            R.id.inventory_car_detail_ccve_overhaul,
            R.id.inventory_car_detail_ccve_purchase_info,
            R.id.inventory_car_detail_ccve_car_desc,
            R.id.inventory_car_detail_ccve_license_manager,
            R.id.inventory_car_detail_ccve_car_trail})
    public void onViewClicked(View view) {
        // Ids match the @OnClick list; the cases for follow record, config, description, overhaul,
        // purchase, trail and pictures open URLs from the loaded detail's URL info.
        switch (view.getId()) {
            case R.id.inventory_car_detail_layout_pay_state: // 查看支付信息
                // Both this case and the sale-info case fill the sales detail template with the
                // sales order id and do nothing when the id is empty.
                String salesId = presenter.getDetail().getSalesOrder().getSalesOrderId();
                if (!TextUtils.isEmpty(salesId)) { // 跳转到h5 销售信息页
                    WebViewEnhanceActivity.startWebPageWithTitle(this, TextFormatter.formatValue(baseInfo.getSalesDetailN1(), salesId), "销售信息");
                }
                break;
            case R.id.inventory_car_detail_iv_pic1:
            case R.id.inventory_car_detail_iv_pic2:
            case R.id.inventory_car_detail_iv_pic3:
                WebViewEnhanceActivity.startWebPageWithTitle(this, presenter.getDetail().getUrlInfo().getCarPictureUrl(), "车辆照片");
                break;
            case R.id.inventory_car_detail_layout_inner_price:
                // Any state other than VISIBLE, INVISIBLE included, counts as folded and opens;
                // the arrow points up while the detail is shown.
                mLlInnerPriceDetail.setVisibility(mLlInnerPriceDetail.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                EngineUtils.setRightDrawable(this, mTvInnerPriceArrow, mLlInnerPriceDetail.getVisibility() == View.VISIBLE ? R.mipmap.ic_more_up : R.mipmap.ic_more_down);
                break;
            case R.id.inventory_car_detail_layout_evaluate_info:
                // The arrow drawable, the expand or collapse text and the row background all
                // follow the new visibility of the detail layout.
                mLayoutEvaluateDetailInfo.setVisibility(mLayoutEvaluateDetailInfo.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                EngineUtils.setRightDrawable(this, mTvEvaluateInfoArrow,
                        mLayoutEvaluateDetailInfo.getVisibility() != View.VISIBLE ? R.mipmap.ic_more_down : R.mipmap.ic_more_up);
                mTvEvaluateInfoArrow.setText(mLayoutEvaluateDetailInfo.getVisibility() == View.VISIBLE ? "收起" : "展开");
                mLayoutEvaluateInfo.setBackgroundResource(mLayoutEvaluateDetailInfo.getVisibility() == View.VISIBLE ? R.drawable.bottom_line_bg : R.color.white);
                break;
            case R.id.inventory_car_detail_layout_follow_record: // 查看跟进记录
                EventReporter.onEvent(InventoryCarDetailActivity.this, "Reserve_details", "跟进记录");
                WebViewEnhanceActivity.startWebPageWithTitle(this, presenter.getDetail().getUrlInfo().getCarFollowRecordUrl(), "跟进记录");
                break;
            case R.id.inventory_car_detail_ccve_car_manager:
                // Same account checks as the sync menu item; past them, only a failed sync with a
                // configured fail-detail URL opens a page, with syncId appended as a query
                // parameter.
                if (LoginGuard.isTctApproved()) {
                    ToastHelper.with(InventoryCarDetailActivity.this).show("示例平台会员账号服务不可用<br/>如有疑问请联系客服", R.mipmap.ic_warnning);
                } else {
                    if (!LoginGuard.hasFullToken()) {
                        BindPromptActivity.Companion.start(InventoryCarDetailActivity.this, "同步信息");
                    } else {
                        // 同步失败，查看详情
                        if ("3".equals(presenter.getDetail().getCarInfo().getSyncState())) {
                            if (baseInfo.getDepartFailDetail() != null && !TextUtils.isEmpty(baseInfo.getDepartFailDetail().getValue())) {
                                String syncId = presenter.getDetail().getCarInfo().getSyncId();
                                WebViewEnhanceActivity.startWebPageWithTitle(this, baseInfo.getDepartFailDetail().getValue() + "?syncId=" + syncId, "同步管理");
                            }
                        }
                    }
                }
                break;
            case R.id.inventory_car_detail_marketing:
                // An empty platform car id, set on each displayed detail, makes this click do
                // nothing.
                if (!TextUtils.isEmpty(platformCarId)) {
                    CarMarketingDetailActivity.start(this, platformCarId);
                }
                break;

            case R.id.inventory_car_detail_ccve_config: // 基本信息及配置
                EventReporter.onEvent(InventoryCarDetailActivity.this, "Reserve_details", "基本信息及配置");
                WebViewEnhanceActivity.startWebPageWithTitle(this, presenter.getDetail().getUrlInfo().getCarBasicInfoUrl(), "基本信息");
                break;
            case R.id.inventory_car_detail_ccve_car_desc: // 车辆描述
                EventReporter.onEvent(InventoryCarDetailActivity.this, "Reserve_details", "车辆描述");
                WebViewEnhanceActivity.startWebPageWithTitle(this, presenter.getDetail().getUrlInfo().getCarDescriptionUrl(), "车辆描述");
                break;
            case R.id.inventory_car_detail_ccve_overhaul: // 整备信息
                EventReporter.onEvent(this, "Reserve_details", "整备记录");
                WebViewEnhanceActivity.startWebPageWithTitle(this, presenter.getDetail().getUrlInfo().getOverhaulDetailUrl(), "整备详情");
                break;
            case R.id.inventory_car_detail_ccve_sale_info:  // 销售信息
                EventReporter.onEvent(InventoryCarDetailActivity.this, "Reserve_details", "销售信息");
                String orderId = presenter.getDetail().getSalesOrder().getSalesOrderId();
                if (!TextUtils.isEmpty(orderId)) {
                    WebViewEnhanceActivity.startWebPageWithTitle(this, TextFormatter.formatValue(baseInfo.getSalesDetailN1(), orderId), "销售订单");
                }
                break;
            case R.id.inventory_car_detail_ccve_purchase_info: // 采购信息
                EventReporter.onEvent(InventoryCarDetailActivity.this, "Reserve_details", "采购信息");
                WebViewEnhanceActivity.startWebPageWithTitle(this, presenter.getDetail().getUrlInfo().getPurchaseInfoUrl(), "采购信息");
                break;
            case R.id.inventory_car_detail_ccve_license_manager: // 牌证管理
                // Opens only when the license URL template exists; it is filled with the intent
                // car id.
                if (baseInfo.getLicenseDetailN1() != null) {
                    EventReporter.onEvent(InventoryCarDetailActivity.this, "Reserve_details", "牌证管理");
                    WebViewEnhanceActivity.startWebPageWithTitle(this, TextFormatter.formatValue(baseInfo.getLicenseDetailN1(), carDetailId), "牌证管理");
                }
                break;
            case R.id.inventory_car_detail_ccve_car_trail: // 车辆轨迹
                EventReporter.onEvent(InventoryCarDetailActivity.this, "Reserve_details", "车辆轨迹");
                WebViewEnhanceActivity.startWebPageWithTitle(this, presenter.getDetail().getUrlInfo().getCarTraceUrl(), "车辆轨迹");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with a non-null intent acts; the other request codes are ignored here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1768: // 返回评估师列表
                    if (data != null) {
                        // The assessment id comes from the loaded detail and the appraiser id from
                        // the returned extra.
                        assessPresenter.changeAssessBelong(InventoryCarDetailActivity.this, presenter.getDetail().getAssess().getAssessId(),
                                data.getStringExtra("appraiser_id_key"));
                    }
                    break;
                case 1773: // 更改库存状态
                    if (data != null) {
                        presenter.changeInventoryState(this, data.getStringExtra("inventory_state_id_key"));
                    }
                    break;
            }
        }
    }

    /*
        接收其它界面的事件
     */

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList info) {
        // Reloads on each refresh event, including those this activity posts after its own
        // successful actions.
        if (info != null && presenter != null) {
            presenter.loadInventoryDetail(this);
        }
    }

    public static void start(Context acti, String evaluateId) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of this screen in the task, and
        // everything above it, give way rather than stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The id goes under the key that loadData and onRightSecondClick read.
        intent.putExtra("car_detail_id_key", evaluateId);
        intent.setClass(acti, InventoryCarDetailActivity.class);
        acti.startActivity(intent);
    }

    /**
     * Created lazily by showShareCar; onShareSelected uses it and expects that creation to have
     * happened.
     */
    private ShareBoardPopup shareDialog;

    @Override
    public void onShareSelected(SHARE_MEDIA selected) {
        // Reads the share model back from the presenter rather than from the argument of
        // showShareCar.
        ShareCarModel shareCarModel = sharePresenter.getShareCar();

        if (shareCarModel != null) {
            // Shares a web page with the model's name, content, link and picture, and an empty
            // string as the fourth argument; each share callback reports through showToast.
            shareDialog.shareWeb(this, shareCarModel.getName(), shareCarModel.getContent(), "", shareCarModel.getLinkurl(),
                    shareCarModel.getPic(), selected, new UMShareListener() {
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
     * Cancelling the share board has no effect on this screen.
     */
    @Override
    public void onShareCancelled(SHARE_MEDIA media) {

    }

    /**
     * Posts to the UI thread so the share callbacks above can call it whatever thread they run on.
     */
    private void showToast(final String text, final int resourceId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.with(InventoryCarDetailActivity.this).show(text, resourceId);
            }
        });
    }
}
