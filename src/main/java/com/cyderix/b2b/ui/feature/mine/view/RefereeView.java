package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.RefreesData;

import java.util.List;

/**
 * Extends CommonView with referee results and state queries for paging, search and selection.
 */
public interface RefereeView extends CommonView {

    void showReferees(List<RefreesData> refereeList);

    void onRefereeResult(boolean success, BaseModel entity);

    boolean isLoading();

    boolean isFirstPage();

    boolean isLastPage();

    boolean isRefreshing();

    boolean isSearchMode();

    boolean isSelectMode();
}
