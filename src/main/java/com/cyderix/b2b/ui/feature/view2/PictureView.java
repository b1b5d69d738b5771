package com.cyderix.b2b.ui.feature.view2;

import com.cyderix.b2b.net.model.PictureInfoModel;

import java.util.List;

/**
 * Screen contract for showing picture models and for the result of saving the picture list.
 */
public interface PictureView {

    void showPictures(List<PictureInfoModel> pictureModels);

    void onPicturesSaved(boolean success);

}
