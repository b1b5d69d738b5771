package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.PicModel;

import java.util.List;

/**
 * Pictures arrive as three separate lists in the order car, license, other; implementers must keep
 * that order.
 */
public interface EvaluatePicCallback extends BaseView {

    void onPicsLoaded(List<PicModel> carPictures, List<PicModel> licensePictures, List<PicModel> otherPictures);

    void saveEvaluation(@NonNull RequestCallback callback);

    void updateEvaluationDraft(@NonNull String methodId, @NonNull RequestCallback callback);

    void loadEvaluation(@NonNull RequestCallback callback);

    void saveEvaluationDraft(@NonNull RequestCallback callback);

    void submitEvaluationDraft(@NonNull String methodId, @NonNull RequestCallback callback);

    void loadEvaluationById(@NonNull RequestCallback callback);

    void initEvaluation(@NonNull RequestCallback callback);

    void queryVinCarInfo(@NonNull String vin, String license);

    void updateEvaluation(@NonNull String methodId, @NonNull RequestCallback callback);

    /**
     * skipValidation comes first as a plain boolean, before methodId and the callback.
     */
    void onSubmit(boolean skipValidation, @NonNull String methodId, @NonNull RequestCallback callback);
}
