package com.cyderix.b2b.ui.feature.mine.view;

/**
 * The base-info form's view: the submit and the update (save) results.
 */
public interface SwitchStateView {

    void onSubmitResult(boolean success);

    void onSaveResult(boolean success);
}
