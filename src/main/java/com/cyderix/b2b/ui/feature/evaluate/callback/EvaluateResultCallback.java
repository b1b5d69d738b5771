package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateResultCallback extends BaseView {

    /**
     * onEditFull adds name and carId after type; onEditText takes only type.
     */
    void onStartEdit(@NonNull RequestCallback callback);

    void onEditText(@NonNull RequestCallback callback, String type);

    void onEditFull(@NonNull RequestCallback callback, String type, String name, String carId);

    void onStop(@NonNull RequestCallback callback);

    void onPause(@NonNull RequestCallback callback);

    void onResume(@NonNull RequestCallback callback);

    void onDestroy(@NonNull RequestCallback callback);
}
