package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateCarListView {
    /**
     * page and pageSize follow carTitle; the callback comes last.
     */
    void loadCarList(String carTitle, int page, int pageSize, @NonNull RequestCallback callback);
}
