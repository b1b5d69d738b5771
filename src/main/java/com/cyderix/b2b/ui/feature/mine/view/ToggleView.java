package com.cyderix.b2b.ui.feature.mine.view;

public interface ToggleView {

    /**
     * Sets the toggled state. No getter is declared.
     */
    void setToggled(boolean toggled);
}
