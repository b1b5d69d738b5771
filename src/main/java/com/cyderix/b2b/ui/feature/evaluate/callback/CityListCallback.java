package com.cyderix.b2b.ui.feature.evaluate.callback;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.net.model.CityModel;

import java.util.List;

public interface CityListCallback extends BaseView {
    /**
     * loadCities has no return value; setCityList and getPriceBarWidth exchange data directly.
     */
    void loadCities();

    void setCityList(List<CityModel> cities);

    int getPriceBarWidth(String name);
}
