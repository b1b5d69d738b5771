/*
 * Loads the inventory summary for one company id, reporting through the callback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateTextCallback {

    void loadInventorySummary(String companyId, @NonNull RequestCallback callback);
}
