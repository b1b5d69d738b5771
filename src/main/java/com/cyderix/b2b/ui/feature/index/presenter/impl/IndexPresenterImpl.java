/*
 * Implements the home screen loads by sending asynchronous ApiClient2 requests and pushing
 * accepted results to the IndexDataView given at construction. Each response is first passed to
 * callback.onAccept. The view is updated only when that call accepts and the body's data is
 * non-null, while request failures go to callback.onError and leave the view untouched. The
 * methods that take ids send nothing and call no callback when ids is null.
 */
package com.cyderix.b2b.ui.feature.index.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.IndexTimeModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.RushToBuyModel;
import com.cyderix.b2b.ui.feature.index.callback.IndexDataView;
import com.cyderix.b2b.ui.feature.index.presenter.IndexPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class IndexPresenterImpl implements IndexPresenter{

    /**
     * Receives the results of accepted responses for the whole life of the presenter.
     */
    private IndexDataView view;

    public IndexPresenterImpl(IndexDataView view){
        this.view = view;
    }


    @Override
    public void onTimeChanged(int type,@NonNull final RequestCallback callback) {
    }

    @Override
    public void loadIndexTime(String[] ids, @NonNull final RequestCallback callback) {
        // A null ids array skips the request, so neither the callback nor the view hears anything.
        if(ids != null){
            ApiClient2.queryIndexTime(ids, new Callback<BaseModel<IndexTimeModel>>() {

                @Override
                public void onResponse(Call<BaseModel<IndexTimeModel>> call, Response<BaseModel<IndexTimeModel>> response) {
                    // The view updates only if callback.onAccept accepts the value of response.body()
                    // and its data is non-null; it then passes the fixed arguments 1, 222, null
                    // rather than the returned data.
                    if(callback.onAccept(response.body()) && response.body().getData() != null){
                        view.showIndexItems(1, 222, null);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<IndexTimeModel>> call, Throwable t) {
                    // Failures reach the caller only through the callback; the view is not
                    // updated.
                    callback.onError(t);
                }
            });
        }
    }

    @Override
    public void loadAd(@NonNull final RequestCallback callback) {
        ApiClient2.queryAdInfo(new Callback<BaseModel<AdInfoModel>>() {
            @Override
            public void onResponse(Call<BaseModel<AdInfoModel>> call, Response<BaseModel<AdInfoModel>> response) {
                // The && short-circuits, so getData is read only after onAccept returns true; a
                // rejected body is left entirely to the callback.
                if(callback.onAccept(response.body()) && response.body().getData() != null){
                    view.showAd(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<AdInfoModel>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void loadRushToBuy(String[] ids, final @NonNull RequestCallback callback) {
        // Same null rule as loadIndexTime: no request is sent and no callback is called.
        if(ids != null){
            ApiClient2.queryRushToBuy(ids, new Callback<BaseModel<RushToBuyModel>>() {
                @Override
                public void onResponse(Call<BaseModel<RushToBuyModel>> call, Response<BaseModel<RushToBuyModel>> response) {
                    if(callback.onAccept(response.body()) && response.body().getData() != null){
                        view.showRushToBuy(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<RushToBuyModel>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        }
    }

    @Override
    public void loadPopularOptions(final @NonNull RequestCallback callback) {
        ApiClient2.queryPopularOptions(new Callback<BaseModel<List<PopularOptionsModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<PopularOptionsModel>>> call, Response<BaseModel<List<PopularOptionsModel>>> response) {
                if(callback.onAccept(response.body()) && response.body().getData() != null){
                    // The list goes to the view as returned, including an empty one, because only
                    // null data is filtered out.
                    view.showPopularOptions(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<PopularOptionsModel>>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
