/*
 * Callback pair: one delivers a loaded PicModel, the other signals clearing.
 */
package com.cyderix.b2b.listener;

import com.cyderix.b2b.net.model.PicModel;

public interface PicListener {

    /**
     * 获得图片
     */
    void onPicLoaded(PicModel pic);

    /**
     * 图片清除回调
     */
    void onCleared();
}
