/*
 * Presents customer status options as a single-choice list of KeyValueModel items and shows the
 * checked one through the text view's selected state. Holder creation and binding go through
 * createItemHolder and bindItem. Each bound row gets a quarter-width cell and a click handler. The
 * handler moves the checked flag from selectedPosition to the tapped row, refreshes both rows and
 * reports the model with statusType to the listener.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.listener.KeyValueListener;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.commonlib.util.DensityUtil;

/**
 * 客户状态选择
 */
public class RvCustomerStatusAdapter extends BaseRecyclerAdapter {

    private KeyValueListener listener;
    /**
     * Starts at 0, so item 0 is the row unchecked on the first tap to a different row.
     */
    private int selectedPosition = 0;

    /**
     * 状态类型
     */
    private int statusType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        bindItem((RecyclerViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public RvCustomerStatusAdapter(Context context, KeyValueListener l, int statusType) {
        super(context);
        listener = l;
        this.statusType = statusType;
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        final KeyValueModel model = (KeyValueModel) getItem(position);
        holder.mTvName.setText(model.getName());
        holder.mTvName.setSelected(model.isChecked());

        // Screen width minus 40dp, divided into four equal cells. If dip2px gives 120 for 40dp, a
        // 1080px screen yields (1080 - 120) / 4 = 240px.
        int w = (DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 40.0F)) / 4;
        holder.mTvName.setWidth(w);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag moves only when a different row is tapped. Both the old and new rows
                // are redrawn so their selected state updates.
                if (selectedPosition != position) {
                    //设置当前列表的选中状态
                    KeyValueModel selectedModel = (KeyValueModel) getItem(selectedPosition);
                    selectedModel.setChecked(false);
                    notifyItemChanged(selectedPosition);

                    model.setChecked(true);
                    notifyItemChanged(position);

                    selectedPosition = position;
                }
                // Called on every tap, including a re-tap of the selected row, with statusType as
                // the tag.
                listener.onKeyValueSelected(statusType, model);
            }
        });
    }

    /**
     * Holds the status label; ButterKnife.bind fills mTvName from tv_name during construction.
     */
    public static class ViewHolder extends RecyclerViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
