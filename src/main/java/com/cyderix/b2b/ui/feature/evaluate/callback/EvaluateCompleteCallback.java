/*
 * View contract with a single completion step that reports back through a non-null
 * RequestCallback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateCompleteCallback extends BaseView {
    void onComplete(@NonNull RequestCallback callback);
}
