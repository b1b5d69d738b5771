/*
 * Runs the inventory management screen: a title bar with an action menu, five status tabs with
 * count badges, brand, status and filter header labels, and a pager of three list fragments that
 * cannot be swiped. Filter state is shared through the ParamBody.FilterParamBody singleton; tab
 * selection and brand picking write into it and post it on EventBus, and this fragment's own
 * updateParam subscriber then moves the pager back to page 0. Counts come from
 * InventorySummaryPresenter through showInventorySummary; loadSummary requests them on lazy load,
 * on becoming visible while still showing placeholders, and on refresh events. The share menu item
 * asks ShareCarPresenter for a share model, showShareCar opens a share board, and the user's
 * choice arrives in onShareSelected. loadSummary(true) relies on initTabs having found the count
 * badges, and the presenters only exist after loadData.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.InventorySummaryModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateTextCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.InventorySummaryPresenter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.InventoryCallback;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.feature.upload.ShareCarPresenter;
import com.cyderix.b2b.ui.feature.view2.ShareView;
import com.cyderix.b2b.ui.widget.BubblePopup;
import com.cyderix.b2b.ui.widget.ShareBoardPopup;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.b2b.ui.widget.YCViewPager;
import com.cyderix.commonlib.util.DensityUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源管理
 */
public class InventoryManagerFragment extends BaseFragment implements ShareView, InventoryCallback, ShareBoardPopup.ShareBoardListener {
    /**
     * Number of tabs that initTabs builds; indices 0 to 4 each have a case in its switch.
     */
    private final static int TAB_COUNT = 5;
    /**
     * Placeholder shown in each count badge until a summary arrives; setUserVisibleHint looks for
     * this exact text on the booked badge to tell that the counts were never filled.
     */
    private final static String EMPTY_TEXT = "--";

    @Bind(R.id.fragment_car_title_bar)
    TitleBarView mTitleBar;
    @Bind(R.id.tab_inventory_manager)
    TabLayout mTabLayout;
    @Bind(R.id.inventory_mag_vp)    //内容填充
            YCViewPager mVp;
    @Bind(R.id.inventory_mag_tv_filter)
    TextView mTvFilter; //筛选
    @Bind(R.id.inventory_mag_tv_status)
    TextView mTvStatus; //状态
    @Bind(R.id.inventory_mag_iv_status)
    ImageView mIvStatus;  //状态
    @Bind(R.id.inventory_mag_iv_filter)
    ImageView mIvFilter;  //筛选
    @Bind(R.id.inventory_mag_tv_brand)
    TextView mTvBrand; //品牌
    @Bind(R.id.iv_brand_mag)
    ImageView mIvBrand; //品牌


    /**
     * Count badges inside the tabs' custom views, found by initTabs rather than bound, because
     * they live in per-tab layouts; initTabs is the only place they are assigned.
     */
    TextView onSaleCountText;
    TextView allCountText;
    TextView bookCountText;
    TextView soldCountText;
    TextView unStorageCountText;

    /**
     * Drop-down menu anchored under the title bar's right icon; loadData sets its items and
     * selection handler.
     */
    private BubblePopup popupList;
    /**
     * Held through its callback interface; loadSummary only calls loadInventorySummary on it.
     */
    private EvaluateTextCallback inventoryPresenter;
    /**
     * Index of the last selected pager page; status is page 1 and filter is page 2, which decides
     * label highlighting and what a label tap toggles to.
     */
    private int currentPosition;  //当前的列表
    /**
     * Last filter and status title events received; null means none has been posted, and
     * onPageSelected treats that the same as a count of 0.
     */
    private EventModel.EventFilterTitle filterTitleEvent = null;
    private EventModel.EventFilterTitle statusTitleEvent = null;

    private ShareBoardPopup sharePopup;
    private ShareCarPresenter shareCarPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_inventory_mag;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTabLayout.setVisibility(View.VISIBLE);
        // The title bar is padded by the status bar height so its contents start below the system
        // status bar.
        int statusBarHeight = DensityUtil.getStatusBarHeight(getContext());
        mTitleBar.setPadding(0, statusBarHeight, 0, 0);
        mTitleBar.setVisibility(View.VISIBLE);
        popupList = new BubblePopup(getContext(), true);
        initTabs();
        //init toolbar
        mTitleBar.setCenterStyle(TitleBarView.CENTER_TEXT, "库存管理", -1);
        mTitleBar.setRightStyle(TitleBarView.RIGHT_IMAGE, "", R.mipmap.ic_ope_more);
        // Title bar clicks come back to this fragment; the right icon's click reaches
        // onRightClick.
        mTitleBar.setOnTitleBtnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Counts are refetched only when the booked badge still shows the placeholder, so a screen
        // that already shows counts does not reload each time it becomes visible. Passing false
        // leaves the badges as they are.
        if (isVisibleToUser && bookCountText != null && EMPTY_TEXT.equals(bookCountText.getText().toString())) {
            loadSummary(false);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first load resets all five badges to the placeholder before requesting the summary.
        loadSummary(true);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (mTitleBar != null && mTitleBar.getRightImageView() != null) {
            // The popup is anchored to the right icon, so it is shown only when the title bar and
            // that icon exist.
            popupList.showDropDown(mTitleBar.getRightImageView());
        }
    }

    /**
     * 初始化底部tabs
     */

    private void initTabs() {
        // For each index, an existing tab is reused if the layout already has one, otherwise a new
        // one is created; every tab gets the same custom layout, where the title and count views
        // are looked up.
        for (int i = 0; i < TAB_COUNT; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                tab = mTabLayout.newTab();
            }
            tab.setCustomView(R.layout.inventory_custom_tab_layout);
            //tab  title
            TextView textView = null;
            if (tab.getCustomView() != null) {
                textView = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_title));
            }
            if (textView == null) {
                // If the custom layout has no title view, this tab and every later tab are
                // skipped, including addTab.
                return;
            }
            // The tab index is also the state filter value in onTabSelected; for example, i = 2 is
            // labelled "已预订", keeps its badge in bookCountText, and selecting it later sends state
            // "2".
            switch (i) {
                case 0:
                    textView.setText("全部");
                    allCountText = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                    if (allCountText != null) {
                        allCountText.setText(EMPTY_TEXT);
                    }
                    break;
                case 1:
                    textView.setText("在售");
                    if (tab.getCustomView() != null) {
                        onSaleCountText = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                    }
                    if (onSaleCountText != null) {
                        onSaleCountText.setText(EMPTY_TEXT);
                    }
                    break;
                case 2:
                    if (tab.getCustomView() != null) {
                        bookCountText = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                        if (bookCountText != null) {
                            bookCountText.setText(EMPTY_TEXT);
                        }
                    }
                    textView.setText("已预订");
                    break;
                case 3:
                    if (tab.getCustomView() != null) {
                        soldCountText = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                        if (soldCountText != null) {
                            soldCountText.setText(EMPTY_TEXT);
                        }
                    }
                    textView.setText("已售");
                    break;
                case 4:
                    if (tab.getCustomView() != null) {
                        unStorageCountText = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                        if (unStorageCountText != null) {
                            unStorageCountText.setText(EMPTY_TEXT);
                        }
                    }
                    textView.setText("已退库");
                    break;

                default:
                    break;
            }
            mTabLayout.addTab(tab);

        }
    }

    /**
     * Dereferences all five badges without null checks, so it needs initTabs to have set each of
     * them; loadSummary(true) is its only caller.
     */
    private void resetCounts() {
        onSaleCountText.setText(EMPTY_TEXT);
        allCountText.setText(EMPTY_TEXT);
        bookCountText.setText(EMPTY_TEXT);
        soldCountText.setText(EMPTY_TEXT);
        unStorageCountText.setText(EMPTY_TEXT);
    }

    @Override
    public void loadData() {
        // The order of these items must match the switch below: index 0 opens the create screen
        // and index 1 requests the share list.
        List<String> items = new ArrayList<>();
        items.add("新建车源");
        items.add("分享列表");
        popupList.setItems(items, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                switch (position) {
                    case 0: {   //新建车源
                        CreateEvaluateActivity.start(InventoryManagerFragment.this.getActivity(), null, 3022);
                        break;
                    }
                    case 1: {   //一键分享
                        // The presenter's result comes back through showShareCar, which opens the
                        // share board.
                        shareCarPresenter.loadShareCarList(getBaseActivity());
                        break;
                    }
                }
            }
        });
        // Both presenters take this fragment as their view callback, so their results arrive in
        // the show methods below.
        inventoryPresenter = new InventorySummaryPresenter(this);
        shareCarPresenter = new ShareCarPresenter(this);
        //init views
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Page 0 is the list, page 1 is opened by the status label and page 2 by the filter label;
        // see onViewClicked and onPageSelected.
        fragments.add(new InventoryFragment());
        fragments.add(new InventoryStateFragment());
        fragments.add(new InventoryFilterFragment());
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(getChildFragmentManager());
        mVp.setAdapter(mFragmentPagerAdapter);
        mFragmentPagerAdapter.replaceFragments(fragments);
        // With swiping off, pages change only through label taps and events. An offscreen limit
        // equal to the page count keeps all three fragments alive while switching.
        mVp.setScrollable(false);
        mVp.setOffscreenPageLimit(fragments.size());
        mVp.setCurrentItem(0);
    }

    /**
     * Requests the summary for the company of the logged-in staff member. If the login info,
     * account detail or staff info is missing, nothing is requested and the badges keep their
     * current text.
     */
    private void loadSummary(boolean needFillDefaultValue) {
        if (needFillDefaultValue) {
            resetCounts();
        }
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null) {
            StaffBaseInfoModel staffBaseInfoVO = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO();
            if (staffBaseInfoVO != null) {
                inventoryPresenter.loadInventorySummary(staffBaseInfoVO.getCompanyId(), this);
            }
        }

    }

    @Override
    public void initListeners() {
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored first so that later filter-title events highlight labels
                // for the page that is now open.
                currentPosition = position;
                boolean isFilterEmpty = false;
                // A label counts as empty when no event has arrived yet or the last event's count
                // was 0.
                if (filterTitleEvent == null || (filterTitleEvent != null && filterTitleEvent.count == 0)) {
                    isFilterEmpty = true;
                }
                boolean isStatusEmpty = false;
                if (statusTitleEvent == null || (statusTitleEvent != null && statusTitleEvent.count == 0)) {
                    isStatusEmpty = true;
                }

                // Only the label for the open page is drawn as current: page 1 highlights status,
                // page 2 highlights filter, and page 0 highlights neither.
                switch (position) {
                    case 0: {
                        updateArrow(mIvStatus, false, isStatusEmpty);
                        updateArrow(mIvFilter, false, isFilterEmpty);

                        updateFilterText(mTvStatus, "状态", "状态", false, isStatusEmpty);
                        updateFilterText(mTvFilter, "筛选", "筛选", false, isFilterEmpty);
                        break;
                    }
                    case 1: {
                        updateArrow(mIvStatus, true, isStatusEmpty);
                        updateArrow(mIvFilter, false, isFilterEmpty);
                        updateFilterText(mTvStatus, "状态", "状态", true, isStatusEmpty);
                        updateFilterText(mTvFilter, "筛选", "筛选", false, isFilterEmpty);
                        break;
                    }
                    case 2: {
                        updateArrow(mIvStatus, false, isStatusEmpty);
                        updateArrow(mIvFilter, true, isFilterEmpty);
                        updateFilterText(mTvStatus, "状态", "状态", false, isStatusEmpty);
                        updateFilterText(mTvFilter, "筛选", "筛选", true, isFilterEmpty);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabColor(tab, true);
                // The right icon is set again on each tab change.
                mTitleBar.setRightStyle(TitleBarView.RIGHT_IMAGE, "", R.mipmap.ic_ope_more);//右图标
                int position = tab.getPosition();
                // Position 0 ("全部") clears the state filter; any other tab sends its index as
                // text, for example tab 3 sends "3". The shared filter is then posted so
                // subscribers reload, followed by a tab-changed event carrying the position.
                ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
                if (position == 0) {
                    filter.state = null;
                } else {
                    filter.state = String.valueOf(position);
                }
                EventBus.getDefault().post(filter);
                EventModel.EventTabChanged tabChanged = new EventModel.EventTabChanged(tab.getPosition());
                EventBus.getDefault().post(tabChanged);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabColor(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabColor(tab, true);
            }
        });
        // Tab 0 is selected after the listener is attached; whether this arrives as a selection or
        // a reselection, the first tab is coloured as selected.
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    public String getPageName() {
        return "车源管理";
    }

    /**
     * 切换tab标题和数量的颜色
     *
     * @param tab tab
     */
    private void updateTabColor(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_title));
        TextView countText = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips));
        // Title and count are both color_368cda when selected and color_495362 otherwise.
        textView.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
        countText.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; 1360 is the request code used to start the brand
        // picker in onViewClicked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1360: {  //品牌选择
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String serialId = data.getStringExtra("key_car_serials_id");
                    String modelId = data.getStringExtra("key_car_model_id");
                    // Brand, series and model ids all go into the shared filter. The label and
                    // arrow count as empty only when all three are empty; for example, a brand
                    // with no series or model still gives a highlighted label.
                    ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
                    filter.seriesId = serialId;
                    filter.brandId = brandId;
                    filter.motorcycleTypeId = modelId;
                    updateFilterText(mTvBrand, "品牌", "品牌", false, TextUtils.isEmpty(brandId) && TextUtils.isEmpty(serialId) && TextUtils.isEmpty(modelId));
                    // This is the same test as on the line above, written as the negation of "any
                    // id is set".
                    updateArrow(mIvBrand, false, !(!TextUtils.isEmpty(brandId) || !TextUtils.isEmpty(serialId) || !TextUtils.isEmpty(modelId)));
                    EventBus.getDefault().post(filter);
                    break;
                }
            }
        }
    }

    /**
     * On the current page the arrow is always icon_arrow_blue. Otherwise it is icon_arrow when
     * empty and icon_down_arrow_blue when a value is set.
     */
    private void updateArrow(ImageView iv, boolean current, boolean isEmpty) {
        if (iv != null) {
            if (isEmpty) {
                iv.setImageResource(current ? R.mipmap.icon_arrow_blue : R.mipmap.icon_arrow);
            } else {
                iv.setImageResource(current ? R.mipmap.icon_arrow_blue : R.mipmap.icon_down_arrow_blue);
            }
        }
    }

    /**
     * Text is defaultText when empty and currentText otherwise; every caller passes the same
     * string for both. The colour is color_368cda when there is a value or the label's page is
     * open, and color_333840 otherwise.
     */
    private void updateFilterText(TextView tv, String defaultText, String currentText, boolean isSelected, boolean isEmpty) {
        if (tv != null) {
            tv.setText(isEmpty ? defaultText : currentText);
            tv.setTextColor(getResources().getColor((!isEmpty || isSelected) ? R.color.color_368cda : R.color.color_333840));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody paramBody) {
        if (paramBody != null) {
            // Any posted filter, including the ones this fragment posts on tab or brand changes,
            // returns the pager to the first page.
            mVp.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshInventorySummary eventRefreshEvaluateList) {
        if (eventRefreshEvaluateList != null) {
            // Refreshes the counts without touching the badges first or moving the pager.
            loadSummary(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle event) {
        if (event != null) {
            if (event.isState) {  //状态
                statusTitleEvent = event;
                // Status is highlighted as current only while page 1 is open; a count of 0 shows
                // it as empty.
                updateFilterText(mTvStatus, "状态", "状态", currentPosition == 1, event.count == 0);
                updateArrow(mIvStatus, currentPosition == 1, event.count != 0 ? false : true);
            } else {  //筛选
                filterTitleEvent = event;
                // The filter label is highlighted as current only while page 2 is open.
                updateArrow(mIvFilter, currentPosition == 2, event.count == 0);
                updateFilterText(mTvFilter, "筛选", "筛选", currentPosition == 2, event.count == 0);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList eventRefreshEvaluateList) {
        if (eventRefreshEvaluateList != null) {
            // Unlike the other refresh events, this one also returns the pager to the list page
            // before reloading the counts.
            mVp.setCurrentItem(0);
            loadSummary(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The filter is a singleton that is not tied to this fragment, so it is cleaned here when
        // the screen is destroyed.
        ParamBody.FilterParamBody.getInstance().clean();
    }

    @OnClick({R.id.inventory_mag_tv_brand, R.id.inventory_mag_tv_status, R.id.inventory_mag_tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inventory_mag_tv_brand: {  //品牌
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_list_has_limit", true);
                intent.setClass(getContext(), CarSelectActivity.class);
                // The picker's result comes back to onActivityResult under request code 1360.
                startActivityForResult(intent, 1360);
                break;
            }
            case R.id.inventory_mag_tv_status: {
                // Tapping the status label toggles between page 1 and page 0; onPageSelected then
                // redraws the labels.
                mVp.setCurrentItem(currentPosition == 1 ? 0 : 1);
                break;
            }
            case R.id.inventory_mag_tv_filter: {
                // Tapping the filter label toggles between page 2 and page 0.
                mVp.setCurrentItem(currentPosition == 2 ? 0 : 2);
                break;
            }
        }
    }

    @Override
    public void showInventorySummary(InventorySummaryModel model) {
        // Counts are written only when the last badge exists, meaning initTabs got through every
        // tab; each count is turned into text with %s.
        if (unStorageCountText != null) {
            allCountText.setText(String.format("%s", model.getAll()));
            onSaleCountText.setText(String.format("%s", model.getOnSale()));
            bookCountText.setText(String.format("%s", model.getBook()));
            soldCountText.setText(String.format("%s", model.getSold()));
            unStorageCountText.setText(String.format("%s", model.getUnStorage()));
        }
    }

    @Override
    public void showInventoryStaff(RespStaffBaseInfo info) {

    }

    @Override
    public void showShareCar(ShareCarModel model) {
        if (model != null) {
            // The share board is created once and reused, and the listener is set again before
            // each show.
            if (sharePopup == null) {
                sharePopup = new ShareBoardPopup(getActivity());
            }
            sharePopup.setShareListener(this);
            sharePopup.showInActivity(getActivity());
        }
    }

    @Override
    public void onRequestStart() {
        // Called by a presenter when a request begins; shows the activity's loading dialog.
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void onShareSelected(SHARE_MEDIA share_media) {
        // Shares the model the presenter kept from the last loadShareCarList request. With none, the
        // selection does nothing.
        ShareCarModel shareCar = shareCarPresenter.getShareCar();
        if (shareCar != null) {
            sharePopup.shareWeb(getActivity(), shareCar.getName(), shareCar.getContent(), "", shareCar.getLinkurl(), shareCar.getPic(), share_media, new UMShareListener() {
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

    private void showToast(final String msg, final int res) {
        // Share callbacks are posted to the UI thread, so the toast works whichever thread they
        // run on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.with(getActivity()).show(msg, res);
            }
        });
    }

    @Override
    public void onShareCancelled(SHARE_MEDIA share_media) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventPublishRetract eventRefreshEvaluateList) {
        // Publish and retract events reload the counts but leave the current page as it is.
        if (eventRefreshEvaluateList != null) {
            loadSummary(false);
        }
    }
}
