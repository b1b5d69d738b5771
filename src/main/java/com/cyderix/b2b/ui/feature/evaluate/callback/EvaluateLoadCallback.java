package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateLoadCallback extends BaseView {

    /**
     * loadFollowInfo reads the passed-in info and takes no callback, unlike saveFollow.
     */
    void saveFollow(@NonNull RequestCallback callback);

    void loadFollowInfo();
}
