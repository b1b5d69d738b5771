/*
 * Feeds the inventory summary screen. The constructor immediately passes the logged-in staff
 * account detail to the view when it exists, so the view must already accept calls while the
 * presenter is being built. loadInventorySummary requests the summary for the given companyId only
 * while logged in, and passes accepted data to the view.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.InventorySummaryModel;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateTextCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.InventoryCallback;

/**
 * 库存汇总：加载库存汇总信息
 */
public class InventorySummaryPresenter implements EvaluateTextCallback{

    private InventoryCallback view;

    public InventorySummaryPresenter(InventoryCallback inventoryCallback) {
        this.view      = inventoryCallback;
        // The view is skipped if the login info is null or has no account detail.
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null ) {
            view.showInventoryStaff(entityLoginInfo.getPaiAccountDetail());
        }
    }

    @Override
    public void loadInventorySummary(String companyId, @NonNull RequestCallback callback) {
        // While logged out, no request is sent and neither callback nor the view is called.
        if(LoginGuard.isLoggedIn()) {
            ApiClient2.queryInventorySummary(companyId, new retrofit2.Callback<BaseModel<InventorySummaryModel>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseModel<InventorySummaryModel>> call, retrofit2.Response<BaseModel<InventorySummaryModel>> response) {
                    if (callback.onAccept(response.body()))
                        view.showInventorySummary(response.body().getData());
                }

                @Override
                public void onFailure(retrofit2.Call<BaseModel<InventorySummaryModel>> call, Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }
    }
}
