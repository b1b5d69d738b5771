package com.cyderix.b2b.ui.feature.view2;

import com.cyderix.b2b.net.model.PictureInfoModel;

import java.util.List;

/**
 * Screen contract for showing picture models and toggling the loading state.
 */
public interface PictureView {

    void showPictures(List<PictureInfoModel> pictureModels);

    void showLoading(boolean isLoading);

}
