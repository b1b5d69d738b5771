package com.cyderix.b2b.ui.feature.mine.view;

/** The settings screen's view: the role of ToggleView, whose onLogoutResult leads here. */
public interface ISettingView extends ToggleView {

    /**
     * Result of the logout request.
     */
    void logOutResult(boolean isSuccess);

    @Override
    default void onLogoutResult(boolean success) {
        logOutResult(success);
    }
}
