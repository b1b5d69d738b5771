/*
 * Runs the home screen of the app: a refreshable list whose header holds an image banner, a
 * flipping strip of text ads, a grid of shortcut actions, and two tabs (auction and preview) that
 * are copied into a floating tab bar shown once the list is scrolled past them. initView builds
 * the header and the floating tabs, initListeners wires tab selection, and loadData creates the
 * presenter and may call requestPage. Results come back through the IndexDataView callbacks such
 * as showAd, while EventBus subscribers react to base-info refreshes, city changes, location
 * results and tab-change requests. State shared across these paths includes baseInfo, the
 * remembered scroll position of each tab, the selected tab index and the loadMoreArmed flag.
 * initListeners and the scroll listener use floatTabLayout, which is only assigned in initView.
 */
package com.cyderix.b2b.ui.feature.index.fragment;

import android.content.res.Resources;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.frame.core.util.PreferenceUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.AdRedirectHelper;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.engine.util.glide.BannerImageLoader;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.IndexActionItem;
import com.cyderix.b2b.net.model.IndexItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.LocalStorageCityModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.RushToBuyModel;
import com.cyderix.b2b.net.model.SystemModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.evaluate.adapter.HomeIndexAdapter;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.index.SearchCarActivity;
import com.cyderix.b2b.ui.feature.index.callback.IndexDataView;
import com.cyderix.b2b.ui.feature.index.presenter.IndexPresenter;
import com.cyderix.b2b.ui.feature.index.presenter.impl.IndexPresenterImpl;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.employee.EmployeeManagerActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.EvaluationActivity;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.IndexItemsGroup;
import com.cyderix.b2b.ui.widget.SearchTitleBar;
import com.cyderix.commonlib.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class IndexNewFragment extends BaseRefreshFragment implements IndexDataView {
    /**
     * Passed to setOverScrollMode, where 2 is View.OVER_SCROLL_NEVER, so the list shows no edge
     * glow or over-scroll effect.
     */
    private static final int OVERSCROLL_MODE = 2;
    /**
     * Injected by the ViewBinder, so it is null before binding and after unbind; onCityChange
     * checks for that.
     */
    @Bind(R.id.rl_index_search_layout)
    SearchTitleBar mSearchTitleBar;
    private TabLayout.Tab auctionTab;
    private TabLayout.Tab preViewTab;
    private ViewFlipper adFlipper;
    private View middleAdView;
    private IndexPresenter presenter;
    private IndexItemsGroup itemsGroup;
    private TabLayout floatTabLayout;
    private Banner bannerView;
    /**
     * Null until bindMineView runs; the shortcut click handlers and requestPage test it before
     * use.
     */
    private RespBaseInfo baseInfo;
    /**
     * The four scroll fields hold, for each tab, the first visible adapter position and the top
     * offset in pixels of the first child; saveScrollPosition writes them and onTabChange scrolls
     * back to them.
     */
    private int currentTabIndex = 0, preViewScrollPosition, preViewScrollTop, auctionScrollPosition, auctionScrollTop;//0拍卖，1预展场
    private TextView auctionTipsView, preViewTipsView;
    private HomeIndexAdapter indexAdapter;
    /**
     * Set in loadData; until then it is 0, so the height test in needsInitialLoad never blocks.
     */
    private int screenHeight;
    //防止多次回调
    private boolean loadMoreArmed = true;

    /**
     * Keeps the adapter in indexAdapter so that the scroll listener and onCityChange can call it
     * directly.
     */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        indexAdapter = new HomeIndexAdapter(getActivity());
        return indexAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_index_new;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.bg_color_f8f8f8;
    }

    /**
     * Reads TabLayout's internal tab strip by reflection and gives every tab an equal share of the
     * width with the given side margins; any reflection failure just leaves the tabs unchanged.
     */
    public void setTabIndent(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Looks up a private field by name; if the TabLayout class has no such field, the
            // method returns without changing anything.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        // The field is not public, so access must be enabled before get can read it.
        tabStrip.setAccessible(true);
        LinearLayout linearLayout = null;
        try {
            linearLayout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
//      得到一个自己定义的接受px值的像素表示形式
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        // Converts with the system display metrics, so 20 dip at a density of 3 gives 60 px.
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        // The field exists but holds no view yet, so there are no tabs to adjust.
        if (linearLayout == null) {
            return;
        }
        // Each child of the strip is one tab view.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View child = linearLayout.getChildAt(i);
            // A null child stops the loop, so tabs after it keep their old layout.
            if (child == null) {
                return;
            } else {
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip evenly: two tabs each get half of the
                // width that remains after the margins.
                LinearLayout.LayoutParams params = new LinearLayout.
                        LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getBaseActivity() != null) {
        }
        // Becoming visible or hidden, the list takes focus; mRecyclerView can be null if this runs
        // before initView.
        if (mRecyclerView != null) {
            mRecyclerView.setFocusable(true);
            mRecyclerView.requestFocus();
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSearchTitleBar.showMessageIcon();
        mSearchTitleBar.setSearchClick(new SearchTitleBar.SearchClickListener() {
            @Override
            public void onSearchClick(View v) {
                // Returns without action when there is no home-search URL or its value is empty.
                if (BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch() == null ||
                        TextUtils.isEmpty(BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch().getValue())) {
                    return;
                }
                // Passes the "homepage" tag and the home-search value on to the search screen.
                SearchCarActivity.start(IndexNewFragment.this.getBaseActivity(), "homepage", BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch().getValue());
            }
        });
        // Gives the list focus at startup, the same way setUserVisibleHint and onTabChange do.
        mRecyclerView.setFocusable(true);
        mRecyclerView.requestFocus();
        mRecyclerView.setOverScrollMode(OVERSCROLL_MODE);
        // On every scroll this listener toggles the floating tabs, records the scroll position for
        // the current tab and may ask the adapter for more data.
        mRecyclerView.addOnScrollListener((new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //根据列表第一个可见位置显示或隐藏悬浮tab
                    if (linearLayoutManager.findFirstVisibleItemPosition() > 1) {
                        // Shown once position 2 or later is the first visible item, which is the
                        // row that onTabSelected reads the in-list tab layout from.
                        floatTabLayout.setVisibility(View.VISIBLE);
                    } else {
                        floatTabLayout.setVisibility(View.GONE);
                    }
                    //触屏屏幕手动滑动时_记录 拍卖&预展 位置信息
                    saveScrollPosition(linearLayoutManager);
                    //H5数据请求
                    if (needsInitialLoad()) {
                        // Called at most once each time the list gets near its end, since
                        // needsInitialLoad disarms itself.
                        indexAdapter.requestH5Data();
                    }
                }
            }
        }));
        // Assigned here, after the scroll listener is added; the listener only reads it once a
        // scroll happens.
        floatTabLayout = (TabLayout) ButterKnife.findById(rootView, R.id.float_tab_layout);
        // Inflated with the list as parent but not attached, so the list's layout params apply and
        // addHeaderView can place it.
        View headLayout = LayoutInflater.from(getActivity()).inflate(R.layout.head_layout_index_new_list, mRecyclerView, false);
        bannerView = (Banner) headLayout.findViewById(R.id.banner);
        bannerView.setImageLoader(new BannerImageLoader());
        middleAdView = headLayout.findViewById(R.id.ll_middle_ad);
        adFlipper = (ViewFlipper) headLayout.findViewById(R.id.flipper);
        itemsGroup = (IndexItemsGroup) headLayout.findViewById(R.id.index_items);
        // The shortcut items are set before click handling is bound; both work on the same group.
        setupActionItems(itemsGroup);
        bindItemClicks(itemsGroup);
        // Must run after floatTabLayout is assigned, because setupPresaleTabs reads and creates
        // tabs on it.
        setupPresaleTabs();
        floatTabLayout.addTab(auctionTab);
        floatTabLayout.addTab(preViewTab);
        // Full width with wrapped height, so the header grows with the banner and ad strip shown
        // inside it.
        headLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRecyclerView.addHeaderView(headLayout);
        // Deferred to a later pass of the main loop, after the two tabs above have been added to
        // the strip that setTabIndent changes.
        floatTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabIndent(floatTabLayout, 13, 20);
            }
        });
    }

    /**
     * 列表可滚动范围不小于屏幕高度时，滑动到距底部220dp以内只触发一次，离开后重新允许
     */
    private boolean needsInitialLoad() {
        // Offset, extent and range are in the list's scroll units; the space left below the
        // viewport is range minus offset plus extent.
        int offset = mRecyclerView.computeVerticalScrollOffset();
        int extent = mRecyclerView.computeVerticalScrollExtent();
        int range = mRecyclerView.computeVerticalScrollRange();

        // Example: range 5000, offset 3000, extent 1800 gives 200 left below the viewport.
        int remaining = range - (offset + extent);
        // 220 dp becomes 660 px at a density of 3; with the example above, 200 <= 660 counts as
        // near the bottom.
        int threshold = DensityUtil.dp2px(getContext(), 220);

        // Moving back farther than the threshold from the end re-arms the trigger, and this
        // happens before the early returns below.
        if (remaining > threshold) {
            loadMoreArmed = true;
        }

        // A list whose scrollable distance is less than one screen height never triggers.
        if (range - extent < screenHeight) return false;
        if (!loadMoreArmed) return false;

        // The first scroll into the zone disarms the flag and reports true once; later scrolls in
        // the zone return false until the flag is re-armed.
        if (remaining <= threshold) {
            loadMoreArmed = false;
            return true;
        }

        return false;
    }

    //保存拍卖与预展位置信息
    private void saveScrollPosition(LinearLayoutManager manager) {
        // Positions count the header, so the header is position 0.
        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
        // The top of the first attached child, which is 0 or negative once it has scrolled partly
        // out of view; scrollToPositionWithOffset later reuses it.
        int topView = mRecyclerView.getChildAt(0).getTop();
        // While either saved position is still below 2, both tabs share the same position; after
        // that only the selected tab's entry moves.
        if (auctionScrollPosition < 2 || preViewScrollPosition < 2) {
            // 首次，预展和拍卖的数据都要设置
            auctionScrollPosition = firstVisibleItemPosition;
            auctionScrollTop = topView;
            preViewScrollPosition = firstVisibleItemPosition;
            preViewScrollTop = topView;
        } else if (currentTabIndex == 0) {
            //拍卖逻辑，更新拍卖记录信息
            auctionScrollPosition = firstVisibleItemPosition;
            auctionScrollTop = topView;
        } else {
            //预展逻辑
            preViewScrollPosition = firstVisibleItemPosition;
            preViewScrollTop = topView;
        }
    }

    /**
     * The third argument is the action code that the click handler in bindItemClicks switches on;
     * the list order sets the order in which the items appear.
     */
    private void setupActionItems(IndexItemsGroup indexItemsGroup) {
        List<IndexActionItem> actions = new ArrayList<>();
        actions.add(new IndexActionItem(R.mipmap.ic_index_create_evaluation, "评估管理", 1));
        actions.add(new IndexActionItem(R.mipmap.ic_index_purchase_management, "采购订单", 4));
        actions.add(new IndexActionItem(R.mipmap.ic_index_sales_management, "销售订单", 5));
        actions.add(new IndexActionItem(R.mipmap.ic_index_overhaul_management, "整备管理", 6));
        actions.add(new IndexActionItem(R.mipmap.ic_index_certificate_management, "牌证管理", 7));
        actions.add(new IndexActionItem(R.mipmap.ic_index_sync_management, "同步管理", 9));
        actions.add(new IndexActionItem(R.mipmap.ic_index_customer_management, "员工管理", 3));
        actions.add(new IndexActionItem(R.mipmap.ic_index_evaluation, "行情估价", 8));
        indexItemsGroup.setItemActions(actions);
    }

    /**
     * Clicks are dropped when ensureLoggedIn returns true; otherwise each action code opens its
     * screen, mostly through web pages whose URLs come from baseInfo.
     */
    private void bindItemClicks(IndexItemsGroup indexItemsGroup) {
        indexItemsGroup.setOnItemClickListener(new IndexItemsGroup.ItemClickListener() {
            @Override
            public void onItemClick(IndexActionItem item) {
                //判断是否登录
                if (LoginGuard.ensureLoggedIn(getContext())) {
                    // Codes with no case below, or whose URL is missing, do nothing.
                    return;
                }
                switch (item.getActionCode()) {
                    case 1:
                        EventReporter.onEvent(getActivity(), "Assess");
                        EvaluateListActivity.start(getActivity());
                        break;
                    case 8:
                        //行情估价
                        EvaluationActivity.start(getActivity());
                        break;
                    case 3:
                        openStaffManager();
                        break;
                    case 9:
                        openSyncManagement();
                        break;
                    case 6:
                        // Overhaul needs baseInfo; without it nothing is reported and nothing
                        // opens.
                        if (baseInfo == null) {
                            return;
                        }
                        EventReporter.onEvent(getActivity(), "reconditioning");
                        // When the system entry is null the event is reported but nothing opens.
                        if (baseInfo.getSystem() != null) {
                            // Only the value "1" opens the overhaul page; any other value shows a
                            // notice instead.
                            if ("1".equals(baseInfo.getSystem().getShowOverhaul())) {
                                if (baseInfo.getOverhaulList() == null) {
                                    return;
                                }
                                WebViewEnhanceActivity.startWebPageWithTitle(getActivity(),
                                        baseInfo.getOverhaulList().getValue(), "整备管理");
                            } else {
                                // A short notice saying the feature is not yet available.
                                ToastHelper.from(getActivity()).show("敬请期待");
                            }
                        }
                        break;
                    case 5:
                        // The sales, purchase and licence cases all return before reporting the
                        // event when baseInfo or its URL entry is missing.
                        if (baseInfo == null || baseInfo.getSalesList() == null) {
                            return;
                        }
                        EventReporter.onEvent(getActivity(), "sales");
                        WebViewEnhanceActivity.startWebPageWithTitle(getActivity(),
                                baseInfo.getSalesList().getValue(), "销售订单管理");
                        break;
                    case 4:
                        if (baseInfo == null || baseInfo.getPurchaseList() == null) {
                            return;
                        }
                        EventReporter.onEvent(getActivity(), "Purchase");
                        WebViewEnhanceActivity.startWebPageWithTitle(getActivity(),
                                baseInfo.getPurchaseList().getValue(), "采购订单管理");
                        break;
                    case 7:
                        if (baseInfo == null || baseInfo.getLicenseMgr() == null) {
                            return;
                        }
                        EventReporter.onEvent(getActivity(), "certificate");
                        WebViewEnhanceActivity.startWebPageWithTitle(getActivity(),
                                baseInfo.getLicenseMgr().getValue(), "牌证管理");
                        break;
                }
            }
        });
    }

    //员工管理
    private void openStaffManager() {
        // Reports the analytics event before opening the staff screen.
        EventReporter.onEvent(getActivity(), "My_staff");
        EmployeeManagerActivity.launcher.start(getActivity());
    }

    /**
     * Opens the sync page built from the department entry in shared base info plus the account's
     * tct status when it is present.
     */
    private void openSyncManagement() {
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        KeyValueModel baseInfoModel = BaseInfoPresenter.getInstance().getBaseInfo().getDepartDetailN1();
        // Both the department entry and the login info are needed to build the URL; without them
        // nothing opens.
        if (baseInfoModel == null || entityLoginInfo == null) {
            return;
        }
        RespStaffBaseInfo staffBaseInfo = entityLoginInfo.getPaiAccountDetail();
        // Stays null unless each link from account detail to status is present, and buildSyncUrl
        // then receives null.
        String tctStatus = null;
        if (staffBaseInfo != null && staffBaseInfo.getStaffBaseInfoVO() != null
                && staffBaseInfo.getStaffBaseInfoVO().getTctStatus() != null) {
            tctStatus = staffBaseInfo.getStaffBaseInfoVO().getTctStatus();
        }
        String result = TextFormatter.buildSyncUrl(baseInfoModel, tctStatus);
        WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), result, "同步管理");
    }

    /**
     * Sets up the auction tab (index 0) and the preview tab (index 1) with the same custom layout;
     * each tab's arrow icon opens a web page for the selected cities.
     */
    private void setupPresaleTabs() {
        // Reuses an existing tab at this index if the layout already has one, otherwise makes a
        // new one that initView adds afterwards.
        auctionTab = floatTabLayout.getTabAt(0);

        if (auctionTab == null) {
            auctionTab = floatTabLayout.newTab();
        }
        auctionTab.setCustomView(R.layout.custom_tab_layout);
        ((TextView) auctionTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale)).setText("车源竞拍中");
        // Tip fields start empty and are kept so they can be reached later.
        auctionTipsView = (TextView) auctionTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale_tips);
        auctionTipsView.setText("");
        ((ImageView) auctionTab.getCustomView().findViewById(R.id.item_iv_index_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the auction URL entry the arrow does nothing.
                if (BaseInfoPresenter.getInstance().getBaseInfo().getAuctionLimit() == null) {
                    return;
                }
                // The city regions and names are each joined with commas, so regions a and b
                // become "a,b", and both are handed to buildCityUrl with the base URL.
                String url = TextFormatter.buildCityUrl(BaseInfoPresenter.getInstance().getBaseInfo().getAuctionLimit().getValue(),
                        TextUtils.join(",", CitySelectionManager.getInstance(IndexNewFragment.this.getBaseActivity()).toStorageModel().getRegion()),
                        TextUtils.join(",", CitySelectionManager.getInstance(IndexNewFragment.this.getBaseActivity()).toStorageModel().getText()));
                WebViewEnhanceActivity.startPaiPage(IndexNewFragment.this.getActivity(), url, "定时拍", true);
            }
        });
        // Same steps as the auction tab, but for the preview tab with the trailer URL.
        preViewTab = floatTabLayout.getTabAt(1);
        if (preViewTab == null) {
            preViewTab = floatTabLayout.newTab();
        }
        preViewTab.setCustomView(R.layout.custom_tab_layout);
        ((TextView) preViewTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale)).setText("车源预展中");
        preViewTipsView = (TextView) preViewTab.getCustomView().findViewById(R.id.item_tv_index_pre_sale_tips);
        preViewTipsView.setText("");
        ((ImageView) preViewTab.getCustomView().findViewById(R.id.item_iv_index_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseInfoPresenter.getInstance().getBaseInfo().getAuctionCarTrailer() == null)
                    return;
                String url = TextFormatter.buildCityUrl(BaseInfoPresenter.getInstance().getBaseInfo().getAuctionCarTrailer().getValue(),
                        TextUtils.join(",", CitySelectionManager.getInstance(IndexNewFragment.this.getBaseActivity()).toStorageModel().getRegion()),
                        TextUtils.join(",", CitySelectionManager.getInstance(IndexNewFragment.this.getBaseActivity()).toStorageModel().getText()));
                WebViewEnhanceActivity.startPaiPage(IndexNewFragment.this.getActivity(), url, "预展场", true);
            }
        });
    }

    /**
     * Selected tabs get the blue text colour and the selected arrow; other tabs get the grey
     * colour and the plain arrow. Tabs without a custom view are skipped.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView indexTitleText = (TextView) tab.getCustomView().findViewById(R.id.item_tv_index_pre_sale);
        TextView indexTimeTipsText = (TextView) tab.getCustomView().findViewById(R.id.item_tv_index_pre_sale_tips);
        ImageView indexRightIcon = (ImageView) tab.getCustomView().findViewById(R.id.item_iv_index_btn);
        indexTitleText.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
        indexTimeTipsText.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
        indexRightIcon.setImageResource(isSelected ? R.mipmap.ic_home_right_arrow_selected :
                R.mipmap.ic_home_right_arrow);
    }

    @Override
    public void initListeners() {
        // Tab selection only changes styles and mirrors the selection into the list;
        // currentTabIndex and scroll restore are handled in onTabChange.
        floatTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the tab, then selects the same index in the tab row at list position 2,
                // which only works while that row is laid out.
                updateTabStyle(tab, true);
                if (mRecyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        //同步选中列表中的tab
                        if (layoutManager.findViewByPosition(2) != null && layoutManager.findViewByPosition(2).findViewById(R.id.index_tab_layout) != null) {
                            ((TabLayout) layoutManager.findViewByPosition(2).findViewById(R.id.index_tab_layout)).getTabAt(tab.getPosition()).select();
                        }
                    }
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
        // The first tab added is selected automatically before this listener exists, so selecting
        // it again here fires onTabReselected, which applies the selected style.
        TabLayout.Tab firstTab = floatTabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Read here before the first scroll, so needsInitialLoad has a real screen height to
        // compare against.
        screenHeight = DensityUtil.getScreenHeight(getContext());
        presenter = new IndexPresenterImpl(this);
        // Posts the placeholder list at once, before any network request.
        showIndexItems(1, 222, null);
        // requestPage runs here only when that stored preference is missing or empty.
        if (TextUtils.isEmpty(PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "tong_token_key", ""))) {
            requestPage(1, 222);
        }
    }

    /**
     * Builds a new one-element list holding an empty IndexItemModel and does not read items, which
     * is why loadData can pass null.
     */
    @Override
    public void showIndexItems(int topicId, int page, @NonNull List items) {
        List list = new ArrayList();
        list.add(new IndexItemModel());
        // The message goes to the inherited handler with what 1, topicId in arg1, page in arg2 and
        // the list in obj.
        Message msg = new Message();
        msg.arg1 = topicId;
        msg.arg2 = page;
        msg.obj = list;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void showRushToBuy(RushToBuyModel rushToBuyModel) {

    }

    /**
     * The banner and the middle strip are each hidden when their own list is null or empty.
     */
    @Override
    public void showAd(AdInfoModel ad) {
        setupBanner(ad.getHomeBananer());
        setupMiddleAds(ad.getHomeMiddle());
    }

    @Override
    public void showPopularOptions(List<PopularOptionsModel> list) {

    }

    private void setupBanner(final List<AdInfoModel.AdItem> adItems) {
        if (adItems != null && adItems.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            // Height is the screen width minus 24 dp, divided by 2.0833333; for 1080 px wide at a
            // density of 3, (1080 - 72) / 2.0833333 is about 483 px.
            bannerView.getLayoutParams().height = (int) ((DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 24)) / 2.0833333f);
            // The click position indexes adItems, so the images below must keep the same order as
            // adItems.
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    AdInfoModel.AdItem adItem = adItems.get(position);
                    AdRedirectHelper.open(getActivity(), adItem);
                }
            });
            // The banner turns every 3000 ms.
            bannerView.setDelayTime(3 * 1000);
            List<String> images = new ArrayList<>();
            for (AdInfoModel.AdItem item : adItems) {
                images.add(item.getImgUrl());
            }
            bannerView.setImages(images);
            bannerView.start();
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the text flipper from scratch on each call, with one clickable line per ad title.
     */
    private void setupMiddleAds(final List<AdInfoModel.AdItem> adItems) {
        if (adItems != null && adItems.size() > 0) {
            middleAdView.setVisibility(View.VISIBLE);
            // Stops any running flip before the animations and children are replaced, and flipping
            // starts again at the end.
            if (adFlipper.isFlipping()) {
                adFlipper.stopFlipping();
            }
            // Each new line slides in from one line-height below.
            Animation inAnim = createSlideAnimation(1f, 0f);
            adFlipper.setInAnimation(inAnim);

            // Each old line slides out upward by its own height.
            Animation outAnim = createSlideAnimation(0f, -1f);
            adFlipper.setOutAnimation(outAnim);

            // Clears the views from an earlier call so that ads are not added twice.
            adFlipper.removeAllViews();
            for (final AdInfoModel.AdItem adItem : adItems) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(getResources().getColor(R.color.color_FF757E8B));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                textView.setText(adItem.getTitle());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdRedirectHelper.open(getActivity(), adItem);
                    }
                });
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adFlipper.addView(textView, params);
            }
            // Starts cycling only after every ad line has been added.
            adFlipper.startFlipping();
        } else {
            middleAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Vertical slide only; from and to are fractions of the view's own height, so 1 is one full
     * height below and -1 one full height above.
     */
    private Animation createSlideAnimation(float from, float to) {
        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, from,
                TranslateAnimation.RELATIVE_TO_SELF, to);
        animation.setDuration(600);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * The page and size are not used; this refreshes the city label, the index time and the ads,
     * and asks for base info once when logged in.
     */
    @Override
    public void requestPage(int page, int size) {
        // Reapplies the current city, which also reloads the index time for its regions.
        onCityChange(null);
        presenter.loadAd(this);
        // The request is posted only while baseInfo is still null, so repeated refreshes do not
        // post it again after bindMineView has run.
        if (LoginGuard.isLoggedIn() && baseInfo == null) {
            EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage6));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry performs the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Called directly so that the shortcut grid reflects the current base info even before any
        // refresh event arrives.
        this.bindMineView(new EventModel.EventBaseInfoRefresh());
    }

    /**
     * Sticky, so the last posted refresh event is delivered again when the fragment registers with
     * the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void bindMineView(EventModel.EventBaseInfoRefresh event) {
        // Caches the shared base info for the click handlers.
        baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();
        SystemModel system = baseInfo.getSystem();
        // String.valueOf makes the test work whether the flag is a number or a string; 1 and "1"
        // both show the grid.
        if (system != null && "1".equals(String.valueOf(system.getShowAllMgr()))) {
            itemsGroup.setVisibility(View.VISIBLE);
        } else {
            itemsGroup.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTabChange(EventModel.EventTabChange event) {
        if (event == null || floatTabLayout == null) {
            return;
        }
        // Ignores indexes past the tab count, for example 2 when only two tabs exist.
        if (floatTabLayout.getTabCount() > event.getIndex() && floatTabLayout.getTabAt(event.getIndex()) != null) {
            mRecyclerView.setFocusable(true);
            mRecyclerView.requestFocus();
            floatTabLayout.getTabAt(event.getIndex()).select();
            // Only this path updates currentTabIndex, and saveScrollPosition uses it on the next
            // scroll.
            currentTabIndex = event.getIndex();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // Restores the saved spot: position 5 with top -40 puts item 5 so that it starts 40 px
            // above the list's top.
            if (currentTabIndex == 0) {
                layoutManager.scrollToPositionWithOffset(auctionScrollPosition, auctionScrollTop);
            } else {
                layoutManager.scrollToPositionWithOffset(preViewScrollPosition, preViewScrollTop);
            }
        }
    }

    /**
     * The event argument is not read, which lets requestPage and onLocation call this with null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onCityChange(CitySelectionManager.CityChangedEvent event) {
        // Without a stored city nothing changes, not even the label.
        LocalStorageCityModel currentCity = CitySelectionManager.getInstance(getBaseActivity()).getStorageCityModel();
        if (currentCity == null) {
            return;
        }
        if (mSearchTitleBar != null) {

            // No names, or an empty name array, keeps the nationwide label.
            String desc = "全国";
            if (currentCity.getText() != null) {
                // Several cities show a count, for example three cities show 城市(3); exactly one
                // shows its name.
                if (currentCity.getText().length > 1) {
                    desc = String.format("城市(%s)", currentCity.getText().length);
                } else if (currentCity.getText().length == 1) {
                    desc = currentCity.getText()[0];
                }
            }
            mSearchTitleBar.setCityName(desc);
        }
        // The presenter is null before loadData, so a sticky event delivered earlier only updates
        // the label and the adapter.
        if (presenter != null) {
            presenter.loadIndexTime(currentCity.getRegion(), this);
        }
        // The adapter gets a new model made from the same region and text values.
        if (indexAdapter != null) {
            indexAdapter.updateCityInfo(new LocalStorageCityModel(currentCity.getRegion(), currentCity.getText()));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onLocation(EntityEvent.EventLocation event) {
        // Only a successful location result refreshes the city display.
        if (event.isLoactionSuc()) {
            onCityChange(null);
        }
    }
}
