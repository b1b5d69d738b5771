/*
 * Builds the state filter panel. initData hides reset, asks EvaluateStatusRepository for the
 * state-type groups and inflates one row of selectable options per group. Selecting an option
 * copies its value into the shared ParamBody.FilterParamBody singleton, and the row's position
 * picks the field. Confirm posts the singleton and then a title event built by DialogHelper on the
 * default EventBus, so subscribers such as PlaceOrderFragment refresh with the current filter.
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
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.logic.impl.EvaluateStatusRepository;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PlaceOrderStateFragment extends BaseFragment {
    @Bind(R.id.frg_inventory_filter)
    LinearLayout mLayoutContent;
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_state;
    }

    @Override
    public void initData() {
        super.initData();
        // The reset view stays bound but is hidden here; a click on it would reach the default
        // branch of onViewClicked.
        mTvReset.setVisibility(View.GONE);
        EvaluateStatusRepository repository = new EvaluateStatusRepository();
        // Asks only for FILTER_TYPE_STATE groups, whose order must match the switch below: 0
        // evaluation state, 1 inventory state, 2 purchase type.
        List<FilterItemModel> filterItemArray = repository.getFilterItems(AppConstants.FILTER_TYPE_STATE);
        if (filterItemArray != null) {
            // Clears the rows from an earlier call before adding new ones; a null list leaves the
            // existing rows as they are.
            mLayoutContent.removeAllViews();
            for (int i = 0; i < filterItemArray.size(); i++) {
                FilterItemModel item = filterItemArray.get(i);
                final int position = i;
                View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tv_name = ButterKnife.findById(childView, R.id.item_rv_filter_tv_group_name);
                tv_name.setText(item.getTitle());
                FilterRadioGroup wrapLayout = ButterKnife.findById(childView, R.id.item_rv_filter_layout_group_child);
                wrapLayout.setItemWidth(DensityUtil.dpToPx(getContext(), 80.0F));
                wrapLayout.setItemHeight(DensityUtil.dpToPx(getContext(), 40.0F));
                final List<KeyValueModel> groupList = item.getGroupList();
                wrapLayout.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // A null group or an index at or past its size is ignored.
                        if (groupList != null && index < groupList.size()) {
                            KeyValueModel keyValue = groupList.get(index);
                            ParamBody.FilterParamBody filterParam = ParamBody.FilterParamBody.getInstance();
                            if (keyValue != null) {
                                // Rows past index 2 fall to default and change nothing.
                                switch (position) {
                                    case 0:
                                        //评估状态

                                        filterParam.state = keyValue.getValue();
                                        break;
                                    case 1:
                                        //库存状态
                                        filterParam.inventoryState = keyValue.getValue();
                                        break;
                                    case 2:
                                        //采购类型
                                        filterParam.purchaseType = keyValue.getValue();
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

    @OnClick({R.id.filter_tv_ok, R.id.filter_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_tv_ok:
                //确定
                ParamBody.FilterParamBody filterParam = ParamBody.FilterParamBody.getInstance();
                // The singleton is posted before the title event, and the title event carries true
                // as its second argument.
                EventBus.getDefault().post(filterParam);
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildStateFilterTitle(filterParam),true));
                break;
            default:
                break;
        }
    }


}
