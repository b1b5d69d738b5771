/*
 * Builds a single-choice filter panel from the groups EvaluateFilterProvider returns for
 * sortModeOne, one inflated row per group with a title and a FilterRadioGroup. Each pick is
 * written at once into the shared FilterParamBody instance. Nothing reaches the list until OK
 * posts that instance on EventBus, where PlaceOrderFragment's updateParam refreshes its list. A
 * second event, EventFilterTitle, follows it.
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
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateFilterProvider;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PlaceOrderStateFragment extends BaseFragment {
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;

    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;

    @Bind(R.id.frg_inventory_filter)
    LinearLayout mLlContent;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_inventory_state;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset is hidden, so OK is the only action the panel offers.
        mTvReset.setVisibility(View.GONE);
        List<FilterItemModel> items = new EvaluateFilterProvider().getFilterItems(AppConstants.sortModeOne);
        if (items != null) {
            // Rows from an earlier loadData are cleared first, so calling it again does not
            // duplicate groups.
            mLlContent.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final FilterItemModel model = items.get(i);
                // The parent is passed only for layout params; attachToRoot is false because the
                // row is added explicitly at the end of the loop.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1,
                        mLlContent, false);

                TextView tvGroupTitle = ButterKnife.findById(itemView, R.id.item_rv_filter_tv_group_name);
                tvGroupTitle.setText(model.getTitle());

                FilterRadioGroup radioGroup = ButterKnife.findById(itemView, R.id.item_rv_filter_layout_group_child);
                // Fixed 80 by 40 dp cells, converted to pixels for the current screen density.
                radioGroup.setItemWidth(DensityUtil.dp2px(getContext(), 80.0F));
                radioGroup.setItemHeight(DensityUtil.dp2px(getContext(), 40.0F));

                // Group order decides the field: sortModeOne has no promotion group, so group 0
                // (库存状态) is case 1 inventoryState and group 1 (采购类型) case 2 purchaseType.
                final int groupIndex = i + 1;
                final List<KeyValueModel> groupList = model.getGroupList();
                // A pick is applied only when groupList is non-null and childIndex lies inside it.
                // For example, index 3 on a three-value group is ignored.
                radioGroup.setListener(new IndexListener() {
                    @Override
                    public void onIndexSelected(int childIndex) {
                        // 用户手动点击选中的值
                        if (groupList != null && childIndex < groupList.size()) {
                            KeyValueModel curr = groupList.get(childIndex);
                            // The shared instance is changed in place. Later picks overwrite
                            // earlier ones for the same field, and no copy is kept to roll back.
                            ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
                            if (curr != null) {
                                switch (groupIndex) {
                                    case 0:
                                        param.state = curr.getValue();
                                        break;
                                    case 1:
                                        param.inventoryState = curr.getValue();
                                        break;
                                    case 2:
                                        param.purchaseType = curr.getValue();
                                        break;
                                }
                            }
                        }
                    }
                });
                radioGroup.setData(groupList);

                mLlContent.addView(itemView);
            }
        }
    }

    @OnClick({R.id.filter_tv_reset, R.id.filter_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_tv_ok:
                ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
                // Subscribers receive the same shared instance, not a snapshot, so they see any
                // later changes too.
                EventBus.getDefault().post(param);

                // The title event carries whether EngineUtils.hasInventoryFilter finds a filter
                // set on param, together with the constant true.
                EventBus.getDefault().post(new EventModel
                        .EventFilterTitle(EngineUtils.hasInventoryFilter(param), true));
                break;
        }
    }
}
