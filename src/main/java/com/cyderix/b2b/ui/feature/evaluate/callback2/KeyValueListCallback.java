package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.KeyValueModel;

import java.util.List;

/**
 * KeyValue列表回调
 */
public interface KeyValueListCallback {

    /**
     * 展示KeyValue选项
     */
    void showKeyValueList(int level, List<KeyValueModel> keyValueModels);
}
