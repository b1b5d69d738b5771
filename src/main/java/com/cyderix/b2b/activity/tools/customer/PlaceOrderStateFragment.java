/*
 * Builds a status filter panel with one single-choice row per group from EvaluateStatusRepository.
 * Each choice writes into the shared ParamBody.FilterParamBody singleton, and the OK button
 * publishes it. The rows use the same row layout and listener pattern as PlaceOrderFilterFragment,
 * but the reset button is hidden. OK posts the singleton first and the title event second, the
 * reverse of the order filter fragment.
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
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.callback.OnItemSelectListener;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.presenter.impl.EvaluateStatusRepository;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 状态筛选
 */

public class PlaceOrderStateFragment extends BaseFragment {
    @Bind(R.id.frg_inventory_filter)
    LinearLayout mLayoutContent;
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_inventory_state;
    }


    @Override
    public void initData() {
        super.initData();
        // The reset button is hidden before the rows are built. Its id still reaches onViewClicked
        // if the button is ever shown, where it falls to the default branch.
        this.mTvReset.setVisibility(View.GONE);
        // Groups come from the repository's place-order-state list. A null list keeps the existing
        // rows, and an empty one clears them.
        List<FilterItemModel> filterItemModelList = new EvaluateStatusRepository().getFilterList(AppConstants.FILTER_TYPE_PLACE_ORDER_STATE);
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
                // Groups are mapped by position: 0 writes state, 1 writes inventoryState and 2
                // writes purchaseType. Later groups have no case and write nothing.
                final int groupIndex = position;
                final List<KeyValueModel> groupList = filterCheckItemGroup.getGroupList();
                radioGroup.setListener(new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Groups without options and out-of-range indexes are ignored.
                        if (groupList != null && index < groupList.size()) {
                            KeyValueModel kvp = groupList.get(index);
                            ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
                            if (kvp != null) {
                                switch (groupIndex) {
                                    case 0: {
                                        //状态
                                        filter.state = kvp.getValue();
                                        break;
                                    }
                                    case 1: {
                                        //库存状态
                                        filter.inventoryState = kvp.getValue();
                                        break;
                                    }
                                    case 2:
                                        //购买形式
                                        filter.purchaseType = kvp.getValue();
                                        break;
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

    @OnClick({ R.id.filter_tv_ok, R.id.filter_tv_reset })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_tv_ok: {
                ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
                // The singleton goes out before the title event, so list subscribers may already
                // be refreshing when the title arrives. Unlike the order filter, this title comes
                // from getStateFilterTitle and the event passes true as a second argument.
                EventBus.getDefault().post(filter);
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.getStateFilterTitle(filter),true));

                break;
            }
            default:
                break;
        }
    }
}
