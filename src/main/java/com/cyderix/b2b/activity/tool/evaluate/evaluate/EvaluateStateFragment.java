/*
 * Builds the status page of the evaluation list: one radio group of evaluation statuses, whose
 * selection is written into the shared ParamBody.FilterParamBody and broadcast. initData can
 * preset a status from the fragment arguments, then inflates the group row, fills it from
 * EvaluateStatusRepository and swaps it into the content layout. Each change goes through
 * postFilterStatus, which posts the filter instance and then a title event carrying the status
 * name. The list activity's updateFilterTitle uses that event to retitle its status tab.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.frame.core.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.presenter.impl.EvaluateStatusRepository;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EvaluateStateFragment extends BaseFragment {
    @Bind(R.id.frg_evaluate_state)
    LinearLayout mLayoutContent;

    /**
     * Status preselected in the radio group. It is null when the fragment has no arguments and "0"
     * when the arguments lack the status key.
     */
    private String statusValue;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_evaluate_state;
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            statusValue = bundle.getString(AppConstants.KEY_EVALUATE_STATUS, "0");
            // A value other than "0" is applied at once: it goes into purchaseStatus and its
            // display name is posted before any tap. Example: argument "2" sets purchaseStatus to
            // "2" and posts the name that getEvaluateStatusName returns for it.
            if (!statusValue.equals("0")) {
                ParamBody.FilterParamBody.getInstance().purchaseStatus = statusValue;
                String statusName = new RespBaseInfo().getEvaluateStatusName(statusValue);
                postFilterStatus(statusName);
            }
        }
        View filterGroupView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
        TextView tvTitle = (TextView) ButterKnife.findById(filterGroupView, R.id.item_rv_filter_tv_group_name);
        FilterRadioGroup radioGroup = (FilterRadioGroup) ButterKnife.findById(filterGroupView, R.id.item_rv_filter_layout_group_child);
        // Each cell is a fixed 108 by 40 dp, converted to pixels for the device.
        radioGroup.setItemWidth(DensityUtil.dip2px(getContext(), 108.0F));
        radioGroup.setItemHeight(DensityUtil.dip2px(getContext(), 40.0F));

        final List<KeyValueModel> stateList = new EvaluateStatusRepository().getStatusList();
        radioGroup.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                ParamBody.FilterParamBody filterParamBody = ParamBody.FilterParamBody.getInstance();
                // A null list or a position past its end is ignored, and purchaseStatus stays
                // unchanged.
                if (stateList != null) {
                    if (position < stateList.size()) {
                        // The entry's value goes into the filter, and its name goes into the title
                        // event.
                        filterParamBody.purchaseStatus = stateList.get(position).getValue();
                        postFilterStatus(stateList.get(position).getName());
                    }
                }
            }
        });
        tvTitle.setVisibility(View.GONE);
        radioGroup.setItems(stateList, statusValue);
        // Clearing first stops a repeated initData from adding a second group to the content
        // layout.
        mLayoutContent.removeAllViews();
        mLayoutContent.addView(filterGroupView);
    }

    /**
     * Posts the filter instance first and the title event second.
     */
    private void postFilterStatus(String statusName) {
        ParamBody.FilterParamBody paramBody = ParamBody.FilterParamBody.getInstance();
        EventBus.getDefault().post(paramBody);
        //更新筛选标题
        EventBus.getDefault().post(new EventModel.EventFilterTitle(statusName));
    }
}
