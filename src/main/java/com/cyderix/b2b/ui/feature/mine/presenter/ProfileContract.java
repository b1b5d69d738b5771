package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface ProfileContract {
    /**
     * Sends the logout request; failures reach the callback, and the outcome the view.
     */
    void logout(@NonNull RequestCallback callback);
}
