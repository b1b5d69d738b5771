package com.cyderix.b2b.ui.feature.view;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

import java.util.List;

/**
 * Picture uploads, and the query and update of a record's picture list.
 */
public interface FilterView extends BasePresenter {
    void uploadImageSimple(String filePath, @NonNull RequestCallback callback);
    void loadPictures(String pictureKey, String type, @NonNull RequestCallback callback);
    void uploadImage(String type, String pictureInfo, String filePath, @NonNull RequestCallback callback);
    /**
     * Several picture ids are saved in one request.
     */
    void updatePictures(String id, List<String> ids, @NonNull RequestCallback callback);
}
