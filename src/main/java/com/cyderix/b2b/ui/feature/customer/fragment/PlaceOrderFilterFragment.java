/*
 * Builds an order filter panel. loadData resets the appraiser cell and rebuilds one radio group
 * per filter from EvaluateFilterProvider inside mLayoutContent. Each selection writes straight
 * into the shared FilterParamBody singleton. OK posts a title built from the body's filled fields
 * and then the body itself on the EventBus. Reset rebuilds the panel and blanks the staff and
 * license fields. updateStaffFilter stores an appraiser id and shows the given name.
 */
package com.cyderix.b2b.ui.feature.customer.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody.FilterParamBody;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateFilterProvider;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 下订过滤器
 */

public class PlaceOrderFilterFragment extends BaseFragment {

    @Bind(R.id.frg_place_order_filter)
    LinearLayout mLayoutContent;
    @Bind(R.id.frg_place_order_filter_ccve_1)
    CusCellViewEnhance mCcve1;
    @Bind(R.id.frg_place_order_filter_ccve_2)
    CusCellViewEnhance mCcve2;
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_place_order_filter;
    }

    @Override
    public void loadData() {
        super.loadData();

        // Only the appraiser cell is shown. Its text goes back to the unset label on every load,
        // which is how reset clears it on screen.
        mCcve1.setVisibility(View.GONE);
        mCcve2.setVisibility(View.VISIBLE);

        mCcve2.setTitle("评估师", false);
        mCcve2.setDesc("不限");
        mCcve2.setArrowVisible(true);

        // A null list leaves the existing rows in place. Otherwise the old rows are removed first,
        // so repeated loads do not stack groups.
        List<FilterItemModel> filters = new EvaluateFilterProvider().getInventoryFilters();
        if (filters != null) {
            mLayoutContent.removeAllViews();
            View child;
            for (int groupIndex = 0; groupIndex < filters.size(); groupIndex++) {

                FilterItemModel item = filters.get(groupIndex);
                // Each row is inflated with attachToRoot false. It is added only after its title,
                // size, listener and data are set.
                child = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_rv_filter_type1, mLayoutContent, false);
                final TextView tv = ButterKnife.findById(child, R.id.item_rv_filter_tv_group_name);
                tv.setText(item.getTitle());
                final FilterRadioGroup group = ButterKnife.findById(child, R.id.item_rv_filter_layout_group_child);
                // Items are 80 by 40 dp, converted to pixels for the screen density.
                group.setItemWidth(DensityUtil.dip2px(getContext(), 80.0F));
                group.setItemHeight(DensityUtil.dip2px(getContext(), 40.0F));
                final List<KeyValueModel> groupList = item.getGroupList();
                // Final copy of the loop index for the listener. It selects the FilterParamBody
                // field: groups 1 to 6 of getInventoryFilters are cases 0 to 5 (group 0, the sync
                // state, has none).
                final int index = groupIndex - 1;
                group.setListener(new IndexListener() {
                    @Override
                    public void onIndexSelected(int childIndex) {
                        // The tap is ignored when the list is null or the index is past its end. A
                        // null entry also does nothing.
                        if (groupList != null && childIndex < groupList.size()){
                            KeyValueModel targetModel = groupList.get(childIndex);
                            FilterParamBody filterParamBody = FilterParamBody.getInstance();
                            if (targetModel == null)return;
                            switch (index){
                                case 0:

                                    // getMinMaxPrice must return at least two entries, min then
                                    // max. Picking a network price also nulls the purchase price
                                    // range.
                                    String[] prices = BaseInfoPresenter.getInstance()
                                            .getBaseInfo().getMinMaxPrice(targetModel);
                                    filterParamBody.networkPriceMin = prices[0];
                                    filterParamBody.networkPriceMax = prices[1];

                                    filterParamBody.purchasePriceMin = null;
                                    filterParamBody.purchasePriceMax = null;

                                    break;
                                case 1://表显里程
                                    // Same shape as the price case: index 0 is the minimum mileage
                                    // and index 1 the maximum.
                                    String[] mileages = BaseInfoPresenter.getInstance()
                                            .getBaseInfo().getMinMaxMileage(targetModel);
                                    filterParamBody.odographNumMin = mileages[0];
                                    filterParamBody.odographNumMax = mileages[1];
                                    break;
                                case 2:
                                    // Each remaining case copies the chosen model's value into one
                                    // body field.
                                    filterParamBody.emissionStandard = targetModel.getValue();
                                    break;
                                case 3:
                                    filterParamBody.bodyId = targetModel.getValue();
                                    break;
                                case 4:
                                    filterParamBody.gearboxType = targetModel.getValue();
                                    break;
                                case 5:
                                    filterParamBody.bodyColorId = targetModel.getValue();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                group.setData(groupList);
                mLayoutContent.addView(child);
            }
        }
    }


    @OnClick({R.id.frg_place_order_filter_ccve_2,R.id.filter_tv_ok,R.id.filter_tv_reset})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.frg_place_order_filter_ccve_2://评估师
                // Opens the appraiser list with the select-appraiser key and the with-none key.
                AppraiserListActivity.start(getActivity(), 1768, AppConstants.typeSelectAppraiserKey, AppConstants.selectedModelWithNoneKey);
                break;
            case R.id.filter_tv_reset://重置
                // loadData rebuilds the groups and resets the appraiser label, then staffId and
                // firstLicenseTag are blanked. This step touches no other field of the body.
                loadData();
                FilterParamBody filterParamBody = FilterParamBody.getInstance();
                filterParamBody.staffId = "";
                filterParamBody.firstLicenseTag = "";//上牌时间
                break;
            case R.id.filter_tv_ok://确定

                FilterParamBody body = FilterParamBody.getInstance();

                // The title event goes first, then the body. Subscribers receive the singleton
                // itself, so later taps change the object they hold.
                EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.describeFilledFields(body)));
                EventBus.getDefault().post(body);

                break;
            default:
                break;
        }
    }

    /**
     * The id is stored in the shared body. The cell text changes only while the view is bound.
     */
    public void updateStaffFilter(String name, String id){
        FilterParamBody.getInstance().staffId = id;
        if (mCcve2 != null)
            mCcve2.setDesc(name);
    }

}
