package com.cyderix.b2b.ui.feature.customer.contract;

/**
 * Extends BaseView. Each record callback takes a total, a tag and the page index of that record
 * list.
 */
public interface CustomerDetailView extends com.frame.core.base.BaseView {
    void showLoading();
    void hideLoading();
    void showFollowRecord(int total, String tag, int pageIndex);
    void showCallRecord(int total, String tag, int pageIndex);
    void showVisitRecord(int total, String tag, int pageIndex);
    void setRefreshing(boolean refresh);
    void setTabIndex(int index);
    void showTagRecord(int total, String tag, int pageIndex);
    void setEmptyState(boolean empty);
}
