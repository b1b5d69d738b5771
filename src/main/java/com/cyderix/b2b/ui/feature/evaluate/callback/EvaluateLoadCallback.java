package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateLoadCallback extends BaseView {

    /**
     * onDetach takes no callback, unlike onBind.
     */
    void onBind(@NonNull RequestCallback callback);

    void onDetach();
}
