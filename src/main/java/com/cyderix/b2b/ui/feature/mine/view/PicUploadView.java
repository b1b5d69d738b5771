package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.PicModel;

import java.util.List;

/**
 * The view gets shop, business-licence and other pictures as three separate lists.
 */
public interface PicUploadView {

    void showCompanyPicturesSaved(String message);

    void showSubmitSuccess(String message);

    void showInfoForm();

    void showEditMode();

    void showPictures(List<PicModel> shopPictures, List<PicModel> licensePictures,
                      List<PicModel> otherPictures);

    void showSaveSuccess(String message);

    void showReadOnly();
}
