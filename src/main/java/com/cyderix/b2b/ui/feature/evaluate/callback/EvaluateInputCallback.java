package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateInputCallback {

    void onInput(String format, @z RequestCallback callback);

}
