/*
 * Delivers the list of advert models to the view for display.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.AdModel;

import java.util.List;

public interface AdListCallback {
    /**
     * 展示广告数据
     */
    void showAdList(List<AdModel> data);
}
