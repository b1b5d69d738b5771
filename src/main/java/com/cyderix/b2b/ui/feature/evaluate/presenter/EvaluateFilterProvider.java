/*
 * Builds the filter panels for the evaluation screens, each a FilterItemModel with a fixed title
 * and an option list taken from the base info returned by BaseInfoPresenter.getInstance(). Each
 * method builds a new list on each call and keeps no state, so results follow whatever base info
 * is loaded at that moment. When base info is null, every panel is still created and added with
 * its title, but setGroupList is skipped, so its options stay at the model's default. The order of
 * the add calls sets the order the panels are returned in.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.FilterDataCallback;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:筛选数据提供者
 */
public class EvaluateFilterProvider implements FilterDataCallback{

    /**
     * Nothing to release: the provider holds no fields and registers nothing.
     */
    @Override
    public void detach() {

    }

    /**
     * Returns the purchase-status key/value pairs, with the true flag passed through as given.
     * When base info has not been loaded this returns null rather than an empty list, so callers
     * must check for null.
     */
    @Override
    public List<KeyValueModel> getKeyValues() {
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            return BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseStatus(true);
        return null;
    }

    /**
     * Six panels in this order: purchase price, mileage, emissions, body type, gearbox and colour.
     * All six are returned even without base info, each keeping only its title.
     */
    @Override
    public List<FilterItemModel> getStateFilters() {
        List<FilterItemModel> stateFilters = new ArrayList<>();
        FilterItemModel itemModel1 = new FilterItemModel();
        itemModel1.setTitle("采购价格");
        // Base info is fetched again before each setGroupList call. A null check that fails
        // affects only that one panel's options, not whether the panel is added.
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel1.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getPriceList());
        FilterItemModel itemModel2 = new FilterItemModel();
        itemModel2.setTitle("行驶里程");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel2.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerMileage());
        FilterItemModel itemModel3 = new FilterItemModel();
        itemModel3.setTitle("排放");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel3.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getBlowdown(true));
        FilterItemModel itemModel5 = new FilterItemModel();
        itemModel5.setTitle("车体形式");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel5.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getBodyType(true));
        FilterItemModel itemModel6 = new FilterItemModel();
        itemModel6.setTitle("变速箱");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel6.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getGearbox(true));
        FilterItemModel itemModel7 = new FilterItemModel();
        itemModel7.setTitle("颜色");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel7.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getBodyColor());
        // The panels are added only after all six are built; this add order, not the build order,
        // decides how they appear.
        stateFilters.add(itemModel1);
        stateFilters.add(itemModel2);
        stateFilters.add(itemModel3);
        stateFilters.add(itemModel5);
        stateFilters.add(itemModel6);
        stateFilters.add(itemModel7);
        return stateFilters;
    }

    /**
     * Builds the panels for a list mode. Only sortModeTwo adds a promotion-status panel first. For
     * sortModeZero, sortModeOne or any other value, only the two trailing panels are returned. For
     * example, type sortModeTwo gives three items (promotion status, stock status, purchase type),
     * while sortModeOne gives two (stock status, purchase type).
     */
    @Override
    public List<FilterItemModel> getFilterItems(int type) {
        List<FilterItemModel> filterItemModels = new ArrayList<>();
        if(type == AppConstants.sortModeZero) {

        } else if(type == AppConstants.sortModeOne) {

        } else if(type == AppConstants.sortModeTwo ){
            FilterItemModel itemModel1 = new FilterItemModel();
            itemModel1.setTitle("推广状态");
            if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
                itemModel1.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getPromotionState(true));
            filterItemModels.add(itemModel1);
        }

        // The stock-status and purchase-type panels are added for every type, after any
        // mode-specific panel.
        FilterItemModel itemModel2 = new FilterItemModel();
        itemModel2.setTitle("库存状态");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel2.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getInventoryStatus());
        FilterItemModel itemModel3 = new FilterItemModel();
        itemModel3.setTitle("采购类型");
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null) {
            itemModel3.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseType(true));
        }
        filterItemModels.add(itemModel2);
        filterItemModels.add(itemModel3);
        return filterItemModels;
    }

    /**
     * Seven inventory panels: a sync-state panel first, then listing price, mileage, emissions,
     * body type, gearbox and colour. The last five use the same base-info sources as
     * getStateFilters. The price panel reuses getPriceList under a different title from the one in
     * getStateFilters.
     */
    @Override
    public List<FilterItemModel> getInventoryFilters() {
        List<FilterItemModel> stateFilters = new ArrayList<>();
        FilterItemModel itemModel1 = new FilterItemModel();
        itemModel1.setTitle("淘车通同步情况");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel1.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getReviewState(true));
        FilterItemModel itemModel2 = new FilterItemModel();
        itemModel2.setTitle("网标价格");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel2.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getPriceList());
        FilterItemModel itemModel3 = new FilterItemModel();
        itemModel3.setTitle("行驶里程");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel3.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerMileage());
        FilterItemModel itemModel4 = new FilterItemModel();
        itemModel4.setTitle("排放");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel4.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getBlowdown(true));
        FilterItemModel itemModel5 = new FilterItemModel();
        itemModel5.setTitle("车体形式");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel5.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getBodyType(true));
        FilterItemModel itemModel6 = new FilterItemModel();
        itemModel6.setTitle("变速箱");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel6.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getGearbox(true));
        FilterItemModel itemModel7 = new FilterItemModel();
        itemModel7.setTitle("颜色");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel7.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getBodyColor());
        stateFilters.add(itemModel1);
        stateFilters.add(itemModel2);
        stateFilters.add(itemModel3);
        stateFilters.add(itemModel4);
        stateFilters.add(itemModel5);
        stateFilters.add(itemModel6);
        stateFilters.add(itemModel7);
        return stateFilters;
    }

    /**
     * Four purchase-customer panels: customer level, store-visit status, creation time and order
     * type. Every option list comes from base info and is set only when base info is non-null.
     */
    @Override
    public List<FilterItemModel> getPurchaseFilters() {
        List<FilterItemModel> stateFilters = new ArrayList<>();
        FilterItemModel itemModel1 = new FilterItemModel();
        itemModel1.setTitle("客户等级");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel1.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getBuildCustomerLevels());



        FilterItemModel itemModel2 = new FilterItemModel();
        itemModel2.setTitle("到店状况");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel2.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getFollowUp());
        FilterItemModel itemModel3 = new FilterItemModel();
        itemModel3.setTitle("创建时间");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel3.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerCreateDate());
        FilterItemModel itemModel4 = new FilterItemModel();
        itemModel4.setTitle("订单类型");
        if(BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel4.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getOrderType());
        stateFilters.add(itemModel1);
        stateFilters.add(itemModel2);
        stateFilters.add(itemModel3);
        stateFilters.add(itemModel4);
        return stateFilters;
    }

    /**
     * Three condition panels: reconditioning status, repair status and vehicle status. Each keeps
     * only its title if base info is missing.
     */
    @Override
    public List<FilterItemModel> getOtherFilters() {
        List<FilterItemModel> stateFilters = new ArrayList<>();
        FilterItemModel itemModel1 = new FilterItemModel();
        itemModel1.setTitle("整备状态");
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel1.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getOverhaulStatus());
        FilterItemModel itemModel2 = new FilterItemModel();
        itemModel2.setTitle("维修状态");
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel2.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getRepairStatus());
        FilterItemModel itemModel3 = new FilterItemModel();
        itemModel3.setTitle("车辆状态");
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null)
            itemModel3.setGroupList(BaseInfoPresenter.getInstance().getBaseInfo().getCarState());
        stateFilters.add(itemModel1);
        stateFilters.add(itemModel2);
        stateFilters.add(itemModel3);

        return stateFilters;
    }
}
