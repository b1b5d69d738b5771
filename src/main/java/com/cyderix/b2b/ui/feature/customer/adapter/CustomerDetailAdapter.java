/*
 * Turns a list of customer-detail models into a mixed list of rows: purchase demand, sale demand,
 * assessed car with separator titles, follow-up record, add-demand prompt, and an empty-follow
 * placeholder. createItemHolder builds one view per viewType, getItemViewType reads the kind from
 * each model, and bindItem sends each row to a helper that fills it. One holder class looks up the
 * views of every kind, and each helper touches only the fields of its own kind. All inflation and
 * every screen launch go through the inherited activity field. Click handlers open the demand
 * editors, or web pages whose URLs come from base-info templates held by BaseInfoPresenter.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.BaseCustomerDetailModel;
import com.cyderix.b2b.net.model.BuyCarDemandModel;
import com.cyderix.b2b.net.model.CustomerAssessInfoModel;
import com.cyderix.b2b.net.model.FollowRecordModel;
import com.cyderix.b2b.net.model.SellCarDemandModel;
import com.cyderix.b2b.ui.feature.customer.ModifyBuyCarDemandActivity;
import com.cyderix.b2b.ui.feature.customer.ModifySellCarDemandActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.FixGridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the customer detail screen as one list of mixed rows. Each row's kind comes from the
 * model's getType(), matched against AppConstants.typeBuyDemand to typeEmptyFollow. createItemHolder,
 * getItemViewType and bindItem must all agree on that set of types.
 */
public class CustomerDetailAdapter extends BaseRecyclerAdapter {

    /**跟进方式：创建客户*/
    private static final String FOLLOW_WAY_CREATE = "1";
    /**跟进方式：添加记录*/
    private static final String FOLLOW_WAY_RECORD = "2";
    /**跟进方式：编辑客户*/
    private static final String FOLLOW_WAY_EDIT_PROFILE = "3";
    /**跟进方式：归属变更*/
    private static final String FOLLOW_WAY_TRANSFER = "4";
    /**跟进方式：订单转移*/
    private static final String FOLLOW_WAY_ORDER_TRANSFER = "5";
    /**跟进方式：产生订单*/
    private static final String FOLLOW_WAY_ORDER = "6";

    /**订单类型：销售*/
    private static final String ORDER_TYPE_SALES = "2";
    /**订单类型：采购*/
    private static final String ORDER_TYPE_PURCHASE = "1";

    /**订单状态无*/
    private static final String ORDER_STATUS_NONE = "0";
    /**订单状态已下单*/
    private static final String ORDER_STATUS_CREATED = "1";
    /**订单状态已取消*/
    private static final String ORDER_STATUS_CANCELLED = "2";

    /**无意义value*/
    private static final String NO_VALUE = "0";

    public CustomerDetailAdapter(Context context) {
        super(context);
    }


    /**
     * Chooses how to build the row for the kind that getItemViewType returned. Six kinds inflate a
     * layout, and the empty-follow kind builds its view in code, with a fixed message and icon.
     */
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent,int viewType) {

        View item = null;

        if(viewType == AppConstants.typeBuyDemand){//采购需求表
            // Inflating with the parent and false picks up the parent's layout params without
            // attaching the view, since RecyclerView adds the view itself.
            item = LayoutInflater.from(activity).inflate(R.layout.item_customer_detail_buy_car_layout,parent,false);
        }else if(viewType == AppConstants.typeSellDemand){//出售需求表
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_detail_sell_car_demand_description,parent,false);
        }else if(viewType == AppConstants.typeAssessCar){//评估车辆
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_detail_sell_car_evaluation_car,parent,false);
        }else if(viewType == AppConstants.typeAssessTitle){//售车需求的评估车辆分隔
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_sell_car_detail_separate,parent,false);
        }else if(viewType == AppConstants.typeFollowRecord){//跟进记录
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_detail_follow_record,parent,false);
        }else if(viewType == AppConstants.typeEmptyDemand){//添加采购需求和出售需求
            item = LayoutInflater.from(activity).inflate(R.layout.item_customer_detail_add_demand_layout,parent,false);
        }else if(viewType == AppConstants.typeEmptyFollow){//无记录提示
            item = new ErrorLayoutView(activity);
            // The placeholder is half the screen height plus 20, used as a pixel height. For
            // example, a 1920 screen gives 960 + 20 = 980.
            int screens =  DensityUtil.getScreenHeight(activity);
            int orderItemH = screens/2 + 20;
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,orderItemH));
            ((ErrorLayoutView)item).showError("暂无更近记录",R.mipmap.icon_empty);
        }


        // Every kind shares this one holder class. Its constructor looks up the views of all
        // kinds.
        return new CustomerDetailViewHolder(item);
    }

    /**
     * A null item maps to type 0. Otherwise the model's own type code is the view type, so these
     * codes must match the AppConstants values tested in createItemHolder.
     */
    @Override
    public int getItemViewType(int position) {
        BaseCustomerDetailModel customerInfo = (BaseCustomerDetailModel) getItem(position);
        return customerInfo != null?customerInfo.getType():0;
    }

    @Override
    public void bindItem(RecyclerViewHolder vh,int position) {
        super.bindItem(vh, position);
        final CustomerDetailViewHolder holder = (CustomerDetailViewHolder) vh;
        // Unlike getItemViewType, this calls model.getType() with no null check, so every bound
        // position must hold a model.
        final BaseCustomerDetailModel model = (BaseCustomerDetailModel) getItem(position);
        // This dispatch mirrors createItemHolder. typeEmptyFollow has no branch because the empty-state
        // view is fully set up when it is created.
        if(model.getType() == AppConstants.typeSellDemand){//出售需求表
            bindSellCarDemand(holder, model);

        }else if(model.getType() == AppConstants.typeAssessTitle){//评估车辆分隔标题
            holder.separatorTitle.setText(model.getTitle());
        }else if(model.getType() == AppConstants.typeAssessCar){//评估车辆
            bindAssessCar(holder,model);
        }else if(model.getType() == AppConstants.typeBuyDemand){//采购需求表
            bindBuyCarDemand(holder, model);
        }else if(model.getType() == AppConstants.typeFollowRecord){//绑定跟进记录
            bindFollowRecord(position,holder,model);
        }else if(model.getType() == AppConstants.typeEmptyDemand){//添加采购需求和出售需求
            holder.addTips.setText(model.getTitle());
            // The listener is set again on every bind, so a recycled holder opens the editor for
            // its current model and not a stale one.
            holder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A title containing 卖车 opens the sale-demand editor. Any other title,
                    // including an empty or null one, opens the purchase-demand editor with the
                    // purchase demand, which may be null.
                    if(!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("卖车")){
                        ModifySellCarDemandActivity.start(activity,model.getSaleDemand());
                    }else{
                        ModifyBuyCarDemandActivity.start(activity,model.getPurchaseDemand());
                    }
                }
            });
        }
    }

    /**
     * Draws one entry of the follow-up timeline: connector dashes, state tag, author, a form
     * label, time, and either a text detail or an order card for order events. Position is the
     * index in the whole mixed list, not among follow rows alone.
     */
    private void bindFollowRecord(int position, CustomerDetailViewHolder holder, BaseCustomerDetailModel model) {
        final FollowRecordModel followRecord = model.getFollowRecord();
        if(followRecord !=null) {
            // The top dash and the new-style tag apply only at index 0 of the whole list, and the
            // bottom dash is hidden only at the last index. If demand rows come first, no follow
            // row gets the new tag.
            holder.followTopDash.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
            holder.followBottomDash.setVisibility(position== (getItemCount()-1)?View.INVISIBLE:View.VISIBLE);
            holder.followStateTag.setBackgroundResource(position==0?R.mipmap.icon_customer_follow_sign_new:R.mipmap.icon_customer_follow_sign_normal);
            holder.followName.setText(followRecord.getCreateUserName());
            // The literals compared here are the same codes as the FOLLOW_WAY_ constants. Way 2
            // shows the follow type's name looked up in base info, way 5 shows a fixed transfer
            // label, and every other way clears the label.
            String followWay = followRecord.getFollowWay();
            if ("2".equals(followWay)) {
                holder.followForm.setText(BaseInfoPresenter.getInstance().getBaseInfo().getFollowTypeName(followRecord.getFollowType()));
            } else if ("5".equals(followWay)) {
                holder.followForm.setText("订单客户归属变更");
            } else {
                holder.followForm.setText("");
            }
            holder.followTime.setText(DateUtils.formatMillisMonthDayTime(followRecord.getCtime()));
            // Ways 1, 3 and 4 get fixed texts, way 2 shows the user's remark, and way 5 shows the
            // order details. Way 6 sets no text here because its tips view is hidden below.
            if ("2".equals(followWay)) {//添加记录
                holder.followTips.setText(followRecord.getRemark());
            } else if ("1".equals(followWay)) {//创建客户
                holder.followTips.setText("创建了客户");
            } else if ("3".equals(followWay)){//编辑跟进
                holder.followTips.setText("编辑客户资料");
            }else if ("4".equals(followWay)){//归属变更
                holder.followTips.setText(String.format("归属变更为：销售 %s", followRecord.getFollowerName()));
            } else if("5".equals(followWay)){//订单转移
                // %n inserts the platform line separator, so the order number and the new customer
                // mobile appear on two lines.
                holder.followTips.setText(String.format("订单号：%s %n订单客户归属变更为（%s）",followRecord.getOrderNo(),followRecord.getNewCustomerMobile()));
            }

            // Order events swap the tips line for the order card. The else branch restores both
            // views, because a recycled holder may still show the other state.
            if (followRecord.getFollowWay().equals(FOLLOW_WAY_ORDER)){
                holder.followTips.setVisibility(View.GONE);
                holder.followOrderContainer.setVisibility(View.VISIBLE);
                holder.followOrderContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String titleName;
                        String infoUrl;
                        // Order type 2 opens the sales-detail page. Every other value, including
                        // 1, opens the purchase-info page. Both URLs come from base-info templates
                        // formatted with the order id.
                        if (ORDER_TYPE_SALES.equals(followRecord.getOrderType())){
                            titleName = "销售信息";
                            infoUrl =  TextFormatter.formatValue(BaseInfoPresenter.getInstance().getBaseInfo().getSalesDetailN1(),followRecord.getOrderId());
                        }else {
                            titleName = "采购信息";
                            infoUrl = TextFormatter.formatValue(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseInfo(),followRecord.getOrderId());
                        }
                        WebViewEnhanceActivity.startWebPageWithTitle(activity,infoUrl,titleName);
                    }
                });
                // This overrides the form label set above, which was blank for way 6. Status 1
                // means 产生订单, status 2 means 取消订单, and 0 or any unknown value falls through to
                // 无效订单.
                switch (followRecord.getOrderStatus()){
                    case ORDER_STATUS_NONE:
                    default:
                        holder.followForm.setText("无效订单");
                        break;
                    case ORDER_STATUS_CREATED:
                        holder.followForm.setText("产生订单");
                        break;
                    case ORDER_STATUS_CANCELLED:
                        holder.followForm.setText("取消订单");
                        break;
                }
                GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(followRecord.getCarCard().getHeadImage()),holder.followOrderPic);
                holder.followOrderCarDesc.setText(followRecord.getCarCard().getBrandDescription());
                // A license tag of 2018 with an odometer of 3.5 reads "2018 上牌 | 3.5万公里".
                holder.followOrderLicenseMile.setText(String.format("%s 上牌 | %s万公里",followRecord.getCarCard().getFirstLicenseTag(),followRecord.getCarCard().getOdographNum()));
                // The salesman line ends with the 成交价： label, and the price goes in its own view,
                // formatted as, say, 12.8万.
                holder.followOrderSaler.setText(String.format("销售员：%s 成交价：",followRecord.getCarCard().getSalesManName()));
                holder.followOrderPrice.setText(String.format("%s万",followRecord.getTransactionPrice()));
            }else {
                holder.followTips.setVisibility(View.VISIBLE);
                holder.followOrderContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the purchase-demand card. Optional attributes become tag strings in a fixed order:
     * budget, displacement, color, mileage, registration year, gearbox and body type. Each tag is
     * added as a styled TextView to the grid layout.
     */
    private void bindBuyCarDemand(CustomerDetailViewHolder holder, BaseCustomerDetailModel model) {
        // The grid is cleared first because a recycled holder still holds the previous row's tags.
        // Without this, tags would pile up across binds.
        holder.buyCarTagLayout.removeAllViews();
        List<String> fixTags = new ArrayList<>();//fix布局的内容
        final BuyCarDemandModel purchaseDemand = model.getPurchaseDemand();
        String budget = "";
        // With no purchase demand, the grid stays empty and no new modify listener is set.
        if(purchaseDemand!=null){//有采购需求
            //品牌，子车系，车型
            if(!TextUtils.isEmpty(purchaseDemand.getBrandName())){
                holder.buyCarNameLayout.setVisibility(View.VISIBLE);
                // For example, brand A, series B and model C read "A->B->C". The %2s and %3s
                // widths only left-pad names shorter than two or three characters.
                holder.buyCarName.setText(String.format("%s->%2s->%3s",
                        purchaseDemand.getBrandName(),purchaseDemand.getSerialName(),purchaseDemand.getMotorcycleTypeName()));
            }else{//未填写品牌
                holder.buyCarNameLayout.setVisibility(View.GONE);
            }
            //预算
            if(!TextUtils.isEmpty(purchaseDemand.getBudgetMin()) && !NO_VALUE.equals(purchaseDemand.getBudgetMin()) && !"0.0".equals(purchaseDemand.getBudgetMin())){
                budget = String.format("%s万-%2s万",
                        purchaseDemand.getBudgetMin(),purchaseDemand.getBudgetMax());
                fixTags.add(budget);
            }
            //排量
            if(!TextUtils.isEmpty(purchaseDemand.getDisplacement()) && !NO_VALUE.equals(purchaseDemand.getDisplacement())){
                fixTags.add(BaseInfoPresenter.getInstance().getBaseInfo().getBlowdownName(purchaseDemand.getDisplacement()));//处理后的排量
            }
            //颜色
            if(!TextUtils.isEmpty(purchaseDemand.getColor()) && !NO_VALUE.equals(purchaseDemand.getColor())){
                fixTags.add(BaseInfoPresenter.getInstance().getBaseInfo().getBodyColorName(purchaseDemand.getColor()));
            }
            //里程
            if(!TextUtils.isEmpty(purchaseDemand.getMileage()) && !NO_VALUE.equals(purchaseDemand.getMileage())){
                fixTags.add(BaseInfoPresenter.getInstance().getBaseInfo().getMileageName(purchaseDemand.getMileage()));
            }
            //上牌时间
            if(!TextUtils.isEmpty(purchaseDemand.getRegistrationStartDate()) && !NO_VALUE.equals(purchaseDemand.getRegistrationStartDate())){
                fixTags.add(String.format("%s年上牌",DateUtils.formatMillisYear(purchaseDemand.getRegistrationStartDate())));
            }
            //变速箱
            if(!TextUtils.isEmpty(purchaseDemand.getGearbox()) && !NO_VALUE.equals(purchaseDemand.getGearbox())){
                fixTags.add(BaseInfoPresenter.getInstance().getBaseInfo().getGearboxName(purchaseDemand.getGearbox()));
            }
            //车身
            if(!TextUtils.isEmpty(purchaseDemand.getBodyId()) && !NO_VALUE.equals(purchaseDemand.getBodyId())){
                fixTags.add(BaseInfoPresenter.getInstance().getBaseInfo().getBodyTypeName(purchaseDemand.getBodyId()));
            }

            for(int i = 0; i<fixTags.size();i++){//动态添加文本到fix布局
                TextView boredTag = new TextView(activity);
                boredTag.setBackgroundResource(R.drawable.rounded_rectangle_gray_bg);
                // Each tag gets 6dp of horizontal padding, a 30dp height and centered 14sp text,
                // all converted from dp to pixels for the current screen.
                boredTag.setPadding(DensityUtil.dp2px(activity,6),0,DensityUtil.dp2px(activity,6),0);
                boredTag.setGravity(Gravity.CENTER);
                boredTag.setHeight(DensityUtil.dp2px(activity,30));
                boredTag.setTextColor(activity.getResources().getColor(R.color.color_757e8b));
                boredTag.setTextSize(14);
                boredTag.setText(fixTags.get(i));
                holder.buyCarTagLayout.addView(boredTag);
            }

            // The click reads model.getPurchaseDemand() at click time and opens the editor with
            // it.
            holder.buyCarModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModifyBuyCarDemandActivity.start(activity,model.getPurchaseDemand());
                }
            });

        }
    }

    /**
     * Fills the assessed-car card and makes the whole row open its detail page. When the model has
     * no assessed car, nothing is changed and no listener is set.
     */
    private void bindAssessCar(final CustomerDetailViewHolder holder, final BaseCustomerDetailModel model) {
        //绑定评估车辆信息
        final CustomerAssessInfoModel assessCar = model.getAssessCar();
        if(assessCar!=null){
            //图片
            GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(assessCar.getHeadImage()), holder.evaluatePic);

            //车系昵称
            holder.evaluateTitle.setText(String.format("%s %2s %3s",assessCar.getBrandName(),assessCar.getSeriesName(),assessCar.getMotorcycleTypeName()));
            //上牌日期
            holder.evaluateLicense.setText(String.format("%s上牌",DateUtils.formatMillisYearMonth(assessCar.getFirstRegistrationDate())));
            //行驶里程 12.1万公里
            try {
                // Any exception while formatting the mileage is only printed, and the view keeps
                // its previous text.
                holder.evaluateMileage.setText(String.format("%s万公里",assessCar.getMileage()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            //初期报价
            holder.evaluatePrice.setText(TextUtils.isEmpty(assessCar.getAssessPrice())?"暂无":String.format("%s万元",assessCar.getAssessPrice()));
            //编号
            holder.evaluateCarNo.setText(String.format("编号：%s",assessCar.getCarNumber()));
            //在库状态
            holder.evaluateInventoryState.setText(BaseInfoPresenter.getInstance().getBaseInfo().getEvaluateStatusName(assessCar.getPurchaseStatus()));
            //评估详情
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail URL is the base-info template with every "{0}" replaced by the
                    // car id. For example, ".../{0}" with id 42 becomes ".../42". The id is also
                    // passed to the page on its own.
                    String prefixUrl = BaseInfoPresenter.getInstance().getBaseInfo().getAssessDetail().getValue();
                    String url = prefixUrl.replace("{0}",assessCar.getId());
                    WebViewEnhanceActivity.startEvaluatePage(activity,url,"评估车辆详情",assessCar.getId());
                }
            });

        }
    }

    /**
     * Fills the sale-demand card. Mileage, registration date and psychological price are each set
     * only when non-empty. The last two carry their own "  |  " separators, so the three read as
     * one line.
     */
    private void bindSellCarDemand(CustomerDetailViewHolder holder, BaseCustomerDetailModel model) {
        //出售车辆需求
        final SellCarDemandModel saleDemand = model.getSaleDemand();
        if(saleDemand != null){
            //车系昵称
            holder.sellCarName.setText(String.format("%s %2s %3s",saleDemand.getBrandName(),saleDemand.getSeriesName(),saleDemand.getMotorcycleTypeName()));
            if(!TextUtils.isEmpty(saleDemand.getMileage())){
                holder.sellCarMileage.setText(String.format("%s 万公里",saleDemand.getMileage()));//2.12万公里
            }
            if(!TextUtils.isEmpty(saleDemand.getFirstRegistrationDate())){
                holder.sellCarLicenseTime.setText(String.format("  |  %s上牌",DateUtils.formatMillisYearMonth(saleDemand.getFirstRegistrationDate())));
            }
            if(!TextUtils.isEmpty(saleDemand.getPsychologicalPrice())){
                holder.sellCarPrice.setText(String.format("  |  心理价：%s万",saleDemand.getPsychologicalPrice()));//  | 心理价：70万
            }
            holder.sellCarNumber.setText(String.format("车牌号：%s",saleDemand.getLicensePlateNumber()));
            holder.sellCarRemarks.setText(saleDemand.getRemark());
            holder.sellCarAppraiser.setText(saleDemand.getAssessorName());
            holder.sellCarResource.setText(String.format("员工创建( %s )",saleDemand.getCreateName()));
            holder.sellCarCreateTime.setText(DateUtils.formatMillisDate(saleDemand.getCreateTime()));

        }
        // The modify listener is set even when the sale demand is null, and then the editor opens
        // with that null demand.
        holder.sellCarModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifySellCarDemandActivity.start(activity,model.getSaleDemand());
            }
        });
    }


    /**
     * 客户详情条目
     */
    class CustomerDetailViewHolder extends RecyclerViewHolder {

        //------------采购需求------------
        private FixGridLayout buyCarTagLayout;//采购需求表
        private TextView buyCarModify;//修改button
        private LinearLayout buyCarNameLayout;
        private TextView buyCarName;
        //------------出售需求------------
        private TextView sellCarModify;//修改需求
        private TextView sellCarName;//车系昵称
        private TextView sellCarMileage;//行驶公里
        private TextView sellCarLicenseTime;//上牌日期
        private TextView sellCarPrice;//心理价
        private TextView sellCarNumber;//车牌号
        private TextView sellCarRemarks;//备注
        private TextView sellCarResource;//车辆来源
        private TextView sellCarAppraiser;//评估师
        private TextView sellCarCreateTime;//创建时间
        //------------评估车辆------------
        private ImageView evaluatePic;//车图
        private TextView evaluateCarNo;//车辆编号
        private TextView evaluateTitle;//车系昵称
        private TextView evaluateLicense;//上牌时间
        private TextView evaluateMileage;//行驶公里
        private TextView evaluatePrice;//初期报价
        private TextView evaluateInventoryState;//门店状态
        private TextView separatorTitle;//分割线标题
        /**
         * These are the timeline connectors above and below the state tag. bindFollowRecord hides
         * them at the list's first and last positions.
         */
        View followTopDash;
        View followBottomDash;
        View followStateTag;
        TextView followName;//　跟进名称
        TextView followForm;//　添加类型
        TextView followTime;//　跟进时间
        TextView followTips;//　跟进详情
        LinearLayout followOrderContainer;//订单容器布局
        ImageView followOrderPic;//　车辆图片
        TextView followOrderCarDesc;//　车辆描述
        TextView followOrderLicenseMile;//　车辆详情
        TextView followOrderPrice;//　车辆金额
        TextView followOrderSaler;//　销售
        /**
         * These are used only by the add-demand prompt row: the prompt shows the model's title,
         * and tapping the layout chooses which editor opens.
         */
        TextView addTips;
        LinearLayout addLayout;


        /**
         * Looks up the view ids of every row kind, whatever layout was inflated. Ids missing from
         * this row's layout come back null, so a binder must touch only the fields of its own
         * kind.
         */
        public CustomerDetailViewHolder(View itemView) {
            super(itemView);
            //采购需求
            buyCarTagLayout = (FixGridLayout) ButterKnife.findById(itemView, R.id.fix_customer_detail_buy_car_layout);
            buyCarModify = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_buy_car_modify);
            buyCarNameLayout = (LinearLayout) ButterKnife.findById(itemView, R.id.lin_customer_detail_buy_car_name);
            buyCarName = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_buy_car_name);
            //出售需求
            sellCarModify = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_modify);
            sellCarName = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_car_name);
            sellCarMileage = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_mileage);
            sellCarLicenseTime = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_license_time);
            sellCarPrice = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_price);
            sellCarNumber = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_car_number);
            sellCarRemarks = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_remarks);
            sellCarResource = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_resource);
            sellCarAppraiser = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_appraiser);
            sellCarCreateTime = (TextView) ButterKnife.findById(itemView, R.id.tv_sell_car_demand_create_time);

            //评估车辆
            evaluatePic = (ImageView) ButterKnife.findById(itemView, R.id.item_rv_evaluate_iv_pic);
            evaluateCarNo = (TextView) ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_car_no);
            evaluateTitle = (TextView) ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_title);
            evaluateLicense = (TextView) ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_license);
            evaluateMileage = (TextView) ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_mileage);
            evaluatePrice = (TextView) ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_price);
            evaluateInventoryState = (TextView) ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_inventory_state);
            separatorTitle = (TextView) ButterKnife.findById(itemView, R.id.tv_evaluate_title);

            //跟进记录
            followBottomDash = ButterKnife.findById(itemView, R.id.iv_customer_detail_follow_bottom_dash);
            followTopDash = ButterKnife.findById(itemView, R.id.iv_customer_detail_follow_top_dash);
            followStateTag = ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_record_state_tag);
            followName = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_record_name);
            followForm = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_record_form);
            followTime = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_record_time);
            followTips = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_record_tips);
            followOrderContainer = (LinearLayout) ButterKnife.findById(itemView,R.id.ll_customer_detail_follow_order_container);
            followOrderPic = (ImageView) ButterKnife.findById(itemView, R.id.iv_customer_detail_follow_order_pic);
            followOrderCarDesc = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_order_car_desc);
            followOrderLicenseMile = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_order_license_mile);
            followOrderPrice = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_order_salesman_price);
            followOrderSaler = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_follow_order_salesman_saler);


            //添加采购需求和出售需求
            addTips = (TextView) ButterKnife.findById(itemView, R.id.tv_customer_detail_add_tips);
            addLayout = (LinearLayout) ButterKnife.findById(itemView, R.id.lin_customer_detail_add);
        }
    }
}
