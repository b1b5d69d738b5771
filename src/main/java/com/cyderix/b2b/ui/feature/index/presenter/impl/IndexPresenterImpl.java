package com.cyderix.b2b.ui.feature.index.presenter.impl;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.IndexTimeModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.RushToBuyModel;
import com.cyderix.b2b.ui.feature.index.callback.IndexDataView;
import com.cyderix.b2b.ui.feature.index.presenter.IndexPresenter;

import e.b_2;
import e.d_2;
import e.m;

import java.util.List;

/**
 * Results go to the IndexDataView given at construction; onDestroy does nothing, so that reference
 * is kept.
 */
public class IndexPresenterImpl implements IndexPresenter{

    private IndexDataView view;

    public IndexPresenterImpl(IndexDataView view){
        this.view = view;
    }


    @Override
    public void onTimeChanged(int type,@z final RequestCallback callback) {
    }

    @Override
    public void loadIndexTime(String[] ids, @z final RequestCallback callback) {
        // Null ids send no request, and the callback is never called.
        if(ids != null){
            ApiClient2.queryIndexTime(ids, new d_2<BaseModel<IndexTimeModel>>() {

                @Override
                public void a(b_2<BaseModel<IndexTimeModel>> call, m<BaseModel<IndexTimeModel>> response) {
                    // The view updates only if callback.onAccept accepts the value of response.f()
                    // and its data is non-null; it then passes the fixed arguments 1, 222, null
                    // rather than the returned data.
                    if(callback.onAccept(response.f()) && response.f().getData() != null){
                        view.showIndexItems(1, 222, null);
                    }
                }

                @Override
                public void a(b_2<BaseModel<IndexTimeModel>> call, Throwable t) {
                    // Request failures go to callback.onError.
                    callback.onError(t);
                }
            });
        }
    }

    @Override
    public void loadAd(@z final RequestCallback callback) {
        ApiClient2.queryAdInfo(new d_2<BaseModel<AdInfoModel>>() {
            @Override
            public void a(b_2<BaseModel<AdInfoModel>> call, m<BaseModel<AdInfoModel>> response) {
                if(callback.onAccept(response.f()) && response.f().getData() != null){
                    view.showAd(response.f().getData());
                }
            }

            @Override
            public void a(b_2<BaseModel<AdInfoModel>> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadRushToBuy(String[] ids, final @z RequestCallback callback) {
        // Null ids send no request, and the callback is never called.
        if(ids != null){
            ApiClient2.queryRushToBuy(ids, new d_2<BaseModel<RushToBuyModel>>() {
                @Override
                public void a(b_2<BaseModel<RushToBuyModel>> call, m<BaseModel<RushToBuyModel>> response) {
                    if(callback.onAccept(response.f()) && response.f().getData() != null){
                        view.showRushToBuy(response.f().getData());
                    }
                }

                @Override
                public void a(b_2<BaseModel<RushToBuyModel>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        }
    }

    @Override
    public void loadPopularOptions(final @z RequestCallback callback) {
        ApiClient2.queryPopularOptions(new d_2<BaseModel<List<PopularOptionsModel>>>() {
            @Override
            public void a(b_2<BaseModel<List<PopularOptionsModel>>> call, m<BaseModel<List<PopularOptionsModel>>> response) {
                if(callback.onAccept(response.f()) && response.f().getData() != null){
                    view.showPopularOptions(response.f().getData());
                }
            }

            @Override
            public void a(b_2<BaseModel<List<PopularOptionsModel>>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
