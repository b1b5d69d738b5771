/*
 * Presenter contract for loading one page of fund details; FundDetailPresenter passes listType
 * straight back to its view with the results.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.net.model.ReqFundDetailModel;
import com.cyderix.b2b.listener.RequestCallback;

public interface FundDetailContract extends BasePresenter {
    void loadFundDetail(@NonNull ReqFundDetailModel model, int listType, @NonNull RequestCallback callback);
}
