/*
 * Base for the statistics pages. It holds the date string and area id that the activity pushes in,
 * maps the type code from the arguments to a page title, and builds each page's list adapter with
 * an optional header. Refresh and load-more are off, so data loads only through reload. reload is
 * called by the activity, or by setUserVisibleHint the first time the page becomes visible while
 * loaded is false; subclasses set loaded after a successful request.
 */
package com.cyderix.b2b.activity.tool.statistics;

import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.StatisticsDataAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;

public abstract class FragmentCarStatisticsData extends BaseRefreshFragment {
    public static final String TYPE_KEY = "statistics_type";

    private String date;

    private String areaId;

    private boolean loaded;

    private int statisticsType;

    @Override
    public BaseListAdapter initAdapter() {
        BaseListAdapter adapter;
        // Type 0 means there are no arguments or no TYPE_KEY, and getTitleByType maps it to an
        // empty title.
        if (getArguments() != null) {
            statisticsType = getArguments().getInt(TYPE_KEY, 0);
        }
        View headerView = getHeaderView();
        // The header is added before the adapter is created; a null header adds nothing.
        if (headerView != null) {
            mRecyclerView.addHeaderView(headerView);
        }

        adapter = createAdapter();

        return adapter;
    }



    public BaseListAdapter createAdapter() {
        return new StatisticsDataAdapter(getActivity());
    }
    public abstract View getHeaderView();

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public int getStatisticsType() {
        // Reads the type lazily, so getTitle works even before initAdapter has run.
        if (statisticsType == 0 && getArguments() != null) {
            statisticsType = getArguments().getInt(TYPE_KEY, 0);
        }
        return statisticsType;
    }


    //region 继承函数
    @Override
    public String getTitle() {
        // The base title is discarded; the title comes only from the type code.
        super.getTitle();
        return getTitleByType(getStatisticsType());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips the load when the view is not created yet or a successful load has already
        // happened.
        if (isVisibleToUser && !loaded && getView() != null) {// 首次可见且未加载过时加载数据
            reload();
        }
    }
    //endregion


    //region 私有函数
    private String getTitleByType(int type) {
        // Unknown codes give an empty title, which updateTitleBar treats as leaving the centre
        // title unchanged.
        String title = "";
        switch (type) {
            case 2901:
                title = "全国二手车分布图";
                break;
            case 2902:
                title = "二手车按品牌统计";
                break;
            case 2903:
                title = "二手车按价格统计";
                break;
            case 2904:
                title = "二手车按车龄统计";
                break;
            case 2905:
                title = "二手车按级别统计";
                break;
            case 2906:
                title = "二手车按国别统计";
                break;
            case 2907:
                title = "二手车其他分布";
                break;
        }
        return title;
    }
    //endregion

    //region notesParams
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public String getHintText() {// 无需提示语
        return "";
    }

    @Override
    public String getEmptyText() {
        return "当前分类无相关车源";
    }

    @Override
    public int getEmptyImageRes() {
        return R.mipmap.car_none;
    }
    //endregion

    //region helper
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
    //endregion
}
