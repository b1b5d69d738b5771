/*
 * Shows one customer's detail screen: a header with profile, order dates and a follow-up progress
 * bar, above a list that switches between buy demands, sell demands and follow records. The
 * customer id arrives as an intent extra through start and is read in initData, which also builds
 * the presenter with this activity as its CustomerDetailView; the show methods are the callbacks
 * for that interface, and each rebuilds one of three wrapper lists and hands it to the shared
 * adapter. currentTab records which section the list shows and is set by the tab listener.
 * Event-bus subscribers and onResume reload sections after other screens change data, and the
 * title-bar menu together with onActivityResult reassigns the sales owner.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.AlertUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.tool.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.CustomerDetailAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.logic.impl.CustomerDetailPresenter;
import com.cyderix.b2b.logic.impl.DataManager;
import com.cyderix.b2b.interfaces.CustomerDetailView;
import com.cyderix.b2b.interfaces.ItemSelectListener;
import com.cyderix.b2b.model.BaseCustomerDetailModel;
import com.cyderix.b2b.model.CustomerModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FollowRecordModel;
import com.cyderix.b2b.model.resp.RespBuyCarDemand;
import com.cyderix.b2b.model.resp.RespCustomerDetailInfo;
import com.cyderix.b2b.model.resp.RespSellCarDemandModel;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.customer.CustomerProcessLayout;
import com.cyderix.b2b.widget.AddPopupWindow;
import com.cyderix.b2b.widget.ActionSheetDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情页
 */
public class CustomerDetailActivity extends BaseRefreshActivity implements  View.OnClickListener,CustomerDetailView {

    /**
     * Header views are looked up by hand in initView from the inflated header layout, because that
     * layout is not the activity's content view and Butter Knife binding does not reach it.
     */
    private CustomerProcessLayout processLayout;
    private TextView headerView;
    private TextView nameView;
    private TextView levelView;
    private TextView phoneView;
    private TextView carSourceView;
    private TextView salerView;
    private TextView editView;
    private TextView payDateView;
    private TextView payWaitDateView;
    private TextView tipView;
    private LinearLayout buyOrderDateLayout;
    private LinearLayout saleOrderDateLayout;
    private LinearLayout orderLayout;
    private LinearLayout salerBelongLayout;
    private TabLayout tabLayout;
    private Button confirmButton;
    private CustomerDetailPresenter presenter;
    /**
     * Read from the intent in initData; every presenter call and order or follow launch uses it,
     * so nothing works until initData has run.
     */
    private String customerId;
    /**
     * Level taken from the detail response and passed on to CustomerFollowActivity.
     */
    private String customerLevel;
    private CustomerDetailAdapter adapter;
    /**
     * 0 is buy demands, 1 is sell demands, 2 is follow records. showFollowRecords only pushes its
     * list to the adapter while this is 2, so the value must follow the selected tab.
     */
    private int currentTab = 0;
    /**
     * Stays null until showCustomerDetail gets a response with a base record. The order and follow
     * buttons check for null before using it.
     */
    private CustomerModel customerModel;

    /**
     * These four fields are filled by the generated binder, not by initView.
     */
    @Bind(value = R.id.base_refresh_root)
    LinearLayout baseRefreshRoot;
    @Bind(value = R.id.tv_customer_contact)
    TextView mTvContact;
    @Bind(value = R.id.tv_customer_follow)
    TextView mTvFollow;
    @Bind(value = R.id.tv_customer_order)
    TextView mTvOrder;

    /**
     * Popup menu anchored on the title bar's right icon; created in initView, given its items in
     * initData, shown from setupTitleBar.
     */
    private AddPopupWindow titleBar;

    /**
     * One wrapper list per tab. Each show method clears and refills its own list, so switching
     * tabs never mixes rows from different sections in the adapter.
     */
    private List<BaseCustomerDetailModel> buyCarDemands = new ArrayList<>();
    private List<BaseCustomerDetailModel> sellCarDemands = new ArrayList<>();
    private List<BaseCustomerDetailModel> followRecords = new ArrayList<>();

    @Override
    public BaseListAdapter createAdapter() {
        // The adapter is kept in a field as well as returned, because the show methods call
        // setData on it directly.
        adapter = new CustomerDetailAdapter(this);
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void onRefreshStateChanged(boolean isRefreshing) {

    }

    @Override
    public void onPageStateChanged(int pageState, int arg) {

    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh and load-more are both off. Content is reloaded only through tab
        // changes, events, onResume and explicit refreshData calls.
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void refreshData() {
        reloadData();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base activity still handles its own views. Here only the
        // edit link is handled.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_customer_car_edit:
                // The customer id comes from the intent, so it is written into the model before
                // the model is passed to the edit screen.
                customerModel.setId(customerId);
                ModifyCustomerActivity.start(this,customerModel);
                break;
        }
    }

    @Override
    public void setupTitleBar() {
        super.setupTitleBar();
        // titleBar must already have been created in initView, or show would throw a
        // NullPointerException.
        titleBar.show(getTitleView().getRightImageView());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setLeftItem(1012, null, R.mipmap.ic_return);
        setCenterItem(1031, "客户详情", -1);
        setRightItem(1022, null, R.mipmap.ic_right_more);
        titleBar=new AddPopupWindow(this,true);

        // The header is inflated with no parent and then added to the recycler view at the end of
        // this method, so it scrolls together with the list rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_layout_customer_detail, null, false);
        processLayout = (CustomerProcessLayout) ButterKnife.findById(headView, R.id.lay_customer_process);
        headerView = (TextView) ButterKnife.findById(headView, R.id.iv_customer_header);
        nameView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_name);
        levelView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_level);
        phoneView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_phone);
        carSourceView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_car_source);
        salerView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_car_saler);
        editView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_car_edit);
        payDateView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_pay_date);
        saleOrderDateLayout = (LinearLayout) ButterKnife.findById(headView, R.id.lin_customer_sale_order_date);
        orderLayout = (LinearLayout) ButterKnife.findById(headView, R.id.lin_customer_order_layout);
        salerBelongLayout = (LinearLayout) ButterKnife.findById(headView, R.id.lin_customer_saler_belong_layout);
        payWaitDateView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_pay_wait_date);
        buyOrderDateLayout = (LinearLayout) ButterKnife.findById(headView, R.id.lin_customer_buy_order_date);
        tipView = (TextView) ButterKnife.findById(headView, R.id.tv_customer_tip);
        confirmButton = (Button) ButterKnife.findById(headView, R.id.btn_customer_yes);
        tabLayout = (TabLayout) ButterKnife.findById(headView, R.id.tab_customer_detail);
        // The three tabs are built with 0, 1 and 2, the same values the selection listener below
        // compares against to pick a section.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().a( "买车需求").a(Integer.valueOf(0)));
        tabLayout.addTab(tabLayout.newTab().a("卖车需求").a(Integer.valueOf(1)));
        tabLayout.addTab(tabLayout.newTab().a("跟进记录").a(Integer.valueOf(2)));

        editView.setOnClickListener(this);
        saleOrderDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent(CustomerDetailActivity.this,"sales");
                // The order list address comes from remote config. If it is empty the tap does
                // nothing, and the customer id is appended as a query parameter.
                String salesList=  DataManager.getInstance().getConfig().getSalesList().getValue();
                if(!TextUtils.isEmpty(salesList)){
                    WebViewEnhanceActivity.start(CustomerDetailActivity.this, salesList+"?customerId="+customerId, "销售订单");
                }
            }
        });
        buyOrderDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent(CustomerDetailActivity.this,"Purchase");
                String purchaseList= DataManager.getInstance().getConfig().getPurchaseList().getValue();
                if(!TextUtils.isEmpty(purchaseList)){
                    WebViewEnhanceActivity.start(CustomerDetailActivity.this,purchaseList+"?customerId="+customerId,"采购订单");
                }
            }
        });
        tabLayout.getTabAt(2).f();
        // The screen starts on the follow-record section, matching the follow records that
        // initData requests first.
        currentTab = 2;
        tabLayout.addOnTabSelectedListener(new TabLayout.c_2() {
            @Override
            public void c(TabLayout.f tab) {

            }

            @Override
            public void b(TabLayout.f tab) {

            }

            @Override
            public void a(TabLayout.f tab) {
                // Each branch logs the view, asks the presenter for that section's data, and calls
                // reloadData. The matching show method then replaces the adapter contents when the
                // response arrives.
                int position = (int) tab.a();
                currentTab = position;
                if (position == 0) {
                    StatisticsUtil.onEvent(CustomerDetailActivity.this,"Customer_see","买车需求");
                    presenter.loadBuyCarDemand(customerId, CustomerDetailActivity.this);
                    reloadData();
                } else if (1 == position) {
                    StatisticsUtil.onEvent(CustomerDetailActivity.this,"Customer_see","卖车需求");
                    presenter.loadSellCarDemand(customerId, CustomerDetailActivity.this);
                    reloadData();
                } else {
                    StatisticsUtil.onEvent(CustomerDetailActivity.this,"Customer_see","跟进记录");
                    presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);
                    reloadData();
                }
            }
        });

        mRecyclerView.addHeaderView(headView);
    }

    @Override
    public void showCustomerDetail(RespCustomerDetailInfo customerDetailInfo){
        // A null response leaves the header unchanged and also leaves confirmButton without a
        // listener.
        if(customerDetailInfo != null){
            RespCustomerDetailInfo.CustomerInfo customerInfo=customerDetailInfo.getCustomerInfo();
            if(customerInfo!=null){
                customerLevel=customerInfo.getCustomerLevel();
                customerModel=customerInfo.getBase();
                if(customerModel!=null) {
                    nameView.setText(customerModel.getName());
                    // The avatar text is the first character of the name, so "Zhang San" shows
                    // "Z". Nothing is set for an empty name, and the view keeps its previous text.
                    if(!TextUtils.isEmpty(customerModel.getName())&&customerModel.getName().length()>0){
                        headerView.setText(customerModel.getName().substring(0,1));
                    }
                    // Gender "1" gives the male form of address and any other value gives the
                    // female one. The level name is right-aligned to a width of at least two, so a
                    // one-character name "A" becomes " A".
                    levelView.setText(String.format("%s  %2s", "1".equals(customerModel.getGender())? "先生":"女士",DataManager.getInstance().getConfig().getCustomerLevelName(customerInfo.getCustomerLevel())));
                    phoneView.setText(customerModel.getMobile());
                    String sourceName=DataManager.getInstance().getConfig().getCustomerSourceName(customerModel.getSource());
                    // An unknown source code that maps to no name shows "--".
                    carSourceView.setText(String.format("来源：%s",TextUtils.isEmpty(sourceName)?"--":sourceName));
                }
                salerView.setText(String.format(" | 销售：%s", TextUtils.isEmpty(customerInfo.getSaleBelongName()) ? "暂无" : customerInfo.getSaleBelongName()));
            }

            RespCustomerDetailInfo.OrderInfo orderInfo=customerDetailInfo.getOrderSummary();
            // The order block appears when at least one date is present, and each date row is
            // shown only when its own date is non-empty. The purchase date goes to payWaitDateView
            // and the sale date to payDateView.
            if(orderInfo!=null&&(!TextUtils.isEmpty(orderInfo.getPurchaseDate())||!TextUtils.isEmpty(orderInfo.getSaleDate()))){
                orderLayout.setVisibility(View.VISIBLE);
                buyOrderDateLayout.setVisibility(TextUtils.isEmpty(orderInfo.getPurchaseDate())?View.GONE:View.VISIBLE);
                saleOrderDateLayout.setVisibility(TextUtils.isEmpty(orderInfo.getSaleDate())?View.GONE:View.VISIBLE);
                payWaitDateView.setText(DateUtils.formatDate(orderInfo.getPurchaseDate()));
                payDateView.setText(DateUtils.formatDate(orderInfo.getSaleDate()));
            }else{
               orderLayout.setVisibility(View.GONE);
            }

            RespCustomerDetailInfo.FollowUpSummery followUpSummery=customerDetailInfo.getFollowupsSummary();
            if(followUpSummery!=null){
                // The sales-owner prompt shows only for status "5" on a customer with no sales
                // owner. The customerInfo null check keeps the name lookup from failing when the
                // response has no customer section.
                if("5".equals(followUpSummery.getStatus())&& customerInfo != null &&  TextUtils.isEmpty(customerInfo.getSaleBelongName())){
                    salerBelongLayout.setVisibility(View.VISIBLE);
                } else{
                    salerBelongLayout.setVisibility(View.GONE);
                }
                String follow=followUpSummery.getFollow();
                String visit=followUpSummery.getVisit();
                String followString="";
                String visitString="";

                // A count of "3" gives "跟进(3)"; null, empty or "0" gives the bare label with no
                // count. The visit label below follows the same rule.
                if(follow!=null&&!TextUtils.isEmpty(follow)&&!"0".equals(follow)){
                    followString=String.format("跟进(%s)",follow);
                }else{
                    followString="跟进";
                }

                if(visit!=null&&!TextUtils.isEmpty(visit)&&!"0".equals(visit)){
                    visitString=String.format("到店(%s)",visit);
                }else{
                    visitString="到店";
                }

                // The last step's title is chosen by status: "5" and "6" each have their own
                // label, and every other status, including null, gets the deal label.
                String resultStr="成交";
                if("5".equals(followUpSummery.getStatus())){
                    resultStr="无效";
                }else if("6".equals(followUpSummery.getStatus())){
                    resultStr="战败";
                }else{
                    resultStr="成交";
                }

                // One state code per progress step: create, follow, visit, result. Statuses 1 to 4
                // fill the array with fixed patterns, and any status outside 1 to 6 keeps all
                // zeros.
                int[] mStates=new int[]{0,0,0,0};
                if("1".equals(followUpSummery.getStatus())){
                    mStates=new int[]{0,1,1,1};
                }else if("2".equals(followUpSummery.getStatus())){
                    mStates=new int[]{0,0,1,1};
                }else if("3".equals(followUpSummery.getStatus())){
                    mStates=new int[]{0,0,0,1};
                }else if("4".equals(followUpSummery.getStatus())){
                    mStates=new int[]{0,0,0,0};
                }else if("5".equals(followUpSummery.getStatus())||"6".equals(followUpSummery.getStatus())){
                    if(!TextUtils.isEmpty(visit)&&!"0".equals(visit)&&!TextUtils.isEmpty(follow)&&!"0".equals(follow)){
                        mStates=new int[]{3,3,3,2};
                    }else if(!TextUtils.isEmpty(follow)&&!"0".equals(follow)){
                        mStates=new int[]{3,3,4,2};
                    }else{
                        mStates=new int[]{3,4,4,2};
                    }
                }
                // mTitle and mStates are index-aligned, so the four titles must stay in the same
                // order as the four state codes.
                String[] mTitle={"创建",followString,visitString,resultStr};
                processLayout.setmStates(mStates);
                processLayout.setmTitle(mTitle);
            }

            // The listener is replaced on every detail response. Pressing it calls reloadData and
            // asks the presenter to set the sales owner to "0" for this customer.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reloadData();
                    presenter.updateSaleBelong(customerId, "0", CustomerDetailActivity.this);
                }
            });

        }
    }

    @Override
    public void showFollowRecords(List<FollowRecordModel> followRecordModels) {
        // The list is rebuilt from scratch. Three records become three follow-record rows, and a
        // null or empty result becomes a single empty-state row, so the tab never shows a blank
        // list.
        followRecords.clear();
        if(followRecordModels!=null&&followRecordModels.size()>0){
            for(int i=0;i<followRecordModels.size();i++){
                BaseCustomerDetailModel baseModel=new BaseCustomerDetailModel();
                baseModel.setFollowRecord(followRecordModels.get(i));
                baseModel.setType(AppConstants.TYPE_FOLLOW_RECORD);
                followRecords.add(baseModel);
            }
        }else{
            BaseCustomerDetailModel baseModel=new BaseCustomerDetailModel();
            baseModel.setType(AppConstants.TYPE_EMPTY_FOLLOW_RECORD);
            followRecords.add(baseModel);
        }
        // The list is always rebuilt but only shown while the follow tab is active. When the user
        // later switches to that tab, a new load replaces it anyway.
        if(currentTab==2){
            adapter.setData(followRecords, true);
        }
    }

    @Override
    public void showBuyCarDemand(RespBuyCarDemand buyCarDemand) {
        // A null response changes nothing. Unlike follow records, the result goes to the adapter
        // whatever tab is current.
        if(buyCarDemand!=null){
            // Only an isEmpty value of exactly "0" counts as a real demand. Any other value,
            // including null, produces the placeholder row.
            if(buyCarDemand.getPurchase()!=null&&"0".equals(buyCarDemand.getPurchase().getIsEmpty())){
                buyCarDemands.clear();
                BaseCustomerDetailModel baseModel=new BaseCustomerDetailModel();
                baseModel.setPurchaseDemand(buyCarDemand.getPurchase());
                baseModel.setType(AppConstants.TYPE_BUY_CAR_DEMAND);
                buyCarDemands.add(baseModel);
            }else{
                buyCarDemands.clear();
                BaseCustomerDetailModel baseModel=new BaseCustomerDetailModel();
                // The placeholder row carries the customer id on its purchase object so the row
                // can start adding a demand for this customer.
                buyCarDemand.getPurchase().setCustomerId(this.customerId);
                baseModel.setPurchaseDemand(buyCarDemand.getPurchase());
                baseModel.setTitle("还没有添加买车需求");
                baseModel.setType(AppConstants.TYPE_EMPTY_DEMAND);
                buyCarDemands.add(baseModel);
            }
            adapter.setData(buyCarDemands, true);
        }
    }

    @Override
    public void showSellCarDemand(RespSellCarDemandModel sellCarDemandModel) {
        // The list is cleared before the null check, so a null response empties the stored list
        // but leaves the adapter showing its previous rows.
        sellCarDemands.clear();
        if(sellCarDemandModel!=null){
            if(sellCarDemandModel.getSaleDemand()!=null&&"0".equals(sellCarDemandModel.getSaleDemand().getIsEmpty())){
                BaseCustomerDetailModel baseModel=new BaseCustomerDetailModel();
                baseModel.setSaleDemand(sellCarDemandModel.getSaleDemand());
                baseModel.setType(AppConstants.TYPE_SELL_CAR_DEMAND);
                sellCarDemands.add(baseModel);
            }else{
                BaseCustomerDetailModel baseModel=new BaseCustomerDetailModel();
                baseModel.setTitle("还没有添加卖车需求");
                baseModel.setType(AppConstants.TYPE_EMPTY_DEMAND);
                baseModel.setSaleDemand(sellCarDemandModel.getSaleDemand());
                sellCarDemands.add(baseModel);
            }
            // With assessed cars the list gets one header row whose title holds the count, then
            // one row per car. A demand plus two cars gives four rows: demand, "评估车辆(2)", car,
            // car.
            if(sellCarDemandModel.getAssessCars()!=null&&sellCarDemandModel.getAssessCars().size()>0){
                BaseCustomerDetailModel baseModel1=new BaseCustomerDetailModel();
                baseModel1.setSaleDemand(sellCarDemandModel.getSaleDemand());
                baseModel1.setType(AppConstants.TYPE_ASSESS_CAR_TITLE);
                baseModel1.setTitle(String.format("评估车辆(%s)",sellCarDemandModel.getAssessCars().size()));
                sellCarDemands.add(baseModel1);

                for(int i=0;i<sellCarDemandModel.getAssessCars().size();i++){
                    BaseCustomerDetailModel baseModel2=new BaseCustomerDetailModel();
                    baseModel2.setAssessCar(sellCarDemandModel.getAssessCars().get(i));
                    baseModel2.setType(AppConstants.TYPE_ASSESS_CAR);
                    sellCarDemands.add(baseModel2);
                }
            }
            adapter.setData(sellCarDemands, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1768 is the request code passed to AppraiserListActivity from the title-bar menu
                // in initData. The chosen person's id comes back under "appraiser_id_key" and
                // becomes the new sales owner.
                case 1768:
                    String id = data.getStringExtra("appraiser_id_key");
                    presenter.updateSaleBelong(customerId, id, this);
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is created in initData, so the check skips the load if onResume runs before it
        // exists. Follow records are reloaded on every return to the screen.
        if(presenter!=null) {
            presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // showLoading runs before the first request goes out.
        showLoading();
        customerId = getIntent().getStringExtra(AppConstants.KEY_CUSTOMER_ID);
        presenter = new CustomerDetailPresenter(CustomerDetailActivity.this);
        presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);

        // A placeholder empty follow-record row is put in the list ahead of the first response.
        // showFollowRecords clears it once data arrives.
        BaseCustomerDetailModel baseModel=new BaseCustomerDetailModel();
        baseModel.setType(AppConstants.TYPE_EMPTY_FOLLOW_RECORD);
        followRecords.add(baseModel);
        // The adapter starts on the buy-demand list, which is still empty at this point.
        adapter.setData(buyCarDemands,true);

        List<String> items=new ArrayList<>();
        // The menu has one item, so only index 0 is handled. The request code here must match the
        // case in onActivityResult.
        items.add("修改销售归属");
        titleBar.setItems(items, new ItemSelectListener() {
            @Override
            public void onItemSelected(int selectIndex) {
                switch (selectIndex){
                    case 0:
                        AppraiserListActivity.start(CustomerDetailActivity.this,1768,AppConstants.REQUEST_KEY_APPRAISERLIST,AppConstants.REQUEST_KEY_APPRAISERNAME);
                        break;
                }
            }
        });
    }



    @OnClick({R.id.tv_customer_order, R.id.tv_customer_contact, R.id.tv_customer_follow})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_customer_order:
                StatisticsUtil.onEvent(this,"Customer_see_orders");
                // Placing an order needs both the intent's customer id and the model from the
                // detail response. Until the detail has loaded, the tap shows an error tip
                // instead.
                if (!TextUtils.isEmpty(customerId)&&customerModel!=null) {
                    PlaceOrderActivity.start(this, customerModel);
                } else {
                    TipHelper.with(this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                }
                break;
            case R.id.tv_customer_contact:
                StatisticsUtil.onEvent(this,"Customer_see_connection");
                ActionSheetDialog sheetDialog = new ActionSheetDialog(this, true);
                List<String> items = new ArrayList<>();
                items.add("电话");
                items.add("短信");
                sheetDialog.setItems(items, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int selectIndex) {
                        // The phone number is checked when an option is picked, not when the sheet
                        // opens. Index 0 places a call, index 1 opens an SMS, and any other index
                        // does nothing.
                        if (customerModel != null && !TextUtils.isEmpty(customerModel.getMobile())) {
                            String phone = customerModel.getMobile();
                            if (selectIndex == 0) {
                                AlertUtils.callPhone(CustomerDetailActivity.this, phone);
                            } else if (selectIndex == 1) {
                                AlertUtils.sendSms(CustomerDetailActivity.this, phone);
                            }
                        } else {
                            TipHelper.with(CustomerDetailActivity.this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                        }
                    }
                });
                sheetDialog.show(this);
                break;
            case R.id.tv_customer_follow:
                StatisticsUtil.onEvent(this,"Customer_see_follow");
                // customerModel is checked here even though only customerId and customerLevel are
                // passed on, so this button also waits for the detail response.
                if (!TextUtils.isEmpty(customerId)&&customerModel!=null) {
                    CustomerFollowActivity.start(this, customerId, customerLevel);
                } else {
                    TipHelper.with(this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The subscribers run on the main thread because the presenter callbacks they trigger update
     * views. Each ignores a null event and reloads only its own section, and changeBelong is the
     * one place in this class that calls loadCustomerDetail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshBuyCarDemand(EventModel.EventBuyCarDemandRefresh event){
        if(event!=null){
            presenter.loadBuyCarDemand(customerId,this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeBelong(EventModel.EventChangeBelongRefresh event){
        if(event!=null){
            presenter.loadCustomerDetail(customerId,this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSellCarDemand(EventModel.EventModifySellCarDemandRefresh event){
        if(event!=null){
            presenter.loadSellCarDemand(customerId,this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshFollowRecord(EventModel.EventDoFollowRefresh event){
        if(event!=null){
            presenter.loadFollowRecords(customerId,this);
        }
    }



    /**
     * Entry point for other screens. The id passed here is the value initData reads back as
     * customerId.
     */
    public static void start(Context context,String id){
        Intent intent=new Intent(context,CustomerDetailActivity.class);
        intent.putExtra(AppConstants.KEY_CUSTOMER_ID,id);
        context.startActivity(intent);
    }

}
