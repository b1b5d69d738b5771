/*
 * Loads status counts for one company id and reports them through the callback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateInputCallback {

    void loadStatusCounts(String companyId, @NonNull RequestCallback callback);

}
