/*
 * Loads pages of evaluation records and hands them to a PagedListCallback view. Both loaders take
 * the object returned by FilterParamBody.getInstance(), overwrite only its pageNo and send it, so
 * any filter values already on that object go out with the request. A response reaches the view
 * only when callback.onAccept approves the body and its data is non-null. Failures go to
 * callback.onError. loadCarList sends nothing while logged out.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.resp.RespEvaluateList;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateMoveCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;

/**
 * 评估列表：分页加载
 */
public class EvaluateListPresenter implements EvaluateMoveCallback{

    private PagedListCallback view;

    public EvaluateListPresenter(PagedListCallback evaluateListCallback) {
        this.view = evaluateListCallback;
    }

    /**
     * totalPages is not worked out here; it is passed straight to the view along with the server's
     * page size and records. For example, page 3 is sent as pageNo "3".
     */
    @Override
    public void loadEvaluateList(@NonNull RequestCallback callback, int page, final int totalPages) {
        ParamBody.FilterParamBody filterParamBody = ParamBody.FilterParamBody.getInstance();
        filterParamBody.pageNo = ""+page;
        ApiClient2.queryEvaluateList(filterParamBody, new retrofit2.Callback<BaseModel<RespEvaluateList>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<RespEvaluateList>> call, retrofit2.Response<BaseModel<RespEvaluateList>> response) {
                // If onAccept rejects the body, or the data is null, showPagedList is not called
                // and the view receives nothing from this response.
                if(callback.onAccept(response.body()) && response.body().getData() != null)
                    view.showPagedList(response.body().getData().getPagesize(),totalPages,response.body().getData().getRecord());
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<RespEvaluateList>> call, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void loadCarList(@NonNull RequestCallback callback, int page, final int totalPages) {
        ParamBody.FilterParamBody filterParamBody = ParamBody.FilterParamBody.getInstance();
        filterParamBody.pageNo = "" + page;
        // While logged out, no request is made, and neither callback nor the view hears anything.
        if(LoginGuard.isLoggedIn()) {
            ApiClient2.queryEvaluateSummary(filterParamBody, new retrofit2.Callback<BaseModel<RespEvaluateList>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseModel<RespEvaluateList>> call, retrofit2.Response<BaseModel<RespEvaluateList>> response) {
                    if (callback.onAccept(response.body()) && response.body().getData() != null)
                        view.showPagedList(response.body().getData().getPagesize(), totalPages, response.body().getData().getRecord());
                }

                @Override
                public void onFailure(retrofit2.Call<BaseModel<RespEvaluateList>> retrofitApiCall, Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }
    }

    /**
     * Nothing is released; the view reference stays held.
     */
    @Override
    public void detach() {

    }
}
