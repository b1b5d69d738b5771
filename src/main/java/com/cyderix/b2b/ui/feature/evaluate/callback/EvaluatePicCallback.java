package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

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

    void onRefresh(@z RequestCallback callback);

    void onRemoveItem(@z String key, @z RequestCallback callback);

    void onRemove(@z RequestCallback callback);

    void onCheck(@z RequestCallback callback);

    void onCheckItem(@z String key, @z RequestCallback callback);

    void onShow(@z RequestCallback callback);

    void onHide(@z RequestCallback callback);

    void onUpdateField(@z String format, String val);

    void onUpload(@z String imgPath, @z RequestCallback callback);

    /**
     * check comes first as a plain boolean, before info and the callback.
     */
    void onSubmit(boolean check, @z String info, @z RequestCallback callback);
}
