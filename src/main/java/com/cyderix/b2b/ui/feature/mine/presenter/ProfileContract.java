package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface ProfileContract {
    /**
     * Profile data is delivered only through the callback; there are no view hooks.
     */
    void loadProfile(@NonNull RequestCallback callback);
}
