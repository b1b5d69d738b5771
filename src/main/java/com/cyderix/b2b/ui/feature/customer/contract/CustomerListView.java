package com.cyderix.b2b.ui.feature.customer.contract;

/**
 * Contract for the list screen: refresh state, paging, loaded and empty cases.
 */
public interface CustomerListView {
    void setListRefreshing(boolean refreshing);
    void loadMore();
    void onListLoaded();
    void showListEmpty();
}
