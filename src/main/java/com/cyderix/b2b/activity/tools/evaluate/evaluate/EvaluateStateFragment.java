/*
 * Builds the purchase-status page of the evaluation list: a single-choice group of status options
 * from EvaluateStatusRepository, placed inside the bound container. A status passed in the
 * arguments is written into the shared ParamBody.FilterParamBody at start. Each later selection
 * writes the chosen status into that same instance. Both are announced by postFilterEvent as two
 * EventBus posts, the filter body and then a title event carrying the status name.
 */
package com.cyderix.b2b.activity.tools.evaluate.evaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.a.a.b.e;
import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.callback.OnItemSelectListener;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.presenter.impl.EvaluateStatusRepository;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EvaluateStateFragment extends BaseFragment {

    private String mPurchaseStatus;//从参数传入的收购状态

    @Bind(R.id.frg_evaluate_state)
    LinearLayout mLayoutContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_state;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default "0" applies when the key is absent or its value is null, so the equals
            // check never meets null. "0" skips the initial filter and its events.
            mPurchaseStatus = bundle.getString(AppConstants.PURCHASE_STATUS, "0");
            if(!mPurchaseStatus.equals("0")){
                ParamBody.FilterParamBody.getInstance().purchaseStatus = mPurchaseStatus;
                postFilterEvent(new RespBaseInfo().getEvaluateStatusName(mPurchaseStatus));
            }
        }
        // Inflated without a parent and added after removeAllViews, so running initData again
        // replaces the row instead of adding a second one.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
        TextView tvGroupName = ButterKnife.findById(itemView, R.id.item_rv_filter_tv_group_name);
        FilterRadioGroup frgChild = ButterKnife.findById(itemView, R.id.item_rv_filter_layout_group_child);
        frgChild.setItemWidth(e.b(getContext(), 108.0F));
        frgChild.setItemHeight(e.b(getContext(), 40.0F));
        final List<KeyValueModel> statusList = new EvaluateStatusRepository().getStatusList();
        frgChild.setListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
                // A null list or a position past its end is ignored.
                if (statusList != null && position < statusList.size()) {
                    // The option's value goes into the filter and its name into the header title.
                    param.purchaseStatus = statusList.get(position).getValue();
                    postFilterEvent(statusList.get(position).getName());
                }
            }
        });
        tvGroupName.setVisibility(View.GONE);
        frgChild.setItems(statusList, mPurchaseStatus);
        mLayoutContent.removeAllViews();
        mLayoutContent.addView(itemView);
    }

    /**
     * 发送更新过滤数据的事件
     *
     * @param name 状态名称
     */
    private void postFilterEvent(String name) {
        ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
        EventBus.getDefault().post(param);
        EventModel.EventFilterTitle titleEvent = new EventModel.EventFilterTitle(name);
        EventBus.getDefault().post(titleEvent);
    }
}
