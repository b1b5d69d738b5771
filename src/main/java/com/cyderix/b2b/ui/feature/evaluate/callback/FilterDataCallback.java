/*
 * Supplies filter data synchronously, with no callback. getFilterItems chooses groups by an int
 * mode, such as the sortModeOne used by the filter panel, while the other getters take no
 * argument.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;

import java.util.List;

public interface FilterDataCallback extends BaseView {

    List<FilterItemModel> getFilterItems(int mode);

    List<KeyValueModel> getKeyValues();

    List<FilterItemModel> getOtherFilters();

    List<FilterItemModel> getStateFilters();

    List<FilterItemModel> getInventoryFilters();

    List<FilterItemModel> getPurchaseFilters();

}
