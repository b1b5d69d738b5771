/*
 * Binds car condition comparison rows, one EntityCarCompare per row, showing the item name, the
 * customer value from getSource and the mine value from getTo. Both holder creation paths build
 * the same holder from one layout. The item count comes straight from the items list, so a null
 * list shows no rows.
 */
package com.cyderix.b2b.ui.feature.business.adapter;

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
import com.cyderix.b2b.net.entity.EntityBusinseeDetail;

/**
 * 车况对比适配器
 */
public class ConditionContrastAdapter extends BaseRecyclerAdapter {


    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
       return createContrastHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContrastHolder(parent, viewType);
    }

    public ConditionContrastAdapter(Context context) {
        super(context);
    }

    public ConditionContrastViewHolder createContrastHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lv_condition_contrast, parent, false);
        return new ConditionContrastViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        ConditionContrastViewHolder viewHolder = (ConditionContrastViewHolder) holder;
        EntityBusinseeDetail.EntityCarCompare entity = (EntityBusinseeDetail.EntityCarCompare) getItem(position);
        if (entity != null) {
            // The two tip labels show only on the first row. Both branches set visibility because
            // holders are reused, so a recycled first-row holder would otherwise carry its labels
            // further down.
            int visible = position == 0 ? View.VISIBLE : View.GONE;
            viewHolder.mineTipsView.setVisibility(visible);
            viewHolder.customerTipsView.setVisibility(visible);
            viewHolder.titleView.setText(entity.getName());
            viewHolder.customerView.setText(entity.getSource());
            viewHolder.mineView.setText(entity.getTo());
        }
    }


    /**
     * Holds the row's five text views, found once when the holder is created so binding does no
     * lookups.
     */
    public static class ConditionContrastViewHolder extends RecyclerViewHolder {
        TextView titleView;
        TextView customerView;
        TextView mineView;
        TextView customerTipsView;
        TextView mineTipsView;

        public ConditionContrastViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) ViewFinder.findView(itemView, R.id.tv_item_lv_condition_constrast_title);
            customerView = (TextView) ViewFinder.findView(itemView, R.id.tv_item_lv_condition_constrast_customer);
            mineView = (TextView) ViewFinder.findView(itemView, R.id.tv_item_lv_condition_constrast_mine);
            customerTipsView = (TextView) ViewFinder.findView(itemView, R.id.tv_item_lv_condition_constrast_customer_tips);
            mineTipsView = (TextView) ViewFinder.findView(itemView, R.id.tv_item_lv_condition_constrast_mine_tips);
        }
    }

}
