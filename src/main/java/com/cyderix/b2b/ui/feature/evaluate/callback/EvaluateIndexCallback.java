/*
 * Loads key-value entries for the given index, reporting through the required callback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateIndexCallback {

    void loadKeyValues(int index, @NonNull RequestCallback callback);
}
