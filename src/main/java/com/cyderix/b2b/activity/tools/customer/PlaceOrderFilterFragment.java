/*
 * Builds the top filter panel for choosing cars to order: a fixed appraiser cell plus one
 * single-choice row per group returned by EvaluateStatusRepository. Each row writes its choice
 * straight into the shared ParamBody.FilterParamBody singleton, and nothing is sent while the user
 * picks. The OK button posts a title event and then the singleton itself on the default EventBus,
 * and subscribers such as PlaceOrderFragment react to it. updateStaff writes an appraiser id into
 * the same singleton and shows the appraiser's name on the cell.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.tools.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.callback.OnItemSelectListener;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.presenter.impl.EvaluateStatusRepository;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 选车下单-顶部筛选
 */
public class PlaceOrderFilterFragment extends BaseFragment {

    /**
     * Container whose children are replaced by one inflated row per filter group each time
     * initData runs.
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
    protected int getLayoutResId() {
        return R.layout.fragment_place_order_filter;
    }

    @Override
    public void initData() {
        super.initData();
        // Only the second cell is shown, titled "评估师" with "不限" as its description until
        // updateStaff replaces it.
        this.mCcve1.setVisibility(View.GONE);
        this.mCcve2.setVisibility(View.VISIBLE);
        this.mCcve2.setTitle("评估师", false);
        this.mCcve2.setDesc("不限");
        this.mCcve2.setArrowVisible(true);
        List<FilterItemModel> filterItemModelList = new EvaluateStatusRepository().getPlaceOrderFilterList();
        // A null list leaves whatever rows are already in the container. An empty list clears them
        // and adds none.
        if (filterItemModelList != null) {
            this.mLayoutContent.removeAllViews();
            for (int position = 0; position < filterItemModelList.size(); position++) {
                FilterItemModel filterCheckItemGroup = filterItemModelList.get(position);
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_rv_filter_type1, null, false);
                TextView tvGroupName = (TextView) ButterKnife.findById(itemView, R.id.item_rv_filter_tv_group_name);
                tvGroupName.setText(filterCheckItemGroup.getTitle());
                FilterRadioGroup radioGroup = (FilterRadioGroup) ButterKnife.findById(itemView, R.id.item_rv_filter_layout_group_child);
                radioGroup.setItemWidth(DensityUtil.dipToPx(getContext(), 80));
                radioGroup.setItemHeight(DensityUtil.dipToPx(getContext(), 40));
                // position is copied into a final local so the listener knows its group. The
                // switch maps groups 0 to 5 onto filter fields by position, so reordering the
                // repository's list changes which field a choice writes. Groups at index 6 or
                // above have no case and write nothing.
                final int groupIndex = position;
                final List<KeyValueModel> groupList = filterCheckItemGroup.getGroupList();
                radioGroup.setListener(new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // A group with no options, or an index past the end of its options, is
                        // ignored and the filter stays as it was.
                        if (groupList != null && index < groupList.size()) {
                            KeyValueModel kvp = groupList.get(index);
                            ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
                            if (kvp != null) {
                                switch (groupIndex) {
                                    case 0: {
                                        //网络报价范围
                                        String[] minMaxKvp = UserInfoManager.getInstance().getFilterConfig().getMinMaxPrice(kvp);
                                        filter.networkPriceMin = minMaxKvp[0];
                                        filter.networkPriceMax = minMaxKvp[1];
                                        filter.purchasePriceMin = null;
                                        filter.purchasePriceMax = null;
                                        break;
                                    }
                                    case 1: {
                                        //里程范围
                                        String[] minMaxKvp = UserInfoManager.getInstance().getFilterConfig().getMinMaxMileage(kvp);
                                        filter.odographNumMin = minMaxKvp[0];
                                        filter.odographNumMax = minMaxKvp[1];
                                        break;
                                    }
                                    case 2: {
                                        //排放标准
                                        filter.emissionStandard = kvp.getValue();
                                        break;
                                    }
                                    case 3: {
                                        //车身结构
                                        filter.bodyId = kvp.getValue();
                                        break;
                                    }
                                    case 4: {
                                        //变速器
                                        filter.gearboxType = kvp.getValue();
                                        break;
                                    }
                                    case 5: {
                                        //车身颜色
                                        filter.bodyColorId = kvp.getValue();
                                        break;
                                    }
                                }//end switch
                            } //end if(kvp != null)
                        } //end if(groupList != null)
                    } //end onItemSelected(int index)
                });
                radioGroup.setData(groupList);
                mLayoutContent.addView(itemView);
            }
        }
    }

    @OnClick({ R.id.frg_place_order_filter_ccve_2, R.id.filter_tv_ok, R.id.filter_tv_reset })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_place_order_filter_ccve_2: {
                // Opens the appraiser list for a result with request code 1768, so whoever handles
                // that result must match this code.
                AppraiserListActivity.start(getActivity(), 1768, AppConstants.APPRAISER_LIST_TYPE, AppConstants.APPRAISER_LIST_STATE);
                break;
            }
            case R.id.filter_tv_ok: {
                ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
                // The title event goes out first, then the singleton itself, which is what list
                // subscribers refresh on.
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.getFilterTitle(filter)));
                EventBus.getDefault().post(filter);
                break;
            }
            case R.id.filter_tv_reset: {
                // Rebuilds every row through initData, which also restores the "不限" text on the
                // cell. Only staffId and firstLicenseTag are blanked here, so other fields set by
                // earlier choices stay in the singleton, and nothing is posted until OK.
                initData();
                ParamBody.FilterParamBody filterParam = ParamBody.FilterParamBody.getInstance();
                filterParam.staffId = "";
                filterParam.firstLicenseTag = "";
                break;
            }
        }
    }

    /**
     * 更新所选评估师
     */
    public void updateStaff(String text, String staffId) {
        // The id is stored even when the view is gone. The null check only protects the cell,
        // which is null before binding and after unbind.
        ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
        filter.staffId = staffId;
        if (mCcve2 != null) {
            mCcve2.setDesc(text);
        }
    }
}
