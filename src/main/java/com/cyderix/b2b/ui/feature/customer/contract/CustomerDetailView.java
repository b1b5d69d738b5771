package com.cyderix.b2b.ui.feature.customer.contract;

/**
 * Extends BaseView. The title bar's items: each item setter takes the style code (TitleBarView's
 * LEFT_*, CENTER_*, RIGHT_*), a text and an icon.
 */
public interface CustomerDetailView extends com.frame.core.base.BaseView {
    void showLoading();
    void hideLoading();
    void setLeftItem(int type, String text, int icon);
    void setRightItem(int type, String text, int icon);
    void setCenterItem(int type, String text, int icon);
    void setRefreshing(boolean refresh);
    void setTabIndex(int index);
    void setRightSecondItem(int type, String text, int icon);
    void setEmptyState(boolean empty);
}
