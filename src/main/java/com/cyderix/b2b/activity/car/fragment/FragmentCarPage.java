/*
 * Abstract base for paged car-list fragments on top of a refreshable list fragment: subclasses
 * supply the adapter and the loadData request, while this class reads the list type from the
 * arguments, builds the tab title from that type and a count that is never below 0, and supplies
 * the empty-state text and icon. The count and the dataLoaded flag are shared state. initData
 * clears the flag, and every subclass load ends in refreshCount, which stores the count and sets
 * the flag. After that, becoming visible triggers autoRefresh, and a visible refresh posts a count
 * event on EventBus. removeCarById drops one row by id without reloading.
 */
package com.cyderix.b2b.activity.car.fragment;

import android.text.TextUtils;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.entity.EntityCarInfo;
import com.cyderix.b2b.net.entity.EntityEvent;

import de.greenrobot.event.EventBus;

/**
 * 车源列表基类Fragment 具体的数据请求交给子类去实现
 */
public abstract class FragmentCarPage extends BaseRefreshFragment {
    /**
     * 问题车源列表类型键值
     */
    public static final String PROBLEM_TYPE_KEY = "problem_type";
    /**
     * 车源类型
     */
    private int problemType;
    /**
     * 标签头显示的数字
     */
    private int tabIndex;
    /**
     * Sort value that subclass requests pass as their sort argument; it starts at 0 until
     * setSortType changes it.
     */
    public int sortType = 0;
    /**
     *是否已经加载过数据，或者是否已经显示
     */
    private boolean dataLoaded;

    @Override
    public BaseListAdapter createAdapter() {
        // Subclasses call this first only to cache problemType and then return their own adapter,
        // because the base returns null.
        if (getArguments() != null) {
            problemType = getArguments().getInt(PROBLEM_TYPE_KEY, 0);
        }
        return null;
    }

    @Override
    public void initData() {

        // Clearing the flag before the reload means the next refreshCount treats the coming
        // response as a first load: it stores the count without posting an event.
        dataLoaded = false;
        super.initData();
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    public int getProblemType() {
        // Re-reads the argument while the cached value is still 0, which covers calls such as
        // getTitle that arrive before createAdapter has cached it.
        if (problemType == 0 && getArguments() != null) {
            problemType = getArguments().getInt(PROBLEM_TYPE_KEY, 0);
        }
        return problemType;
    }

    /**
     * 获取标签头显示的数字内容
     *
     */
    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * 标签头数字内容，小于0时按0处理
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;

        // Negative counts are clamped, so setTabIndex(-3) stores 0 and the title shows (0).
        if (this.tabIndex < 0) {
            this.tabIndex = 0;
        }
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    public String getTitle() {
        // The parent title is discarded; only the formatted type label with the count is returned.
        super.getTitle();
        return formatTitle(getProblemType(), getTabIndex());
    }

    private String formatTitle(int proType, int count) {

        // This is the default label, and type 1 maps to it as well; any type outside -2, 1, 2, 3,
        // 4 and -16 also falls back to it, followed by the count in parentheses.
        String typeStr = "\u5728\u552e";
        switch (proType) {
            case -2:
                typeStr = "\u8349\u7a3f";
                break;
            case 2:
                typeStr = "\u8fc7\u671f";
                break;
            case 3:
                typeStr = "\u5f85\u5ba1";
                break;
            case 1:
                typeStr = "\u5728\u552e";
                break;
            case 4:
                typeStr = "\u5df2\u552e";
                break;
            case -16:
                typeStr = "\u95ee\u9898";
                break;
        }

        return String.format("%s\u8f66\u6e90(%s)", typeStr, count);
    }



    @Override
    public String getEmptyText() {
        return "\u5f53\u524d\u5206\u7c7b\u65e0\u76f8\u5173\u8f66\u6e90";
    }



    @Override
    public int getEmptyIcon() {
        return R.mipmap.car_none;
    }

    @Override
    public String getActionText() {
        return "";
    }

    /**
     * 根据ucarId移除list中相应的item
     */
    public void removeCarById(String ucarId) {
        // Does nothing before the adapter exists or when the id is empty.
        if (adapter == null || TextUtils.isEmpty(ucarId)) {
            return;
        }

        for (int i = 0; i < adapter.getDataCount(); i++) {
            EntityCarInfo model = (EntityCarInfo) adapter.getItem(i);

            // Null rows are skipped, and only the first match is removed; returning at once avoids
            // walking indices that shift after removeItem.
            if (model != null && ucarId.equals(model.getUcarID())) {
                adapter.removeItem(i);
                return;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only refreshes after a first load has completed, so showing the tab before any data has
        // arrived starts no extra refresh.
        if (isVisibleToUser && isDataLoaded()) {
            autoRefresh();
        }
    }

    public void refreshCount(int count) {
        // Before the first load the count is stored silently. After it, only a visible fragment
        // updates its count and posts the event, and it posts even when the count is unchanged.
        // For example, with the fragment loaded and visible, tabIndex 3 and count 5, the count is
        // set to 5 and the event is posted; a hidden fragment keeps 3.
        if (!isDataLoaded()) {
            setTabIndex(count);
        } else {
            if (getUserVisibleHint()) {
                if (count != tabIndex) {
                    setTabIndex(count);
                }

                EventBus.getDefault().post(new EntityEvent.
                        EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_COUNT));
            }
        }
        // Set on every call, so this first response marks the page as loaded.
        setDataLoaded(true);
    }
}
