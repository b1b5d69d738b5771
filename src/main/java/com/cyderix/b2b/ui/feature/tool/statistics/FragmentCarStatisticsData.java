/*
 * Shared base for the seven statistics pages. Each page reads its type code from its arguments,
 * takes its title from that code, and shows a single list without paging. The activity sets the
 * date and area id and calls refreshList. onRefresh raises mRefreshing, and onAccept, onReject and
 * onError lower it; the activity reads it through isRefreshing to block date changes. A page also
 * refreshes whenever it becomes visible, until a subclass calls setDataLoaded(true).
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.ApiResult;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.ui.feature.tool.adapter.StatisticsTextAdapter;

/**
 * 描述：车源统计数据拆分页面（全国、品牌、价格、车龄、级别、国别、其他）
 */
public abstract class FragmentCarStatisticsData extends BaseRefreshFragment {
    /** Bundle传值命名key（统计的类型值） */
    public static final String KEY_STATISTICS_TYPE = "statistics_type";
    /** 数据的日期 */
    private String mDate;
    /** 区域id */
    private String mAreaId;
    /** 统计的类型值 */
    private int mStatisticsType;
    /** 数据是否已加载 */
    private boolean mDataLoaded;
    /** 请求是否进行中 */
    private boolean mRefreshing;

    @Override
    public boolean isLoadMoreEnabled() {
        // Load more and auto refresh are both off, so refreshes come only from the activity and
        // from setUserVisibleHint.
        return false;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    /**
     * Default adapter for pages that do not supply their own; the brand page overrides it to show
     * placeholder rows.
     */
    public BaseRecyclerAdapter createStatisticsAdapter() {
        return new StatisticsTextAdapter(getActivity());
    }

    /**
     * 列表的头部View，返回null时不添加
     */
    public abstract View getHeaderView();

    @Override
    public BaseRecyclerAdapter createAdapter() {
        if (getArguments() != null) {
            // The type code is read here and also lazily in getStatisticsType; without arguments
            // it stays 0.
            mStatisticsType = getArguments().getInt(KEY_STATISTICS_TYPE, 0);
        }

        // A header is added only when the subclass returns one.
        if (getHeaderView() != null) {
            mRecyclerView.addHeaderView(getHeaderView());
        }

        BaseRecyclerAdapter adapter = createStatisticsAdapter();
        return adapter;
    }

    /**
     * 获得统计类型（全国\品牌\价格...）
     */
    public int getStatisticsType() {
        // 0 means the code has not been read yet, so it is read from the arguments here, since
        // getPageName can run before createAdapter.
        if (mStatisticsType == 0) {
            if (getArguments() != null) {
                mStatisticsType = getArguments().getInt(KEY_STATISTICS_TYPE, 0);
            }
        }
        return mStatisticsType;
    }

    @Override
    public String getPageName() {
        // The base name is discarded, and the title comes from the type code instead.
        super.getPageName();
        return getStatisticsTitle(getStatisticsType());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps refreshing on each visible hint until a successful load marks the data as loaded.
        if (isVisibleToUser && !mDataLoaded) {
            refreshList();
        }
    }

    /**
     * 获得列表的标题
     *
     * @param listType 统计页面类型
     */
    private String getStatisticsTitle(int listType) {
        String title = "";
        // Codes 2901 to 2907 map to the seven page titles in tab order. Any other code gives an
        // empty title, and the activity then leaves its centre title unchanged.
        switch (listType) {
            case 2901: {
                title = "全国二手车分布图";
                break;
            }
            case 2902: {
                title = "二手车按品牌统计";
                break;
            }
            case 2903: {
                title = "二手车按价格统计";
                break;
            }
            case 2904: {
                title = "二手车按车龄统计";
                break;
            }
            case 2905: {
                title = "二手车按级别统计";
                break;
            }
            case 2906: {
                title = "二手车按国别统计";
                break;
            }
            case 2907: {
                title = "二手车其他分布";
                break;
            }
            default:
                break;
        }
        return title;
    }

    @Override
    public String getEmptyText() {
        return "当前分类无相关车源";
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.icon_empty;
    }

    @Override
    public String getEmptySubText() {
        return "";
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getAreaId() {
        return mAreaId;
    }

    public void setAreaId(String areaId) {
        this.mAreaId = areaId;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.mDataLoaded = dataLoaded;
    }

    /**
     * 是否在加载中: from a refresh until its answer (or error) arrives
     */
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public void onRefresh() {
        // Set before the request starts; onAccept, onReject and onError each clear it, so a
        // request ending in any of them unblocks the activity's date controls.
        mRefreshing = true;
        super.onRefresh();
    }

    @Override
    public boolean onAccept(ApiResult result) {
        mRefreshing = false;
        return super.onAccept(result);
    }

    @Override
    public boolean onReject(ApiResult result) {
        mRefreshing = false;
        return super.onReject(result);
    }

    @Override
    public void onError(Throwable e) {
        mRefreshing = false;
        super.onError(e);
    }
}
