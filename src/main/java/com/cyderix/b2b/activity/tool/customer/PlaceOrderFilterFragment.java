/*
 * Builds the filter panel for the place-order list. initData shows an appraiser cell and, for each
 * filter group returned by EvaluateStatusRepository, inflates a titled row of selectable options.
 * Picking an option writes into the shared ParamBody.FilterParamBody singleton, and the row's
 * position in the list decides which field is written. Nothing is sent until confirm posts a title
 * event and then the singleton on the default EventBus. Reset runs initData again and blanks two
 * fields, while setAppraiser stores an appraiser chosen elsewhere. Views must be bound before
 * initData runs, because it writes to the bound fields directly.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.tool.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.logic.impl.DataManager;
import com.cyderix.b2b.logic.impl.EvaluateStatusRepository;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PlaceOrderFilterFragment extends BaseFragment {

    /**
     * These fields are package-visible because the view binder assigns them directly by id.
     */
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
    protected int getLayoutId() {
        return R.layout.fragment_place_order_filter;
    }

    @Override
    public void initData() {
        super.initData();

        // The first cell is hidden and the second becomes the appraiser picker with an arrow;
        // setAppraiser later replaces its description.
        mCcve1.setVisibility(View.GONE);
        mCcve2.setVisibility(View.VISIBLE);
        mCcve2.setTitleText("评估师", false);
        mCcve2.setDesc("不限");
        mCcve2.setArrowVisible(true);


        // Every call, including the one from reset, builds a new repository and redraws all the
        // rows.
        EvaluateStatusRepository repository = new EvaluateStatusRepository();
        List<FilterItemModel> filterItemArray = repository.getFilterItems();
        // A null list leaves the existing rows in place. Otherwise removeAllViews clears the rows
        // from an earlier call, so a reset does not stack duplicates.
        if (filterItemArray != null) {
            mLayoutContent.removeAllViews();
            for (int i = 0; i < filterItemArray.size(); i++) {
                FilterItemModel item = filterItemArray.get(i);
                // position is captured per row so that the listener knows its group. The switch
                // below maps it to a field, so the repository's group order must be: 0 price, 1
                // mileage, 2 emission standard, 3 body structure, 4 gearbox, 5 exterior color.
                final int position = i;
                View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tv_name = ButterKnife.findById(childView, R.id.item_rv_filter_tv_group_name);
                tv_name.setText(item.getTitle());
                FilterRadioGroup wrapLayout = ButterKnife.findById(childView, R.id.item_rv_filter_layout_group_child);
                // Each option cell is 80 by 40 dp, converted to pixels for the current screen
                // density.
                wrapLayout.setItemWidth(DensityUtil.dpToPx(getContext(), 80.0F));
                wrapLayout.setItemHeight(DensityUtil.dpToPx(getContext(), 40.0F));
                final List<KeyValueModel> groupList = item.getGroupList();
                wrapLayout.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // A null group or an index past its end is ignored, so such a selection
                        // leaves the singleton unchanged.
                        if (groupList != null && index < groupList.size()) {
                            KeyValueModel keyValue = groupList.get(index);
                            ParamBody.FilterParamBody filterParam = ParamBody.FilterParamBody.getInstance();
                            if (keyValue != null) {
                                switch (position) {
                                    case 0:
                                        //价格
                                        String priceArray[] = DataManager.getInstance().getStatusRepository().getMinMaxPrice(keyValue);
                                        filterParam.networkPriceMin = priceArray[0];
                                        filterParam.networkPriceMax = priceArray[1];
                                        filterParam.purchasePriceMin = null;
                                        filterParam.purchasePriceMax = null;
                                        break;
                                    case 1:
                                        //里程
                                        String mileageArray[] = DataManager.getInstance().getStatusRepository().getMinMaxMileage(keyValue);
                                        filterParam.odographNumMin = mileageArray[0];
                                        filterParam.odographNumMax = mileageArray[1];
                                        break;
                                    case 2:
                                        //排放标准
                                        filterParam.emissionStandard = keyValue.getValue();
                                        break;
                                    case 3:
                                        //车身结构
                                        filterParam.bodyId = keyValue.getValue();
                                        break;
                                    case 4:
                                        //变速箱
                                        filterParam.gearboxType = keyValue.getValue();
                                        break;
                                    case 5:
                                        //外观颜色
                                        filterParam.bodyColorId = keyValue.getValue();
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                    }
                });
                wrapLayout.setData(groupList);
                mLayoutContent.addView(childView);
            }
        }
    }

    /**
     * Dispatches by view id for the three views the binder connects to this method.
     */
    @OnClick({R.id.frg_place_order_filter_ccve_2, R.id.filter_tv_ok, R.id.filter_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_place_order_filter_ccve_2:
                //评估师
                AppraiserListActivity.start(getActivity(), 1768,
                        AppConstants.EXTRA_APPRAISER_TITLE,AppConstants.EXTRA_APPRAISER_ID);
                break;
            case R.id.filter_tv_ok:
                //确定
                ParamBody.FilterParamBody filterParam = ParamBody.FilterParamBody.getInstance();
                // The title event is posted first, then the singleton itself, which
                // PlaceOrderFragment.updateParam answers by refreshing its list.
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildFilterTitle(filterParam)));
                EventBus.getDefault().post(filterParam);
                break;
            case R.id.filter_tv_reset:
                //重置
                initData();
                filterParam = ParamBody.FilterParamBody.getInstance();
                filterParam.staffId = "";
                filterParam.firstLicenseTag = "";
                break;
            default:
                break;
        }
    }

    /**
     * staffId is stored even when no views are bound. The cell text is updated only while mCcve2
     * exists, and unbind sets it back to null.
     */
    public void setAppraiser(String title, String id) {
        ParamBody.FilterParamBody filterParam = ParamBody.FilterParamBody.getInstance();
        filterParam.staffId = id;
        if (mCcve2 != null) {
            mCcve2.setDesc(title);
        }
    }


}
