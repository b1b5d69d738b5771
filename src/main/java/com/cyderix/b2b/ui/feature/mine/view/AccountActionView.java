package com.cyderix.b2b.ui.feature.mine.view;

/**
 * Covers one account action from start to end: input, status, progress and result.
 */
public interface AccountActionView {

    void showSuccess();

    void showError(String message);

    void clearInput();

    void enableSubmit();

    void showStatus(int status, String message);

    void showTitle(String s);

    void showMessage(String message);

    void showHint(String hint);

    void showNotice(String notice);

    void hideProgress();

    void showProgress(int averagePercent);
}
