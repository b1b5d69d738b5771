/*
 * Shows used-car statistics for one month and one area across seven tab pages, each a statistics
 * fragment held in a pager. loadData builds the fragments and tabs, picks the starting month and
 * the account's province, then pushes the area id and a yyyyMM date to every fragment and
 * refreshes them. Later the arrows, the date picker and the area screen change mYear, mMonth or
 * mAreaId and push the same way. Date changes go through changeDate, and the arrows stop at
 * January 2015 and at the base month fixed on the first call. Arrow and picker input is ignored
 * while the visible fragment is refreshing.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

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

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapterEnhance;
import com.cyderix.b2b.engine.util.decoration.DebouncedClickListener;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityAreaSelect;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.ui.widget.DatePickerDialog;
import com.cyderix.b2b.ui.widget.MViewPager;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：车源统计数据页
 */
public class CarStatisticsDataActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener, DatePickerDialog.OnDateSelectedListener {
    /** 一年里月的数目 */
    private static final int MONTHS_IN_YEAR = 12;
    /** 选择地区的请求码 */
    private final int REQUEST_AREA_SELECT = 6601;
    /** 可查询的最小年份 */
    private final int MIN_YEAR = 2015,
            /** 可查询的最小月 */
            MIN_MONTH = 1;
    @Bind(R.id.statistics_data_tab_layout)
    TabLayout mTabBar;
    @Bind(R.id.statistics_data_tv_date)
    TextView mTvDate;
    @Bind(R.id.statistics_data_iv_left_arrow)
    ImageView mIvLeftArrow;
    @Bind(R.id.statistics_data_iv_right_arrow)
    ImageView mIvRightArrow;
    @Bind(R.id.statistics_data_vp)
    MViewPager mPager;
    private MFragmentPagerAdapterEnhance mPagerAdapter;
    /**
     * Created empty in initView and filled in loadData in tab order, so index i matches tab i and
     * mTabTitles[i]; getCurrentFragment and isLoading rely on that order.
     */
    private ArrayList<FragmentCarStatisticsData> mFragments;
    /** tab bar上的title */
    private String[] mTabTitles = {"全国", "品牌", "价格", "车龄", "级别", "国别", "其他"};
    /** 当前页 */
    private int mCurrentPage = 0;
    /** 数据的年 */
    private int mYear;
    /** 数据的月 */
    private int mMonth;
    /** 地区名称 */
    private String mAreaName;
    /** 地区id */
    private String mAreaId;
    /** 基础年 */
    private int mBaseYear;
    /** 基础月 */
    private int mBaseMonth;

    /**
     * 获得当前的Fragment
     */
    private FragmentCarStatisticsData getCurrentFragment() {
        // Returns null until loadData fills the list, or when mCurrentPage is out of range;
        // callers treat null as no page name and as not loading.
        if (mFragments == null || mCurrentPage < 0 || mCurrentPage >= mFragments.size()) {
            return null;
        }
        return mFragments.get(mCurrentPage);
    }

    public String getCurrentPageName() {
        // The name is empty before the fragments exist, which makes updateHeader leave the centre
        // title unchanged.
        return getCurrentFragment() != null ? getCurrentFragment().getPageName() : "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_statistics_data);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void initView(View currentView) {
        super.initView(currentView);
        mFragments = new ArrayList<>();
        mPager.setScanScroll(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The date text routes to onClick below, which opens the month picker.
        mTvDate.setOnClickListener(this);
        // Both arrows are debounced and do nothing while the visible page is still refreshing
        // (isLoading shows a toast in that case); left steps one month back, right one month
        // forward.
        mIvLeftArrow.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isLoading()) {
                    return;
                }
                changeDate(true);
            }
        });
        mIvRightArrow.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isLoading()) {
                    return;
                }
                changeDate(false);
            }
        });
    }

    /**
     * 更新Tab中的状态
     *
     * @param position 当前页下标
     * @param selected 是否被选中
     */
    private void setTabSelected(int position, boolean selected) {
        // Passes no title, so the tab text stays as it is and the flag view is hidden.
        updateTabView(position, selected, false, null);
    }

    /**
     * 更新Tab中的状态
     *
     * @param position 当前页下标
     * @param selected 是否被选中
     * @param showBest 是否显示标志
     * @param title    tab标题
     */
    private void updateTabView(int position, boolean selected, boolean showBest, String title) {
        // Returns without change before loadData has installed the custom tab views, or for an
        // index outside the tab range.
        if (mTabBar == null || position < 0 || position > mTabBar.getTabCount() - 1) {
            return;
        }
        TabLayout.Tab tab = mTabBar.getTabAt(position);
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView textView = ViewFinder.findView(tabView, R.id.item_tab_layout_tv_title);
        View flagAccurate = ViewFinder.findView(tabView, R.id.item_tab_layout_v_flag);
        if (flagAccurate == null || textView == null) {
            return;
        }
        flagAccurate.setVisibility(showBest ? View.VISIBLE : View.GONE);
        textView.setTextColor(getResources().getColor(selected ? R.color.blue_2 : R.color.gray_1));
        // A null or empty title keeps the tab's existing text.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    /**
     * 更新标题栏
     *
     * @param position 当前页
     * @param pageName 标签页名称
     * @param address  地区名称
     */
    private void updateHeader(int position, String pageName, String address) {
        // An empty page name leaves the centre title as it is.
        if (!TextUtils.isEmpty(pageName)) {
            setCenterItem(TitleBarView.CENTER_TEXT, pageName, 0);
        }
        if (position < 0) {
            return;
        }
        // The nationwide page sets a right item of type 1099 with no text. Other pages show the
        // area name, and keep the previous right item when that name is empty.
        if (position == 0) {//全国车源统计
            setRightItem(1099, null, 0);
        } else if (!TextUtils.isEmpty(address)) {
            setRightItem(TitleBarView.RIGHT_TEXT, address, 0);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // 全国车源统计
        Bundle b0 = new Bundle();
        // Each page gets its type code, 2901 to 2907, under KEY_STATISTICS_TYPE; the base fragment
        // turns that code into its page title, so the order of adds must match mTabTitles.
        b0.putInt(FragmentCarStatisticsData.KEY_STATISTICS_TYPE, 2901);
        mFragments.add(FragmentCountryWideStatisticsData.newInstance(b0));
        // 品牌
        Bundle b1 = new Bundle();
        b1.putInt(FragmentCarStatisticsData.KEY_STATISTICS_TYPE, 2902);
        mFragments.add(FragmentBrandStatisticsData.newInstance(b1));
        // 价格
        Bundle b2 = new Bundle();
        b2.putInt(FragmentCarStatisticsData.KEY_STATISTICS_TYPE, 2903);
        mFragments.add(FragmentPriceStatisticsData.newInstance(b2));
        // 车龄
        Bundle b3 = new Bundle();
        b3.putInt(FragmentCarStatisticsData.KEY_STATISTICS_TYPE, 2904);
        mFragments.add(FragmentPriceStatisticsData.newInstance(b3));
        // 级别
        Bundle b4 = new Bundle();
        b4.putInt(FragmentCarStatisticsData.KEY_STATISTICS_TYPE, 2905);
        mFragments.add(FragmentLevelStatisticsData.newInstance(b4));
        // 国别
        Bundle b5 = new Bundle();
        b5.putInt(FragmentCarStatisticsData.KEY_STATISTICS_TYPE, 2906);
        mFragments.add(FragmentLevelStatisticsData.newInstance(b5));
        // 其他
        Bundle b6 = new Bundle();
        b6.putInt(FragmentCarStatisticsData.KEY_STATISTICS_TYPE, 2907);
        mFragments.add(FragmentOtherStatisticsData.newInstance(b6));
        // 初始化PagerAdapter
        mPagerAdapter = new MFragmentPagerAdapterEnhance(getSupportFragmentManager());
        // setupWithViewPager below creates one tab per adapter page, so it has to run after
        // setAdapter.
        mPagerAdapter.replaceFragmentsWithTitles(mFragments, mTabTitles);
        mPager.setAdapter(mPagerAdapter);
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(mCurrentPage);
        // The limit equals the page count, so swiping never destroys a page and each one keeps its
        // loaded list.
        mPager.setOffscreenPageLimit(mFragments.size());
        mTabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabBar.setupWithViewPager(mPager);
        // Custom views are set only after setupWithViewPager, which rebuilds the tabs;
        // updateTabView depends on these views being present.
        for (int i = 0; i < mTabBar.getTabCount(); i++) {
            TabLayout.Tab tab = mTabBar.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mPagerAdapter.createTabView(this, i));
            }
        }
        updateHeader(mCurrentPage, getCurrentPageName(), mAreaName);
        setTabSelected(mCurrentPage, true);
        // Starts from the current calendar month, and changeDate(true) then steps one month back.
        // The first month shown is therefore the previous month, and because the base fields are
        // still 0 it also becomes the base. Example: in March 2020 mMonth starts at 3 and becomes
        // 2, so the text reads 2020年2月 and the base is 2020/2.
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // + 1的原因是月从0开始
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        changeDate(true);
        // 客户的位置
        EntityLoginInfo info = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (info != null && info.getAccountContent() != null) {
            mAreaName = info.getAccountContent().getPvcName();
            mAreaId = info.getAccountContent().getPvcId();
        }
        // Runs again after changeDate already did, so the fragments now also receive the area id,
        // which was still null during the first push.
        updateDateText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AREA_SELECT:
                // 地区
                EntityAreaSelect entity = (EntityAreaSelect) data.getSerializableExtra("area_select_key");
                if (entity == null) {
                    return;
                }
                // The new area is pushed to every fragment together with the current month, and
                // each fragment refreshes.
                mAreaName = entity.getName();
                mAreaId = entity.getId();
                updateHeader(mCurrentPage, getCurrentPageName(), mAreaName);
                updateFragmentsDate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick() {
        // The chosen area comes back through onActivityResult under REQUEST_AREA_SELECT.
        SelectAreaActivity.start(this, REQUEST_AREA_SELECT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The previous tab is deselected first, and reselecting the same page only runs the select
        // call. mCurrentPage must change before updateHeader so that the title and right item come
        // from the new page.
        if (mCurrentPage != position) {
            setTabSelected(mCurrentPage, false);
        }
        setTabSelected(position, true);
        mCurrentPage = position;
        updateHeader(mCurrentPage, getCurrentPageName(), mAreaName);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.statistics_data_tv_date:
                //初始化时间选择控制器
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // Years run from the current year down to MIN_YEAR, newest first; in 2018 the list
                // is 2018, 2017, 2016, 2015.
                List<String> yearsAndMonths = new ArrayList<>();
                for (int i = currentYear; i >= MIN_YEAR; i--) {
                    yearsAndMonths.add(i + "");
                }
                //初始化对话框并显示
                DatePickerDialog dialog = new DatePickerDialog(this);
                // The picked value comes back to this activity in onDateSelected.
                dialog.setCallback(this);
                dialog.setPastMonthsOnly(true);
                dialog.setFutureMonthsOnly(false);
                dialog.setIncludeCurrentMonth(false);
                dialog.setDayEnabled(false);
                dialog.show(v, yearsAndMonths);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(String[] date, View v) {
        // Needs at least a year string and a month string; anything shorter or empty is ignored,
        // as is any pick made while the visible page is refreshing.
        if (date == null || date.length < 2 || TextUtils.isEmpty(date[0]) || TextUtils.isEmpty(date[1])) {
            return;
        }
        if (isLoading()) {
            return;
        }
        try {
            // The +1 is undone by changeDate(true) below, so {"2020","5"} gives 6 and then 5. A
            // parse failure leaves the previous values in place but still steps back one month.
            mYear = Integer.parseInt(date[0]);
            mMonth = Integer.parseInt(date[1]) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        changeDate(true);
    }

    /**
     * 改变时间
     *
     * @param arrowState 箭头状态
     */
    private void changeDate(boolean arrowState) {
        // The upper year bound is the current year, and it never drops below MIN_YEAR.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (currentYear < MIN_YEAR) {
            currentYear = MIN_YEAR;
        }
        // A month of 0 or a year before MIN_YEAR is treated as invalid and reset: to December of
        // the previous year when mYear is above MIN_YEAR, otherwise to January of MIN_YEAR.
        boolean isNormal = mMonth != 0 && mYear >= MIN_YEAR;
        if (isNormal) {
            if (arrowState) {
                // Stepping back from January wraps to December of the year before, and the year
                // never drops under MIN_YEAR; for example, 2019/1 becomes 2018/12.
                mMonth--;
                if (mMonth < MIN_MONTH) {
                    mMonth = MONTHS_IN_YEAR;
                    mYear--;
                }
                if (mYear < MIN_YEAR) {
                    mYear = MIN_YEAR;
                }
            } else {
                // Stepping forward from December wraps to January of the next year, with the year
                // capped at the current year; for example, 2019/12 becomes 2020/1.
                mMonth++;
                if (mMonth > MONTHS_IN_YEAR) {
                    mMonth = MIN_MONTH;
                    mYear++;
                }
                if (mYear > currentYear) {
                    mYear = currentYear;
                }
            }
        } else {
            if (mYear > MIN_YEAR) {
                mYear--;
                mMonth = MONTHS_IN_YEAR;
            } else {
                mYear = MIN_YEAR;
                mMonth = MIN_MONTH;
            }
        }
        // Both fields start at 0, so the base month is fixed on the first call only; it marks
        // where the right arrow is disabled.
        if (mBaseYear == 0 || mBaseMonth == 0) {
            mBaseYear = mYear;
            mBaseMonth = mMonth;
        }
        updateDateText();
    }

    /**
     * 更新系统头中的时间文字
     */
    private void updateDateText() {
        // The month is not padded here, for example 2020年2月; the arrows and fragments are then
        // updated from the same values.
        mTvDate.setText(String.format("%s年%s月", mYear, mMonth));
        updateArrowState();
        updateFragmentsDate();
    }

    /**
     * 更新所有Fragment的数据
     */
    private void updateFragmentsDate() {
        // Nothing is pushed before initView creates the list.
        if (mFragments == null) {
            return;
        }
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentCarStatisticsData fragment = mFragments.get(i);
            if (fragment == null) {
                continue;
            }
            fragment.setAreaId(mAreaId);
            // Dates go out as yyyyMM with the month zero-padded: 2020 and 3 give 202003, while
            // 2020 and 11 give 202011.
            fragment.setDate(String.format("%s%s", mYear, mMonth < 10 ? String.format("0%s", mMonth) : mMonth));
            // Every page refreshes, not only the visible one.
            fragment.refreshList();
        }
    }

    /**
     * 是否在加载中
     */
    private boolean isLoading() {
        boolean isLoading = false;
        // Only the visible fragment's refresh flag counts. When it is set, a toast tells the user
        // that data is loading, so callers just return.
        FragmentCarStatisticsData fragmentCarStatisticsData = getCurrentFragment();
        if (fragmentCarStatisticsData != null && fragmentCarStatisticsData.isRefreshing()) {
            isLoading = true;
        }
        if (isLoading) {
            ToastUtils.show(this, "数据加载中...", R.mipmap.ic_warnning);
        }
        return isLoading;
    }

    /**
     * 更新日期处箭头的状态
     */
    private void updateArrowState() {
        // Left is disabled at January 2015, and right is disabled at the base month.
        mIvLeftArrow.setEnabled(!(mYear == MIN_YEAR && mMonth == MIN_MONTH));
        mIvRightArrow.setEnabled(!(mYear == mBaseYear && mMonth == mBaseMonth));
    }

    /**
     * 启动器
     */
    public static void start(Context context) {
        Intent i = new Intent();
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // finished before it is shown.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setClass(context, CarStatisticsDataActivity.class);
        context.startActivity(i);
    }
}
