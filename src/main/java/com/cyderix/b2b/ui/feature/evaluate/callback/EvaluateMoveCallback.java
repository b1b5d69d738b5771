package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateMoveCallback extends BaseView {

    /**
     * from and to follow the callback in both hooks, in the same order.
     */
    void onScrollStart(@NonNull RequestCallback callback, int from, int to);

    void onScrollEnd(@NonNull RequestCallback callback, int from, int to);
}
