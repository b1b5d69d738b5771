package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateActivityCallback extends BaseView {
    /**
     * Only onAttach takes a callback; the other hooks take an activity or nothing.
     */
    void onAttach(@NonNull RequestCallback callback);

    void onActivityReady(BaseActivity activity);

    void onLoading();

    void onActivityGone(BaseActivity activity);

    void onEmpty();
}
