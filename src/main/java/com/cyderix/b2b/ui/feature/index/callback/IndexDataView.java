/*
 * Callbacks through which the home screen receives its data: a page of list items, banner and
 * middle ads, the rush-to-buy block, and popular options.
 */
package com.cyderix.b2b.ui.feature.index.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.RushToBuyModel;

import java.util.List;

public interface IndexDataView {

    void showIndexItems(int page, int pageSize, @NonNull List data);

    void showAd(AdInfoModel model);

    void showRushToBuy(RushToBuyModel model);

    void showPopularOptions(List<PopularOptionsModel> models);
}
