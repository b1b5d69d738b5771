package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.VersionModel;

/**
 * Checks for a new app version and shows the update prompt.
 */
public interface VersionView extends BasePresenter {
    void checkUpdate(@NonNull RequestCallback callback);
    void showUpdateDialog(VersionModel.VersionBean model);
    /**
     * Sets whether the update is forced.
     */
    void setForceUpdate(boolean report);
}
