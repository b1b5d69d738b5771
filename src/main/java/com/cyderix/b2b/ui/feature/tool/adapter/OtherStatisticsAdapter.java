/*
 * Draws one ring chart per row, where each item is a list of EntityAttentionRate. The first row
 * gets one fixed title and every later row gets the other. Each rate's name goes into the matching
 * child text view of the tips layout, and its percent goes into the chart values in the same
 * order.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityAttentionRate;
import com.cyderix.b2b.ui.widget.chartview.RingStatisticalChartView;

import java.util.List;

public class OtherStatisticsAdapter extends BaseRecyclerAdapter {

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

    public OtherStatisticsAdapter(Context context) {
        super(context);
    }

    public OtherStatisticsViewHolder createHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_other_statistics_data, parent, false);
        return new OtherStatisticsViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder vh, int position) {
        super.bindItem(vh, position);
        OtherStatisticsViewHolder holder = (OtherStatisticsViewHolder) vh;
        // Each item is a list of rates rather than a single entity.
        List<EntityAttentionRate> rates = (List<EntityAttentionRate>) getItem(position);
        if (rates != null) {
            holder.titleText.setText(position == 0 ? "排量" : "里程");
            // values has one slot per rate. A null rate leaves its slot at 0 and its tip text
            // unchanged, and later rates keep their own indexes.
            float[] values = new float[rates.size()];
            EntityAttentionRate attentionRate;
            // Child i of tipsLayout labels rate i, so the layout needs at least as many text
            // children as there are rates.
            for (int i = 0; i < rates.size(); i++) {
                attentionRate = rates.get(i);
                if (attentionRate != null) {
                    ((TextView) holder.tipsLayout.getChildAt(i)).setText(attentionRate.getName());
                    values[i] = attentionRate.getFloatPercent();
                }
            }

            // The chart receives all percents at once, after the loop.
            holder.ringChartView.setPercentDatas(values);
        }
    }

    public static class OtherStatisticsViewHolder extends RecyclerViewHolder {
        RingStatisticalChartView ringChartView;
        TextView titleText;
        LinearLayout tipsLayout;

        public OtherStatisticsViewHolder(View itemView) {
            super(itemView);
            ringChartView = ViewFinder.findView(itemView, R.id.item_rv_statistics_chart_other_chartview);
            titleText = ViewFinder.findView(itemView, R.id.item_tv_statistics_other_title);
            tipsLayout = ViewFinder.findView(itemView, R.id.item_tv_statistics_other_tips_layout);
        }
    }
}
