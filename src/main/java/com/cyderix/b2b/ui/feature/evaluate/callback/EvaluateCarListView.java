package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateCarListView {
    /**
     * page and totalPages follow customerId; the callback comes last.
     */
    void loadPurchaseOrderList(String customerId, int page, int totalPages, @NonNull RequestCallback callback);
}
