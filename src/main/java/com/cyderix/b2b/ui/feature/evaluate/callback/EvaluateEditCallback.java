package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * loadBrands adds a level after the callback, unlike loadSeries and loadModels.
 */
public interface EvaluateEditCallback {

    void loadSeries(@NonNull RequestCallback callback);

    void loadBrands(@NonNull RequestCallback callback, int level);

    void loadModels(@NonNull RequestCallback callback);
}
