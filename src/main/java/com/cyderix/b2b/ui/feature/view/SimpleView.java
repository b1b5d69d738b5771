/*
 * Presenter contract that only shows and hides a progress indicator.
 */
package com.cyderix.b2b.ui.feature.view;

import com.frame.core.base.BasePresenter;

public interface SimpleView extends BasePresenter {
    void showProgress();
    void hideProgress();
}
