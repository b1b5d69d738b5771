package com.cyderix.b2b.ui.feature.customer.contract;

/**
 * Contract for the buy-car demand form: the save result, save start and finish, and copying the
 * typed input into the demand.
 */
public interface CustomerListView {
    void showSaveResult(boolean success);
    void onSaveStart();
    void onSaveFinish();
    void copyInputToDemand();
}
