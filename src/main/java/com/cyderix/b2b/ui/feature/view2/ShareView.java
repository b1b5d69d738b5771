/*
 * Two callbacks: showShareCar receives the ShareCarModel to display; onRequestStart carries no
 * data.
 */
package com.cyderix.b2b.ui.feature.view2;

import com.cyderix.b2b.net.model.ShareCarModel;

/**
 * 车源分享界面接口
 */
public interface ShareView {

    void showShareCar(ShareCarModel model);


    void onRequestStart();
}
