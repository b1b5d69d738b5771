/*
 * Shows a plain list of strings, one text row per item, in the item_rv_statistics_data layout. The
 * holder-creation and binding entry points all lead to createHolder and bindItem.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

public class StatisticsTextAdapter extends BaseRecyclerAdapter {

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

    public StatisticsTextAdapter(Context context) {
        super(context);
    }

    public StatisticsTextViewHolder createHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_statistics_data, parent, false);
        return new StatisticsTextViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder vh, int position) {
        super.bindItem(vh, position);
        StatisticsTextViewHolder holder = (StatisticsTextViewHolder) vh;
        String str = (String) getItem(position);
        if (str != null) {
            holder.titleText.setText(str);
        }
    }

    /**
     * Holds the single title text view of each row.
     */
    public static class StatisticsTextViewHolder extends RecyclerViewHolder {
        TextView titleText;

        public StatisticsTextViewHolder(View itemView) {
            super(itemView);
            titleText = ViewFinder.findView(itemView, R.id.item_rv_statistics_tv_title);
        }
    }
}
