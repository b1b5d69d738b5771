/*
 * Builds the home screen as a pull-to-refresh list whose header holds an image banner, a flipping
 * text-ad strip, a grid of shortcut items and a two-tab floating strip that appears once the list
 * scrolls past its top rows. The host activity must supply the selected cities; they feed the list
 * adapter, the city picker, the presenter's time request and the tab-button URLs. initView builds
 * the header and tabs, initListener wires tab selection, and initData creates the presenter and
 * popup menu and may start loading. The presenter answers through showAuctionTime and showAdInfo.
 * EventBus events update the title, switch tabs and restore each tab's scroll position, and report
 * a new city choice.
 */
package com.cyderix.b2b.activity.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.frame.core.util.SpUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.HomeActivity;
import com.cyderix.b2b.activity.login.LoginUtil;
import com.cyderix.b2b.activity.index.SelectCityActivity;
import com.cyderix.b2b.activity.mine.employee.EmployeeManagerActivity;
import com.cyderix.b2b.activity.mine.evaluation.EvaluationActivity;
import com.cyderix.b2b.activity.shop.MsgNotificationActivity;
import com.cyderix.b2b.activity.tool.customer.AddCustomerActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.activity.tool.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity;
import com.cyderix.b2b.adapter.IndexListAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.IIndexPresenter;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.presenter.impl.IndexPresenter;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.IndexView;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.model.AdInfoModel;
import com.cyderix.b2b.model.CityListModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.IndexActionItem;
import com.cyderix.b2b.model.IndexItemModel;
import com.cyderix.b2b.model.IndexTimeModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.AdClickHandler;
import com.cyderix.b2b.util.AdUrlBuilder;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.BannerImageLoader;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.AddPopupWindow;
import com.cyderix.b2b.widget.IndexItemsGroup;
import com.cyderix.commonlib.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class IndexNewFragment extends BaseRefreshFragment implements IndexView {
    private AddPopupWindow addPopup;
    /**
     * Request code passed to startActivityForResult in onTitleLeftClick and matched in
     * onActivityResult to pick up the chosen cities.
     */
    private static final int REQUEST_SELECT_CITY = 100;
    /**
     * Set in onAttach from the host activity, so it is non-null for every later callback;
     * getCityList() is read on each request, so a new selection takes effect on the next call.
     */
    private LocationCityListener cityListener;
    private IndexListAdapter listAdapter;
    private View middleAdView;
    private Banner bannerView;
    private TabLayout floatTabLayout;
    private TextView previewTips, auctionTips;
    private ImageView previewButton, auctionButton;
    private ViewFlipper adFlipper;
    private TabLayout.Tab previewTab, auctionTab;
    /**
     * Refreshed from DataManager each time bindMineView runs; the shortcut clicks read it and do
     * nothing for URL-based items while it is null, and requestData asks for base info only while
     * it is still null.
     */
    private RespBaseInfo baseInfo;
    private IIndexPresenter indexPresenter;
    /**
     * Index of the list's active tab, 0 for auction and 1 for preview; in this class it is
     * assigned only in onTabChange, and it decides which saved scroll slot recordScrollPosition
     * writes and which one onTabChange restores.
     */
    private int currentTabIndex = 0;
    //记录两个tab各自的滑动位置
    private int firstTabScrollPos, firstTabScrollTop, secondTabScrollPos, secondTabScrollTop;
    //标记是否允许触发滑到底部的回调
    private boolean floatTabFlag = true;
    /**
     * Filled in initData; until then it is 0, so the scrollRange >= screenHeight test in
     * checkFloatTabVisible passes for any list.
     */
    private int screenHeight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof LocationCityListener)) {
            throw new IllegalStateException("必须实现ILocationCityListener接口");
        }
        cityListener = (LocationCityListener) context;
    }

    @Override
    public BaseListAdapter createAdapter() {
        listAdapter = new IndexListAdapter(getActivity(), cityListener);
        return listAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_new;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.bg_color_f8f8f8;
    }

    /**
     * Reaches the TabLayout's private mTabStrip field by reflection. getDeclaredField looks only
     * at the exact runtime class, so a TabLayout subclass, or a library whose field has another
     * name, leads to a printed stack trace and no change. Each tab view found is stripped of
     * padding and given width 0 with weight 1, so all tabs share the strip's width equally,
     * separated by the given margins. Example: 13 dp at a system density of 3.0 becomes 39 px.
     */
    public void setTabStripPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayout1 = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout1.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        // Dip values are converted with the system display metrics, not the fragment's resources,
        // and the cast truncates any fractional pixel.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        if (null == llTab) {
            return;
        }

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);

            // Stops at the first missing child, so children after it keep their old layout.
            if (null == child) {
                return;
            }
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;

            child.setLayoutParams(params);

            child.invalidate();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mRecyclerView != null) {
            mRecyclerView.setFocusable(true);
            mRecyclerView.requestFocus();
        }
    }

    @Override
    public void onTitleLeftClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SelectCityActivity.class);
            // The cast requires the host's city list to be Serializable; the picker receives it as
            // its initial selection and is told not to allow an empty choice.
            intent.putExtra("init_select_cities", (Serializable) cityListener.getCityList());
            intent.putExtra("select_empty_city", false);
            startActivityForResult(intent, REQUEST_SELECT_CITY);
        }
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        // The notification screen opens only for a logged-in user while the fragment is still
        // attached to a host.
        if (!LoginUtil.needLogin(getContext()) && getHostActivity() != null) {
            StatisticsUtil.onEvent(getActivity(), "My_notification");
            MsgNotificationActivity.start(getActivity());
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        mRecyclerView.setFocusable(true);
        mRecyclerView.requestFocus();
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layout = (LinearLayoutManager) layoutManager;
                    if (layout.s() > 1) {
                        floatTabLayout.setVisibility(View.VISIBLE);
                    } else {
                        floatTabLayout.setVisibility(View.GONE);
                    }
                    recordScrollPosition(layout);
                    if (checkFloatTabVisible()) {
                        listAdapter.onScrollToBottom();
                    }
                }
            }
        });
        floatTabLayout = ButterKnife.findById(v, R.id.float_tab_layout);
        // The header is inflated without a parent, so explicit MATCH_PARENT by WRAP_CONTENT params
        // are set before it is added as a header view.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.head_layout_index_new_list, null, false);
        bannerView = (Banner) head.findViewById(R.id.banner);
        bannerView.setImageLoader(new BannerImageLoader());
        middleAdView = head.findViewById(R.id.ll_middle_ad);
        adFlipper = (ViewFlipper) head.findViewById(R.id.flipper);
        IndexItemsGroup indexItems = (IndexItemsGroup) head.findViewById(R.id.index_items);
        setupItems(indexItems);
        setupItemClicks(indexItems);
        // initTabs needs floatTabLayout assigned first; its tabs are then added auction first,
        // then preview, which fixes their positions at 0 and 1 for onTabChange and the tab
        // buttons.
        initTabs();
        floatTabLayout.addTab(auctionTab);
        floatTabLayout.addTab(previewTab);
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRecyclerView.addHeaderView(head);
        addPopup = new AddPopupWindow(getContext(), true);
        // Posting defers the reflection-based padding until the tabs added above are in the strip
        // and the view has a message queue turn.
        floatTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabStripPadding(floatTabLayout, 13, 20);
            }
        });
    }

    /**
     * Despite the name, it returns true once per visit to the zone within 220 dp of the list's
     * end. Example at density 3.0: offsetV is 660 px; with range 5000 and offset 4600 the
     * remaining distance is 400, so the first call returns true and clears floatTabFlag. Later
     * calls return false until the remaining distance grows past 660, which sets the flag again.
     * Lists whose scroll range is shorter than the screen height never trigger it.
     */
    private boolean checkFloatTabVisible() {
        boolean result = false;
        int scrollY = mRecyclerView.computeVerticalScrollOffset();
        int scrollRange = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
        int curScrollP = scrollRange - scrollY;
        int offsetV = ScreenUtils.dip2px(getContext(), 220.0F);
        if (curScrollP > offsetV) {
            floatTabFlag = true;
        }
        // 距底部220dp以内只回调一次，离开该范围后才允许再次回调
        if (scrollRange >= screenHeight && floatTabFlag && curScrollP <= offsetV) {
            floatTabFlag = false;
            result = true;
        }
        return result;
    }

    /**
     * Stores the s() value and the first attached child's top edge for the active tab, so
     * onTabChange can later call b(pos, top) to return each tab to where it was left. While either
     * saved position is below 2, both slots are overwritten together, so the tabs share one
     * position until the list has scrolled past its header rows. After that only the slot of
     * currentTabIndex changes. The call to getChildAt(0) needs at least one attached child.
     */
    private void recordScrollPosition(LinearLayoutManager layoutManager) {
        int curFirstPos = layoutManager.s();
        int top = mRecyclerView.getChildAt(0).getTop();
        if (firstTabScrollPos < 2 || secondTabScrollPos < 2) {
            firstTabScrollPos = curFirstPos;
            firstTabScrollTop = top;
            secondTabScrollPos = curFirstPos;
            secondTabScrollTop = top;
        } else {
            if (currentTabIndex == 0) {
                firstTabScrollPos = curFirstPos;
                firstTabScrollTop = top;
            } else {
                secondTabScrollPos = curFirstPos;
                secondTabScrollTop = top;
            }
        }
    }

    /**
     * The third argument is the action code that setupItemClicks switches on. Items are shown in
     * list order, not code order, and code 2 is not used.
     */
    private void setupItems(IndexItemsGroup indexItemsGroup) {
        List<IndexActionItem> actionItems = new ArrayList<>();
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_create_evaluation, "评估管理", 1));
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_purchase_management, "采购订单", 4));
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_sales_management, "销售订单", 5));
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_overhaul_management, "整备管理", 6));
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_certificate_management, "牌证管理", 7));
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_sync_management, "同步管理", 9));
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_customer_management, "员工管理", 3));
        actionItems.add(new IndexActionItem(R.mipmap.ic_index_evaluation, "行情估价", 8));
        indexItemsGroup.setItemActions(actionItems);
    }

    private void setupItemClicks(IndexItemsGroup indexItemsGroup) {
        indexItemsGroup.setOnItemClickListener(new IndexItemsGroup.OnItemClickListener() {
            @Override
            public void onItemClick(IndexActionItem converItem) {
                if (!LoginUtil.needLogin(getContext())) {
                    switch (converItem.getActionCode()) {
                        case 1: {
                            StatisticsUtil.onEvent(getActivity(), "Assess");
                            EvaluateListActivity.start(getActivity());
                            break;
                        }
                        case 4: {
                            if (baseInfo != null && baseInfo.getPurchaseList() != null) {
                                StatisticsUtil.onEvent(getActivity(), "Purchase");
                                String purchaseUrl = baseInfo.getPurchaseList().getValue();
                                WebViewEnhanceActivity.launch(getActivity(), purchaseUrl, "采购订单管理");
                            }
                            break;
                        }
                        case 5: {
                            if (baseInfo != null && baseInfo.getSalesList() != null) {
                                StatisticsUtil.onEvent(getActivity(), "sales");
                                String salesUrl = baseInfo.getSalesList().getValue();
                                WebViewEnhanceActivity.launch(getActivity(), salesUrl, "销售订单管理");
                            }
                            break;
                        }
                        // The reconditioning event is logged before the feature switch is read.
                        // The page opens only when getShowOverhaul() is exactly "1"; any other
                        // value shows a coming-soon toast, and a missing system block does
                        // nothing.
                        case 6: {
                            if (baseInfo != null) {
                                StatisticsUtil.onEvent(getActivity(), "reconditioning");
                                if (baseInfo.getSystem() != null) {
                                    String showOverhaul = baseInfo.getSystem().getShowOverhaul();
                                    if (!TextUtils.isEmpty(showOverhaul) && showOverhaul.equals("1")) {
                                        if (baseInfo.getOverhaulList() != null) {
                                            String overhaulUrl = baseInfo.getOverhaulList().getValue();
                                            WebViewEnhanceActivity.launch(getActivity(), overhaulUrl, "整备管理");
                                        }
                                    } else {
                                        TipHelper.getInstance(getActivity()).showToast("敬请期待");
                                    }
                                }
                            }
                            break;
                        }
                        case 7: {
                            if (baseInfo != null && baseInfo.getLicenseMgr() != null) {
                                StatisticsUtil.onEvent(getActivity(), "certificate");
                                String certificateUrl = baseInfo.getLicenseMgr().getValue();
                                WebViewEnhanceActivity.launch(getActivity(), certificateUrl, "牌证管理");
                            }
                            break;
                        }
                        case 3:
                            openStaffManager();
                            break;
                        case 8:
                            EvaluationActivity.start(getActivity());
                            break;
                        case 9:
                            openSyncManager();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Only accounts whose getAccountType() equals "1" may open employee management; a missing
     * login also gets the no-permission toast.
     */
    private void openStaffManager() {
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (loginInfo != null && "1".equals(loginInfo.getAccountType())) {
            StatisticsUtil.onEvent(getActivity(), "My_staff");
            EmployeeManagerActivity.launcher.start(getActivity());
        } else {
            TipHelper.getInstance(getActivity()).showToast("您无操作权限");
        }
    }

    /**
     * Reads the department list from DataManager directly rather than from baseInfo, and falls
     * back to an empty company id when any part of the login chain is missing. Example: a page
     * value V and company id 42 open V?companyId=42; with no id it opens V?companyId= with nothing
     * after the equals sign. No page opens when the department list is absent.
     */
    private void openSyncManager() {
        KeyValueModel departList = DataManager.getInstance().getBaseInfo() != null
                ? DataManager.getInstance().getBaseInfo().getDepartList() : null;
        String companyId = "";
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (loginInfo != null) {
            RespStaffBaseInfo paiAccountDetail = loginInfo.getPaiAccountDetail();
            if (paiAccountDetail != null && paiAccountDetail.getStaffBaseInfoVO() != null
                    && paiAccountDetail.getStaffBaseInfoVO().getCompanyId() != null) {
                companyId = paiAccountDetail.getStaffBaseInfoVO().getCompanyId();
            }
        }
        if (departList != null) {
            String value = departList.getValue();
            WebViewEnhanceActivity.launch(getActivity(), value + "?companyId=" + companyId, "同步管理");
        }
    }

    /**
     * Reuses any tab already in floatTabLayout and otherwise creates a new one. After
     * a(R.layout.custom_tab_layout), getCustomView() must hold the title, tip and arrow views that
     * this method, showAuctionTime and updateTabStyle look up by id.
     */
    private void initTabs() {
        auctionTab = floatTabLayout.getTabAt(0);
        if (auctionTab == null) {
            auctionTab = floatTabLayout.newTab();
        }
        auctionTab.a(R.layout.custom_tab_layout);
        TextView tvPreSale = (TextView) auctionTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale);
        tvPreSale.setText("车源竞拍中");

        auctionTips = (TextView) auctionTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale_tips);
        // Tip texts start empty and are filled by showAuctionTime once the presenter returns time
        // info.
        auctionTips.setText("");

        auctionButton = (ImageView) auctionTab.getCustomView().findViewById(R.id.item_iv_index_btn);
        auctionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow reads the current base info from DataManager on each tap and adds the
                // selected cities through AdUrlBuilder before opening the timed-auction page; with
                // no auction link configured the tap is ignored.
                if (DataManager.getInstance().getBaseInfo() != null
                        && DataManager.getInstance().getBaseInfo().getAuctionLimit() != null) {
                    String value = DataManager.getInstance().getBaseInfo().getAuctionLimit().getValue();
                    value = AdUrlBuilder.buildUrl(value, cityListener.getCityList());
                    WebViewEnhanceActivity.launch(getActivity(), value, "定时拍");
                }
            }
        });


        previewTab = floatTabLayout.getTabAt(1);
        if (previewTab == null) {
            previewTab = floatTabLayout.newTab();
        }
        previewTab.a(R.layout.custom_tab_layout);
        TextView tvOnSale = (TextView) previewTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale);
        tvOnSale.setText("车源预展中");

        previewTips = (TextView) previewTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale_tips);
        previewTips.setText("");

        previewButton = (ImageView) previewTab.getCustomView().findViewById(R.id.item_iv_index_btn);
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the auction arrow, using the car-preview link from base info.
                if (DataManager.getInstance().getBaseInfo() != null
                        && DataManager.getInstance().getBaseInfo().getAuctionCarTrailer() != null) {
                    String value = DataManager.getInstance().getBaseInfo().getAuctionCarTrailer().getValue();
                    value = AdUrlBuilder.buildUrl(value, cityListener.getCityList());
                    WebViewEnhanceActivity.launch(getActivity(), value, "预展场");
                }
            }
        });
    }

    /**
     * Colors the title and tip and switches the arrow icon between the selected and normal images;
     * tabs without a custom view are skipped.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {

        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView tvStatus = (TextView) tab.getCustomView().findViewById(R.id.item_tv_index_pre_sale);
        TextView tvTips = (TextView) tab.getCustomView().findViewById(R.id.item_tv_index_pre_sale_tips);
        ImageView ivAction = (ImageView) tab.getCustomView().findViewById(R.id.item_iv_index_btn);
        tvStatus.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
        tvTips.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
        ivAction.setImageResource(isSelected ? R.mipmap.ic_home_right_arrow_selected : R.mipmap.ic_home_right_arrow);
    }

    @Override
    public void initListener() {
        // Selecting a floating tab also selects the tab at the same position in the TabLayout with
        // id index_tab_layout inside the view returned by the layout manager's c(2), keeping the
        // list's own tab strip in step. When that view is not attached, only the floating tab's
        // style changes.
        floatTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                if (mRecyclerView != null
                        && mRecyclerView.getLayoutManager() != null
                        && mRecyclerView.getLayoutManager().c(2) != null
                        && mRecyclerView.getLayoutManager().c(2).findViewById(R.id.index_tab_layout) != null) {
                    TabLayout tb = (TabLayout) mRecyclerView.getLayoutManager().c(2).findViewById(R.id.index_tab_layout);
                    tb.getTabAt(tab.getPosition()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }
        });
        // The first tab is already selected when added, so this select goes through either the
        // selected or the reselected callback; both style tab 0 as selected now that the listener
        // is in place.
        if (floatTabLayout.getTabAt(0) != null) {
            floatTabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void initData() {
        super.initData();
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        indexPresenter = new IndexPresenter(this);
        onLoadData(1, 222, null);
        List<String> sources = new ArrayList<>();
        sources.add("添加客户");
        sources.add("新建评估");
        sources.add("新建库存");
        addPopup.setItems(sources, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        StatisticsUtil.onEvent(getActivity(), "Home_client");
                        AddCustomerActivity.start(getActivity());
                        break;
                    case 1:
                        StatisticsUtil.onEvent(getActivity(), "Home_assess");
                        // Both create actions open the same screen, told apart only by the code
                        // passed, 3020 or 3022.
                        CreateEvaluateActivity.start(getActivity(), null, 3020);
                        break;
                    case 2:
                        StatisticsUtil.onEvent(getActivity(), "Home_depart");
                        CreateEvaluateActivity.start(getActivity(), null, 3022);
                        break;
                }
            }
        });
        // token为空时直接请求首页数据
        String startupAd = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config",
                "tong_token_key", "");
        if (TextUtils.isEmpty(startupAd)) {
            requestData(1, 222);
        }
    }

    @Override
    public void onLoadData(int curPage, int flag, @android.support.annotation.z List list) {
        List data = new ArrayList<>();
        data.add(new IndexItemModel());
        Message message = new Message();
        message.arg1 = curPage;
        message.arg2 = flag;
        message.obj = data;
        message.what = 1;
        mHandler.sendMessage(message);
    }

    @Override
    public void showAuctionTime(IndexTimeModel model) {
        // A null model leaves the tips unchanged. Example: bid time 10:00 with 35 cars gives the
        // auction tip "10:00上架35台", and the adapter gets the model with the current tab index.
        if (model != null) {
            auctionTips.setText(String.format("%s上架%s台", model.getBidTime(), model.getBidNum()));
            previewTips.setText(String.format("%s上架竞拍", model.getNextTime()));
            listAdapter.setTimeInfo(model, currentTabIndex);
        }
    }

    @Override
    public void showAdInfo(AdInfoModel model) {
        showBanner(model.getHomeBananer());
        showAdFlipper(model.getHomeMiddle());
    }

    private void showBanner(final List<AdInfoModel.AdItem> banners) {
        if (banners != null && banners.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            // The banner height follows the screen width minus 24 dp, divided by 4.1294117.
            // Example: a 1080 px wide screen at density 3.0 gives (1080 - 72) / 4.1294117, about
            // 244 px.
            bannerView.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 24f)) / 4.1294117f);
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The listener keeps the list passed in, so a click position maps to the item
                    // at the same index in imgUrls.
                    AdInfoModel.AdItem adItem = banners.get(position);
                    AdClickHandler.onAdClick(getActivity(), adItem);
                }
            });
            bannerView.setDelayTime(3000);
            List<String> imgUrls = new ArrayList<>();
            for (AdInfoModel.AdItem adItem : banners) {
                imgUrls.add(adItem.getImgUrl());
            }
            bannerView.setImages(imgUrls);
            bannerView.start();
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void showAdFlipper(final List<AdInfoModel.AdItem> banners) {
        if (banners != null && banners.size() > 0) {
            middleAdView.setVisibility(View.VISIBLE);
            // Flipping is stopped and the old views are removed before rebuilding, so repeated ad
            // responses replace the entries instead of adding to them.
            if (adFlipper.isFlipping()) adFlipper.stopFlipping();
            adFlipper.setInAnimation(createFlipAnimation(1.0f, 0.0f));
            adFlipper.setOutAnimation(createFlipAnimation(0.0f, -1.0f));
            adFlipper.removeAllViews();
            for (final AdInfoModel.AdItem item : banners) {
                TextView view = new TextView(getContext());
                view.setTextColor(getResources().getColor(R.color.color_FF757E8B));
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                view.setText(item.getTitle());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdClickHandler.onAdClick(getActivity(), item);
                    }
                });
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adFlipper.addView(view, layoutParams);
            }
            adFlipper.startFlipping();
        } else {
            middleAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves only vertically, in units of the view's own height. The in animation (1.0 to 0.0)
     * slides a view up from one height below, and the out animation (0.0 to -1.0) slides it out
     * through the top, over 600 ms, slowing down toward the end.
     */
    private Animation createFlipAnimation(float from, float to) {
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, from, TranslateAnimation.RELATIVE_TO_SELF, to);
        animation.setDuration(600);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public void requestData(int actionCode, int loadType) {
        List<CityListModel.City> cityList = cityListener.getCityList();
        indexPresenter.requestTimeInfo(cityList, this);
        indexPresenter.requestAdInfo(this);
        if (LoginUtil.isLogin() && baseInfo == null) {
            EventBus.getDefault().postSticky(new EventModel.EventGetBaseInfo(AppConstants.BASE_INFO_FROM_INDEX));
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        startRefresh();
    }

    @Override
    public void onShown() {
        super.onShown();
        // Calls the subscriber directly with a fresh event, so baseInfo and the title are updated
        // each time the fragment is shown, even without a posted event.
        bindMineView(new EventModel.EventBaseInfoRefresh());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void bindMineView(EventModel.EventBaseInfoRefresh modelEvent) {
        baseInfo = DataManager.getInstance().getBaseInfo();
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (loginInfo != null && loginInfo.getPaiAccountDetail() != null && modelEvent != null) {
            StaffBaseInfoModel staff = loginInfo.getPaiAccountDetail().getStaffBaseInfoVO();
            if (staff != null && getHostActivity() instanceof HomeActivity) {
                String curUserName = String.format("%s  %s", staff.getStaffName(), staff.getCompanyName());
                ((HomeActivity) getHostActivity()).setTitle(curUserName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTabChange(EventModel.EventTabChange modelEvent) {
        if (modelEvent != null && floatTabLayout != null
                && floatTabLayout.getTabCount() > modelEvent.getIndex()
                && floatTabLayout.getTabAt(modelEvent.getIndex()) != null) {
            mRecyclerView.setFocusable(true);
            mRecyclerView.requestFocus();
            floatTabLayout.getTabAt(modelEvent.getIndex()).select();
            currentTabIndex = modelEvent.getIndex();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (currentTabIndex == 0) {
                layoutManager.b(firstTabScrollPos, firstTabScrollTop);
            } else {
                layoutManager.b(secondTabScrollPos, secondTabScrollTop);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful city pick is handled; the chosen list is posted as a non-sticky event,
        // so only subscribers registered at that moment see the change.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_CITY:
                    List<CityListModel.City> cities = (List<CityListModel.City>) data.getSerializableExtra("select_cities");
                    //通知切换城市
                    EventBus.getDefault().post(new EventModel.EventSelectCity(cities));
                    break;
            }
        }
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces; its list is read fresh on
     * each use rather than stored by this fragment.
     */
    public interface LocationCityListener {
        List<CityListModel.City> getCityList();
    }
}
