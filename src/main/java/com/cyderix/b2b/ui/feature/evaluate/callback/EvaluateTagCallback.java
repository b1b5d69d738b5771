/*
 * Sends one non-null tag string and reports the outcome through the required RequestCallback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateTagCallback extends BaseView {

    void onTag(@NonNull String tag, @NonNull RequestCallback callback);
}
