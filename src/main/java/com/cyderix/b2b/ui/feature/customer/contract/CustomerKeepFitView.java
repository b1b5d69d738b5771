package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.KeepFitHistoryModel;

import java.util.List;

/**
 * Contract for keep-fit queries and their history. History arrives with the total, the refresh
 * load type and the list; a query's outcome arrives as a status and a message.
 */
public interface CustomerKeepFitView {

    void showKeepFitHistory(int totalPage, int loadType, List<KeepFitHistoryModel> list);

    boolean isKeepFitValid(String vin);

    void showQueryResult(String status, String message);
}
