package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * Loads the share data of the local car list, or of one car.
 */
public interface LocationView {
    void loadShareCarList(@NonNull RequestCallback callback);
    /**
     * The share type (such as "dealer" or "c2b") and the car id are passed as strings.
     */
    void loadShareCar(String type, String carId, @NonNull RequestCallback callback);
}
