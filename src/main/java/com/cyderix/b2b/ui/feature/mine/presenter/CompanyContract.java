/*
 * Declares picture saving, company submission and a display mode setter, each request taking a
 * non-null RequestCallback; CompanyPresenter implements it, and its setMode treats modes 1 and 3
 * specially.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.net.model.CompanyVoModel;
import com.cyderix.b2b.listener.RequestCallback;

import java.util.List;

public interface CompanyContract {

    void saveCompanyPictures(@NonNull List<String> pictureIds, @NonNull RequestCallback callback);

    void saveBusinessPictures(@NonNull List<String> pictureIds, @NonNull RequestCallback callback);

    void submitCompany(@NonNull CompanyVoModel model, @NonNull RequestCallback callback);

    void setMode(int mode);
}
