/*
 * Shows one row per group of attention-rate entries, each row holding a title and a nested
 * vertical XRecyclerView that lists the group through AttentionRateItemAdapter. Groups and titles
 * are separate lists matched only by position. insertItem and removeItem change groups alone, so
 * the caller must update titles to keep them aligned. The item count follows groups, and a missing
 * title leaves the row's previous title text in place.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityAttentionRate;

import java.util.List;

public class AttentionRateAdapter extends RecyclerView.Adapter<AttentionRateAdapter.AttentionRateViewHolder> {

    /**
     * Backing list supplied by the caller and changed in place by insert, remove and replace, so
     * it must support add and remove at an index.
     */
    private List<List<EntityAttentionRate>> groups;
    private Context context;
    private List<String> titles;
    private int changeCount = 0;//插入次数

    public AttentionRateAdapter(Context context, List<List<EntityAttentionRate>> groups, List<String> titles) {
        this.context = context;
        this.groups = groups;
        this.titles = titles;
    }

    /**
     * 插入数据
     *
     * @param index 位置
     * @param data  数据
     */
    public void insertItem(int index, List<EntityAttentionRate> data) {
        changeCount++;
        groups.add(index, data);
        // Animates a single insertion. index must lie between 0 and the current size, or List.add
        // throws IndexOutOfBoundsException.
        notifyItemInserted(index);
    }

    /**
     * 移出数据
     *
     * @param index 位置
     */
    public void removeItem(int index) {
        // An index outside the list throws IndexOutOfBoundsException. The title at that position
        // is not removed.
        groups.remove(index);
        notifyItemRemoved(index);
    }

    public void replaceData(List<List<EntityAttentionRate>> datas) {
        // With a null backing list the call is ignored; otherwise the contents are swapped in and
        // every row is rebound.
        if (groups != null) {
            groups.clear();
            groups.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public AttentionRateViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.rv_item_statistics_attention_rate_layout, parent, false);
        AttentionRateViewHolder holder = new AttentionRateViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(AttentionRateViewHolder holder, int position) {
        if (holder != null && groups.size() > position) {
            if (titles != null && titles.size() > position) {
                holder.title.setText(titles.get(position));
            }

            // The nested list gets a fresh layout manager and adapter on every bind, so a recycled
            // row never shows a previous group.
            holder.setupRecycler(context, groups.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * recyclerView的holder
     */
    public static class AttentionRateViewHolder extends RecyclerViewHolder {
        public XRecyclerView pager;
        public TextView title;

        public AttentionRateViewHolder(View itemView) {
            super(itemView);
            pager = ViewFinder.findView(itemView, R.id.item_attention_view_pager);
            title = ViewFinder.findView(itemView, R.id.item_attention_view_pager_title);
        }

        /**
         * 设置位于recyclerView内的recyclerView
         */
        public void setupRecycler(Context context, List<EntityAttentionRate> datas) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            pager.setLayoutManager(linearLayoutManager);
            // Pull refresh and load-more are both switched off just below, so the nested list only
            // displays the given group.
            pager.setRefreshProgressStyle(22);
            pager.setLoadingMoreProgressStyle(7);
            pager.setLoadingMoreEnabled(false);
            pager.setPullRefreshEnabled(false);
            AttentionRateItemAdapter adapter = new AttentionRateItemAdapter(context, datas);
            pager.setAdapter(adapter);
        }
    }
}
