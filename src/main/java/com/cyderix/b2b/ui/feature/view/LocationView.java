package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

/**
 * Gets the device position and sends coordinates to the server.
 */
public interface LocationView {
    void locate(@NonNull RequestCallback callback);
    /**
     * Coordinates are passed as strings.
     */
    void saveCoordinate(String latitude, String longitude, @NonNull RequestCallback callback);
}
