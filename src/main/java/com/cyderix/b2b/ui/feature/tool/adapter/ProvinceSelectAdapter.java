/*
 * Lists EntityAreaSelect items by name using the same row layout as AreaSelectAdapter, and reports
 * a tapped row's position to an IndexListener. Unlike that adapter, it has no section index and
 * takes its listener through setListener instead of the constructor.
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
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityAreaSelect;

public class ProvinceSelectAdapter extends BaseRecyclerAdapter {
    /**
     * Read when a row is tapped, so a listener set after binding still receives taps. While it is
     * null, taps do nothing.
     */
    private IndexListener listener;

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

    public ProvinceSelectAdapter(Context context) {
        super(context);
    }

    public ProvinceViewHolder createHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area, parent, false);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder vh, final int position) {
        super.bindItem(vh, position);
        final ProvinceViewHolder holder = (ProvinceViewHolder) vh;
        final EntityAreaSelect provinceItem = (EntityAreaSelect) getItem(position);
        if (provinceItem != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIndexSelected(position);
                    }
                }
            });
            holder.provNameText.setText(provinceItem.getName());
        }
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    public static class ProvinceViewHolder extends RecyclerViewHolder {
        TextView provNameText;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            provNameText = ViewFinder.findView(itemView, R.id.item_rv_select_area_tv_prov_name);
        }
    }
}
