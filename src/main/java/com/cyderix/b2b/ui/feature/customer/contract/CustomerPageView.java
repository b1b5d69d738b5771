package com.cyderix.b2b.ui.feature.customer.contract;

/**
 * Contract for the page screen: loading state, loaded, empty and refresh.
 */
public interface CustomerPageView {
    void setPageLoading(boolean loading);
    void onPageLoaded();
    void showPageEmpty();
    void refreshPage();
}
