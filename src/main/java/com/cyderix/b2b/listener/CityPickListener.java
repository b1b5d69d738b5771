/*
 * Callback carrying a picked city, its selected flag, and an android.graphics.Point named center.
 */
package com.cyderix.b2b.listener;

import android.graphics.Point;

import com.cyderix.b2b.net.model.kotlin.CityVoListModel;

public interface CityPickListener {

    /**
     * 城市选择回调
     * @param city    城市信息
     */
    void onCitySelected(CityVoListModel city, boolean selected, Point center);

}
