package com.cyderix.b2b.ui.feature.mine.view;

/**
 * Covers the user-info edits: loading, the updated field and each shown value.
 */
public interface AccountActionView {

    void showLoading();

    void showNickname(String nickname);

    void clearInput();

    void enableSubmit();

    void showStatus(int status, String message);

    void showSignature(String s);

    void showGender(String gender);

    void showPicture(String url);

    void showOccupation(String occupation);

    void hideLoading();

    void onFieldUpdated(int action);
}
