package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateActivityCallback extends BaseView {
    /**
     * Only queryEvaluation takes a callback; the pickers take the activity they show in.
     */
    void queryEvaluation(@NonNull RequestCallback callback);

    void showRegisterDatePicker(BaseActivity activity);

    void onLoading();

    void showConditionPicker(BaseActivity activity);

    void openCarSelect();
}
