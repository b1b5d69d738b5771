/*
 * Runs an inventory screen with a five-tab strip showing per-tab counts, above a three-page pager
 * that cannot be swiped and holds InventoryFragment, InventoryStateFragment and
 * InventoryFilterFragment. Tab selection and brand picks write into the shared FilterParamBody
 * singleton and post it on EventBus. Subscribers here react to refresh events by reloading counts
 * through SummaryPresenter into showSummary, and to filter-title events by restyling the status
 * and filter controls. The create menu's share item goes through SharePresenter and then
 * SharePopup. showRefreshMenu creates the presenters, popup items and pages, so it must have run
 * before loadSummary or either menu is used.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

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

import com.frame.core.util.SpUtils;
import com.frame.core.util.StatusBarUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.car.batch.BatchRefreshCarListActivity;
import com.cyderix.b2b.activity.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.SummaryPresenterImpl;
import com.cyderix.b2b.presenter.impl.SharePresenter;
import com.cyderix.b2b.presenter.SummaryPresenter;
import com.cyderix.b2b.entity.EntityBatchItem;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.InventorySummaryView;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.view.ShareView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.InventorySummaryModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.model.ShareCarModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.widget.TitleBarView;
import com.cyderix.b2b.widget.YCViewPager;
import com.cyderix.b2b.widget.AddPopupWindow;
import com.cyderix.b2b.widget.SharePopup;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements InventorySummaryView to receive counts, and ShareView plus SharePopupListener for the
 * share flow.
 */
public class InventoryManagerFragment extends BaseFragment implements InventorySummaryView, ShareView, SharePopup.SharePopupListener
{
    @Bind(R.id.evaluate_mag_tv_brand)
    TextView mTvBrand;
    @Bind(R.id.iv_brand_mag)
    ImageView mIvBrand;
    @Bind(R.id.evaluate_mag_iv_status)
    ImageView mIvStatus;
    @Bind(R.id.evaluate_mag_tv_status)
    TextView mTvStatus;
    @Bind(R.id.evaluate_mag_iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.evaluate_mag_tv_filter)
    TextView mTvFilter;
    @Bind(R.id.evaluate_mag_vp)
    YCViewPager mVp;
    @Bind(R.id.tab_inventory_manager)
    TabLayout mTabLayout;
    @Bind(R.id.fragment_car_title_bar)
    TitleBarView mTitleBar;

    /**
     * Popups anchored to the title bar's right icon: refreshPopup opens while tab 1 is selected
     * and createPopup otherwise. Their items are filled in showRefreshMenu.
     */
    private AddPopupWindow createPopup;
    private AddPopupWindow refreshPopup;
    private MFragmentPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;

    /**
     * Latest EventFilterTitle for the filter panel (isState false) and the status panel (isState
     * true). Each stays null until its first event, and onPageSelected treats null like a zero
     * count.
     */
    private EventModel.EventFilterTitle filterTitle = null;
    private EventModel.EventFilterTitle statusTitle = null;
    /**
     * Pager index last reported by onPageSelected: 0 is the list page, 1 the status panel and 2
     * the filter panel. It decides which control is highlighted and where a second click toggles
     * to.
     */
    private int currentPage;
    private SummaryPresenter summaryPresenter;

    private SharePopup sharePopup;
    private SharePresenter sharePresenter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_inventory_mag;
    }

    @Override
    public void initView(View view)
    {
        super.initView(view);
        mTabLayout.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        // Both popups start with no items; showRefreshMenu fills them.
        createPopup = new AddPopupWindow(getContext(), true);
        refreshPopup = new AddPopupWindow(getContext(), true);
        // initTabs assigns tvOnSale through tvUnStorage, which resetTips and showSummary rely on.
        initTabs();
        mTitleBar.setCenterView(1031, "库存管理", -1);
        mTitleBar.setRightView(1022, "", R.mipmap.ic_ope_more);
        StatusBarUtils.setColor(getBaseActivity(), mTitleBar, getResources().getColor(R.color.color_2784e2));
        mTitleBar.setOnTitleBtnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            StatusBarUtils.setColor(getBaseActivity(), mTitleBar, getResources().getColor(R.color.color_2784e2));
            // "--" is the placeholder that initTabs and resetTips put in the counts. Counts are
            // fetched on becoming visible only while tvBooked still shows it, that is, before any
            // summary has filled it.
            if (tvBooked != null && "--".equals(tvBooked.getText()))
            {
                loadSummary(false);
            }
        }
    }

    @Override
    public void updateRightImage()
    {
        super.updateRightImage();
        // The activity cast and its title bar's right image are checked first because the popup
        // needs that view as its anchor. For example, with tab 1 selected the refresh items open,
        // and with any other tab the create items open.
        if (getBaseActivity() != null && ((CustomBaseActivity) getActivity()).getTitleBarView() != null && ((CustomBaseActivity) getActivity()).getTitleBarView().getRightImageView() != null)
        {
            if (mTabLayout.getSelectedTabPosition() == 1)
                refreshPopup.show(((CustomBaseActivity) getActivity()).getTitleBarView().getRightImageView());
            else
                createPopup.show(((CustomBaseActivity) getActivity()).getTitleBarView().getRightImageView());
        }
    }

    /**
     * Count labels in each tab's custom view, assigned by initTabs for tabs 0 to 4. Each stays
     * null when the layout lacks the tips view.
     */
    TextView tvOnSale;
    TextView tvPublished;
    TextView tvBooked;
    TextView tvSold;
    TextView tvUnStorage;

    /**
     * Builds five tabs in a fixed order. At each index it reuses an existing tab or creates a new
     * one, gives it the custom layout, a title and a "--" count, then adds it to the strip.
     */
    private void initTabs()
    {

        for (int j = 0; j < 5; j++)
        {

            TabLayout.Tab tab = mTabLayout.getTabAt(j);
            if (tab == null)
            {
                tab = mTabLayout.newTab();//新建tab
            }

            tab.setCustomView(R.layout.inventory_custom_tab_layout);


            TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_title);
            // If the custom layout has no title view, the loop stops. Later tabs are then left
            // unbuilt and their count fields stay null.
            if (tvTitle == null)
            {
                break;
            }
            switch (j)
            {
                case 0:
                    tvTitle.setText("在售");
                    tvOnSale = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips));
                    if (tvOnSale != null)
                    {
                        tvOnSale.setText("--");
                    }
                    break;
                case 1:
                    tvTitle.setText("已同步");
                    tvPublished = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips));
                    if (tvPublished != null)
                    {
                        tvPublished.setText("--");
                    }
                    break;
                case 2:
                    tvBooked = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips));
                    if (tvBooked != null)
                    {
                        tvBooked.setText("--");
                    }
                    tvTitle.setText("已预订");
                    break;
                case 3:
                    tvSold = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips));
                    if (tvSold != null)
                    {
                        tvSold.setText("--");
                    }
                    tvTitle.setText("已售");
                    break;
                case 4:
                    tvUnStorage = ((TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips));
                    if (tvUnStorage != null)
                    {
                        tvUnStorage.setText("--");
                    }
                    tvTitle.setText("已退库");
                    break;
                default:
                    break;
            }

            mTabLayout.addTab(tab);

        }


    }

    /**
     * Requires initTabs to have found all five tips views, since none is null-checked here.
     */
    private void resetTips()
    {
        tvOnSale.setText("--");
        tvPublished.setText("--");
        tvBooked.setText("--");
        tvSold.setText("--");
        tvUnStorage.setText("--");
    }


    @Override
    public void showRefreshMenu()
    {
        // Refresh items: index 0 starts an immediate batch refresh and index 1 a scheduled one.
        // Both are gated on the stored token below.
        List<String> refreshItems = new ArrayList<>();
        refreshItems.add("立即刷新");
        refreshItems.add("预约刷新");

        refreshPopup.setItems(refreshItems, new ItemSelectListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                // An empty or missing stored value (default "") shows the membership tip dialog
                // instead of opening BatchRefreshCarListActivity.
                String tongTkName = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(),
                        "user_config", "tong_token_key", "");

                switch (index)
                {
                    case 0:// 立即刷新
                    {
                        if (TextUtils.isEmpty(tongTkName))
                        {
                            getBaseActivity().showTipDialog("您还未开通淘车通会员\n" +
                                    "开通后可以推广车\n" +
                                    "源，获得更多线索", "知道啦", "", null, null, false);
                        } else
                        {
                            BatchRefreshCarListActivity.start(getContext(), EntityBatchItem.TYPE_IMMEDIATELY_REFRESH);
                        }
                    }
                    break;
                    case 1:// 预约刷新
                    {
                        if (TextUtils.isEmpty(tongTkName))
                        {
                            getBaseActivity().showTipDialog("您还未开通淘车通会员\n" +
                                    "开通后可以推广车\n" +
                                    "源，获得更多线索", "知道啦", "", null, null, false);
                        } else
                        {
                            BatchRefreshCarListActivity.start(getContext(), EntityBatchItem.TYPE_ORDER_REFRESH);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        List<String> createItems = new ArrayList<>();
        createItems.add("新建车源");
        createItems.add("分享列表");

        // Create items: index 0 opens CreateEvaluateActivity with request code 3022, and index 1
        // asks sharePresenter for share info for the host activity.
        createPopup.setItems(createItems, new ItemSelectListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                switch (index)
                {
                    case 0:// 新建评估
                    {
                        CreateEvaluateActivity.start(getActivity(), null, 3022);
                    }
                    break;
                    case 1:// 分享列表
                        sharePresenter.requestShareInfo(getBaseActivity());
                        break;
                    default:
                        break;
                }
            }
        });
        // The presenters are created only here, so loadSummary and the share item depend on this
        // method having run.
        summaryPresenter = new SummaryPresenterImpl(this);
        sharePresenter = new SharePresenter(this);
        // The three pages are in pager-index order. Setting the offscreen limit to their count
        // keeps all three alive, and with swiping off only setCurrentItem moves between them.
        fragments = new ArrayList<>();
        InventoryFragment inventoryFragment = new InventoryFragment();
        fragments.add(inventoryFragment);
        InventoryStateFragment stateFragment = new InventoryStateFragment();
        fragments.add(stateFragment);
        InventoryFilterFragment filterFragment = new InventoryFilterFragment();
        fragments.add(filterFragment);

        pagerAdapter = new MFragmentPagerAdapter(getActivity().getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragments);
        mVp.setScrollable(false);
        mVp.setOffscreenPageLimit(fragments.size());
        mVp.setCurrentItem(0);
    }

    private void loadSummary(boolean isClean)
    {
        // With isClean, the counts go back to "--" before the new request, so stale numbers are
        // not shown meanwhile.
        if (isClean)
        {
            resetTips();
        }

        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Counts are requested for the logged-in staff's company. Nothing is requested when the
        // login info, account detail or staff info is null.
        if (loginInfo != null && loginInfo.getPaiAccountDetail() != null)
        {
            StaffBaseInfoModel staffBaseInfoModel = loginInfo.getPaiAccountDetail().getStaffBaseInfoVO();

            if (staffBaseInfoModel != null)
            {
                summaryPresenter.requestSummary(staffBaseInfoModel.getCompanyId(), this);
            }
        }
    }

    @Override
    public void setListeners()
    {
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                currentPage = position;
                // A panel counts as empty when no title event has arrived yet or its last count
                // was 0. Emptiness and the page shown together set each control's icon and text
                // color.
                boolean isFilterEmpty = false;
                boolean isStatusEmpty = false;
                if (filterTitle == null)
                {
                    isFilterEmpty = true;
                } else if (filterTitle.count == 0)
                {
                    isFilterEmpty = true;
                }

                if (statusTitle == null)
                {
                    isStatusEmpty = true;
                } else if (statusTitle.count == 0)
                {
                    isStatusEmpty = true;
                }

                // Position 1 highlights the status control and position 2 the filter control;
                // position 0 highlights neither.
                switch (position)
                {
                    case 0:
                        updateArrowIcon(mIvStatus, false, isStatusEmpty);
                        updateArrowIcon(mIvFilter, false, isFilterEmpty);
                        updateFilterText(mTvStatus, "状态", "状态", false, isStatusEmpty);
                        updateFilterText(mTvFilter, "筛选", "筛选", false, isFilterEmpty);
                        break;
                    case 1:
                        updateArrowIcon(mIvStatus, true, isStatusEmpty);
                        updateArrowIcon(mIvFilter, false, isFilterEmpty);
                        updateFilterText(mTvStatus, "状态", "状态", true, isStatusEmpty);
                        updateFilterText(mTvFilter, "筛选", "筛选", false, isFilterEmpty);
                        break;
                    case 2:
                        updateArrowIcon(mIvStatus, false, isStatusEmpty);
                        updateArrowIcon(mIvFilter, true, isFilterEmpty);
                        updateFilterText(mTvStatus, "状态", "状态", false, isStatusEmpty);
                        updateFilterText(mTvFilter, "筛选", "筛选", true, isFilterEmpty);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                updateTabColor(tab, true);
                // The right view is reset to the more icon on every selection, and tab 1 then
                // replaces it with the text button.
                mTitleBar.setRightView(1022, "", R.mipmap.ic_ope_more);
                // the first tab queries state 1, the second state 5, the others their own position
                int queryState = 1;
                if (tab.getPosition() == 1)
                {
                    queryState = 5;

                    mTitleBar.setRightView(1023, "批量推广", -1);
                } else if (tab.getPosition() != 0)
                {
                    queryState = tab.getPosition();
                }
                // The shared singleton is updated in place and posted, e.g. tab 1 posts state "5",
                // tab 3 posts "3" and tab 0 posts "1". The tab index then goes out separately as
                // EventTabChanged.
                ParamBody.FilterParamBody paramBody = ParamBody.FilterParamBody.getInstance();
                paramBody.state = String.valueOf(queryState);
                EventBus.getDefault().post(paramBody);

                EventModel.EventTabChanged eventTabChanged = new EventModel.EventTabChanged(tab.getPosition());
                EventBus.getDefault().post(eventTabChanged);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                updateTabColor(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                updateTabColor(tab, true);
            }
        });
        // Selecting the first tab only after the listener is attached lets that initial selection
        // pass through the listener.
        if (mTabLayout.getTabAt(0) != null)
        {
            mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    public String getTitle()
    {
        return "车源管理";
    }

    /**
     * Colors both the title and the count of a tab's custom view; a tab without a custom view is
     * skipped.
     */
    private void updateTabColor(TabLayout.Tab tab, boolean isSelect)
    {
        if (tab != null && tab.getCustomView() != null)
        {
            TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_title);
            TextView tvSubTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
            tvTitle.setTextColor(getResources().getColor(isSelect ? R.color.color_368cda : R.color.color_495362));
            tvSubTitle.setTextColor(getResources().getColor(isSelect ? R.color.color_368cda : R.color.color_495362));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Activity context = getActivity();
        if (resultCode == Activity.RESULT_OK)
        {
            // 1360 is the request code onViewClicked uses for CarSelectActivity. A non-OK result
            // or any other code is ignored.
            switch (requestCode)
            {
                case 1360:
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String seriesId = data.getStringExtra("key_car_serials_id");
                    String modelId = data.getStringExtra("key_car_model_id");
                    ParamBody.FilterParamBody paramBody = ParamBody.FilterParamBody.getInstance();
                    paramBody.seriesId = seriesId;
                    paramBody.brandId = brandId;
                    paramBody.motorcycleTypeId = modelId;
                    // The brand control counts as empty only when the brand, series and model ids
                    // are all empty. For example, a pick with just a brand id turns it blue and
                    // gives it the down-arrow icon.
                    updateFilterText(mTvBrand, "品牌", "品牌", false, TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(modelId));
                    updateArrowIcon(mIvBrand, false, TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(modelId));
                    EventBus.getDefault().post(paramBody);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Icon rules: a selected control always gets the blue arrow. An unselected one gets the plain
     * arrow when empty and the blue down arrow when not.
     */
    private void updateArrowIcon(ImageView imageView, boolean isSelect, boolean isEmpty)
    {
        if (imageView != null)
        {
            if (isEmpty)
            {
                imageView.setImageResource(!isSelect ? R.mipmap.icon_arrow : R.mipmap.icon_arrow_blue);
            } else
            {
                imageView.setImageResource(!isSelect ? R.mipmap.icon_down_arrow_blue : R.mipmap.icon_arrow_blue);
            }
        }
    }

    /**
     * Text is gray only when the control is empty and not selected, and blue otherwise. Every
     * caller passes the same label for both states, so only the color actually changes.
     */
    private void updateFilterText(TextView tvTitle, String emptyTitle, String notEmptyTitle, boolean isSelect, boolean isEmpty)
    {
        if (tvTitle != null)
        {
            tvTitle.setText(isEmpty ? emptyTitle : notEmptyTitle);
            tvTitle.setTextColor(getResources().getColor(isEmpty && !isSelect ? R.color.color_333840 : R.color.color_368cda));
        }
    }

    /**
     * Any delivered FilterParamBody returns the pager to page 0, the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody paramBody)
    {
        if (paramBody != null)
        {
            mVp.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshUserStatus(EventModel.EventRefreshUserStatus eventRefreshUserStatus)
    {
        if (eventRefreshUserStatus != null)
        {
            // A user-status change clears the counts to "--" before reloading. The other refresh
            // events keep the old numbers on screen until new ones arrive.
            loadSummary(true);


        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshInventorySummary eventRefresh)
    {
        if (eventRefresh != null)
        {
            loadSummary(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle eventFilterTitle)
    {
        // Stores the event per panel so onPageSelected can restyle later, then restyles the
        // matching control now. The control counts as selected when its panel is the current page.
        if (eventFilterTitle != null)
        {
            if (eventFilterTitle.isState)
            {
                statusTitle = eventFilterTitle;
                updateFilterText(mTvStatus, "状态", "状态", currentPage == 1, eventFilterTitle.count == 0);
                updateArrowIcon(mIvStatus, currentPage == 1, eventFilterTitle.count == 0);
            } else
            {
                filterTitle = eventFilterTitle;
                updateArrowIcon(mIvFilter, currentPage == 2, eventFilterTitle.count == 0);
                updateFilterText(mTvFilter, "筛选", "筛选", currentPage == 2, eventFilterTitle.count == 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList event)
    {
        if (event != null)
        {
            // Returns to the list page before reloading the counts.
            mVp.setCurrentItem(0);
            loadSummary(false);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The filter singleton lives beyond this fragment, so it is cleared here. That keeps later
        // users of getInstance from seeing this screen's filters.
        ParamBody.FilterParamBody.getInstance().clean();
    }

    @OnClick({R.id.evaluate_mag_tv_brand, R.id.evaluate_mag_tv_status, R.id.evaluate_mag_tv_filter})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.evaluate_mag_tv_brand://点击了车系
                Intent intent = new Intent();
                // The selected ids come back in onActivityResult under request code 1360.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_list_has_limit", true);
                intent.setClass(getContext(), CarSelectActivity.class);
                startActivityForResult(intent, 1360);
                break;
            case R.id.evaluate_mag_tv_status:
                // Status and filter act as toggles. Clicking status while page 1 shows returns to
                // page 0, and otherwise opens page 1; the filter control does the same with page
                // 2.
                mVp.setCurrentItem(currentPage == 1 ? 0 : 1);
                break;
            case R.id.evaluate_mag_tv_filter:
                mVp.setCurrentItem(currentPage == 2 ? 0 : 2);
                break;
        }
    }

    @Override
    public void showSummary(InventorySummaryModel model)
    {
        // Only tvUnStorage, the last count set by initTabs, is checked; the other four are assumed
        // set whenever it is. Each count shows the string form of its getter's value.
        if (tvUnStorage != null)
        {
            tvOnSale.setText(String.format("%s", model.getOnSale()));
            tvPublished.setText(String.format("%s", model.getPublished()));
            tvBooked.setText(String.format("%s", model.getBook()));
            tvSold.setText(String.format("%s", model.getSold()));
            tvUnStorage.setText(String.format("%s", model.getUnStorage()));
        }
    }

    @Override
    public void onStaffInfoLoaded(RespStaffBaseInfo info)
    {


    }

    @Override
    public void share(SHARE_MEDIA media)
    {
        // 分享车源卡片
        ShareCarModel shareCarModel = sharePresenter.getShareCarModel();
        UMShareListener listener = new UMShareListener()
        {
            @Override
            public void onStart(SHARE_MEDIA share_media)
            {
                showToast("正在分享", R.mipmap.ic_success);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media)
            {
                showToast("分享成功", R.mipmap.ic_success);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable)
            {
                showToast("分享失败", R.mipmap.ic_warnning);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media)
            {
                showToast("分享取消", R.mipmap.ic_warnning);
            }
        };
        if (shareCarModel != null)
        {
            sharePopup.shareLink(getActivity(), shareCarModel.getName(), shareCarModel.getContent(), "",
                    shareCarModel.getLinkurl(), shareCarModel.getPic(), media, listener);
        }
    }

    private void showToast(final String tip, final int icon)
    {
        // Posts the toast to the UI thread, so share callbacks arriving on any thread can call it.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                TipHelper.getInstance(getActivity()).show(tip, icon);
            }
        });

    }

    @Override
    public void onShareComplete(SHARE_MEDIA shareMedia)
    {

    }

    @Override
    public void showSharePopup(ShareCarModel shareCarModel)
    {
        if (shareCarModel != null)
        {
            // The popup is made once and reused on later shares, and nothing is shown when no
            // model is given.
            if (sharePopup == null)
            {
                sharePopup = new SharePopup(getActivity());
            }
            sharePopup.setSharePopupListener(this);
            sharePopup.show(getActivity());
        }



    }

    @Override
    public void onRefreshRequested()
    {

        getBaseActivity().refreshData();

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventPublishRetract event)
    {
        if (event != null)
        {
            // Publishing or retracting a car changes the counts, so they are reloaded while the
            // old values stay visible.
            loadSummary(false);
        }
    }

}
