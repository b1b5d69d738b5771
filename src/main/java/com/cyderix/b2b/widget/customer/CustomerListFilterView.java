/*
 * A RelativeLayout filter panel for the customer list. It builds one radio group per
 * FilterItemModel from CustomerFilterSource, and each choice is written into a shared
 * CustomerListQuery. The group's index in the source list decides which query field a choice sets,
 * so the source must keep the order level, follow-up, create date, order type. The creator cell
 * asks the listener to pick a creator, and the result comes back through setCreatorFilter. Reset
 * rebuilds the groups and clears the query, and OK hands the query to onFilterConfirm.
 */
package com.cyderix.b2b.widget.customer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.data.source.CustomerFilterSource;
import com.cyderix.b2b.listener.OnItemSelectListener;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ReqCustomerListModel;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.FilterRadioGroup;

import java.util.List;

public class CustomerListFilterView extends RelativeLayout {
    private ViewHolder viewHolder;
    private Context context;
    private View rootView;
    private OnFilterClickListener filterListener;
    /**
     * Each populateFilters call replaces this with a new instance, so a query handed out earlier
     * through onFilterConfirm is not changed by later choices.
     */
    ReqCustomerListModel.CustomerListQuery query;

    public CustomerListFilterView(Context context) {
        this(context, null);
    }

    public CustomerListFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomerListFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
        // populateFilters uses the views bound in inflateView, so it must run after it.
        populateFilters();
    }

    public void inflateView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_customer_list_filter, this);
        viewHolder = new ViewHolder(rootView);
    }

    public void populateFilters() {
        // Restores the creator cell to its unset label each time the filters are rebuilt; this is
        // how reset clears the shown creator.
        viewHolder.mCcve.setVisibility(View.VISIBLE);
        viewHolder.mCcve.setTitle("创建人", false);
        viewHolder.mCcve.setDesc("不限");
        viewHolder.mCcve.setArrowVisible(true);
        // Every rebuild starts from a new, empty query, so earlier choices and the creator id are
        // dropped.
        query = new ReqCustomerListModel.CustomerListQuery();
        List<FilterItemModel> itemList = new CustomerFilterSource().getFilterList();
        if (itemList != null) {
            // Clearing the container first keeps repeated calls, such as reset, from stacking
            // duplicate groups.
            viewHolder.mLayoutContent.removeAllViews();
            for (int i = 0; i < itemList.size(); i++) {
                FilterItemModel item = itemList.get(i);
                // With a null parent, the root layout params from the item XML are dropped, so
                // addView below gives each group the container's default params.
                View itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tvGroupName = (TextView) ButterKnife.findById(itemLayout, R.id.item_rv_filter_tv_group_name);
                tvGroupName.setText(item.getTitle());
                FilterRadioGroup group = (FilterRadioGroup) ButterKnife.findById(itemLayout, R.id.item_rv_filter_layout_group_child);
                // Each option cell is 84 dp wide and 40 dp tall, converted to pixels for the
                // current screen density.
                group.setItemWidth(DensityUtil.dip2px(getContext(), 84.0F));
                group.setItemHeight(DensityUtil.dip2px(getContext(), 40.0F));
                final List<KeyValueModel> groupList = item.getGroupList();
                // A final copy of i, so each anonymous listener remembers which group it belongs
                // to.
                final int filterPosition = i;
                group.setListener(new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Ignores a null group list or a position past its end instead of
                        // throwing.
                        if (groupList == null || position >= groupList.size())
                            return;
                        KeyValueModel keyValueModel = groupList.get(position);
                        if (null == keyValueModel) {
                            return;
                        }
                        // Groups at index 4 or beyond match no case, so their choices change
                        // nothing in the query.
                        switch (filterPosition) {
                            case 0:
                                // For example, a level option whose value is empty sets customer
                                // level "0", and a value of "2" sets "2".
                                query.setCustomerLevel(valueOrZero(keyValueModel.getValue()));
                                break;
                            case 1:
                                query.setFollowUp(valueOrZero(keyValueModel.getValue()));
                                break;
                            case 2:
                                query.setCreateDate(valueOrZero(keyValueModel.getValue()));
                                break;
                            case 3:
                                query.setOrderType(valueOrZero(keyValueModel.getValue()));
                                break;
                        }
                    }
                });
                group.setData(groupList);
                viewHolder.mLayoutContent.addView(itemLayout);
            }
        }
    }

    public void setFilterClickListener(OnFilterClickListener listener) {
        this.filterListener = listener;
    }

    /**
     * Writes into the current query only, so a later reset, which builds a new query, also drops
     * this creator id.
     */
    public void setCreatorFilter(String name, String id) {
        query.setCreatorId(id);
        if (viewHolder != null && viewHolder.mCcve != null) {
            viewHolder.mCcve.setDesc(name);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes "0"; any other string,
     * such as "5", is returned unchanged.
     */
    private String valueOrZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    class ViewHolder {
        @Bind(R.id.frg_customer_list_filter)
        LinearLayout mLayoutContent;
        @Bind(R.id.frg_customer_list_filter_ccve)
        CusCellViewEnhance mCcve;
        @Bind(R.id.filter_tv_ok)
        TextView mTvOk;
        @Bind(R.id.filter_tv_reset)
        TextView mTvReset;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.frg_customer_list_filter_ccve, R.id.filter_tv_reset, R.id.filter_tv_ok})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.frg_customer_list_filter_ccve:
                    if (filterListener != null)
                        filterListener.onCreatorClick();
                    break;
                case R.id.filter_tv_reset:
                    // Rebuilds fresh group views and a new query, so both the visible choices and
                    // the stored values go back to their defaults.
                    populateFilters();
                    query.reset();
                    break;
                case R.id.filter_tv_ok:
                    if (filterListener != null)
                        filterListener.onFilterConfirm(query);
                    break;
            }
        }
    }

    /**
     * Implemented by the host to open a creator picker and to run the search with the confirmed
     * query.
     */
    public interface OnFilterClickListener {
        void onFilterConfirm(ReqCustomerListModel.CustomerListQuery query);
        void onCreatorClick();
    }
}
