/*
 * Shows evaluation records under four purchase-status tabs, each with a count badge, over a pager.
 * The pager's page 0 is the list and page 1 is the filter page. Tab picks and brand picks returned
 * from CarSelectActivity are written into the shared ParamBody.FilterParamBody and posted on
 * EventBus, and any posted FilterParamBody sends the pager back to the list. The presenter created
 * in loadData asks for per-status counts for the logged-in staff member's company on each resume.
 * Filter-count events drive how the filter control is drawn.
 */
package com.cyderix.b2b.ui.feature.evaluate.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateInputCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.LoadPresenter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.StaffInfoCallback;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.widget.YCViewPager;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation management screen. It has four status tabs with count badges above a pager that never
 * swipes and holds the list page (0) and the filter page (1). Counts arrive through
 * showStatusCounts.
 */
public class EvaluateListActivity extends CustomBaseActivity implements StaffInfoCallback{
    /**
     * Number of tabs setupTabs builds; it matches the four cases in its switch and the four count
     * views.
     */
    private static final int TAB_COUNT = 4;
    /**
     * Badge text shown until showStatusCounts supplies a real count.
     */
    private static final String DEFAULT_EMPTY_VALUE = "--";
    @Bind(R.id.tab_evaluate_manager)
    TabLayout mTabLayout;
    @Bind(R.id.evaluate_mag_tv_brand)
    TextView mTvBrand;
    @Bind(R.id.evaluate_mag_iv_brand)
    ImageView mIvBrand;
    @Bind(R.id.evaluate_mag_iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.evaluate_mag_tv_filter)
    TextView mTvFilter;
    @Bind(R.id.evaluate_mag_vp)
    YCViewPager mVp;
    /**
     * Pages in pager order: index 0 is EvaluateFragment and index 1 is EvaluateFilterFragment;
     * onActivityResult relies on that order when it casts index 1.
     */
    private ArrayList<BaseFragment> pageFragments;
    /**
     * Page last reported by onPageSelected; it decides whether the filter control is drawn open
     * and which page a filter click switches to.
     */
    private int currentPosition;
    /**评估中*/
    TextView evaluatingCountView;
    /**采购预定*/
    TextView bookedCountView;
    /**确认采购*/
    TextView confirmedCountView;
    /**采购失败*/
    TextView failedCountView;
    /**评估管理 业务逻辑*/
    private EvaluateInputCallback presenter;
    /**
     * Latest filter-count event; null until one arrives, and both null and a count of 0 mean no
     * filter is active.
     */
    private EventModel.EventFilterTitle filterTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluate_mag);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setupTabs();

        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "评估管理", -1);
        setRightItem(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_add_white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is only created in loadData, so counts are requested once it exists, and then
        // again on every return to this screen.
        if(presenter != null){
            loadEvaluateList();
        }
    }

    public static void start(Context context){
        Intent i = new Intent();
        // If an instance is already in the task, the activities above it are finished instead of a
        // second list being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setClass(context, EvaluateListActivity.class);
        context.startActivity(i);
    }

    private void setupTabs() {
        for (int pos = 0; pos < TAB_COUNT; pos++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(pos);
            // A tab layout with no tabs returns null here, so a new tab is created; every tab
            // built in a pass is added at the end of that pass.
            if (tab == null) {
                tab = mTabLayout.newTab();
            }
            tab.setCustomView(R.layout.inventory_custom_tab_layout);
            TextView tvTitle = null;
            if (tab.getCustomView() != null) {
                tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_title);
            }
            // Without the title view the loop stops, so this tab and any later ones are neither
            // labelled nor added.
            if (tvTitle == null) {
                break;
            }
            switch (pos){
                case 0:
                    tvTitle.setText("评估中");
                    if (tab.getCustomView() != null) {
                        evaluatingCountView = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                    }
                    if(evaluatingCountView != null){
                        evaluatingCountView.setText(DEFAULT_EMPTY_VALUE);
                    }
                    break;
                case 1:
                    tvTitle.setText("采购预定");
                    bookedCountView = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                    if(bookedCountView != null){
                        bookedCountView.setText(DEFAULT_EMPTY_VALUE);
                    }
                    break;
                case 2:
                    tvTitle.setText("确认采购");
                    confirmedCountView = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                    if(confirmedCountView != null){
                        confirmedCountView.setText(DEFAULT_EMPTY_VALUE);
                    }
                    break;
                case 3:
                    tvTitle.setText("采购失败");
                    failedCountView = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
                    if(failedCountView != null){
                        failedCountView.setText(DEFAULT_EMPTY_VALUE);
                    }
                    break;
            }
            mTabLayout.addTab(tab);
        }
    }

    @Override
    public void showStaffInfo(RespStaffBaseInfo info) {
    }

    /**
     * Colours both the title and the count badge of a tab: color_368cda when selected,
     * color_495362 otherwise.
     */
    private void updateTabColor(TabLayout.Tab tab, boolean isSelected) {
        if (tab != null && tab.getCustomView() != null) {
            TextView maiIn = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_title);
            TextView tvTips = (TextView) tab.getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips);
            maiIn.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
            tvTips.setTextColor(getResources().getColor(isSelected ? R.color.color_368cda : R.color.color_495362));
        }
    }

    private void loadEvaluateList(){
        // Counts are scoped to the company of the logged-in staff member; if login info, account
        // detail or staff info is missing, nothing is requested and the badges keep their current
        // text.
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        StaffBaseInfoModel staffModel = null;
        if(entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null) {
            staffModel = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO();
        }
        if(staffModel != null) {
            // The activity itself is passed as the callback that receives the result.
            presenter.loadStatusCounts(staffModel.getCompanyId(), this);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // No filter is active when no count event has arrived yet or the latest one
                // reported 0.
                boolean noFilter = filterTitle == null || filterTitle.count == 0;
                // Page 1 is the filter page, so its control is drawn open there and closed on page
                // 0.
                switch (position) {
                    case 0:
                        updateFilterIcon(mIvFilter, false , noFilter);
                        updateFilterText(mTvFilter, "筛选", "筛选", false, noFilter);
                        break;
                    case 1:
                        updateFilterIcon(mIvFilter, true , noFilter);
                        updateFilterText(mTvFilter, "筛选", "筛选", true, noFilter);
                        break;
                    default:
                        break;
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
                // tab order differs from the status codes: the third tab is status 4, the fourth is status 3
                int status = 0;
                if (tab.getPosition() < 2) {
                    status = tab.getPosition() + 1;
                } else if (tab.getPosition() == 2) {
                    status = 4;
                } else {
                    status = 3;
                }
                ParamBody.FilterParamBody filterParamBody = ParamBody.FilterParamBody.getInstance();
                // The status is stored as a string in the shared filter object, so brand, series
                // and model values already set there are posted along with it.
                filterParamBody.purchaseStatus = String.valueOf(status);
                EventBus.getDefault().post(filterParamBody);

                // The tab position itself is also announced, for subscribers that work by position
                // rather than by status.
                EventModel.EventTabChanged eventTabChanged = new EventModel.EventTabChanged(tab.getPosition());
                EventBus.getDefault().post(eventTabChanged);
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
        // Selects the first tab once the listener is attached; if that tab is already selected,
        // TabLayout reports a reselection instead, which only recolours it.
        if(mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        EventReporter.onEvent(this, "Assess_new");
        // Opens the create screen with request code 3020; onActivityResult has no case for that
        // code, so its result falls through to default.
        CreateEvaluateActivity.start(this, null, 3020);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Builds the presenter and pager contents; onResume checks for this presenter before
        // loading counts.
        presenter = new LoadPresenter(this);
        pageFragments = new ArrayList<>();
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        pageFragments.add(evaluateFragment);
        EvaluateFilterFragment evaluateFilterFragment = new EvaluateFilterFragment();
        pageFragments.add(evaluateFilterFragment);
        MFragmentPagerAdapter pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        pagerAdapter.replaceFragments(pageFragments);
        // Swiping is off, so pages change only through the setCurrentItem calls in this class.
        mVp.setScrollable(false);
        // The limit equals the page count, 2, so both fragments stay alive while the other page is
        // shown.
        mVp.setOffscreenPageLimit(pageFragments.size());
        mVp.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so extras are read only after RESULT_OK.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the brand pick started in onViewClicked with the same request code.
                case 1360:
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String seriesId = data.getStringExtra("key_car_serials_id");
                    String motorcycleTypeId = data.getStringExtra("key_car_model_id");
                    ParamBody.FilterParamBody filterParamBody = ParamBody.FilterParamBody.getInstance();
                    filterParamBody.seriesId = seriesId;
                    filterParamBody.brandId = brandId;
                    filterParamBody.motorcycleTypeId = motorcycleTypeId;
                    // The brand control counts as unfiltered only when brand, series and model ids
                    // are all empty. For example, a series id alone draws the text in color_2784e2
                    // with the icon_down_arrow_blue arrow.
                    updateFilterText(mTvBrand, "品牌", "品牌", false,
                            TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(motorcycleTypeId));
                    updateFilterIcon(mIvBrand, false , TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(motorcycleTypeId));
                    // Posting hands the new brand filter to bus subscribers; updateParam below is
                    // one of them and returns the pager to the list.
                    EventBus.getDefault().post(filterParamBody);
                    break;
                case 1768:
                    // The size check makes index 1 exist; the cast relies on loadData placing
                    // EvaluateFilterFragment there.
                    if(pageFragments != null && pageFragments.size() == 2) {
                        EvaluateFilterFragment filterFragment = (EvaluateFilterFragment) pageFragments.get(1);
                        filterFragment.setStaffInfo(data.getStringExtra("appraiser_name_key"), data.getStringExtra("appraiser_id_key"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody paramBody){
        // Any posted filter change, including the tab and brand changes above, brings the pager
        // back to list page 0.
        if(paramBody != null){
            mVp.setCurrentItem(0);
        }
    }

    /**
     * When open, the arrow is always icon_arrow_blue; when closed, it is icon_arrow without a
     * filter and icon_down_arrow_blue with one.
     */
    private void updateFilterIcon(ImageView iv, boolean open , boolean noFilter){
        if(iv != null){
            if(noFilter) {
                iv.setImageResource(open ? R.mipmap.icon_arrow_blue  : R.mipmap.icon_arrow);
            } else {
                iv.setImageResource(open ? R.mipmap.icon_arrow_blue : R.mipmap.icon_down_arrow_blue);
            }
        }
    }

    /**
     * The colour is color_333840 only for a closed control with no filter. Being open (check true)
     * or filtered both give color_2784e2; for example, check=true with noFilter=true still gives
     * color_2784e2.
     */
    private void updateFilterText(TextView tv, String emptyFilter, String filterText, boolean check, boolean noFilter){
        if(tv != null) {
            tv.setText(noFilter ? emptyFilter : filterText);
            tv.setTextColor(getResources().getColor(noFilter && !check ? R.color.color_333840 : R.color.color_2784e2));
        }
    }

    @OnClick({R.id.evaluate_mag_tv_brand, R.id.evaluate_mag_tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_mag_tv_brand:
                CarSelectActivity.startForResult(this, true, 1360);
                break;
            case R.id.evaluate_mag_tv_filter:
                // Toggles pages: from the filter page (1) back to the list (0), and from any other
                // page to the filter page.
                mVp.setCurrentItem(currentPosition == 1 ? 0 : 1);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle eventFilterTitle){
        // The event is kept in filterTitle so later page changes redraw the control with the same
        // filter state; here currentPosition == 1 marks the control as open.
        if(eventFilterTitle != null){
            this.filterTitle = eventFilterTitle;
            updateFilterText(mTvFilter, "筛选", "筛选", currentPosition == 1, eventFilterTitle.count == 0);
            updateFilterIcon(mIvFilter, currentPosition == 1, eventFilterTitle.count == 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clean on the shared filter object so values set on this screen are not left in it
        // after the activity is destroyed.
        ParamBody.FilterParamBody.getInstance().clean();
    }

    @Override
    public void showStatusCounts(List<KeyValueModel> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                KeyValueModel model = items.get(i);
                if (model != null) {
                    switch (model.getName()) {
                        case "1":
                            evaluatingCountView.setText(model.getValue());
                            break;
                        case "2":
                            bookedCountView.setText(model.getValue());
                            break;
                        case "3":
                            failedCountView.setText(model.getValue());
                            break;
                        case "4":
                            confirmedCountView.setText(model.getValue());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

}
