package com.cyderix.b2b.ui.feature.mine.view;

public interface AccountInfoView {

    void showLoading4();

    void dismiss2();

    /**
     * Sets both fields at once, while showName and showPhone each update one.
     */
    void showAccountInfo(String name, String phone);

    void showName(String name);

    void showPhone(String phone);
}
