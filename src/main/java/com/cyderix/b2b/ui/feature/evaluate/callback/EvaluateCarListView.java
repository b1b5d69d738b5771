package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateCarListView {
    /**
     * page and pageSize follow carTitle; the callback comes last.
     */
    void loadCarList(String carTitle, int page, int pageSize, @z RequestCallback callback);
}
