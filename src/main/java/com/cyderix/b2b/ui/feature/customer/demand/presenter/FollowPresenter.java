package com.cyderix.b2b.ui.feature.customer.demand.presenter;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ReqFollowModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerFollowView;
import com.cyderix.b2b.ui.feature.customer.view.FollowView;

import de.greenrobot.event.EventBus;

import e.m;

/**
 * 跟进记录
 */
public class FollowPresenter implements FollowView {
    //region 属性
    private CustomerFollowView view;
    private ReqFollowModel followModel;

    /**
     * Creates the model on first use. submitFollow reads the field directly, so buildFollowRequest
     * gets null unless this ran first.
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
    public void submitFollow(@z final RequestCallback callback) {
        // Nothing is sent when the view reports the input invalid.
        if (view.isFollowValid()) {
            // The dialog closes before the request is sent.
            view.dismiss2();
            ApiClient2.addFollowRecord(view.buildFollowRequest(followModel), new e.d_2<BaseModel>() {
                @Override
                public void a(e.b_2<BaseModel> call, m<BaseModel> response) {
                    if (callback.onAccept(response.f())) {
                        view.setSubmitting(true);
                        EventBus.getDefault().post(new EventModel.EventDoFollowRefresh());
                    }
                }

                @Override
                public void a(e.b_2<BaseModel> call, Throwable tr) {
                    callback.onError2(tr);
                    // On network failure the submitting state is reset to false.
                    view.setSubmitting(false);
                }
            });
        }
    }

    //endregion
}
