/*
 * Builds a filter panel of radio groups from the filter items for this status, and records each
 * choice in a query object. The status from the arguments picks the filter type. Each group's
 * position in the list decides which query field its choice sets. The creator is set apart from
 * the groups, through setCreator after the host gets the appraiser picker's result. OK posts a
 * title event with the number of active filters and then the query itself. Reset rebuilds the
 * panel and starts a fresh query.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.logic.impl.EvaluateStatusRepository;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ReqCustomerListModel;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CustomerListFilterFragment extends BaseFragment {
    @Bind(R.id.frg_customer_list_filter)
    LinearLayout mLayoutContent;
    @Bind(R.id.frg_customer_list_filter_ccve)
    CusCellViewEnhance mCcve;
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;

    /**
     * Read from the arguments under the literal key "followStatus", defaulting to "0". It stays
     * null when there are no arguments, which leads to the status filter type.
     */
    private String followStatus;
    private int filterType;

    /**
     * Replaced by a new object on every initData. The instance posted on OK is this same object,
     * so a subscriber that keeps it sees later changes made here.
     */
    ReqCustomerListModel.CustomerListQuery query;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_list_filter;
    }

    @Override
    public void initData() {
        super.initData();

        mCcve.setVisibility(View.VISIBLE);

        mCcve.setLabel("创建人", false);
        mCcve.setDesc("不限");
        mCcve.setArrowVisible(true);

        query = new ReqCustomerListModel.CustomerListQuery();

        Bundle bundle = getArguments();
        if (bundle != null) {
            followStatus = bundle.getString("followStatus", "0");
        }

        // Only the all-customers status uses the all-customer filter set; every other status,
        // including null, uses the status set.
        if (String.valueOf(AppConstants.CUSTOMER_STATUS_ALL).equals(followStatus)) {
            filterType = AppConstants.FILTER_TYPE_ALL_CUSTOMER;
        } else {
            filterType = AppConstants.FILTER_TYPE_STATUS_CUSTOMER;
        }

        EvaluateStatusRepository repository = new EvaluateStatusRepository();
        List<FilterItemModel> l = repository.getFilterItems(filterType);

        if (l != null) {
            // Old rows are removed first, so calling initData again (as reset does) rebuilds the
            // panel instead of adding a second copy.
            mLayoutContent.removeAllViews();

            View v;
            FilterRadioGroup radioGroup;

            for (int i = 0; i < l.size(); i++) {
                final FilterItemModel itemModel = l.get(i);
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tvChildTitle = ButterKnife.findById(v, R.id.item_rv_filter_tv_group_name);
                tvChildTitle.setText(itemModel.getTitle());

                radioGroup = ButterKnife.findById(v, R.id.item_rv_filter_layout_group_child);
                // Each option is sized 80 by 40 dp, converted to pixels for the current screen.
                radioGroup.setItemWidth(DensityUtil.dp2px(getContext(), 80.0F));
                radioGroup.setItemHeight(DensityUtil.dp2px(getContext(), 40.0F));
                final List<KeyValueModel> models = itemModel.getGroupList();
                final int groupIndex = i;
                // the group's position decides which query field the selection sets
                radioGroup.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Out-of-range positions and null models are ignored, so a stray index
                        // leaves the query unchanged.
                        if (models != null && position < models.size()) {
                            KeyValueModel valueModel = models.get(position);
                            if (valueModel != null) {
                                // Group 0 sets the customer level and group 1 the follow-up. Group
                                // 2 sets the follow status on the all-customers list and the order
                                // type otherwise, and group 3 sets the order type. Groups past
                                // index 3 set nothing.
                                switch (groupIndex) {
                                    case 0:
                                        query.setCustomerLevel(defaultIfEmpty(valueModel.getValue()));
                                        break;
                                    case 1:
                                        query.setFollowUp(defaultIfEmpty(valueModel.getValue()));
                                        break;
                                    case 2:
                                        if (String.valueOf(AppConstants.CUSTOMER_STATUS_ALL).equals(followStatus)) {
                                            query.setFollowStatus(defaultIfEmpty(valueModel.getValue()));
                                        } else {
                                            query.setOrderType(defaultIfEmpty(valueModel.getValue()));
                                        }
                                        break;
                                    case 3:
                                        query.setOrderType(defaultIfEmpty(valueModel.getValue()));
                                        break;
                                }
                            }
                        }
                    }
                });
                radioGroup.setData(models);
                mLayoutContent.addView(v);
            }
        }

    }

    @OnClick({R.id.frg_customer_list_filter_ccve, R.id.filter_tv_ok, R.id.filter_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_customer_list_filter_ccve:
                AppraiserListActivity
                        .start(getActivity(), 1768, AppConstants.APPRAISER_LIST_MODE, AppConstants.APPRAISER_LIST_SOURCE);
                break;

            case R.id.filter_tv_reset:
                // initData runs first because it replaces query; reset is then applied to that new
                // object with the current filter type.
                initData();
                query.reset(filterType);
                break;

            case R.id.filter_tv_ok:
                // The title event goes out before the query, so the tab styling is updated before
                // the list subscribers start reloading.
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.getFilterCount(query,
                        AppConstants.FILTER_COUNT_TYPE, filterType)));
                EventBus.getDefault().post(query);
                break;

            default:
                break;
        }
    }

    /**
     * query must already exist (initData has run) when this is called. The cell text is updated
     * only while the view is still bound.
     */
    public void setCreator(String creatorName, String creatorId) {
        query.setCreatorId(creatorId);
        if (mCcve != null) {
            mCcve.setDesc(creatorName);
        }
    }

    /**
     * Null or empty values become "0"; for example, an option whose value is "" stores "0".
     */
    private String defaultIfEmpty(String v) {
        if (TextUtils.isEmpty(v)) {
            return "0";
        } else {
            return v;
        }
    }

}
