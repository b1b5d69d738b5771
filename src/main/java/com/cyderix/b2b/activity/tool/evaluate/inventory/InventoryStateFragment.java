/*
 * Provides the inventory-state filter panel. It builds one radio group per state category, writes
 * picks into the FilterParamBody from getInstance(), and on confirm posts the body plus a title
 * event flagged true. An initial state from the arguments preselects the first group and, when it
 * is not "0", is applied and posted at once. Row 0, the promotion group, stays hidden unless
 * EventTabChanged reports tab position 1, and its visibility decides which title builder
 * postFilterUpdate uses.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.os.Bundle;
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
import com.cyderix.b2b.data.source.EvaluateStatusRepository;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 库存管理列表筛选类
 */

public class InventoryStateFragment extends BaseFragment {


    /**
     * 布局内容父局
     */
    @Bind(R.id.frg_inventory_filter)
    LinearLayout mLayoutContent;

    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;
    /**
     * 确定
     */
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    private String state;

    @Override
    protected int getLayoutId() {


        return R.layout.fragment_inventory_state;
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default "0" means no preset. Any other value is stored as the body's state and
            // published right away, so the list opens already filtered.
            state = bundle.getString(AppConstants.KEY_DEFAULT_STATE,"0");

            if(!state.equals("0")){
                ParamBody.FilterParamBody.getInstance().state = state;
                postFilterUpdate();

            }
        }

        // This panel offers no reset; onViewClicked handles only confirm.
        mTvReset.setVisibility(View.GONE);
        final List<FilterItemModel> modelList = new EvaluateStatusRepository().getFilterList(AppConstants.FILTER_TYPE_INVENTORY_STATE);
        if (modelList != null) {
            // Clearing first keeps a repeated initData from adding duplicate rows.
            mLayoutContent.removeAllViews();
            for (int i = 0; i < modelList.size(); i++) {
                final int groupIndex = i;
                FilterItemModel model = modelList.get(i);
                View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tvGroupName = ButterKnife.findById(childView, R.id.item_rv_filter_tv_group_name);
                FilterRadioGroup filterRadioGroup = ButterKnife.findById(childView, R.id.item_rv_filter_layout_group_child);
                tvGroupName.setText(model.getTitle());
                filterRadioGroup.setItemWidth(DensityUtil.dpToPx(getContext(), 80.0F));
                filterRadioGroup.setItemHeight(DensityUtil.dpToPx(getContext(), 40.0F));
                final List<KeyValueModel> groupList = model.getGroupList();
                filterRadioGroup.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {

                        if (groupList != null && position < groupList.size()) {
                            KeyValueModel valueModel = groupList.get(position);
                            ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
                            if (valueModel != null) {
                                // The group index picks the field: 0 is promotion state, 1
                                // inventory state and 2 purchase type. Other indices, null picks
                                // and out-of-range positions change nothing.
                                switch (groupIndex) {
                                    case 0:
                                        body.promotionState = valueModel.getValue();
                                        break;
                                    case 1:
                                        body.inventoryState = valueModel.getValue();
                                        break;
                                    case 2:
                                        body.purchaseType = valueModel.getValue();
                                        break;
                                }
                            }
                        }
                    }
                });
                // Only group 0 is preselected, using the state from the arguments, or "0" when
                // none was given.
                if (i == 0) {
                    //第一组选中传入的默认状态
                    filterRadioGroup.setDataWithSelected(groupList,state );
                } else {
                    filterRadioGroup.setData(groupList);

                }

                mLayoutContent.addView(childView);
                // Keeps row 0 hidden by default; eventRefresh shows it only for tab position 1.
                mLayoutContent.getChildAt(0).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPostInit() {

    }

    @OnClick({R.id.filter_tv_reset, R.id.filter_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.filter_tv_ok:
                postFilterUpdate();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventTabChanged refresh) {

        if (refresh != null && mLayoutContent != null) {
            // Tab 1 shows the promotion row and uses the title with promotion. Other tabs hide the
            // row and use the plain state title.
            mLayoutContent.getChildAt(0).setVisibility(refresh.getPosition() == 1 ? View.VISIBLE : View.GONE);
            ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
            if (refresh.getPosition() != 1) {
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildStateFilterTitle(body),true));
            } else {
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildStateFilterTitleWithPromotion(body),true));
            }
        }
    }

    /**
     * 刷新筛选条件即筛选内容
     */
    private void postFilterUpdate() {
        ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
        // Posting the body makes InventoryFragment.updateParam reload the list. The title event
        // follows, chosen by whether row 0 is visible.
        EventBus.getDefault().post(body);

        if (mLayoutContent.getChildAt(0).getVisibility() == View.GONE) {
            EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildStateFilterTitle(body),true));
        } else {
            EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildStateFilterTitleWithPromotion(body),true));
        }
    }
}
