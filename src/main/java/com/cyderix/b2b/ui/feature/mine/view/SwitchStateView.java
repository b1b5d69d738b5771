package com.cyderix.b2b.ui.feature.mine.view;

/**
 * The switch state and its enabled flag are set independently.
 */
public interface SwitchStateView {

    void setSwitchOn(boolean on);

    void setSwitchEnabled(boolean enable);
}
