package com.cyderix.b2b.ui.feature.mine.view;

public interface ISettingView {

    /**
     * Result of the logout request.
     */
    void logOutResult(boolean isSuccess);
}
