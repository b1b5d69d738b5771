// Stand-in for the app maker's private utility library (com.frame.core.ui.BaseView, not served by any
// registry): the three steps a screen runs once its layout exists. Written from base/BaseFragment.
package com.frame.core.ui;

import android.view.View;

public interface BaseView {

    void initView(View view);

    void initListeners();

    void loadData();
}
