package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.KeepFitHistoryModel;

import java.util.List;

/**
 * Contract for keep-fit history. History arrives with page size, total page count and the list.
 */
public interface CustomerKeepFitView {

    void showKeepFitHistory(int pageSize, int totalPage, List<KeepFitHistoryModel> list);

    boolean isKeepFitValid(String remark);

    void setKeepFitDate(String nextDate, String todayDate);
}
