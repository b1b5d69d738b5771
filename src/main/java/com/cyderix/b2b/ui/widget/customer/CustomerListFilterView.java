/*
 * A filter panel that builds one radio group per filter definition from EvaluateFilterProvider and
 * writes each pick into a CustomerListQuery. A creator cell, a reset button and an OK button all
 * lead to the ViewHolder's onViewClicked. The creator cell and OK are forwarded to a
 * FilterClickListener, and OK hands over the current query. Reset rebuilds the panel along with a
 * fresh query. setCreator stores a creator id chosen elsewhere and shows its name in the creator
 * cell.
 */
package com.cyderix.b2b.ui.widget.customer;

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

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ReqCustomerListModel;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateFilterProvider;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import java.util.List;

public class CustomerListFilterView extends RelativeLayout {

    /**
     * bindFilters replaces this object on every call. Radio listeners write into whichever
     * instance the field holds when a pick happens, and OK hands out that same instance rather
     * than a copy.
     */
    ReqCustomerListModel.CustomerListQuery query;
    private Context context;
    private View rootView;
    /**
     * May be null; creator and OK clicks are then ignored.
     */
    private FilterClickListener filterClickListener;
    private ViewHolder viewHolder;


    /**
     * TextUtils.isEmpty covers both null and "". So a null or empty value becomes "0", while "5"
     * is returned unchanged.
     */
    private String valueOrZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    public CustomerListFilterView(Context context) {
        this(context, null);
    }

    public CustomerListFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomerListFilterView(Context context, AttributeSet attrs,
                                  int defStyle) {
        // initView must run before bindFilters, because bindFilters works on viewHolder.
        super(context, attrs, defStyle);
        this.context = context;
        initView();
        bindFilters();
    }

    public void initView() {
        // With this view as the parent, the layout is attached here and inflate returns this view
        // itself, so rootView is the filter view.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_customer_list_filter, this);
        viewHolder = new ViewHolder(rootView);
    }


    /**
     * Also called by reset. It sets the creator cell back to its default text and starts a new
     * query. removeAllViews keeps repeated calls from stacking duplicate groups.
     */
    public void bindFilters() {
        viewHolder.mCcve.setVisibility(View.VISIBLE);
        viewHolder.mCcve.setTitle("创建人", false);
        viewHolder.mCcve.setDesc("不限");
        viewHolder.mCcve.setArrowVisible(true);
        query = new ReqCustomerListModel.CustomerListQuery();
        // If the provider returns null, the old groups stay on screen even though the query has
        // been replaced.
        List<FilterItemModel> datas = new EvaluateFilterProvider().getPurchaseFilters();
        if (datas != null) {
            viewHolder.mLayoutContent.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                // A per-iteration final copy, so each listener remembers which filter group it
                // belongs to.
                final int filterIndex = i;
                FilterItemModel itemModel = datas.get(i);
                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                ((TextView) ButterKnife.findById(item, R.id.item_rv_filter_tv_group_name)).setText(itemModel.getTitle());
                FilterRadioGroup radioGroup = ButterKnife.findById(item, R.id.item_rv_filter_layout_group_child);
                radioGroup.setItemWidth(DensityUtil.dp2px(getContext(), 84.0F));
                radioGroup.setItemHeight(DensityUtil.dp2px(getContext(), 40.0F));
                final List<KeyValueModel> groupList = itemModel.getGroupList();
                radioGroup.setListener(new IndexListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        // Positions past the end of the group list, a null list or a null entry
                        // are ignored, leaving the query field unchanged.
                        if (groupList != null && position < groupList.size()) {
                            KeyValueModel keyValueModel = groupList.get(position);
                            if (keyValueModel != null) {
                                // the filter group's position decides which query field is set
                                switch (filterIndex) {
                                    case 0:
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
                                    // Groups from index 4 onward have no query field and their
                                    // picks are dropped.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
                radioGroup.setData(groupList);
                viewHolder.mLayoutContent.addView(item);
            }
        }
    }

    /**
     * A non-static inner class, so onViewClicked can read the outer query and filterClickListener.
     */
    class ViewHolder {
        @Bind(R.id.frg_customer_list_filter)
        LinearLayout mLayoutContent;
        @Bind(R.id.frg_customer_list_filter_ccve)
        CusCellViewEnhance mCcve;
        @Bind(R.id.filter_tv_ok)
        TextView mTvOk;
        @Bind(R.id.filter_tv_reset)
        TextView mTvReset;

        private ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        @OnClick({R.id.frg_customer_list_filter_ccve, R.id.filter_tv_reset, R.id.filter_tv_ok})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.frg_customer_list_filter_ccve:
                    if(filterClickListener!=null){
                        filterClickListener.onCreatorClick();
                    }
                    break;
                case R.id.filter_tv_reset:
                    // bindFilters runs first and replaces query, so reset() is applied to the new
                    // object. A creator id set earlier through setCreator lives only in the
                    // discarded query, and the cell shows the default text again.
                    bindFilters();
                    query.reset();
                    break;
                case R.id.filter_tv_ok:
                    if(filterClickListener!=null){
                        // Any listener that keeps this reference will not see the replacement
                        // query created by a later reset.
                        filterClickListener.onFilterConfirm(query);
                    }
                    break;
            }
        }
    }


    public void setFilterClickListener(FilterClickListener listener){
        filterClickListener=listener;
    }

    public void setCreator(String name,String creator) {
        // query is non-null here because the constructor already ran bindFilters. After a reset,
        // this must be called again to restore the creator.
        query.setCreatorId(creator);
        if(viewHolder!=null&&viewHolder.mCcve!=null){
            viewHolder.mCcve.setDesc(name);
        }
    }

    public interface FilterClickListener{
        void onCreatorClick();
        void onFilterConfirm(ReqCustomerListModel.CustomerListQuery query);
    }
}
