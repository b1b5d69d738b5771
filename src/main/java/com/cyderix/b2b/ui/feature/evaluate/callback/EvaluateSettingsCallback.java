/*
 * View contract combining two synchronous queries, title and enabled flag, with confirm and
 * dismiss actions that each report through a non-null RequestCallback.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateSettingsCallback extends BaseView {

    String getTitle();

    boolean isEnabled();

    void onConfirm(@NonNull RequestCallback callback);

    /**
     * This variant passes con1 and con2 after the callback.
     */
    void onConfirmWith(@NonNull RequestCallback callback, String con1, String con2);

    void onDismiss(@NonNull RequestCallback callback);
}
