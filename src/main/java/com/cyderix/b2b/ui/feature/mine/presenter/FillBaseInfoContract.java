/*
 * Declares submitting and updating base info from the same FillBaseInfoModel type, each passing a
 * non-null RequestCallback.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.net.model.FillBaseInfoModel;
import com.cyderix.b2b.listener.RequestCallback;

public interface FillBaseInfoContract {
    void submitBaseInfo(@NonNull FillBaseInfoModel model, @NonNull RequestCallback callback);

    void updateBaseInfo(@NonNull FillBaseInfoModel model, @NonNull RequestCallback callback);
}
