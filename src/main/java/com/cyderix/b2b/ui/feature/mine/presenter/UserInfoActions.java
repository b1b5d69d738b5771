/*
 * Presenter contract for editing user info one field at a time by infoType, uploading a picture by
 * type, URL and path, or saving six profile text fields at once, each through a non-null
 * RequestCallback.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface UserInfoActions extends BasePresenter {
    /**
     * infoType says which value info holds.
     */
    void updateField(int infoType, String info, @NonNull RequestCallback callback);

    void uploadPicture(String type, String picUrl, String picPath, @NonNull RequestCallback callback);

    void saveUserInfo(String nickname, String birthday, String hometown, String occupation, String education, String industry, @NonNull RequestCallback callback);
}
