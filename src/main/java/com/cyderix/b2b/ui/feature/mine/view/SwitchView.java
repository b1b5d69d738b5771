package com.cyderix.b2b.ui.feature.mine.view;

/**
 * Declares the same switch setters as SwitchStateView, plus the showLoading4/dismiss2 pair.
 */
public interface SwitchView {

    void showLoading4();

    void dismiss2();

    void setSwitchOn(boolean on);

    void setSwitchEnabled(boolean enable);
}
