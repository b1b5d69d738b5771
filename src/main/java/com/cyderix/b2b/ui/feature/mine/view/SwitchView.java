package com.cyderix.b2b.ui.feature.mine.view;

/**
 * The profile screen's view: loading shown (dismiss2) and hidden, and the save and unbind results.
 */
public interface SwitchView {

    void dismiss2();

    void dismissLoading();

    void onSaveResult(boolean success);

    void onUnbindResult(boolean success);
}
