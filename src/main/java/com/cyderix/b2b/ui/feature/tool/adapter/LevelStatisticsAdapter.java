/*
 * Draws one row per EntityProvCarByCondition, showing its title and two bars, one for its count
 * and one for its rate. All bars are scaled against the largest count or rate in the list, so bars
 * compare across rows. setItems rebuilds two parallel lists, details and titles, from the items
 * that have both details and a title. Tapping a row maps it to its index in details and opens
 * Loop3DPagerActivity on that page with both lists. setItems has to run before rows are bound,
 * since computeMaxValue and the click handler read those lists.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityAttentionRate;
import com.cyderix.b2b.net.entity.EntityProvCarByCondition;
import com.cyderix.b2b.ui.feature.tool.statistics.Loop3DPagerActivity;
import com.cyderix.b2b.ui.widget.BarChartView;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LevelStatisticsAdapter extends BaseRecyclerAdapter {
    /**
     * Details lists of the items kept by rebuildData, in item order; these are the pager's pages.
     */
    private List<List<EntityAttentionRate>> details;
    /**
     * Titles paired with details at the same index.
     */
    private List<String> titles;


    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LevelStatisticsAdapter(Context context) {
        super(context);
    }

    public LevelStatisticsViewHolder createHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_level_statistics_data, parent, false);
        return new LevelStatisticsViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder vh, final int position) {
        super.bindItem(vh, position);
        // This adapter's holders are not returned to the recycle pool, so each bound row keeps its
        // own bar views.
        vh.setIsRecyclable(false);
        LevelStatisticsViewHolder holder = (LevelStatisticsViewHolder) vh;
        final EntityProvCarByCondition attentionRate = (EntityProvCarByCondition) getItem(position);
        if (attentionRate != null) {
            // Bar width is the screen width minus 88dp. For example, 1080px at density 3 gives
            // 1080 - 264 = 816px.
            int viewWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 88.0F);
            // The maximum is recomputed over all items on every bind.
            float maxValue = computeMaxValue();
            holder.titleText.setText(attentionRate.getTitle());
            // If a value getter throws, the exception is printed and the remaining bar call for
            // this row is skipped. The title and the click handler are still bound.
            try {
                holder.blueChartView.setBarValue(viewWidth, attentionRate.getFloatCount(), maxValue);
                holder.orangeChartView.setBarValue(viewWidth, attentionRate.getFloatRate(), maxValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            bindChartClick(holder, position);
        }
    }

    @Override
    public void setItems(List items, boolean isClear) {
        // New lists are created on every call, including appends with isClear false. They are then
        // refilled from items as the superclass left it.
        super.setItems(items, isClear);
        details = new ArrayList<>();
        titles = new ArrayList<>();
        rebuildData();
    }

    private void rebuildData() {
        // Items with no details or an empty title are left out, so an index in details can be
        // lower than the adapter position.
        if (items != null) {
            details.clear();
            titles.clear();
            for (int i = 0; i < items.size(); i++) {
                EntityProvCarByCondition attentionRate = (EntityProvCarByCondition) items.get(i);
                if (attentionRate != null && attentionRate.getDetails() != null && !TextUtils.isEmpty(attentionRate.getTitle())) {
                    details.add(attentionRate.getDetails());
                    titles.add(attentionRate.getTitle());
                }
            }
        }
    }

    private void bindChartClick(final LevelStatisticsViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (details != null && titles != null && details.size() > 0 && titles.size() > 0) {
                    // page is the index in details, not the adapter position.
                    int page = pageIndexOf(position);
                    if (page >= 0) {
                        Loop3DPagerActivity.launch(activity, page, details, titles);
                    }
                }
            }
        });
    }

    /**
     * Finds the item's details list in details by reference. For example, items [A without
     * details, B, C] give details [B's, C's], so position 2 maps to page 1. A null or left-out
     * item gives -1.
     */
    private int pageIndexOf(int position) {
        Object item = getItem(position);
        if (item == null) {
            return -1;
        }
        List<EntityAttentionRate> itemDetails = ((EntityProvCarByCondition) item).getDetails();
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i) == itemDetails) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the largest count or rate over all non-null items, starting from 0, so a list with
     * no positive values gives 0. It also appends to titles any item title not already there. If a
     * getter throws, the exception is printed and that item adds only what was read before the
     * throw.
     */
    private float computeMaxValue() {
        float result = 0;

        if (items != null) {
            for (Object object : items) {
                EntityProvCarByCondition attentionRate = (EntityProvCarByCondition) object;
                if (attentionRate == null) {
                    continue;
                }

                if (!titles.contains(attentionRate.getTitle())) {
                    titles.add(attentionRate.getTitle());
                }
                try {
                    result = attentionRate.getFloatCount() > result ? attentionRate.getFloatCount() : result;
                    result = attentionRate.getFloatRate() > result ? attentionRate.getFloatRate() : result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static class LevelStatisticsViewHolder extends RecyclerViewHolder {
        TextView titleText;
        BarChartView blueChartView;
        BarChartView orangeChartView;

        public LevelStatisticsViewHolder(View itemView) {
            super(itemView);
            titleText = ViewFinder.findView(itemView, R.id.item_rv_level_statistics_tv_title);
            blueChartView = ViewFinder.findView(itemView, R.id.item_rv_level_statistics_blue_chart_view);
            orangeChartView = ViewFinder.findView(itemView, R.id.item_rv_level_statistics_orange_chart_view);
        }
    }
}
