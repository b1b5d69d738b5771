package com.cyderix.b2b.ui.feature.customer.contract;

/**
 * Contract for the sell-car demand form: save start and finish, the save result, and copying the
 * typed input into the demand.
 */
public interface CustomerPageView {
    void showSaveResult(boolean success);
    void onSaveStart();
    void copyInputToDemand();
    void onSaveFinish();
}
