/*
 * Submits a follow-up record for a customer. submitFollow validates through the view, has the view
 * build the request from the follow model, and sends it. On success it reports to the view and
 * posts a follow refresh event.
 */
package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import retrofit2.Callback;
import retrofit2.Call;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ReqFollowModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerFollowView;
import com.cyderix.b2b.ui.feature.customer.view.FollowView;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

/**
 * 跟进记录
 */
public class FollowPresenter implements FollowView {
    //region 属性
    private CustomerFollowView view;
    /**
     * Stays null until getFollowModel is first called.
     */
    private ReqFollowModel followModel;

    /**
     * Creates the model on first use and returns the same instance after that.
     */
    public ReqFollowModel getFollowModel() {
        if (followModel == null) {
            followModel = new ReqFollowModel();
        }
        return followModel;
    }

    //endregion
    public FollowPresenter(CustomerFollowView view) {
        this.view = view;
    }

    //region 网络请求

    /**
     * 提交跟进记录
     */
    @Override
    public void submitFollow(@NonNull final RequestCallback callback) {
        if (view.isFollowValid()) {
            // The loading dialog shows before the request is sent.
            view.onFollowStart();
            // The view receives the followModel field as is, which is null if getFollowModel was
            // never called.
            ApiClient2.addFollowRecord(view.buildFollowRequest(followModel), new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    // Rejected responses report nothing to the view; network failures report
                    // false.
                    if (callback.onAccept(response.body())) {
                        view.showFollowResult(true);
                        // Posted only after an accepted submit.
                        EventBus.getDefault().post(new EventModel.EventDoFollowRefresh());
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable tr) {
                    callback.onError(tr);
                    view.showFollowResult(false);
                }
            });
        }
    }

    //endregion
}
