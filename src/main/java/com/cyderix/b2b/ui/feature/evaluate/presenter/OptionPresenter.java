/*
 * Requests the key-value list and hands it back to the view along with the caller's index, so the
 * view can tell which request a list answers.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateIndexCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.KeyValueListCallback;

import java.util.List;

public class OptionPresenter implements EvaluateIndexCallback {
    private KeyValueListCallback view;
    public OptionPresenter(KeyValueListCallback v){
        view = v;
    }
    @Override
    public void loadKeyValues(final int index, @NonNull final RequestCallback callback) {
        // The index is not sent; it is kept for the callback and returned unchanged.
        ApiClient2.queryKeyValues(new retrofit2.Callback<BaseModel<List<KeyValueModel>>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<List<KeyValueModel>>> call, retrofit2.Response<BaseModel<List<KeyValueModel>>> response) {
                // The list reaches the view only after onAccept approves it and both the body and
                // its data are non-null.
                if(callback.onAccept(response.body()) && response.body() != null && response.body().getData()!=null){
                   view.showKeyValueList(index,response.body().getData());
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel<List<KeyValueModel>>> call, Throwable t) {
                // Failures go only to the caller's callback; the view is not told.
                callback.onError(t);
            }
        });
    }
}
