/*
 * Empty-state content and refresh or load-more entry points shared by both list bases.
 */
package com.cyderix.b2b.base;

/**
 * 作为刷新类接口，辅助刷新列表
 */
public interface RefreshableListView {

    String getEmptyText();

    int getEmptyIconRes();

    String getEmptySubText();

    void onRefresh();

    void onLoadMore();
}
