/*
 * Declares loading preferences for an account and saving them; PreferencePresenter saves whatever
 * model it currently holds.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface PreferenceContract {
    void savePreference(@NonNull RequestCallback callback);

    void loadPreference(String accountId, @NonNull RequestCallback callback);
}
