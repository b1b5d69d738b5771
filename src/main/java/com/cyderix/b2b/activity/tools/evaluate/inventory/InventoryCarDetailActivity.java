/*
 * Shows one stocked car's details and offers the actions allowed in its current state. initData
 * builds the presenter from the intent's car id and loads the detail; the presenter answers
 * through showDetail and onDetailLoaded. showDetail fills the views and calls updateMenu, which
 * refills the list dialog behind the right title item according to the assess state. Menu items
 * open other screens, whose results return through onActivityResult, or run presenter actions
 * whose callbacks show a toast and post a refresh event on success. The detail reloads on resume,
 * on retry and on that event.
 */
package com.cyderix.b2b.activity.tools.evaluate.inventory;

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

import com.common.toolkit.util.PriceFormatter;
import com.common.toolkit.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.home.WebViewEnhanceActivity;
import com.cyderix.b2b.activity.tools.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.activity.tools.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.ActionMenu;
import com.cyderix.b2b.presenter.impl.InventoryCarDetailPresenter;
import com.cyderix.b2b.presenter.impl.ShareHelper;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.contract.AppraiserUpdater;
import com.cyderix.b2b.contract.InventoryDetailView;
import com.cyderix.b2b.contract.OnItemSelectListener;
import com.cyderix.b2b.contract.WebViewCallback;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.InventoryDetailModel;
import com.cyderix.b2b.model.SalePriceModel;
import com.cyderix.b2b.model.ShareCarModel;
import com.cyderix.b2b.model.SystemModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;
import com.cyderix.b2b.util.DateFormatUtil;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.CancelOrderDia;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.ListDialog;
import com.cyderix.b2b.widget.ShareDialog;
import com.cyderix.b2b.widget.dialog.CommonDialog;
import com.cyderix.b2b.widget.dialog.DialogClickListener;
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
public class InventoryCarDetailActivity extends CustomBaseActivity implements WebViewCallback, InventoryDetailView, AppraiserUpdater ,ShareDialog.ShareCallback{


    /**
     * Created in initData and used only to change the assessor, after the picker returns with
     * request code 1768.
     */
    private ActionMenu actionMenu;
    /**
     * Created in initData with the intent's car id. It loads the detail, keeps the loaded model
     * that the menu and click handlers read through getDetail(), and runs the inventory actions.
     * It stays null until initData runs, which is why onResume, onReload and eventRefresh check it
     * first.
     */
    private InventoryCarDetailPresenter presenter;
    /**
     * Requests share info for the car; onShareSelected later reads the result back from it with
     * getShareModel().
     */
    private ShareHelper shareHelper;

    /**
     * Created in initView and refilled by updateMenu on every showDetail, so its items follow the
     * last loaded state.
     */
    private ListDialog listDialog;
    /**
     * Built on the first non-null share info and reused afterwards.
     */
    private ShareDialog shareDialog;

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
    ViewGroup mLayoutSaleState;
    @Bind(R.id.inventory_car_detail_tv_sale_state)
    TextView mTvSaleState;
    @Bind(R.id.inventory_car_detail_tv_sale_price)
    TextView mTvSalePrice;
    @Bind(R.id.inventory_car_detail_tv_inner_price)
    TextView mTvInnerPrice;
    @Bind(R.id.inventory_car_detail_tv_inner_price_arrow)
    TextView mTvInnerPriceArrow;
    @Bind(R.id.inventory_car_detail_layout_inner_price)
    RelativeLayout mLayoutInnerPrice;
    @Bind(R.id.inventory_car_detail_tv_ztj_price)
    TextView mTvZtjPrice;
    @Bind(R.id.inventory_car_detail_layout_inner_price_detail)
    LinearLayout mLayoutInnerPriceDetail;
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
    @Bind(R.id.inventory_car_detail_layout_evaluate_info)
    ViewGroup mLayoutEvaluateInfo;
    @Bind(R.id.inventory_car_detail_layout_evaluate_arrow)
    TextView mTvEvaluateInfoArrow;
    @Bind(R.id.inventory_car_detail_layout_evaluate_detail_info)
    ViewGroup mLayoutEvaluateDetailInfo;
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
    @Bind(R.id.inventory_car_detail_tv_remark)
    TextView mTvRemark;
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
    @Bind(R.id.inventory_car_detail_ccve_overhaul)
    CusCellViewEnhance mCcveOverhaul;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; initView and initData do the view setup and the first load.
        setContentLayout(R.layout.activity_inventory_car_detail);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(1031,"库存车辆详情",0);
        setLeftItem(1012,null,0);
        // The share item is added only when base info exists and its system showShare value equals
        // "1"; with no base info the title has no share item.
        RespBaseInfo respBaseInfo =UserInfoManager.getInstance().getBaseInfo();
        if(null!=respBaseInfo){
            String showShare=respBaseInfo.getSystem().getShowShare();
            if(!TextUtils.isEmpty(showShare) && "1".equals(showShare)){
                setExtraRightItem(1022,null,R.mipmap.ic_share_white);
            }
        }
        // Created before any detail load, because showDetail calls updateMenu, which calls
        // setItems on this dialog.
        listDialog = new ListDialog(this, true);
        // When there is no base info, null is passed, which hides the overhaul row.
        updateOverhaulVisibility(null != respBaseInfo ? respBaseInfo.getSystem() : null);
    }

    private void updateOverhaulVisibility(SystemModel system) {
        // Only the exact string "1" shows the row. A null system, an empty value or any other
        // value hides it; for example, "0" gives GONE.
        boolean isShowOverhaul = system != null && "1".equals(system.getShowOverhaul());
        mCcveOverhaul.setVisibility(isShowOverhaul == false ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The right title item is set only in onDetailLoaded after a successful load. The dialog
        // therefore holds the items from the latest updateMenu call and is anchored to the title
        // bar's right image.
        listDialog.show(getTitleBar().getRightImageView());
    }

    @Override
    public void onExtraRightClick() {
        super.onExtraRightClick();
        // Asks for share info of type "dealer" using the same car id extra the presenter uses; the
        // reply arrives in onShareInfo.
        shareHelper.requestShareInfo("dealer",getIntent().getStringExtra("car_detail_id_key"),this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, so changes made in the launched edit,
        // pricing or sale screens are fetched again. The null check covers a resume that happens
        // before initData has created the presenter.
        if (null != presenter) {
            presenter.loadDetail(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The car id extra written by start is the key for every later detail request and action.
        presenter = new InventoryCarDetailPresenter(this, getIntent().getStringExtra("car_detail_id_key"));
        actionMenu = new ActionMenu(this);
        shareHelper=new ShareHelper(this);
        // First load; results come back through showDetail and onDetailLoaded.
        presenter.loadDetail(this);
    }

    @Override
    public void showDetail(InventoryDetailModel model) {
        // A null model leaves every view as it was.
        if (null != model) {
            // The operations menu is rebuilt from the assess state before the views are filled, so
            // it changes whenever a reload returns a different state.
            updateMenu(model.getAssess().getState());

            // The pay state row and the sales info cell appear only in states "2" and "3", whose
            // menus act on a sales order; every other state hides both.
            if ("2".equals(model.getAssess().getState()) || "3".equals(model.getAssess().getState())) {
                mLayoutPayState.setVisibility(View.VISIBLE);
                mCcveSaleInfo.setVisibility(View.VISIBLE);
                mTvPayState.setText(model.getAssess().getPayStatusName());
                // The pay date comes from the sales order's status update time, formatted by
                // DateFormatUtil.
                mTvPayDate.setText(DateFormatUtil.format(model.getSalesOrder().getStatusUpdateTime()));
            } else {
                mLayoutPayState.setVisibility(View.GONE);
                mCcveSaleInfo.setVisibility(View.GONE);
            }
            mTvCarNo.setText(String.format("编号:%s",model.getCarInfo().getCarNumber()));
            // Counts all three picture lists together; for example, 3 car, 2 license and 1 other
            // picture gives "6张".
            mTvTotalCount.setText(String.format("%s张",model.getCarPicture().size()+model.getLicensePicture().size()
                    +model.getOtherPicture().size()));
            // Up to three thumbnails are filled, from the car pictures only. The checks are nested
            // so each index is read only when the list is long enough: with two pictures, pic1 and
            // pic2 load and pic3 is not touched.
            if(model.getCarPicture().size()>0){
                ImageLoader.getInstance().display(model.getCarPicture().get(0).getUrl(),mIvPic1);
                if(model.getCarPicture().size()>1){
                    ImageLoader.getInstance().display(model.getCarPicture().get(1).getUrl(),mIvPic2);
                    if(model.getCarPicture().size()>2){
                        ImageLoader.getInstance().display(model.getCarPicture().get(2).getUrl(),mIvPic3);
                    }

                }

            }

            //车辆基本信息
            mTvTitle.setText(model.getCarInfo().getBrandDescription());
            mTvLicense.setText(String.format("%s上牌 | %s万公里 | %s ",
                    model.getCarInfo().getFirstLicenseTag(),
                    model.getCarInfo().getOdographNum(),
                    model.getCarInfo().getEmissionStandardName()));
            // An empty or null VIN shows "--" in the same "VIN: %s    |" pattern.
            if(TextUtils.isEmpty(model.getCarInfo().getVinCode())){
                mTvVin.setText(String.format("VIN: %s    |","--"));
            }else{
                mTvVin.setText(String.format("VIN: %s    |",model.getCarInfo().getVinCode()));
            }

            mTvSource.setText(model.getCarInfo().getCompanyName());
            // The block is hidden first and shown again only for states "2" and "3", each with its
            // own border drawable and text color.
            mLayoutSaleState.setVisibility(View.GONE);

            if ("2".equals(model.getAssess().getState())) {
                mLayoutSaleState.setVisibility(View.VISIBLE);
                mTvSaleState.setText(model.getAssess().getStateName());
                mLayoutSaleState.setBackgroundResource(R.drawable.rounded_orange_line_white_bg);
                mTvSaleState.setTextColor(getResources().getColor(R.color.orange_4));
                mTvSaleState.setText(model.getAssess().getStateName());
                mTvSalePrice.setText(String.format("%s万", model.getAssess().getSalesPrice()));
            } else if ("3".equals(model.getAssess().getState())) {
                mLayoutSaleState.setVisibility(View.VISIBLE);
                mTvSaleState.setText(model.getAssess().getStateName());
                mLayoutSaleState.setBackgroundResource(R.drawable.rounded_green_line_white_bg);
                mTvSaleState.setTextColor(getResources().getColor(R.color.green_4));
                mTvSalePrice.setText(String.format("%s万", model.getAssess().getSalesPrice()));
            }


            //内部价
            String tempPrice=TextUtils.isEmpty(model.getSaleInfo().getNetworkPrice())?"未定价":model.getSaleInfo().getNetworkPrice();
            // With no network price, the text is the plain "未定价" with a bare "%s" format.
            // Otherwise the price goes into a font tag with a "万" suffix.
            String format=TextUtils.isEmpty(model.getSaleInfo().getNetworkPrice())?"%s":"<font color='#d0021b'>%s万</font>";

            // A second "%s" holds the transfer fee note: "1" adds "(包含过户费)", "0" adds "(不包含过户费)",
            // and "-1" or any other value adds nothing. Example: price "12.5" with flag "1" gives
            // the tagged "12.5万" followed by " (包含过户费)", which Html.fromHtml then renders.
            mTvInnerPrice.setText(Html.fromHtml(String.format(format+" %s", tempPrice,
                    "-1".equals(model.getSaleInfo().getHasTransferFee()) ? "" :
                    "1".equals(model.getSaleInfo().getHasTransferFee()) ? "(包含过户费)" :
                    "0".equals(model.getSaleInfo().getHasTransferFee()) ? "(不包含过户费)" : "")));

            // Each price in the collapsible block is passed through PriceFormatter and given a
            // "万元" suffix.
            mTvZtjPrice.setText(String.format("%s万元", PriceFormatter.format(model.getSaleInfo().getExhibitionPrice())));
            mTvXsdjPrice.setText(String.format("%s万元", PriceFormatter.format(model.getSaleInfo().getSaleFloorPrice())));
            mTvXsjldjPrice.setText(String.format("%s万元", PriceFormatter.format(model.getSaleInfo().getSaleManagerFloorPrice())));
            mTvPfdjPrice.setText(String.format("%s万元", PriceFormatter.format(model.getSaleInfo().getWholesaleFloorPrice())));
            mTvCgjPrice.setText(String.format("%s万元", PriceFormatter.format(model.getSaleInfo().getPurchasePrice())));
            mTvZcbPrice.setText(String.format("%s万元", PriceFormatter.format(model.getSaleInfo().getTotalPrice())));

            // States "1" and "4" show the state name in the car status line, and "4" also hides
            // inventory status, storage duration and purchase style. Any other state hides only
            // the car status line.
            if("1".equals(model.getAssess().getState())){
                mTvCarStatus.setVisibility(View.VISIBLE);
                mTvCarStatus.setText(model.getAssess().getStateName());
            }else if("4".equals(model.getAssess().getState())){
                mTvInventoryStatus.setVisibility(View.GONE);
                mTvStorageDuration.setVisibility(View.GONE);
                mTvPurchaseStyle.setVisibility(View.GONE);
                mTvCarStatus.setVisibility(View.VISIBLE);
                mTvCarStatus.setText(model.getAssess().getStateName());
            }else{
                mTvCarStatus.setVisibility(View.GONE);
            }


            // These texts are set in every state, including state "4", where their views were just
            // hidden.
            mTvInventoryStatus.setText(model.getAssess().getInventoryStatusName());
            mTvPurchaseStyle.setText(model.getAssess().getPurchaseTypeName());
            mTvStorageDuration.setText(String.format("库龄%s天",model.getAssess().getStorageDuration()));

            //评估信息
            mTvAppraiser.setText(String.format("评估师：%s  采购时间：%s",
                    model.getAssess().getStaffName(),
                    model.getAssess().getPurchaseTime()));
            mTvSaler.setText(String.format("销售：%s",model.getAssess().getSalesManName()));
            mTvAssessPrice.setText(model.getAssess().getAssessPrice());
            mTvEstimatePrice.setText(model.getAssess().getEstimateHostlingCost());
            mTvPurchaseStatus.setText(model.getCarFollowup().getAssessStatusName());
            mTvPurchaseName.setText(model.getCarFollowup().getRemark());
            mTvOwnerName.setText(String.format("%s %s",model.getCustomer().getName(),model.getCustomer().getMobile()));
            mTvOwnerInfo.setText(String.format("%s | 心理价%s万元 | %s ",
                    model.getCustomer().getSellCarGradeName(),
                    model.getCustomer().getHeartPrice(),
                    model.getCustomer().getSourceName()));
            mTvRemark.setText(model.getAssess().getInternalDesc());

            // The overhaul row's description is the hostling summary name followed by "个".
            mCcveOverhaul.setDesc(String.format("%s个", model.getHostlingSummary().getName()));
        }
    }

    /**
     * 更新右上角menu菜单
     *
     * @param inventoryState
     */
    private void updateMenu(String inventoryState) {
        // States "1" to "4" each get their own item list and an index-based listener. Each
        // rowIndex matches the order items were added, so reordering items means changing the
        // switch cases too. Any other state skips setItems, so the dialog keeps whatever items it
        // had before.
        List<String> menuList = new ArrayList<>();
        if ("1".equals(inventoryState)) {
            menuList.add("定价");
            menuList.add("编辑");
            menuList.add("更改库存状态");
            menuList.add("预定");
            menuList.add("出售");
            menuList.add("退库");
            menuList.add("更改评估归属");
            listDialog.setItems(menuList, new OnItemSelectListener() {
                @Override
                public void onItemSelect(int rowIndex) {
                    switch (rowIndex) {
                        case 0:
                            //定价
                            SalePriceModel priceModel=presenter.getDetail().getSaleInfo();
                            priceModel.setCarId(presenter.getCarId());
                            SetPriceActivity.start(InventoryCarDetailActivity.this,priceModel);
                            break;
                        case 1:
                            //编辑
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this,presenter.getCarId(),3023);
                            break;
                        case 2:
                            //更改库存状态
                            InventoryStateSelActivity.start(InventoryCarDetailActivity.this,null,null,1773);
                            break;
                        case 3:
                            //预定
                            SaleCarActivity.start(InventoryCarDetailActivity.this,presenter.getCarId(), 3125);
                            break;
                        case 4:
                            //出售
                            SaleCarActivity.start(InventoryCarDetailActivity.this,presenter.getCarId(), 3120);
                            break;
                        case 5:
                            //退库
                            showConfirmDialog("确定将此车退库？", new DialogClickListener() {
                                @Override
                                public void onClick(CommonDialog dialog) {
                                    presenter.removeFromInventory(InventoryCarDetailActivity.this);
                                }
                            }, null, true);
                            break;
                        case 6:
                            //更改评估归属
                            openAppraiserList();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if ("2".equals(inventoryState)) {
            menuList.add("更改评估归属");
            menuList.add("取消预订");
            menuList.add("出售");
            listDialog.setItems(menuList, new OnItemSelectListener() {
                @Override
                public void onItemSelect(int rowIndex) {
                    switch (rowIndex) {
                        case 0:
                            //更改评估归属
                            openAppraiserList();
                            break;
                        case 1:
                            //取消预订
                            showCancelOrderDialog(AppConstants.CANCEL_RESERVATION_TYPE);

                            break;
                        case 2:
                            //出售
                            SaleCarActivity.start(InventoryCarDetailActivity.this,presenter.getDetail().getSalesOrder().getSalesOrderId(), 3124);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if ("3".equals(inventoryState)) {
            menuList.add("更改评估归属");
            menuList.add("退车");
            listDialog.setItems(menuList, new OnItemSelectListener() {
                @Override
                public void onItemSelect(int rowIndex) {
                    switch (rowIndex) {
                        case 0:
                            //更改评估归属
                            openAppraiserList();
                            break;
                        case 1:
                            //退车
                            showCancelOrderDialog(AppConstants.RETURN_CAR_TYPE);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if ("4".equals(inventoryState)) {
            menuList.add("编辑");
            menuList.add("重新入库");
            menuList.add("更改评估归属");
            listDialog.setItems(menuList, new OnItemSelectListener() {
                @Override
                public void onItemSelect(int rowIndex) {
                    switch (rowIndex) {
                        case 0:
                            //编辑
                            CreateEvaluateActivity.start(InventoryCarDetailActivity.this,presenter.getCarId(),3023);
                            break;
                        case 1:
                            //重新入库
                            showConfirmDialog("确定将此车重新入库？", new DialogClickListener() {
                                @Override
                                public void onClick(CommonDialog dialog) {
                                    presenter.returnToInventory(InventoryCarDetailActivity.this);
                                }
                            }, null, true);

                            break;
                        case 2:
                            //更改评估归属
                            openAppraiserList();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

    }

    private void openAppraiserList() {
        // Request code 1768 links the picker's result to the assessor change handled in
        // onActivityResult.
        AppraiserListActivity.start(InventoryCarDetailActivity.this, 1768, AppConstants.APPRAISER_SOURCE, AppConstants.SELECTED_APPRAISER_ID);
    }

    /**
     * 取消预订,退车
     * @param type
     */
    private void showCancelOrderDialog(final String type) {
        // One dialog serves two actions. type picks the message and is passed unchanged to
        // cancelOrder, then comes back in onCancelOrder to choose the toast label.
        final CancelOrderDia cancelDialog = new CancelOrderDia(InventoryCarDetailActivity.this);
        if(type.equals(AppConstants.CANCEL_RESERVATION_TYPE)){
            //取消预订
            cancelDialog.setMessage("取消预订后<br/>车辆将重新入库变成在售车辆");
        }else {
            //退车
            cancelDialog.setMessage("退车后<br/>车辆将重新入库变成在售车辆");
        }
        cancelDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reason and remark are read from the dialog when confirm is tapped, not when the
                // dialog was opened.
                presenter.cancelOrder(InventoryCarDetailActivity.this,cancelDialog.getReason(),cancelDialog.getRemark(),type);
            }
        });
        cancelDialog.show();
    }

    @Override
    public void onShareInfo(ShareCarModel model) {
        // The model is only null-checked here; onShareSelected reads it again from shareHelper.
        // The callback is set again on each show.
        if (null != model) {
            if (null == shareDialog) {
                shareDialog = new ShareDialog(this);
            }
            shareDialog.setShareCallback(this);
            shareDialog.show(this);
        }
    }

    @Override
    public void onRequestFinish() {
        hideLoading();
    }

    @Override
    public void onRemoveFromInventory(boolean isSuccess) {
        // Toast text and icon both follow isSuccess, and only success posts the refresh event. The
        // same pattern repeats in the other result callbacks.
        ToastHelper.with(this).show(isSuccess ? "退库成功" : "退库失败", isSuccess ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (isSuccess) {
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }


    @Override
    public void onReturnToInventory(boolean isSuccess) {
        ToastHelper.with(this).show(isSuccess ? "入库成功" : "入库失败", isSuccess ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (isSuccess) {
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @Override
    public void onInventoryStateChanged(boolean isSuccess) {
        ToastHelper.with(this).show(isSuccess ? "库存状态更改成功" : "库存状态更改失败", isSuccess ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (isSuccess) {
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }


    @Override
    public void onCancelOrder(boolean isSuccess,String type) {
        String typeName;
        // Any type other than RETURN_CAR_TYPE is labelled as a cancelled reservation, e.g.
        // "取消预订失败" on failure.
        if(type.equals(AppConstants.RETURN_CAR_TYPE)){
            typeName="退车";
        }else{
            typeName="取消预订";
        }
        ToastHelper.with(this).show(isSuccess ? String.format("%s成功",typeName) : String.format("%s失败",typeName), isSuccess ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (isSuccess) {
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @Override
    public void onDetailLoaded(boolean isSuccess) {
        if (isSuccess) {
            // Only a successful load adds the right "more" item that opens the operations menu; a
            // failure switches to the error view.
            setRightItem(1022,null,R.mipmap.ic_ope_more);
            showContentView();
        } else {
            showErrorView();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Retry from the error view uses the same load path as the first load.
        if (null != presenter) {
            presenter.loadDetail(this);
        }
    }


    /**
     * 更改评估归属的回调
     *
     * @param isSuccess
     */
    @Override
    public void onAppraiserChanged(boolean isSuccess) {
        ToastHelper.with(this).show(isSuccess ? "评估归属更改成功" : "评估归属更改失败", isSuccess ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (isSuccess) {
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        }
    }

    @OnClick({R.id.inventory_car_detail_layout_pay_state, R.id.inventory_car_detail_iv_pic1,
            R.id.inventory_car_detail_iv_pic2, R.id.inventory_car_detail_iv_pic3,
            R.id.inventory_car_detail_layout_inner_price, R.id.inventory_car_detail_layout_evaluate_info,
            R.id.inventory_car_detail_layout_follow_record, R.id.inventory_car_detail_ccve_config,
            R.id.inventory_car_detail_ccve_car_desc, R.id.inventory_car_detail_ccve_sale_info,
            R.id.inventory_car_detail_ccve_purchase_info,R.id.inventory_car_detail_ccve_car_trail,R.id.inventory_car_detail_ccve_overhaul})
    public void onViewClicked(View view) {
        // The handlers that read presenter.getDetail() depend on a detail having been loaded,
        // since they open URLs taken from that model.
        switch (view.getId()) {

            case R.id.inventory_car_detail_layout_pay_state:
                // The sales detail URL is the base value from the user's base info with the order
                // id appended. An empty id opens nothing; the sale info case below does the same
                // with a different title.
                String po= presenter.getDetail().getSalesOrder().getSalesOrderId();
                if(!TextUtils.isEmpty(po)){
                    WebViewEnhanceActivity.launchWithTitle(this, UserInfoManager.getInstance().getBaseInfo().getSalesDetail().getValue()+po,"销售信息");
                }
                break;
            // All three thumbnails open the same picture page URL.
            case R.id.inventory_car_detail_iv_pic1:
            case R.id.inventory_car_detail_iv_pic2:
            case R.id.inventory_car_detail_iv_pic3:
                //查看图片
                WebViewEnhanceActivity.launchWithTitle(this, presenter.getDetail().getUrlInfo().getCarPictureUrl(),"车辆照片");
                break;
            case R.id.inventory_car_detail_layout_inner_price:
                //内部价展开
                mLayoutInnerPriceDetail.setVisibility(mLayoutInnerPriceDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                DialogHelper.setDrawableRight(this, mTvInnerPriceArrow, mLayoutInnerPriceDetail.getVisibility() == View.VISIBLE ? R.mipmap.ic_top_arrow : R.mipmap.ic_bottom_arrow);
                break;
            case R.id.inventory_car_detail_layout_evaluate_info:
                //评估信息
                mLayoutEvaluateDetailInfo.setVisibility(mLayoutEvaluateDetailInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                DialogHelper.setDrawableRight(this, mTvEvaluateInfoArrow, mLayoutEvaluateDetailInfo.getVisibility() == View.VISIBLE ? R.mipmap.ic_top_arrow : R.mipmap.ic_bottom_arrow);
                break;
            case R.id.inventory_car_detail_layout_follow_record:
                //跟进记录
                WebViewEnhanceActivity.launchWithTitle(this, presenter.getDetail().getUrlInfo().getCarFollowRecordUrl(),"跟进记录");
                break;
            case R.id.inventory_car_detail_ccve_config:
                //基本信息
                WebViewEnhanceActivity.launchWithTitle(this, presenter.getDetail().getUrlInfo().getCarBasicInfoUrl(),"基本信息");
                break;
            case R.id.inventory_car_detail_ccve_car_desc:
                //车辆描述
                WebViewEnhanceActivity.launchWithTitle(this, presenter.getDetail().getUrlInfo().getCarDescriptionUrl(), "车辆描述");
                break;
            case R.id.inventory_car_detail_ccve_sale_info:
                //销售信息
                String po1= presenter.getDetail().getSalesOrder().getSalesOrderId();
                if(!TextUtils.isEmpty(po1)){
                    WebViewEnhanceActivity.launchWithTitle(this,UserInfoManager.getInstance().getBaseInfo().getSalesDetail().getValue()+ po1,"销售订单");
                }
                break;
            case R.id.inventory_car_detail_ccve_purchase_info:
                //采购信息
                WebViewEnhanceActivity.launchWithTitle(this,presenter.getDetail().getUrlInfo().getPurchaseInfoUrl(),"采购信息");
                break;
            case R.id.inventory_car_detail_ccve_car_trail:
                //车辆轨迹
                WebViewEnhanceActivity.launchWithTitle(this,presenter.getDetail().getUrlInfo().getCarTraceUrl(),"车辆轨迹");
                break;
            case R.id.inventory_car_detail_ccve_overhaul:
                //整备信息
                WebViewEnhanceActivity.launchWithTitle(this,presenter.getDetail().getUrlInfo().getOverhaulDetailUrl(),"整备详情");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a picker closed without a choice changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1768:
                    //更改评估师
                    if (null != data) {
                        // Sends the assess id from the loaded detail and the assessor id picked in
                        // the list to ActionMenu.
                        actionMenu.changeAppraiser(this, presenter.getDetail().getAssess().getAssessId(), data.getStringExtra("appraiser_id_key"));
                    }
                    break;
                case 1773:
                    if (null != data) {
                        // Forwards the chosen state id to the presenter; a null data intent skips
                        // the change.
                        presenter.changeInventoryState(this, data.getStringExtra("inventory_state_id_key"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the main thread and reloads for any non-null refresh event, including the ones this
     * screen posts after its own successful actions.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList eventBus) {
        if (null != eventBus) {
            if (null != presenter) {
                presenter.loadDetail(this);
            }
        }
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, if an instance already sits in the task, the activities
        // above it are finished instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("car_detail_id_key", id);
        intent.setClass(context, InventoryCarDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onShareSelected(SHARE_MEDIA share_media) {
        // Uses the share model held by shareHelper from the last requestShareInfo call; if it is
        // null, nothing is shared.
        ShareCarModel model = shareHelper.getShareModel();
        if (null != model) {
            // Each of the listener's four callbacks only shows a toast, through showToast.
            shareDialog.share(this, model.getName(), model.getContent(), "", model.getLinkurl(), model.getPic(), share_media, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showToast("正在分享",R.mipmap.ic_success);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功",R.mipmap.ic_success);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享失败",R.mipmap.ic_warnning);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("分享取消",R.mipmap.ic_warnning);

                }

            });
        }
    }

    @Override
    public void onShareCanceled(SHARE_MEDIA share_media) {

    }

    /**
     * Posts the toast through runOnUiThread, so it can be called from any thread.
     */
    private void showToast(final String show, final int iconId){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.with(InventoryCarDetailActivity.this).show(show ,iconId);
            }
        });
    }
}
