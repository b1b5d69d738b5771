/*
 * Builds a filter panel of radio groups and writes the user's choices into the shared singleton
 * ParamBody.FilterParamBody, then posts that body and a filter-title event over the default
 * EventBus. loadData reads an optional preset state from the arguments and applies it at once if
 * it is not "0". It then inflates one row per FilterItemModel that EvaluateFilterProvider returns
 * for sortModeTwo. Picking an option only changes the singleton; the body itself is posted only by
 * applyFilter, on OK or for a preset state. eventRefresh shows or hides the first row on tab
 * changes and posts a new title for the filter set now showing.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateFilterProvider;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class InventoryStateFragment extends BaseFragment {
    @Bind(R.id.frg_inventory_filter)
    LinearLayout mLlContent;
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;
    /**
     * Preset state from the arguments; it stays null when there are no arguments and is passed as
     * the selected value to the first row's bindData.
     */
    private String state;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_inventory_state;

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to "0", which skips the preset; any other value is copied
            // into the shared body and posted through applyFilter.
            state = bundle.getString(AppConstants.carStatusKey, "0");
            if (!state.equals("0")) {
                ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
                body.state = state;
                applyFilter();
            }
        }


        // Hiding reset leaves OK as the only visible button that reaches onViewClicked.
        mTvReset.setVisibility(View.GONE);
        EvaluateFilterProvider mFilterProvider = new EvaluateFilterProvider();
        final List<FilterItemModel> list = mFilterProvider.getFilterItems(AppConstants.sortModeTwo);
        if (list != null) {
            // Clearing first keeps rows from doubling if loadData runs again on the same view.
            mLlContent.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // The row index is captured for the listener below, whose switch maps rows 0, 1
                // and 2 to three body fields and ignores any later row.
                final int position = i;
                final FilterItemModel itemModel = list.get(i);
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView titleTv = ButterKnife.findById(itemView, R.id.item_rv_filter_tv_group_name);
                titleTv.setText(itemModel.getTitle());
                FilterRadioGroup filterRadioGroup = ButterKnife.findById(itemView, R.id.item_rv_filter_layout_group_child);
                filterRadioGroup.setItemWidth(DensityUtil.dip2px(getContext(), 80.0F));
                filterRadioGroup.setItemHeight(DensityUtil.dip2px(getContext(), 40.0F));
                final List<KeyValueModel> groupList = itemModel.getGroupList();
                filterRadioGroup.setListener(new IndexListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        // The bounds check drops an index past the end of groupList; the choice
                        // lands only in the singleton and takes effect when applyFilter next posts
                        // the body.
                        if (groupList != null && index < groupList.size()) {
                            KeyValueModel itemModel = groupList.get(index);
                            ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
                            if (itemModel != null) {
                                switch (position) {
                                    case 0://促销状态
                                        body.promotionState = itemModel.getValue();
                                        break;
                                    case 1://库存状态
                                        body.inventoryState = itemModel.getValue();
                                        break;
                                    case 2://采购类型
                                        body.purchaseType = itemModel.getValue();
                                        break;
                                }
                            }
                        }
                    }
                });
                // Only the first row is bound with the preset state; the other rows get their
                // options through setData with nothing preselected here.
                if (i == 0) {
                    filterRadioGroup.bindData(groupList, state);
                } else {
                    filterRadioGroup.setData(groupList);
                }

                mLlContent.addView(itemView);
                // Row 0 is hidden again on every pass, so after the loop the first group stays
                // hidden until an EventTabChanged with position 1 shows it; applyFilter reads this
                // visibility.
                mLlContent.getChildAt(0).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.filter_tv_ok, R.id.filter_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_tv_ok:
                applyFilter();
                break;
            case R.id.filter_tv_reset:
                break;
        }
    }

    /**
     * 切换标签时显示或隐藏第一组筛选项，并更新筛选标题
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventTabChanged event) {
        // mLlContent is null after unbind, so an event that arrives once the view is gone is
        // ignored.
        if (event != null && mLlContent != null) {
            View view = mLlContent.getChildAt(0);
            // Position 1 shows the first group and every other position hides it; the title flag
            // then comes from hasPromotionFilter for position 1 and hasInventoryFilter otherwise,
            // the same choice applyFilter makes from the row's visibility.
            if (event.getPosition() != 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            final ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
            if (event.getPosition() != 1) {
                EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasInventoryFilter(body), true));
            } else {
                EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasPromotionFilter(body), true));
            }
        }
    }

    /**
     * Posts the shared body to subscribers, then a title event whose flag comes from
     * hasPromotionFilter when the first row is visible and from hasInventoryFilter when it is
     * hidden.
     */
    private void applyFilter() {
        ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
        EventBus.getDefault().post(body);
        if (mLlContent.getChildAt(0).getVisibility() == View.GONE) {
            EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasInventoryFilter(body), true));
        } else {
            EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasPromotionFilter(body), true));
        }
    }
}
