/*
 * Renders filter categories as rows, each with a title and a FilterRadioGroup holding one CheckBox
 * per sub-option, and remembers the chosen option per row. Each bind rebuilds the row's boxes and
 * restores their checked state from selectedValues. A click records the choice and redraws the
 * whole list, so the other boxes in that row come back unchecked and each row acts as a single
 * choice. getSelectedFilters turns the recorded boxes into a map of category value to option
 * value, and updateData clears every selection when a new list arrives.
 */
package com.cyderix.b2b.ui.feature.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityBizFilterItem;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商机筛选适配器
 */
public class BizFilterAdapter extends BaseRecyclerAdapter {

    private final int viewTypeItem = 0;
    private final int viewTypeHeader = 1;

    /**
     * Keyed by the category's own value, because bindChildren's selectedValue parameter receives
     * the row item's getValue(). Each entry holds the box last checked in that category, and
     * getSelectedFilters reads the option value from its tag.
     */
    private Map<String, CheckBox> checkBoxes = new HashMap<>();
    /**
     * Row position as a string, mapped to the chosen option value; an empty string means nothing
     * has been chosen in that row.
     */
    private Map<String, String> selectedValues = new HashMap<>(4);


    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both creation paths build the same category holder, so every row uses one layout
        // whatever the view type.
        return createCategoryHolder(parent, viewType);
    }

    public BizFilterAdapter(Context context) {
        super(context);
    }


    public BizFilterViewHolder createCategoryHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_biz_filter_category, parent, false);
        return new BizFilterViewHolder(view);
    }


    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        BizFilterViewHolder viewHolder = (BizFilterViewHolder) holder;
        EntityBizFilterItem item = (EntityBizFilterItem) getItem(position);
        if (item != null) {
            viewHolder.categoryTitle.setText(item.getKey());
            bindChildren(viewHolder.categoryGroup, item.getSubs(), item.getValue(), position);
        }
    }


    private void bindChildren(FilterRadioGroup group, List<EntityBizFilterItem> items, final String selectedValue, final int position) {
        // A row with no sub-options returns here without touching the group's children.
        if (group == null || items == null || items.size() == 0) {
            return;
        }
        group.removeAllViews();
        // 计算
        int with = (DensityUtil.getScreenWidth(this.activity) - DensityUtil.dip2px(this.activity, 40)) / 4;
        int height = com.cyderix.commonlib.util.DensityUtil.dip2px(this.activity, 40);
        for (int i = 0; i < items.size(); i++) {
            final EntityBizFilterItem child = items.get(i);
            // Inflated without a parent, so width and height are set explicitly below.
            final CheckBox checkBox = (CheckBox) LayoutInflater.from(this.activity).inflate(R.layout.item_rv_filter_group_child, null);
            checkBox.setWidth(with);
            checkBox.setHeight(height);
            // The tag carries the option value that getSelectedFilters later reports for this
            // category.
            checkBox.setTag(child.getValue());
            checkBox.setText(child.getKey());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a checked state is recorded. Unchecking leaves both maps as they were,
                    // and the list is redrawn on every click.
                    if (checkBox.isChecked()) {
                        checkBoxes.put(selectedValue, checkBox);
                        selectedValues.put("" + position, child.getValue());
                    }
                    notifyDataSetChanged();
                }
            });
            // 恢复状态
            if (selectedValues.containsKey("" + position) && selectedValues.get("" + position).equals(child.getValue())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            group.addView(checkBox);
        }
    }

    public Map<String, String> getSelectedFilters() {
        Map<String, String> filters = new HashMap<>();
        if (checkBoxes != null) {
            for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
                // Skips entries whose box has no tag or an empty one.
                if (entry != null && entry.getValue() != null && entry.getValue().getTag() != null && !"".equals(entry.getValue().getTag())) {
                    filters.put(entry.getKey(), entry.getValue().getTag().toString());
                }
            }
        }
        return filters;
    }

    public void updateData(List filters) {
        if (checkBoxes != null) {
            checkBoxes.clear();
        }
        // Every row position is seeded with an empty string, so the restore check in bindChildren
        // finds a key for each row; the list passed in must not be null, since its size is read
        // here.
        selectedValues.clear();
        for (int i = 0; i < filters.size(); i++) {
            selectedValues.put("" + i, "");
        }

        super.setItems(filters, true);
    }

    public static class BizFilterViewHolder extends RecyclerViewHolder {
        TextView categoryTitle;
        FilterRadioGroup categoryGroup;

        public BizFilterViewHolder(View itemView) {
            super(itemView);
            categoryTitle = (TextView) ViewFinder.findView(itemView, R.id.item_rv_biz_filter_tv_category);
            categoryGroup = (FilterRadioGroup) ViewFinder.findView(itemView, R.id.item_rv_biz_filter_layout_category);
        }
    }

}
