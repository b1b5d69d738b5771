package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateResultCallback extends BaseView {

    /**
     * onEditFull adds name and carId after type; onEditText takes only type.
     */
    void onStartEdit(@z RequestCallback callback);

    void onEditText(@z RequestCallback callback, String type);

    void onEditFull(@z RequestCallback callback, String type, String name, String carId);

    void onStop(@z RequestCallback callback);

    void onPause(@z RequestCallback callback);

    void onResume(@z RequestCallback callback);

    void onDestroy(@z RequestCallback callback);
}
