/*
 * Keeps one shared copy of the account's base info and order status list. fetchBaseInfo first
 * fills baseInfo from the preference cache or, if that is empty, from a bundled asset, then
 * replaces it with the server copy, writes that back to the cache, posts a sticky refresh event
 * and connects the web socket. fetchOrderStatus stores the server list and posts a plain refresh
 * event. One static RequestCallback, replaced by each create call, decides whether a response is
 * accepted and receives failures; with none set, responses are ignored.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.city.IoUtils;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.OrderStatusModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.net.websocket.YxWebSocketClient;
import com.cyderix.b2b.ui.feature.mine.presenter.BaseInfoContract;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseInfoPresenter implements BaseInfoContract {
    /**
     * Lazily built singleton; getInstance and create are synchronized on the class, so concurrent
     * first calls share one object.
     */
    private static BaseInfoPresenter instance;
    /**
     * Static and read at response time, so the latest create call's callback also handles requests
     * already in flight.
     */
    private static RequestCallback callback;
    /**
     * Stays -1 until setStatus is called; this class never reads it itself.
     */
    private int status = -1;
    private RespBaseInfo baseInfo;
    private List<OrderStatusModel> orderStatusList;

    private BaseInfoPresenter() {
    }

    public synchronized static BaseInfoPresenter create(final RequestCallback callback) {
        BaseInfoPresenter.callback = callback;

        return getInstance();
    }

    public static synchronized BaseInfoPresenter getInstance() {
        if (null == instance)
            instance = new BaseInfoPresenter();

        return instance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void noop() {

    }

    @Override
    public void fetchBaseInfo() {
        // Runs synchronously before the request, so getBaseInfo returns the last known data while
        // the server call is pending.
        loadCachedBaseInfo();
        ApiClient2.queryBaseInfo(new Callback<BaseModel<RespBaseInfo>>() {
            @Override
            public void onResponse(Call<BaseModel<RespBaseInfo>> call, Response<BaseModel<RespBaseInfo>> response) {
                // onAccept decides whether the body counts as success; a rejected body leaves the
                // cached copy in place and posts nothing.
                if (null != callback && callback.onAccept(response.body())) {
                    baseInfo = response.body().getData();
                    String json = new Gson().toJson(baseInfo);
                    // Stored under key baseInfo so loadCachedBaseInfo finds it on the next fetch,
                    // ahead of the bundled asset.
                    PreferenceUtil.put(CydeRixApplicationLike.getInstance().getApplication(),"baseInfo","baseInfo",json);
                    // Sticky, so a subscriber registered after this post still receives the
                    // refresh.
                    EventBus.getDefault().postSticky(new EventModel.EventBaseInfoRefresh());
                    YxWebSocketClient.connect();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RespBaseInfo>> call, Throwable t) {
                if (null != callback)
                    callback.onError(t);
            }
        });
    }

    /**
     * Reads json/base_info.json from assets only when the preference value is empty; an
     * IOException leaves json empty and baseInfo unchanged.
     */
    private void loadCachedBaseInfo(){
        String json=PreferenceUtil.get(CydeRixApplicationLike.getInstance().getApplication(),"baseInfo","baseInfo","");
        if(TextUtils.isEmpty(json)){
            InputStream is=null;
            try {
                is=CydeRixApplicationLike.getInstance().getApplication().getAssets().open("json/base_info.json");
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                json=new String(buffer,"utf8");
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                IoUtils.closeQuietly(is);
            }
        }
        if(!TextUtils.isEmpty(json)){
            baseInfo=new Gson().fromJson(json,RespBaseInfo.class);
        }
    }

    @Override
    public void fetchOrderStatus() {
        ApiClient2.queryOrderStatus(new Callback<BaseModel<List<OrderStatusModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<OrderStatusModel>>> call, Response<BaseModel<List<OrderStatusModel>>> response) {
                // Unlike base info, the order list is not cached and its event is not sticky, so
                // only current subscribers receive it.
                if (null != callback && callback.onAccept(response.body())) {
                    orderStatusList = response.body().getData();
                    EventBus.getDefault().post(new EventModel.EventOrderRefresh());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<OrderStatusModel>>> call, Throwable t) {
                if (null != callback)
                    callback.onError(t);
            }
        });
    }

    /**
     * Creates and keeps an empty RespBaseInfo when nothing was loaded, so callers never get null.
     */
    public RespBaseInfo getBaseInfo() {
        if (null == baseInfo)
            baseInfo = new RespBaseInfo();

        return baseInfo;
    }

    public List<OrderStatusModel> getOrderStatusList() {
        if (null == orderStatusList)
            orderStatusList = new ArrayList<>();

        return this.orderStatusList;
    }

    public void clearOrderStatusList() {
        this.orderStatusList = null;
    }
}
