/*
 * Shows one customer's detail screen: a header with identity, order summary and follow-up
 * progress, above a list whose rows switch with three tabs (buy demand, sell demand, follow
 * records). loadData reads the customer id from the intent, creates the presenter and requests
 * follow records. The presenter answers through the show* callbacks, and each callback rebuilds
 * its list of BaseCustomerDetailModel rows and hands it to the adapter. Tab changes, onResume and
 * event-bus messages ask the presenter for fresh data. The sales owner changes through
 * presenter.changeBelong, called either from the header's confirm button or with the id picked on
 * the appraiser screen, which returns with request code 1768.
 */
package com.cyderix.b2b.ui.feature.customer;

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

import com.frame.core.util.AppUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.BaseCustomerDetailModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.FollowRecordModel;
import com.cyderix.b2b.net.model.resp.RespBuyCarDemand;
import com.cyderix.b2b.net.model.resp.RespCustomerDetailInfo;
import com.cyderix.b2b.net.model.resp.RespSellCarDemandModel;
import com.cyderix.b2b.ui.feature.customer.adapter.CustomerDetailAdapter;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerRecordView;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.CustomerDetailPresenter;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.BubblePopup;
import com.cyderix.b2b.ui.widget.ListActionPopup;
import com.cyderix.b2b.ui.widget.customer.CustomerProcessLayout;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：客户：客户详情
 */
public class CustomerDetailActivity extends BaseRefreshActivity
        implements View.OnClickListener, CustomerRecordView {
    @Bind(R.id.base_refresh_root)
    LinearLayout baseRefreshRoot;
    private CustomerDetailPresenter presenter;
    private CustomerProcessLayout processLayout; //客户流程
    private TextView headerText; //缩写
    private TextView nameText; //姓名
    private TextView levelText; //称呼与级别
    private TextView phoneText; //手机号
    private TextView carSourceText; //来源
    private TextView carSalerText; //销售归属
    private TextView carEditText; //编辑
    private TextView payDateText; //销售订单日期
    private TextView payWaitDateText; //采购订单日期
    private LinearLayout buyOrderDateLayout; //采购订单
    private LinearLayout saleOrderDateLayout; //销售订单
    private LinearLayout orderLayout; //订单概要
    private LinearLayout salerBelongLayout; //当前销售归属人为空请及时分配
    private View orderLine; //采购与销售的之间的线
    private TabLayout tabLayout;//tablayout头部
    /**
     * Tag of the selected tab: 0 is buy demand, 1 is sell demand and 2 is follow records.
     * showFollowRecords pushes rows only while this is 2.
     */
    private int currentTab = 0;
    /**
     * Each of the three row lists is cleared and refilled by its own show* callback, and the
     * adapter is given whichever list belongs to the data that just arrived.
     */
    private List<BaseCustomerDetailModel> buyDemands = new ArrayList<>();//采购需求
    private List<BaseCustomerDetailModel> sellDemands = new ArrayList<>();//销售需求
    private List<BaseCustomerDetailModel> followRecords = new ArrayList<>();//跟进记录
    private CustomerDetailAdapter adapter;
    private BubblePopup actionMenu;


    //确认销售归属人
    private Button confirmButton;
    @Bind(R.id.tv_customer_order)//下单
            TextView mTvOrder;
    @Bind(R.id.tv_customer_contact)//联系客户
            TextView mTvContact;
    @Bind(R.id.tv_customer_follow)//跟进
            TextView mTvFollow;
    /**
     * Set by showCustomerDetail and null until then. The edit, order, follow and contact actions
     * read it.
     */
    private CustomerModel customer;
    /**
     * Read from the intent in loadData and passed to every presenter request and order URL.
     */
    private String customerId;
    private String customerLevel;

    /**
     * The customer id travels as an intent extra under AppConstants.customerIdKey, which loadData
     * reads back.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra(AppConstants.customerIdKey, customerId);
        context.startActivity(intent);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter is kept in a field so the show* callbacks can replace its items later.
        adapter = new CustomerDetailAdapter(this);
        return adapter;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // actionMenu is created in initView and filled in loadData, and it drops down under the
        // title bar's right icon.
        actionMenu.showDropDown(getTitleBar().getRightImageView());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "客户详情", -1);
        getTitleBar().setRightStyle(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_right_more);

        //右上角拓展菜单
        actionMenu = new BubblePopup(this, true);
        // The header is inflated against the recycler view so that it gets that parent's layout
        // params, but it is not attached yet. addHeaderView attaches it at the end of this method.
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_layout_customer_detail, mRecyclerView, false);

        processLayout = (CustomerProcessLayout) ButterKnife.findById(headerView, R.id.lay_customer_process);
        headerText = (TextView) ButterKnife.findById(headerView, R.id.iv_customer_header); //缩写
        nameText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_name); //姓名
        levelText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_level); //称呼与级别
        phoneText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_phone); //手机号
        carSourceText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_car_source); //来源
        carSalerText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_car_saler); //销售归属
        carEditText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_car_edit); //编辑
        payDateText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_pay_date); //销售订单日期
        saleOrderDateLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.lin_customer_sale_order_date); //销售订单
        orderLine = ButterKnife.findById(headerView, R.id.customer_detail_order_line); //之间的分割线
        orderLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.lin_customer_order_layout); //订单概要
        salerBelongLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.lin_customer_saler_belong_layout); //当前销售归属人为空请及时分配
        payWaitDateText = (TextView) ButterKnife.findById(headerView, R.id.tv_customer_pay_wait_date); //采购订单日期
        buyOrderDateLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.lin_customer_buy_order_date); //采购订单
        confirmButton = (Button) ButterKnife.findById(headerView, R.id.btn_customer_yes);//确认销售归属人
        tabLayout = (TabLayout) ButterKnife.findById(headerView, R.id.tab_customer_detail); //TAB头部
        // initTabs sets listeners on carEditText and the two order-date layouts, so it must run
        // after those views are found above.
        initTabs();
        mRecyclerView.addHeaderView(headerView);
    }

    /**
     * 初始化tab头标题
     */
    private void initTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tags 0, 1 and 2 are what onTabSelected reads as the position, so the tab order and
        // the tags must stay matched.
        TabLayout.Tab tabOne = tabLayout.newTab().setText("买车需求").setTag(0);
        tabLayout.addTab(tabOne);

        TabLayout.Tab tabTwo = tabLayout.newTab().setText("卖车需求").setTag(1);
        tabLayout.addTab(tabTwo);

        TabLayout.Tab tabThree = tabLayout.newTab().setText("跟进记录").setTag(2);
        tabLayout.addTab(tabThree);

        carEditText.setOnClickListener(this);

        saleOrderDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.onEvent(CustomerDetailActivity.this, "sales");
                // The sales-list URL template from the base info is filled with customerId. If the
                // result is empty, the tap only reports the event and opens nothing.
                String url = TextFormatter.formatValue(BaseInfoPresenter.getInstance().getBaseInfo()
                        .getSalesListN1(), customerId);
                if (!TextUtils.isEmpty(url)) {
                    WebViewEnhanceActivity.startWebPageWithTitle(CustomerDetailActivity.this, url, "销售订单");
                }
            }
        });
        buyOrderDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.onEvent(CustomerDetailActivity.this, "Purchase");
                String url = TextFormatter.formatValue(BaseInfoPresenter.getInstance().getBaseInfo()
                        .getPurchaseListN1(), customerId);
                if (!TextUtils.isEmpty(url)) {
                    WebViewEnhanceActivity.startWebPageWithTitle(CustomerDetailActivity.this, url, "采购订单");
                }
            }
        });

        // The follow tab is selected before the listener is added, so no request fires here and
        // currentTab is set by hand. loadData requests the follow records instead.
        tabLayout.getTabAt(2).select();
        currentTab = 2;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position comes from the tag set in initTabs, not from the tab's index in the
                // layout.
                int position = (Integer) tab.getTag();
                CustomerDetailActivity.this.currentTab = position;
                if (position == 0) { //买车需求
                    EventReporter.onEvent(CustomerDetailActivity.this, "Customer_see", "买车需求");
                    presenter.loadBuyCarDemand(customerId, CustomerDetailActivity.this);
                    // The loading state is shown after the request is sent, and the matching show*
                    // callback later replaces the rows.
                    CustomerDetailActivity.this.showLoading();
                } else if (1 == position) { //卖车需求
                    EventReporter.onEvent(CustomerDetailActivity.this, "Customer_see", "卖车需求");
                    presenter.loadSellCarDemand(customerId, CustomerDetailActivity.this);
                    CustomerDetailActivity.this.showLoading();
                } else {//跟进记录
                    EventReporter.onEvent(CustomerDetailActivity.this, "Customer_see", "跟进记录");
                    presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);
                    CustomerDetailActivity.this.showLoading();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the header from the detail response. A null response skips everything, including the
     * confirm-button listener. A null customer info skips the name, level and sales lines, and a
     * null order or follow summary changes only its own section.
     */
    @Override
    public void showCustomerDetail(RespCustomerDetailInfo respCustomerDetailInfo) {
        if (respCustomerDetailInfo != null) {

            RespCustomerDetailInfo.CustomerInfo customerInfo = respCustomerDetailInfo.getCustomerInfo();
            if (customerInfo != null) {
                customerLevel = customerInfo.getCustomerLevel();
                customer = customerInfo.getBase();
                if (customer != null) {
                    nameText.setText(customer.getName());
                    // The first character of the name becomes the avatar text. With an empty name,
                    // the avatar keeps whatever text it had before.
                    if (!TextUtils.isEmpty(customer.getName()) && customer.getName().length() > 0) {
                        headerText.setText(customer.getName().substring(0, 1));
                    }
                    // Gender "1" gives 先生 and any other value gives 女士, followed by two spaces and
                    // the level name padded to at least two characters. For example, level name
                    // "A" produces "先生   A".
                    levelText.setText(String.format("%s  %2s", "1".equals(customer.getGender()) ? "先生" : "女士",
                            BaseInfoPresenter.getInstance().getBaseInfo().getCustomerLevelName(customerInfo.getCustomerLevel())));
                    phoneText.setText(customer.getMobile());
                    String sourceName = BaseInfoPresenter.getInstance().getBaseInfo()
                            .getCustomerSourceName(customer.getSource());
                    carSourceText.setText(String.format("来源：%s", TextUtils.isEmpty(sourceName) ? "--" : sourceName));
                }
                // The sales line is set whenever customer info exists, even if its base record is
                // null, and shows 暂无 when there is no owner name.
                carSalerText.setText(String.format(" | 销售：%s",
                        TextUtils.isEmpty(customerInfo.getSaleBelongName()) ? "暂无" : customerInfo.getSaleBelongName()));
            }

            //订单概要：
            RespCustomerDetailInfo.OrderInfo orderInfo = respCustomerDetailInfo.getOrderSummary();

            // The order section shows when at least one of the two dates is non-empty. Each date
            // row hides when its own date is empty, and the divider follows the sale date. For
            // example, a purchase date with an empty sale date shows only the purchase row,
            // without the divider.
            if (orderInfo != null && !(TextUtils.isEmpty(orderInfo.getPurchaseDate()) &&
                    TextUtils.isEmpty(orderInfo.getSaleDate()))) {
                orderLayout.setVisibility(View.VISIBLE);
                buyOrderDateLayout.setVisibility(TextUtils.isEmpty(orderInfo.getPurchaseDate()) ? View.GONE : View.VISIBLE);
                saleOrderDateLayout.setVisibility(TextUtils.isEmpty(orderInfo.getSaleDate()) ? View.GONE : View.VISIBLE);
                orderLine.setVisibility(TextUtils.isEmpty(orderInfo.getSaleDate()) ? View.GONE : View.VISIBLE);
                payWaitDateText.setText(DateUtils.formatMillisDate(orderInfo.getPurchaseDate()));
                payDateText.setText(DateUtils.formatMillisDate(orderInfo.getSaleDate()));
            } else {
                orderLayout.setVisibility(View.GONE);
            }
            RespCustomerDetailInfo.FollowUpSummery followupsSummary = respCustomerDetailInfo.getFollowupsSummary();

            if (followupsSummary != null) {
                // The assign prompt shows only for status "5" with customer info that has no owner
                // name. Every other status, or missing customer info, hides it.
                if ("5".equals(followupsSummary.getStatus())) {
                    if (customerInfo != null && TextUtils.isEmpty(customerInfo.getSaleBelongName())) {
                        salerBelongLayout.setVisibility(View.VISIBLE);
                    } else {
                        salerBelongLayout.setVisibility(View.GONE);
                    }
                } else {
                    salerBelongLayout.setVisibility(View.GONE);
                }
                String genjin = followupsSummary.getFollow();
                String daodian = followupsSummary.getVisit();
                String genjinString = "跟进";
                // A count that is empty or "0" leaves the plain label, and anything else is
                // appended in brackets. For example, follow "3" gives 跟进(3).
                if (!TextUtils.isEmpty(genjin) && !"0".equals(genjin)) {
                    genjinString = String.format("跟进(%s)", genjin);
                } else {
                    genjinString = "跟进";
                }
                String daodianString = "到店";
                if (!TextUtils.isEmpty(daodian) && !"0".equals(daodian)) {
                    daodianString = String.format("到店(%s)", daodian);
                } else {
                    daodianString = "到店";
                }

                // Title of the last process step: "5" gives 无效, "6" gives 战败, and any other status
                // gives 成交.
                String shengji = "成交";
                if ("5".equals(followupsSummary.getStatus())) {
                    shengji = "无效";
                } else if ("6".equals(followupsSummary.getStatus())) {
                    shengji = "战败";
                } else {
                    shengji = "成交";
                }
                // One state value for each of the four steps, in the same order as mTitle. A
                // status outside "1" to "6" keeps all zeros.
                int[] states = {0, 0, 0, 0};
                if ("1".equals(followupsSummary.getStatus())) {//新线索(完成填)
                    states = new int[]{0, 1, 1, 1};
                } else if ("2".equals(followupsSummary.getStatus())) {//已跟进(完成填)
                    states = new int[]{0, 0, 1, 1};
                } else if ("3".equals(followupsSummary.getStatus())) {//已到店(完成填)
                    states = new int[]{0, 0, 0, 1};
                } else if ("4".equals(followupsSummary.getStatus())) {//已成交(完成填)
                    states = new int[]{0, 0, 0, 0};
                } else if ("5".equals(followupsSummary.getStatus()) || "6".equals(followupsSummary.getStatus())) {
                    // For status "5" or "6" the pattern depends on the counts. Visits and follows
                    // both non-zero give {3,3,3,2}. Follows alone give {3,3,4,2}. Anything else,
                    // including visits without follows, gives {3,4,4,2}. For example, status "6"
                    // with follow "2" and visit "0" gives {3,3,4,2} under the titles 创建, 跟进(2),
                    // 到店, 战败.
                    if (!TextUtils.isEmpty(daodian) && !"0".equals(daodian)
                            && !TextUtils.isEmpty(genjin) && !"0".equals(genjin)) {
                        states = new int[]{3, 3, 3, 2};
                    } else if (!TextUtils.isEmpty(genjin) && !"0".equals(genjin)) {
                        states = new int[]{3, 3, 4, 2};
                    } else {
                        states = new int[]{3, 4, 4, 2};
                    }
                }
                String[] mTitle = new String[]{"创建", genjinString, daodianString, shengji};
                // The states are set before the titles; both arrays have four entries, one for
                // each step.
                processLayout.setmStates(states);
                processLayout.setmTitle(mTitle);
            }


            //确认销售归属人
            confirmButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoading();
                            presenter.changeBelong(customerId, "0", CustomerDetailActivity.this);
                        }
                    }
            );

        }
    }

    /**
     * Converts follow records into adapter rows. A null or empty list gives one placeholder row of
     * type typeEmptyFollow, so the tab never shows blank.
     */
    @Override
    public void showFollowRecords(List<FollowRecordModel> models) {
        followRecords.clear();
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
                baseCustomerDetailModel.setFollowRecord(models.get(i));
                baseCustomerDetailModel.setType(AppConstants.typeFollowRecord);
                followRecords.add(baseCustomerDetailModel);
            }
        } else {
            BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
            baseCustomerDetailModel.setType(AppConstants.typeEmptyFollow);
            followRecords.add(baseCustomerDetailModel);
        }
        // While another tab is showing, the rebuilt list is only kept. Selecting the follow tab
        // requests the records again in any case.
        if (currentTab == 2) {
            adapter.setItems(followRecords, true);
        }

    }

    @Override
    public void showBuyCarDemand(RespBuyCarDemand respBuyCarDemand) {
        if (respBuyCarDemand != null) {
            // A purchase whose isEmpty is "0" becomes a real demand row. Any other value becomes a
            // placeholder row titled 还没有添加买车需求.
            if (respBuyCarDemand.getPurchase() != null && "0".equals(respBuyCarDemand.getPurchase().getIsEmpty())) {
                buyDemands.clear();
                BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
                baseCustomerDetailModel.setPurchaseDemand(respBuyCarDemand.getPurchase());
                baseCustomerDetailModel.setType(AppConstants.typeBuyDemand);
                buyDemands.add(baseCustomerDetailModel);
            } else {
                buyDemands.clear();
                BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
                // The placeholder row still carries the purchase object, stamped with customerId,
                // so the row holds the customer's id.
                respBuyCarDemand.getPurchase().setCustomerId(customerId);
                baseCustomerDetailModel.setPurchaseDemand(respBuyCarDemand.getPurchase());
                baseCustomerDetailModel.setTitle("还没有添加买车需求");
                baseCustomerDetailModel.setType(AppConstants.typeEmptyDemand);
                buyDemands.add(baseCustomerDetailModel);
            }
            // Unlike showFollowRecords, this hands the rows to the adapter whatever tab is
            // current.
            adapter.setItems(buyDemands, true);
        }
    }

    @Override
    public void showSellCarDemand(RespSellCarDemandModel respSellCarDemand) {
        // The list is cleared even for a null response, but the adapter is only updated when a
        // response arrives.
        sellDemands.clear();
        if (respSellCarDemand != null) {
            // As with buy demand, isEmpty "0" gives a real row, and anything else gives a
            // placeholder titled 还没有添加卖车需求 that still holds the sale demand.
            if (respSellCarDemand.getSaleDemand() != null && "0".equals(respSellCarDemand.getSaleDemand().getIsEmpty())) {
                BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
                baseCustomerDetailModel.setSaleDemand(respSellCarDemand.getSaleDemand());
                baseCustomerDetailModel.setType(AppConstants.typeSellDemand);
                sellDemands.add(baseCustomerDetailModel);
            } else {
                BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
                baseCustomerDetailModel.setTitle("还没有添加卖车需求");
                baseCustomerDetailModel.setType(AppConstants.typeEmptyDemand);
                baseCustomerDetailModel.setSaleDemand(respSellCarDemand.getSaleDemand());
                sellDemands.add(baseCustomerDetailModel);
            }
            // Assessed cars add a title row with their count, followed by one row for each car.
            // For example, three cars give 评估车辆(3) and then three car rows after the demand row.
            if (respSellCarDemand.getAssessCars() != null && respSellCarDemand.getAssessCars().size() > 0) {
                BaseCustomerDetailModel assessTitleModel = new BaseCustomerDetailModel();
                assessTitleModel.setSaleDemand(respSellCarDemand.getSaleDemand());
                assessTitleModel.setType(AppConstants.typeAssessTitle);
                assessTitleModel.setTitle(String.format("评估车辆(%s)", respSellCarDemand.getAssessCars().size()));
                sellDemands.add(assessTitleModel);
                for (int i = 0; i < respSellCarDemand.getAssessCars().size(); i++) {
                    BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
                    baseCustomerDetailModel.setAssessCar(respSellCarDemand.getAssessCars().get(i));
                    baseCustomerDetailModel.setType(AppConstants.typeAssessCar);
                    sellDemands.add(baseCustomerDetailModel);
                }
            }
            adapter.setItems(sellDemands, true);
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * An empty-data callback only turns the loading state on. It is also called directly after a
     * new owner is picked.
     */
    @Override
    public void onDataEmpty() {
        showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1768 matches the request code that the action menu passes to AppraiserListActivity. The
        // picked id comes back under "appraiser_id_key" and is sent as the new owner.
        if (resultCode == Activity.RESULT_OK && requestCode == 1768) {
            String appraiserId = data.getStringExtra("appraiser_id_key");
            presenter.changeBelong(customerId, appraiserId, this);
            onDataEmpty();

        }
    }

    /**
     * Pull-to-refresh and load-more are both off, which is why requestPage does nothing. Data
     * arrives only through the presenter calls in this class.
     */
    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * The base class handles the click first. Only the edit view is handled here, and it was
     * registered in initTabs.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_customer_car_edit:
                // customer is dereferenced here, so the edit tap needs showCustomerDetail to have
                // set it. The id from the intent is copied onto the model before it is passed on.
                customer.setId(customerId);
                ModifyCustomerActivity.start(this, customer);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is null until loadData creates it, and the request is skipped then. After
        // that, each resume reloads the follow records.
        if (presenter != null) {
            presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);
        }
    }

    @Override
    public void loadData() {
        // customerId and the presenter are set here, so the tab listeners and onResume reload only
        // work after this runs.
        super.loadData();
        showLoadingDialog();
        this.customerId = getIntent().getStringExtra(AppConstants.customerIdKey);
        presenter = new CustomerDetailPresenter(this);
        presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);
        BaseCustomerDetailModel baseCustomerDetailModel = new BaseCustomerDetailModel();
        baseCustomerDetailModel.setType(AppConstants.typeEmptyFollow);
        // The follow list starts with a placeholder row until the first follow records arrive.
        followRecords.add(baseCustomerDetailModel);
        // buyDemands is still empty at this point, so the list starts with no item rows below the
        // header.
        adapter.setItems(buyDemands, true);
        List<String> items = new ArrayList<>();
        items.add("修改销售归属");
        // The single menu entry, at index 0, opens the appraiser picker with request code 1768.
        // onActivityResult handles its answer.
        actionMenu.setItems(items, new IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                switch (index) {
                    case 0:
                        AppraiserListActivity.start(CustomerDetailActivity.this, 1768, AppConstants.typeSelectSaleKey, AppConstants.selectedModelWithoutNoneKey);
                        break;
                }
            }
        });
    }


    @Override
    public void requestPage(int pageIndex, int pageSize) {

    }

    /**
     * Reached through the debouncing listeners set in the view binder for the three bottom
     * actions.
     */
    @OnClick({R.id.tv_customer_order, R.id.tv_customer_contact, R.id.tv_customer_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_order: //下单
                EventReporter.onEvent(this, "Customer_see_orders");
                // Ordering and following both need customerId and a loaded customer, and show a
                // warning toast otherwise.
                if (!TextUtils.isEmpty(customerId) && customer != null) {
                    PlaceOrderActivity.start(this, customer);
                } else {
                    ToastHelper.with(CustomerDetailActivity.this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                }
                break;
            case R.id.tv_customer_contact: //联系客户
                EventReporter.onEvent(this, "Customer_see_connection");
                ListActionPopup popup = new ListActionPopup(this, true);
                List<String> items = new ArrayList<>();
                items.add("电话");
                items.add("短信");
                popup.setItems(items, new IndexListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        // The mobile is checked only when an item is picked, so a customer loaded
                        // after the popup opened is still used. Index 0 dials the number and index
                        // 1 opens SMS.
                        if (customer != null && !TextUtils.isEmpty(customer.getMobile())) {
                            String mobile = customer.getMobile();
                            if (index == 0) { //电话
                                CommonUtils.callPhone(CustomerDetailActivity.this, mobile);
                            } else if (index == 1) { //短信
                                AppUtil.sendSms(CustomerDetailActivity.this, mobile);
                            }
                        } else {
                            ToastHelper.with(CustomerDetailActivity.this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                        }
                    }
                });
                popup.showInActivity(this);
                break;
            case R.id.tv_customer_follow: //跟进
                EventReporter.onEvent(this, "Customer_see_follow");
                if (!TextUtils.isEmpty(customerId) && customer != null) {
                    CustomerFollowActivity.start(this, customerId, customerLevel);
                } else {
                    ToastHelper.with(CustomerDetailActivity.this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                }
                break;
        }
    }

    /**
     * Each subscriber runs on the main thread and re-requests one part of the screen when another
     * screen posts its event. A null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshBuyCarDemand(EventModel.EventBuyCarDemandRefresh event) {
        if (event != null) {
            presenter.loadBuyCarDemand(customerId, CustomerDetailActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeBelong(EventModel.EventChangeBelongRefresh event) {
        if (event != null) {
            // A change of sales owner reloads the whole customer detail, because the header shows
            // the owner name and the assign prompt.
            presenter.loadCustomerDetail(customerId, CustomerDetailActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSellCarDemand(EventModel.EventModifySellCarDemandRefresh event) {
        if (event != null) {
            presenter.loadSellCarDemand(customerId, CustomerDetailActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshFollowRecord(EventModel.EventDoFollowRefresh event) {
        if (event != null) {
            presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);
        }
    }
}
