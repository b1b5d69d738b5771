package com.cyderix.b2b.listener;

import com.cyderix.b2b.net.model.KeyValueModel;

/**
 * Has one abstract method, so a lambda or method reference fits.
 */
public interface KeyValueListener {

    /**
     * 选中项目回调
     *
     * @param index 位置
     * @param item  选中项
     */
    void onKeyValueSelected(int index, KeyValueModel item);
}
