/*
 * Shows one customer's detail screen: a list header with profile, order dates, a progress strip
 * and three tabs, above rows of buy demands, sell demands or follow records. The customer id comes
 * from the intent. CustomerDetailPresenter loads each part and answers through the
 * CustomerDetailView show methods, which rebuild one of three lists of BaseCustomerDetailModel
 * rows and hand it to the shared adapter. currentTab records the visible tab. Tab switches,
 * onResume, event bus notices and activity results each start fresh loads through the same
 * presenter.
 */
package com.cyderix.b2b.activity.tools.customer;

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

import com.common.util.helper.PhoneHelper;
import com.common.util.helper.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.home.WebViewEnhanceActivity;
import com.cyderix.b2b.activity.tools.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.CustomerDetailAdapter;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.contract.CustomerDetailView;
import com.cyderix.b2b.contract.OnItemSelectListener;
import com.cyderix.b2b.model.BaseCustomerDetailModel;
import com.cyderix.b2b.model.CustomerAssessInfoModel;
import com.cyderix.b2b.model.CustomerModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FollowRecordModel;
import com.cyderix.b2b.model.resp.RespBuyCarDemand;
import com.cyderix.b2b.model.resp.RespCustomerDetailInfo;
import com.cyderix.b2b.model.resp.RespSellCarDemandModel;
import com.cyderix.b2b.presenter.impl.CustomerDetailPresenter;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.util.DateFormatUtil;
import com.cyderix.b2b.widget.ActionSheetDialog;
import com.cyderix.b2b.widget.ListDialog;
import com.cyderix.b2b.widget.customer.CustomerProcessLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailActivity extends BaseRefreshActivity implements View.OnClickListener, CustomerDetailView {

    @Bind(R.id.base_refresh_root)
    LinearLayout baseRefreshRoot;

    private TabLayout tabLayout;
    private CustomerProcessLayout processLayout;
    private LinearLayout saleOrderDateLayout;
    private LinearLayout orderLayout;
    private LinearLayout salerBelongLayout;
    private LinearLayout buyOrderDateLayout;
    private TextView headerView, nameView, levelView, phoneView, carSourceView, carSalerView, carEditView, payDateView, payWaitDateView, tipView;
    private Button yesButton;
    private ListDialog rightMenu;
    /**
     * Holds the tag of the visible tab: 0 for buy demands, 1 for sell demands, 2 for follow
     * records. showFollowRecords updates the adapter only while this is 2.
     */
    private int currentTab = 0;
    private CustomerDetailPresenter presenter;
    /**
     * customerId comes from the intent extra and goes into every presenter call and order URL.
     * customerLevel keeps the level from the last customer info so it can be passed to the follow
     * screen.
     */
    private String customerId, customerLevel;
    /**
     * Stays null until showCustomerInfo receives a base record. The order, follow, edit and
     * contact actions refuse to proceed while it is null.
     */
    private CustomerModel customer;
    private CustomerDetailAdapter adapter;
    /**
     * Each tab owns one row list, which its show method clears and refills before passing it to
     * the adapter.
     */
    private List<BaseCustomerDetailModel> buyCarDemands = new ArrayList<>();
    private List<BaseCustomerDetailModel> sellCarDemands = new ArrayList<>();
    private List<BaseCustomerDetailModel> followRecords = new ArrayList<>();

    @Override
    public BaseListAdapter createAdapter() {
        // initData and the show methods call setItems on this field, so this method must have run
        // before them.
        adapter = new CustomerDetailAdapter(this);
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void initRightMenu() {
        super.initRightMenu();
        rightMenu.setAnchorView(getTitleBar().getRightImageView());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftView(1012, null, R.mipmap.ic_return);
        setTitleView(1031, "客户详情", -1);
        setRightView(1022, null, R.mipmap.ic_right_more);
        rightMenu = new ListDialog(this, true);

        // The header is inflated without a parent and added as the list's header view at the end
        // of initView, so it scrolls with the rows.
        View head = LayoutInflater.from(this).inflate(R.layout.head_layout_customer_detail, null, false);
        processLayout = ButterKnife.findById(head, R.id.lay_customer_process);
        headerView = ButterKnife.findById(head, R.id.iv_customer_header);
        nameView = ButterKnife.findById(head, R.id.tv_customer_name);
        levelView = ButterKnife.findById(head, R.id.tv_customer_level);
        phoneView = ButterKnife.findById(head, R.id.tv_customer_phone);
        carSourceView = ButterKnife.findById(head, R.id.tv_customer_car_source);
        carSalerView = ButterKnife.findById(head, R.id.tv_customer_car_saler);
        carEditView = ButterKnife.findById(head, R.id.tv_customer_car_edit);

        payDateView = ButterKnife.findById(head, R.id.tv_customer_pay_date);
        saleOrderDateLayout = ButterKnife.findById(head, R.id.lin_customer_sale_order_date);
        orderLayout = ButterKnife.findById(head, R.id.lin_customer_order_layout);
        salerBelongLayout = ButterKnife.findById(head, R.id.lin_customer_saler_belong_layout);
        payWaitDateView = ButterKnife.findById(head, R.id.tv_customer_pay_wait_date);
        buyOrderDateLayout = ButterKnife.findById(head, R.id.lin_customer_buy_order_date);
        tipView = ButterKnife.findById(head, R.id.tv_customer_tip);
        yesButton = ButterKnife.findById(head, R.id.btn_customer_yes);

        tabLayout = ButterKnife.findById(head, R.id.tab_customer_detail);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Each tab's tag is its index, which onTabSelected casts back to int to pick a loader. Any
        // tag other than 0 or 1 falls to the follow record branch.
        tabLayout.addTab(tabLayout.newTab().setText("买车需求").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("卖车需求").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("跟进记录").setTag(2));

        carEditView.setOnClickListener(this);
        saleOrderDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Base info is read at click time. The customer id is appended as a query, so a
                // sales list URL u with customer id 42 becomes u?customerId=42. An empty URL makes
                // the click do nothing.
                String url = UserInfoManager.getInstance().getBaseInfo().getSalesList().getValue();
                if (!TextUtils.isEmpty(url)) {
                    WebViewEnhanceActivity.launchWithTitle(CustomerDetailActivity.this, url + "?customerId=" + customerId, "销售订单");
                }

            }
        });

        buyOrderDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = UserInfoManager.getInstance().getBaseInfo().getPurchaseList().getValue();
                if (!TextUtils.isEmpty(url)) {
                    WebViewEnhanceActivity.launchWithTitle(CustomerDetailActivity.this, url + "?customerId=" + customerId, "采购订单");
                }
            }
        });

        // The follow record tab is selected before the listener is attached, so this first
        // selection does not start a second load. currentTab is set by hand to match it.
        tabLayout.getTabAt(2).select();
        currentTab = 2;

        tabLayout.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag decides which presenter load runs. The loaded data arrives later through
                // the matching show method.
                int type = (int) tab.getTag();
                currentTab = type;
                if (type == 0) {
                    presenter.loadBuyCarDemand(customerId, CustomerDetailActivity.this);
                    refreshList();
                } else if (1 == type) {
                    presenter.loadSellCarDemand(customerId, CustomerDetailActivity.this);
                    refreshList();
                } else {
                    presenter.loadFollowRecords(customerId, CustomerDetailActivity.this);
                    refreshList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mRecyclerView.addHeaderView(head);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        // This is null when the activity is started without the extra; start() is the path that
        // sets it.
        customerId = getIntent().getStringExtra(AppConstants.EXTRA_CUSTOMER_ID);
        presenter = new CustomerDetailPresenter(this);
        // Only follow records are requested here, matching the tab selected in initView.
        presenter.loadFollowRecords(customerId, this);

        // A placeholder empty-follow row is put into followRecords, so the follow list already
        // holds a row before the first response arrives.
        BaseCustomerDetailModel model = new BaseCustomerDetailModel();
        model.setType(AppConstants.TYPE_EMPTY_FOLLOW);
        followRecords.add(model);
        // buyCarDemands is still empty at this point, so the adapter starts with no rows until a
        // show method fills it.
        adapter.setItems(buyCarDemands, true);

        List<String> names = new ArrayList<>();
        names.add("修改销售归属");
        // The menu has one entry. Position 0 opens the appraiser list with request code 1768, and
        // onActivityResult passes the chosen id to changeSaler.
        rightMenu.setItems(names, new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        AppraiserListActivity.start(CustomerDetailActivity.this,
                                1768,
                                AppConstants.TYPE_CUSTOMER_DETAIL,
                                AppConstants.SOURCE_CUSTOMER_DETAIL);
                        break;
                }
            }
        });

    }

    @Override
    public void showCustomerInfo(RespCustomerDetailInfo respCustomerDetailInfo) {
        // A null response leaves every header view unchanged and sets no listener on the yes
        // button.
        if (respCustomerDetailInfo != null) {
            RespCustomerDetailInfo.CustomerInfo customerInfo = respCustomerDetailInfo.getCustomerInfo();
            if (customerInfo != null) {
                this.customerLevel = customerInfo.getCustomerLevel();
                CustomerModel customerModel = customerInfo.getBase();
                this.customer = customerModel;
                // info
                if (customerModel != null) {
                    nameView.setText(customerModel.getName());
                    // The avatar text is the first character of the name, so a name ABC shows A.
                    // An empty name leaves the previous text in place.
                    if (!TextUtils.isEmpty(customerModel.getName()) && customerModel.getName().length() > 0) {
                        headerView.setText(customerModel.getName().substring(0, 1));
                    }

                    // Gender "1" gives 先生, and any other value, including null, gives 女士. %2s pads
                    // a one-character level name to a width of two.
                    levelView.setText(String.format("%s  %2s", "1".equals(customerModel.getGender()) ? "先生" : "女士", UserInfoManager.getInstance().getBaseInfo().getCustomerLevelName(customerInfo.getCustomerLevel())));
                    phoneView.setText(customerModel.getMobile());
                    String source = UserInfoManager.getInstance().getBaseInfo().getCustomerSourceName(customerModel.getSource());
                    // A missing source name shows -- after the 来源 label.
                    carSourceView.setText(String.format("来源：%s", (TextUtils.isEmpty(source) ? "--" : source)));

                }
                // This runs even when the base record is null. An empty sale belong name shows 暂无.
                carSalerView.setText(String.format(" | 销售：%s", TextUtils.isEmpty(customerInfo.getSaleBelongName()) ? "暂无" : customerInfo.getSaleBelongName()));
            }


            RespCustomerDetailInfo.OrderInfo orderInfo = respCustomerDetailInfo.getOrderSummary();
            // The order block shows when at least one of the purchase or sale dates is present.
            // Each date row is shown only when its own date is non-empty.
            if (orderInfo != null && (!TextUtils.isEmpty(orderInfo.getPurchaseDate()) || !TextUtils.isEmpty(orderInfo.getSaleDate()))) {
                // 订单信息
                orderLayout.setVisibility(View.VISIBLE);
                buyOrderDateLayout.setVisibility(TextUtils.isEmpty(orderInfo.getPurchaseDate()) ? View.GONE : View.VISIBLE);
                saleOrderDateLayout.setVisibility(TextUtils.isEmpty(orderInfo.getSaleDate()) ? View.GONE : View.VISIBLE);
                payWaitDateView.setText(DateFormatUtil.formatDate(orderInfo.getPurchaseDate()));
                payDateView.setText(DateFormatUtil.formatDate(orderInfo.getSaleDate()));
            } else {
                orderLayout.setVisibility(View.GONE);
            }


            RespCustomerDetailInfo.FollowUpSummery summery = respCustomerDetailInfo.getFollowupsSummary();
            if (summery != null) {
                // The saler belong row appears only when status is "5" and no sale belong name is
                // set. Its yes button calls refreshList and then changeSaler with "0".
                if ("5".equals(summery.getStatus()) && customerInfo != null && TextUtils.isEmpty(customerInfo.getSaleBelongName())) {
                    salerBelongLayout.setVisibility(View.VISIBLE);
                } else {
                    salerBelongLayout.setVisibility(View.GONE);
                }

                // Counts arrive as strings. An empty or "0" count keeps the plain label; otherwise
                // the count is appended, so a follow count of "3" gives 跟进(3).
                String followNum = summery.getFollow(), visitNum = summery.getVisit(),
                        followTip = "跟进", visitTip = "到店", finishTip = "";

                if (!TextUtils.isEmpty(followNum) && !"0".equals(followNum)) {
                    followTip = String.format("跟进(%s)", followNum);
                }

                if (!TextUtils.isEmpty(visitNum) && !"0".equals(visitNum)) {
                    visitTip = String.format("到店(%s)", visitNum);
                }

                // Any status other than "5" or "6" labels the last step 成交, and that includes
                // statuses "1" to "4".
                if ("5".equals(summery.getStatus())) {
                    finishTip = "无效";
                } else if ("6".equals(summery.getStatus())) {
                    finishTip = "战败";
                } else {
                    finishTip = "成交";
                }

                // Holds one state value per step of the strip, in the same order as the titles
                // below. An unrecognised status keeps four zeros, the same as status "4". For
                // example, status "5" with follow "2" and visit "0" fails the first test and takes
                // the second, giving {3,3,4,2} with titles 创建, 跟进(2), 到店, 无效.
                int[] process = new int[4];

                if ("1".equals(summery.getStatus())) {
                    process = new int[]{0, 1, 1, 1};
                } else if ("2".equals(summery.getStatus())) {
                    process = new int[]{0, 0, 1, 1};
                } else if ("3".equals(summery.getStatus())) {
                    process = new int[]{0, 0, 0, 1};
                } else if ("4".equals(summery.getStatus())) {
                    process = new int[]{0, 0, 0, 0};
                } else if ("5".equals(summery.getStatus()) || "6".equals(summery.getStatus())) {
                    if (!TextUtils.isEmpty(visitNum) && !"0".equals(visitNum)
                            && !TextUtils.isEmpty(followNum) && !"0".equals(followNum)) {
                        process = new int[]{3, 3, 3, 2};
                    } else if (!TextUtils.isEmpty(followNum) && !"0".equals(followNum)) {
                        process = new int[]{3, 3, 4, 2};
                    } else {
                        process = new int[]{3, 4, 4, 2};
                    }
                }

                String[] title = new String[]{"创建", followTip, visitTip, finishTip};

                processLayout.setmStates(process);
                processLayout.setmTitle(title);
            }
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshList();
                    presenter.changeSaler(customerId, "0", CustomerDetailActivity.this);
                }
            });


        }
    }

    @Override
    public void showFollowRecords(List<FollowRecordModel> followRecordModels) {
        // The list is cleared first, so repeated loads from onResume or events do not stack rows.
        // With no records, a single empty-follow row is added instead.
        followRecords.clear();
        if (followRecordModels != null && followRecordModels.size() > 0) {
            for (int i = 0; i < followRecordModels.size(); i++) {
                BaseCustomerDetailModel model = new BaseCustomerDetailModel();
                model.setFollowRecord(followRecordModels.get(i));
                model.setType(AppConstants.TYPE_FOLLOW_RECORD);
                followRecords.add(model);
            }
        } else {
            BaseCustomerDetailModel model = new BaseCustomerDetailModel();
            model.setType(AppConstants.TYPE_EMPTY_FOLLOW);
            followRecords.add(model);
        }
        // A load can finish after the user has switched tabs, so the rows reach the adapter only
        // while the follow tab is showing; otherwise they just stay in followRecords.
        if (currentTab == 2)
            adapter.setItems(followRecords, true);
    }

    @Override
    public void showBuyCarDemand(RespBuyCarDemand buyCarDemand) {
        // A purchase whose isEmpty is "0" becomes one purchase demand row. Otherwise one hint row
        // is built, carrying the customer id set on the purchase. Either way, the rows replace the
        // adapter's items whatever tab is current.
        if (buyCarDemand != null) {
            if (buyCarDemand.getPurchase() != null && "0".equals(buyCarDemand.getPurchase().getIsEmpty())) {
                buyCarDemands.clear();
                BaseCustomerDetailModel model = new BaseCustomerDetailModel();
                model.setPurchaseDemand(buyCarDemand.getPurchase());
                model.setType(AppConstants.TYPE_PURCHASE_DEMAND);
                buyCarDemands.add(model);
            } else {
                buyCarDemands.clear();
                BaseCustomerDetailModel model = new BaseCustomerDetailModel();
                buyCarDemand.getPurchase().setCustomerId(customerId);
                model.setPurchaseDemand(buyCarDemand.getPurchase());
                model.setTitle("还没有添加买车需求");
                model.setType(AppConstants.TYPE_ADD_DEMAND_HINT);
                buyCarDemands.add(model);
            }
            adapter.setItems(buyCarDemands, true);

        }
    }

    @Override
    public void showSellCarDemand(RespSellCarDemandModel sellCar) {
        // The list is cleared even when the response is null, but the adapter changes only for a
        // non-null response.
        sellCarDemands.clear();
        if (sellCar != null) {
            // The first row is the sale demand when isEmpty is "0"; otherwise it is a hint row.
            if (sellCar.getSaleDemand() != null && "0".equals(sellCar.getSaleDemand().getIsEmpty())) {
                BaseCustomerDetailModel model = new BaseCustomerDetailModel();
                model.setSaleDemand(sellCar.getSaleDemand());
                model.setType(AppConstants.TYPE_SALE_DEMAND);
                sellCarDemands.add(model);
            } else {
                BaseCustomerDetailModel model = new BaseCustomerDetailModel();
                model.setTitle("还没有添加卖车需求");
                model.setType(AppConstants.TYPE_ADD_DEMAND_HINT);
                model.setSaleDemand(sellCar.getSaleDemand());
                sellCarDemands.add(model);
            }

            // When there are assess cars, a header row titled with their count follows, then one
            // row per car. Two cars give four rows: the demand or hint, the header 评估车辆(2), and
            // two car rows.
            if (sellCar.getAssessCars() != null && sellCar.getAssessCars().size() > 0) {
                BaseCustomerDetailModel model = new BaseCustomerDetailModel();
                model.setSaleDemand(sellCar.getSaleDemand());
                model.setType(AppConstants.TYPE_ASSESS_HEADER);
                model.setTitle(String.format("评估车辆(%s)", sellCar.getAssessCars().size()));
                sellCarDemands.add(model);

                for (int i = 0; i < sellCar.getAssessCars().size(); i++) {
                    BaseCustomerDetailModel model1 = new BaseCustomerDetailModel();
                    // Each element is cast to CustomerAssessInfoModel, so an element of any other
                    // type throws ClassCastException.
                    model1.setAssessCar((CustomerAssessInfoModel) sellCar.getAssessCars().get(i));
                    model1.setType(AppConstants.TYPE_ASSESS_CAR);
                    sellCarDemands.add(model1);
                }
            }

            adapter.setItems(sellCarDemands, true);
        }
    }

    @Override
    public void onLoadFinished(boolean isInitLoad) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 1768 comes from the right menu's appraiser
        // list, and its appraiser_id_key extra becomes the new saler id before onRefresh calls
        // refreshList.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1768:
                    String userId = data.getStringExtra("appraiser_id_key");
                    presenter.changeSaler(customerId, userId, this);
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public boolean isPullRefreshEnabled() {
        // Pull refresh and load more are both off, so rows come from presenter callbacks rather
        // than from list gestures.
        return false;
    }

    @Override
    public boolean isLoadingMoreEnabled() {
        return false;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_customer_car_edit:
                // 编辑
                if (customer != null) {
                    // The model is given the intent's customer id before editing, so the edit
                    // screen receives the same id this screen loads with.
                    customer.setId(customerId);
                    ModifyCustomerActivity.start(this, customer);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    protected void onResume() {
        // Follow records reload each time the screen comes back to the front. presenter is null
        // until initData has run, hence the check.
        super.onResume();
        if (presenter != null) {
            presenter.loadFollowRecords(customerId, this);
        }
    }

    @Override
    public void onItemClick(int position, int type) {

    }

    @OnClick({R.id.tv_customer_order, R.id.tv_customer_contact, R.id.tv_customer_follow
    })
    public void onViewClicked(View view) {
        // Order and follow both need a customer id and a loaded customer, and show a warning toast
        // otherwise. Contact checks the mobile number only after the user picks an entry.
        switch (view.getId()) {
            case R.id.tv_customer_order:
                if (TextUtils.isEmpty(customerId) || customer == null) {
                    ToastHelper.getInstance(this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                } else {
                    PlaceOrderActivity.start(this, customer);
                }
                break;
            case R.id.tv_customer_contact:
                // Position 0 of the sheet places a call and position 1 sends an SMS, both to the
                // loaded mobile number.
                ActionSheetDialog dialog = new ActionSheetDialog(this, true);
                List<String> menus = new ArrayList<>();
                menus.add("电话");
                menus.add("短信");
                dialog.setItems(menus, new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (customer != null && !TextUtils.isEmpty(customer.getMobile())) {
                            String mobile = customer.getMobile();
                            if (position == 0) {
                                // 打电话
                                PhoneHelper.call(CustomerDetailActivity.this, mobile);
                            } else if (position == 1) {
                                // 发短信
                                PhoneHelper.sendSms(CustomerDetailActivity.this, mobile);
                            }
                        } else {
                            ToastHelper.getInstance(CustomerDetailActivity.this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                        }
                    }
                });
                dialog.show(this);
                break;
            case R.id.tv_customer_follow:

                if (TextUtils.isEmpty(customerId) || customer == null) {
                    ToastHelper.getInstance(this).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                } else {
                    CustomerFollowActivity.start(this, customerId, customerLevel);
                }
                break;
        }
    }

    /**
     * 刷新买车需求
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshBuyCarDemand(EventModel.EventBuyCarDemandRefresh oe) {
        // Each event handler ignores a null event and reloads one part for the same customer id,
        // running on the main thread as set in @Subscribe.
        if (oe != null) {
            presenter.loadBuyCarDemand(customerId, this);
        }
    }

    /**
     * 修改销售归属刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeBelong(EventModel.EventChangeBelongRefresh oe) {
        if (oe != null) {
            // This is the only place in this class that requests customer info again, here after
            // the sale belong changes.
            presenter.loadCustomerInfo(customerId, this);
        }
    }

    /**
     * 刷新卖车需求
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSellCarDemand(EventModel.EventModifySellCarDemandRefresh oe) {
        if (oe != null) {
            presenter.loadSellCarDemand(customerId, this);
        }
    }

    /**
     * 刷新跟进记录
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshFollowRecord(EventModel.EventDoFollowRefresh oe) {
        if (oe != null) {
            presenter.loadFollowRecords(customerId, this);
        }
    }

    public static void start(Context context, String customerId) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        // Stores the id under AppConstants.EXTRA_CUSTOMER_ID, the key initData reads back.
        intent.putExtra(AppConstants.EXTRA_CUSTOMER_ID, customerId);
        context.startActivity(intent);
    }
}
