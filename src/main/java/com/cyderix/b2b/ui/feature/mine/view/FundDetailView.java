/*
 * Delivers one page of fund details with its total pages, page number and load type.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.FundDetailListModel;

import java.util.List;

public interface FundDetailView {

    void sendResultMessage(int totalPage, int pageNo, int loadType, List<FundDetailListModel> results);
}
