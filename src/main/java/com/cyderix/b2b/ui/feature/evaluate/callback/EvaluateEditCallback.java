package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * onAcceptAt adds a position after the callback, unlike onAccept and onReject.
 */
public interface EvaluateEditCallback {

    void onAccept(@z RequestCallback callback);

    void onAcceptAt(@z RequestCallback callback, int position);

    void onReject(@z RequestCallback callback);
}
