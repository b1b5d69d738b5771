package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.VersionModel;

/**
 * Checks for a new app version, keeps the dealer package current and downloads the new apk.
 */
public interface VersionView extends BasePresenter {
    void checkUpdate(@NonNull RequestCallback callback);
    void checkDealerVersion(VersionModel.VersionBean dealerBean);
    /**
     * Downloads the new apk; when the update is forced, a failed download exits the app.
     */
    void downloadApk(boolean force);
}
