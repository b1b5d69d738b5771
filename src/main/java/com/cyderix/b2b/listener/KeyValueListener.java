package com.cyderix.b2b.listener;

import com.cyderix.b2b.net.model.KeyValueModel;

/**
 * Has one abstract method, so a lambda or method reference fits.
 */
public interface KeyValueListener {

    /**
     * 选中项目回调
     *
     * @param type  the filter the pick belongs to (source, status or belong)
     * @param item  选中项
     */
    void onKeyValueSelected(int type, KeyValueModel item);
}
