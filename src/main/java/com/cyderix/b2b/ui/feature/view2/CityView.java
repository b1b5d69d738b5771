/*
 * Display contract for a city picker: it receives lists of cities, provinces and CtityCharModel
 * items to render.
 */
package com.cyderix.b2b.ui.feature.view2;

import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.kotlin.CtityCharModel;
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel;

import java.util.List;

public interface CityView {

    void showCities(List<CityListModel> cityList);

    void showProvinces(List<CtityProvinceModel> provinces);

    void showCityChars(List<CtityCharModel> cityChars);
}
