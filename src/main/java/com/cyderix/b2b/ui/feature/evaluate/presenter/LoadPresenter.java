/*
 * When created, shows the signed-in account's staff details, if the application has them.
 * loadStatusCounts requests key-value pairs and passes accepted data to showStatusCounts.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateInputCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.StaffInfoCallback;

import java.util.List;

public class LoadPresenter implements EvaluateInputCallback {
    private StaffInfoCallback view;
    public LoadPresenter(StaffInfoCallback v){
        view = v;
        // Runs inside the constructor, so the view must be ready for showStaffInfo before this
        // presenter is returned. Nothing is shown when the login info or its account detail is
        // null.
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if(null!=loginInfo && null!=loginInfo.getPaiAccountDetail()){
            view.showStaffInfo(loginInfo.getPaiAccountDetail());
        }
    }

    @Override
    public void loadStatusCounts(String companyId, @NonNull final RequestCallback callback) {
        // The company id is sent as the type. An accepted response's data is passed on as is and may
        // be null.
        ApiClient2.queryKeyValuesByType(companyId, new retrofit2.Callback<BaseModel<List<KeyValueModel>>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<List<KeyValueModel>>> call, retrofit2.Response<BaseModel<List<KeyValueModel>>> response) {
                // Only a body approved by callback.onAccept reaches the view.
                if(callback.onAccept(response.body())){
                    view.showStatusCounts(response.body().getData());
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel<List<KeyValueModel>>> call, Throwable t) {
                // failures are ignored
            }
        });
    }
}
