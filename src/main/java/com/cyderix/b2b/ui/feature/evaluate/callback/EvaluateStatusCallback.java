package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * Lifecycle hooks for one flow; only onNext carries an id, placed before its callback.
 */
public interface EvaluateStatusCallback extends BaseView {

    void onStart(@z RequestCallback callback);

    void onNext(String id, @z RequestCallback callback);

    void onFinish(@z RequestCallback callback);

    void onCancel(@z RequestCallback callback);

    void onError(@z RequestCallback callback);
}
