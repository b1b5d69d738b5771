package com.cyderix.b2b.ui.feature.mine.view;

/**
 * The profile screen's view: loading shown (onRequestStart) and hidden, and the save and unbind results.
 */
public interface SwitchView {

    void onRequestStart();

    void dismissLoading();

    void onSaveResult(boolean success);

    void onUnbindResult(boolean success);
}
