package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateMoveCallback extends BaseView {

    /**
     * Both load one page of the filtered list: loadEvaluateList the assessments, loadCarList the cars;
     * page and totalPages follow the callback in both.
     */
    void loadEvaluateList(@NonNull RequestCallback callback, int page, int totalPages);

    void loadCarList(@NonNull RequestCallback callback, int page, int totalPages);
}
