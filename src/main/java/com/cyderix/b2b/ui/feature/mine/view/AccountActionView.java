package com.cyderix.b2b.ui.feature.mine.view;

/**
 * Covers the user-info edits: loading, the updated field and each shown value.
 */
public interface AccountActionView {

    void showLoading();

    void showNickname(String message);

    void clearInput();

    void enableSubmit();

    void showStatus(int status, String message);

    void showSignature(String s);

    void showGender(String message);

    void showPicture(String hint);

    void showOccupation(String notice);

    void hideLoading();

    void onFieldUpdated(int averagePercent);
}
