package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * Lifecycle hooks for one flow; only onNext carries an id, placed before its callback.
 */
public interface EvaluateStatusCallback extends BaseView {

    void onStart(@NonNull RequestCallback callback);

    void onNext(String id, @NonNull RequestCallback callback);

    void loadCarPackage(@NonNull RequestCallback callback);
    void startTimer();

    void onCancel(@NonNull RequestCallback callback);

    void onError(@NonNull RequestCallback callback);
}
