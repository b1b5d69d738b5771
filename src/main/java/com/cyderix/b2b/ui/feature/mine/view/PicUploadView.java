package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.PicModel;

import java.util.List;

/**
 * The view gets car, qualification and other pictures as three separate lists.
 */
public interface PicUploadView {

    void showWarning(String message);

    void showFailure(String message);

    void showInfoForm();

    void showEditMode();

    void showPictures(List<PicModel> carPictures, List<PicModel> qualificationPictures,
                      List<PicModel> otherPictures);

    void showSaveSuccess(String message);

    void onDone();
}
