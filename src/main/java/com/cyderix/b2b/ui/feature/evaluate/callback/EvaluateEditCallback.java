package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * onAcceptAt adds a position after the callback, unlike onAccept and onReject.
 */
public interface EvaluateEditCallback {

    void onAccept(@NonNull RequestCallback callback);

    void onAcceptAt(@NonNull RequestCallback callback, int position);

    void onReject(@NonNull RequestCallback callback);
}
