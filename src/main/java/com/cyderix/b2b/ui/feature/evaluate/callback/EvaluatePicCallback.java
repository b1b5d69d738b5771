package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.PicModel;

import java.util.List;

/**
 * Pictures arrive as three separate lists in the order index, title, xn; implementers must keep
 * that order.
 */
public interface EvaluatePicCallback extends BaseView {

    void onPicsLoaded(List<PicModel> indexData, List<PicModel> titleData, List<PicModel> xnData);

    void onRefresh(@NonNull RequestCallback callback);

    void onRemoveItem(@NonNull String key, @NonNull RequestCallback callback);

    void onRemove(@NonNull RequestCallback callback);

    void onCheck(@NonNull RequestCallback callback);

    void onCheckItem(@NonNull String key, @NonNull RequestCallback callback);

    void onShow(@NonNull RequestCallback callback);

    void onHide(@NonNull RequestCallback callback);

    void onUpdateField(@NonNull String format, String val);

    void onUpload(@NonNull String imgPath, @NonNull RequestCallback callback);

    /**
     * check comes first as a plain boolean, before info and the callback.
     */
    void onSubmit(boolean check, @NonNull String info, @NonNull RequestCallback callback);
}
