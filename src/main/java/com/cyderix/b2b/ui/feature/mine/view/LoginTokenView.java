/*
 * Adds a login-token result and queries for loading, refreshing and first-page state to the shared
 * code view.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.LoginTokenModel;

public interface LoginTokenView extends CommonView {

    void onLoginTokenResult(boolean success, LoginTokenModel loginTokenModel);

    boolean isLoading();

    boolean isRefreshing();

    boolean isFirstPage();
}
