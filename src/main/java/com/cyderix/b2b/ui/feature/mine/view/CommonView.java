package com.cyderix.b2b.ui.feature.mine.view;

/**
 * Shared base for LoginTokenView, RegisterView and RefereeView.
 */
public interface CommonView {

    void showEmpty();

    void hideEmpty();

    void showMessage(String error);

    void onTimeUpdated(long millis);

    void setRefreshing(boolean refreshing);

    boolean isActive();

    boolean isVisible();
}
