/*
 * Display contract taking untyped item lists for cities, provinces and districts.
 */
package com.cyderix.b2b.ui.feature.view2;

import java.util.List;

public interface ItemListView {

    void showCities(List itemList);

    void showProvinces(List itemList, int loadType);

    void showDistricts(List itemList);
}
