/*
 * Declares one ad-loading request whose outcome is reported through the RequestCallback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateActionCallback {
    void loadAds(@NonNull RequestCallback callback);
}
