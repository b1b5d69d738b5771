/*
 * Shows monthly used-car statistics in seven tabbed pages, one fragment per statistics type, with
 * a month selector and an area selector shared by all pages. initView, initListener and initData
 * build the pager, tabs and listeners, then fix the latest selectable month and the starting area.
 * Each month change, from the arrows or the date dialog, goes through shiftMonth and refreshDate,
 * and each area change goes through onActivityResult. Both paths end in refreshFragments, which
 * pushes the same area id and year-month string into all fragments and reloads them. Tab switches
 * only restyle the tabs and the title bar.
 */
package com.cyderix.b2b.activity.tool.statistics;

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
import com.cyderix.b2b.adapter.MFragmentPagerAdapterEnhance;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityAreaSelect;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.util.ViewClickListener;
import com.cyderix.b2b.util.ViewFinder;
import com.cyderix.b2b.widget.MViewPager;
import com.cyderix.b2b.widget.DatePickerDialog;
import com.cyderix.commonlib.ui.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 二手车大数据
 */
public class CarStatisticsDataActivity extends CustomBaseActivity implements
        ViewPager.OnPageChangeListener, DatePickerDialog.OnDateSelectListener {
    // region 常量
    private final int REQUEST_AREA_SELECT = 6601;
    /**
     * Navigation never goes below January of this year: the left arrow is disabled there and the
     * date dialog lists no earlier year.
     */
    private final int MIN_YEAR = 2015;// 可访问的最小年份
    private final int MIN_MONTH = 1;// 可访问的最小月份
    private final int MAX_MONTH = 12;// 可访问的最大月份
    // endregion

    // region 控件变量
    @Bind(R.id.statistics_data_tab_layout)
    TabLayout mTabBar;

    @Bind(R.id.statistics_data_iv_left_arrow)
    ImageView mIvLeftArrow;// 前一月

    @Bind(R.id.statistics_data_tv_date)
    TextView mTvDate;// 当前年月

    @Bind(R.id.statistics_data_iv_right_arrow)
    ImageView mIvRightArrow;// 后一月

    @Bind(R.id.statistics_data_vp)
    MViewPager mPager;
// endregion

    // region 私有变量
    private String areaId;
    private String areaName;
    /**
     * Seven titles, in the same order as the seven fragments added in initData.
     */
    private String[] tabTitles = {"全国", "品牌", "价格", "车龄", "级别", "国别", "其他"};
    private int currentPosition = 0;// 当前选中的位置
    /**
     * Set once, by the first shiftMonth call, to the month before the calendar month at start; it
     * caps forward navigation and the date dialog.
     */
    private int baseYear;// 最新可选年份
    private int baseMonth;// 最新可选月份
    private int year;// 当前选择的年份
    private int month;// 当前选择的月份
    private MFragmentPagerAdapterEnhance pagerAdapter;
    private ArrayList<FragmentCarStatisticsData> statisticsFragments;
    // endregion

    //region 必须重载的函数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_statistics_data);
        setLeftActionBar(1012, null, 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        statisticsFragments = new ArrayList<>();
        mPager.setScanScroll(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        mTvDate.setOnClickListener(this);
        // Arrow clicks are ignored while the visible fragment is still loading; isLoading shows a
        // toast in that case.
        mIvLeftArrow.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!isLoading()) {
                    shiftMonth(true);
                }
            }
        });
        mIvRightArrow.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!isLoading()) {
                    shiftMonth(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = new Bundle();
        // Each fragment gets a distinct type code, which the base class maps to its title; the
        // price and level fragment classes each serve two codes.
        bundle.putInt(FragmentCarStatisticsData.TYPE_KEY, 2901);
        statisticsFragments.add(FragmentCountryWideStatisticsData.newInstance(bundle));
        bundle = new Bundle();
        bundle.putInt(FragmentCarStatisticsData.TYPE_KEY, 2902);
        statisticsFragments.add(FragmentBrandStatisticsData.newInstance(bundle));
        bundle = new Bundle();
        bundle.putInt(FragmentCarStatisticsData.TYPE_KEY, 2903);
        statisticsFragments.add(FragmentPriceStatisticsData.newInstance(bundle));
        bundle = new Bundle();
        bundle.putInt(FragmentCarStatisticsData.TYPE_KEY, 2904);
        statisticsFragments.add(FragmentPriceStatisticsData.newInstance(bundle));
        bundle = new Bundle();
        bundle.putInt(FragmentCarStatisticsData.TYPE_KEY, 2905);
        statisticsFragments.add(FragmentLevelStatisticsData.newInstance(bundle));
        bundle = new Bundle();
        bundle.putInt(FragmentCarStatisticsData.TYPE_KEY, 2906);
        statisticsFragments.add(FragmentLevelStatisticsData.newInstance(bundle));
        bundle = new Bundle();
        bundle.putInt(FragmentCarStatisticsData.TYPE_KEY, 2907);
        statisticsFragments.add(FragmentOtherStatisticsData.newInstance(bundle));

        pagerAdapter = new MFragmentPagerAdapterEnhance(getSupportFragmentManager());
        pagerAdapter.setItems(statisticsFragments, tabTitles);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(currentPosition);
        // A limit equal to the page count keeps all seven pages alive, so reloading every fragment
        // on a month or area change also reaches pages that are not shown.
        mPager.setOffscreenPageLimit(statisticsFragments.size());
        mTabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabBar.setupWithViewPager(mPager);
        // Custom tab views are installed here; updateTab looks for its title text and flag inside
        // them, so it does nothing before this loop runs.
        for (int i = 0; i < mTabBar.getTabCount(); i++) {
            mTabBar.getTabAt(i).setCustomView(pagerAdapter.createTabView(this, i));
        }
        updateTitleBar(currentPosition, getCurrentTitle(), areaName);
        setTabSelected(currentPosition, true);
        // Starting from the current calendar month, shiftMonth(true) steps back one month. Because
        // baseYear and baseMonth are still 0, that call also records the result as the latest
        // selectable month: month 1 of year Y becomes month 12 of Y-1, and that becomes the base.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        shiftMonth(true);
        // 初始化选中区域
        EntityLoginInfo areaInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // The area is read after shiftMonth, whose refresh has already reloaded the fragments with
        // areaId still unset; the refreshDate below reloads them again with the area.
        if (areaInfo != null && areaInfo.getAccountContent() != null) {
            areaName = areaInfo.getAccountContent().getPvcName();
            areaId = areaInfo.getAccountContent().getPvcId();
        }
        // 更新界面数据
        refreshDate();
    }
    //endregion

    // region 私有函数
    private FragmentCarStatisticsData getCurrentFragment() {
        // Returns null when the list is absent or the position is outside it, so callers check
        // before use.
        return statisticsFragments != null && currentPosition >= 0
                && currentPosition < statisticsFragments.size() ? statisticsFragments
                .get(currentPosition) : null;
    }

    /**
     * 获取当前TAB的标题
     */
    public String getCurrentTitle() {
        return getCurrentFragment() != null ? getCurrentFragment().getTitle() : "";
    }

    /**
     * TAB选中状态
     */
    private void setTabSelected(int pos, boolean selected) {
        updateTab(pos, selected, false, null);
    }

    /**
     * 更新TAB
     */
    private void updateTab(int pos, boolean selected, boolean isNew, String typeTitle) {
        // Out-of-range positions and tabs without a custom view are skipped without effect.
        if (mTabBar != null && pos >= 0 && pos <= mTabBar.getTabCount() - 1) {
            View customView = mTabBar.getTabAt(pos).getCustomView();// 获取定制的TAB
            if (customView != null) {
                TextView tvTabTitle = (TextView) ViewFinder.find(customView, R.id.item_tab_layout_tv_title);
                View vFlag = ViewFinder.find(customView, R.id.item_tab_layout_v_flag);
                if (vFlag != null && tvTabTitle != null) {
                    // The flag shows only when isNew is true; the only caller, setTabSelected,
                    // passes false, so it stays hidden.
                    vFlag.setVisibility(isNew ? View.VISIBLE : View.GONE);
                    tvTabTitle.setTextColor(getResources().getColor(selected ? R.color.blue_2
                            : R.color.gray_1));
                    // An empty typeTitle leaves the current tab text unchanged.
                    if (!TextUtils.isEmpty(typeTitle)) {
                        tvTabTitle.setText(typeTitle);
                    }
                }
            }
        }
    }

    /**
     * 更新TITLE
     */
    private void updateTitleBar(int pos, String title, String area) {
        if (!TextUtils.isEmpty(title)) {
            setCenterActionBar(1031, title, 0);
        }
        // Position 0 gets the right action bar setting without area text, while other positions
        // show the area name. An empty area leaves the right bar as it was.
        if (pos >= 0) {
            if (pos == 0) {
                setRightActionBar(1099, null, 0);
            } else {
                if (!TextUtils.isEmpty(area)) {
                    setRightActionBar(1023, area, 0);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful area selection that carries data is handled; a null extra leaves the
        // area unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_AREA_SELECT:
                    EntityAreaSelect selectResult = (EntityAreaSelect) data
                            .getSerializableExtra("area_select_key");
                    if (selectResult != null) {
                        areaName = selectResult.getName();
                        areaId = selectResult.getId();
                        updateTitleBar(currentPosition, getCurrentTitle(), areaName);
                        // Only the fragments are reloaded with the new area; the selected month
                        // stays.
                        refreshFragments();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRightActionBarClick() {
        // The picker's answer comes back through onActivityResult under REQUEST_AREA_SELECT.
        SelectAreaActivity.start(this, REQUEST_AREA_SELECT);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // CLEAR_TOP closes the activities above an existing instance of this screen in the task
        // instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarStatisticsDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Clears the highlight of the previous tab before highlighting the new one; when the same
        // page is selected again, only the highlight is reapplied.
        if (currentPosition != position) {
            setTabSelected(currentPosition, false);
        }
        setTabSelected(position, true);
        currentPosition = position;
        updateTitleBar(currentPosition, getCurrentTitle(), areaName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.statistics_data_tv_date:
                // Years are listed newest first, from the current calendar year down to MIN_YEAR;
                // if the current year is MIN_YEAR + 2, the list has three entries.
                int curYear = Calendar.getInstance().get(Calendar.YEAR);
                List<String> list = new ArrayList<>();
                while (curYear >= MIN_YEAR) {
                    list.add(curYear + "");
                    curYear--;
                }
                DatePickerDialog dialog = new DatePickerDialog(this);
                dialog.setOnDateSelectListener(this);
                dialog.setMonthVisible(true);
                dialog.setDayVisible(false);
                dialog.setHourVisible(false);
                dialog.setMinuteVisible(false);
                dialog.show(view, list);
                break;
        }
    }

    @Override
    public void onDateSelected(String[] yearOrMonth, View rootView) {
        // Ignored unless both the year and month strings are present and the visible fragment is
        // idle.
        if (yearOrMonth != null && yearOrMonth.length >= 2 && !TextUtils.isEmpty(yearOrMonth[0])
                && !TextUtils.isEmpty(yearOrMonth[1])&&!isLoading()) {
            try {
                // month is set one above the picked value because shiftMonth(true) below subtracts
                // one again: picking Y and 5 sets month to 6, and the shift lands on month 5 of Y.
                // If parsing throws, fields already assigned keep their new value and the others
                // keep their old one.
                year = Integer.parseInt(yearOrMonth[0]);
                month = Integer.parseInt(yearOrMonth[1]) + 1;
            } catch (Exception ignore) {
            }
            // A pick later than the base is pulled back to the base. With base month 6 of Y,
            // picking Y and 8 gives month 9; 8 > 6, so month becomes 7 and the shift lands on 6 of
            // Y.
            if (year > baseYear || (year == baseYear && month - 1 > baseMonth)) {
                year = baseYear;
                month = baseMonth + 1;
            }
            shiftMonth(true);
        }
    }

    /**
     * @param isPre true向前一月,false向后一月
     */
    private void shiftMonth(boolean isPre) {
        // Forward steps may not pass the current calendar year, which itself is raised to MIN_YEAR
        // if it is lower.
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        Calendar.getInstance().get(Calendar.MONTH);
        curYear = curYear < MIN_YEAR ? MIN_YEAR : curYear;

        // Normal path: step one month, wrapping from 1 back to 12 of the previous year or from 12
        // forward to 1 of the next. Going back, the year is held at MIN_YEAR; going forward, it is
        // held at curYear.
        if ((month != 0 && year >= MIN_YEAR)) {
            if (isPre) {// 前一月
                month -= 1;
                if (month < 1) {
                    month = MAX_MONTH;
                    year -= 1;
                }
                if (year < MIN_YEAR) {
                    year = MIN_YEAR;
                }
            } else {// 后一月
                month += 1;
                if (month > MAX_MONTH) {
                    month = MIN_MONTH;
                    year += 1;
                }
                if (year > curYear) {
                    year = curYear;
                }
            }
        } else {
            // Fallback when month is 0 or the year is below MIN_YEAR: move to December of the
            // previous year while year is above MIN_YEAR, otherwise to January of MIN_YEAR.
            if (year > MIN_YEAR) {
                year -= 1;
                month = MAX_MONTH;
            } else {
                year = MIN_YEAR;
                month = MIN_MONTH;
            }
        }
        // The first call, from initData, leaves year at least MIN_YEAR and month between 1 and 12,
        // so later calls never move the base.
        if (baseYear == 0 || baseMonth == 0) {
            baseYear = year;
            baseMonth = month;
        }
        // 刷新UI
        refreshDate();
    }

    private void refreshDate() {
        // The label shows the month unpadded, so month 3 appears as 3; only the request string in
        // refreshFragments pads it.
        mTvDate.setText(String.format("%s年%s月", year, month));
        updateArrowState();
        // 刷新统计界面
        refreshFragments();
    }

    private void refreshFragments() {
        // Every fragment is reloaded, not only the visible one, each with the same area and date.
        if (statisticsFragments != null) {
            for (int i = 0; i < statisticsFragments.size(); i++) {
                FragmentCarStatisticsData statisticsFragment = statisticsFragments.get(i);
                if (statisticsFragment != null) {
                    statisticsFragment.setAreaId(areaId);
                    // The request date is the year followed by a two-digit month: month 3 gives
                    // the year then 03, and month 11 gives the year then 11.
                    statisticsFragment.setDate(String.format("%s%s", year,
                            month < 10 ? String.format("0%s", month) : month));
                    statisticsFragment.reload();
                }
            }
        }
    }

    /**
     * 数据正在加载中
     */
    private boolean isLoading() {
        // Only the visible fragment is checked; the toast tells the user why the action was
        // refused.
        boolean isloading = getCurrentFragment() != null && getCurrentFragment().isLoading();
        if (isloading) {
            ToastUtils.show(this, "数据加载中...", R.mipmap.ic_warnning);
        }
        return isloading;
    }

    /**
     * 更新左右箭头状态
     */
    private void updateArrowState() {
        // Left is disabled exactly at MIN_YEAR and MIN_MONTH; right is disabled exactly at the
        // base month, the latest one reachable.
        mIvLeftArrow.setEnabled(year != MIN_YEAR || month != MIN_MONTH);
        mIvRightArrow.setEnabled(year != baseYear || month != baseMonth);
    }
    // endregion
}
