package com.cyderix.b2b.ui.feature.mine.view;

public interface ToggleView {

    /**
     * Reports whether the logout request went through.
     */
    void onLogoutResult(boolean success);
}
