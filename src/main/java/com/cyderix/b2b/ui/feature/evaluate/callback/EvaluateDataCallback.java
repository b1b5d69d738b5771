package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.Nullable;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateDataCallback extends BaseView {

    void onResult(@Nullable RequestCallback callback, String logic, String personal);
}
