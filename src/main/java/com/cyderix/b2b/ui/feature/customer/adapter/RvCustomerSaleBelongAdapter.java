/*
 * Shows a single-choice filter list of KeyValueModel items, marking the checked entry with the
 * selected state and a right-hand check icon. RecyclerView's create and bind callbacks delegate to
 * createItemHolder and bindItem. bindItem renders a row and installs a click handler. The handler
 * moves the checked flag from the row in selectedPosition to the tapped row, refreshes both rows
 * and reports the model to the listener tagged with belongType.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

/**
 * 筛选里的销售列表适配器
 * <p/>
 * 为当前选中的筛选列表设置选中对勾图标，并处理好选中和取消选中的状态（notifyItemChanged），
 * 刷新UI，并将选中的选项回馈给上层（调用listener）；
 * 为每个筛选列表成员设置点击事件
 * <p/>
 */
public class RvCustomerSaleBelongAdapter extends BaseRecyclerAdapter {
    /**
     * Row treated as checked. It starts at 0, so the first tap on another row unchecks item 0.
     */
    private int selectedPosition = 0;
    private Context context;
    private KeyValueListener listener;

    /**
     * Passed unchanged as the first argument of every onKeyValueSelected call.
     */
    private int belongType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        bindItem((RecyclerViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public RvCustomerSaleBelongAdapter(Context context, KeyValueListener l, int belongType) {
        super(context);
        this.context = context;
        listener = l;
        this.belongType = belongType;
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_belong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        final KeyValueModel model = (KeyValueModel) getItem(position);
        holder.mTvName.setText(model.getName());

        holder.mTvName.setSelected(model.isChecked());

        // Stays null for unchecked rows, so a recycled row that was checked loses its icon in the
        // setCompoundDrawables call below.
        Drawable selectDr = null;
        if (model.isChecked()) {
            selectDr = context.getResources().getDrawable(R.mipmap.icon_select);
            // setCompoundDrawables only draws a drawable that has bounds, so the icon is sized to
            // its minimum width and height.
            selectDr.setBounds(0, 0, selectDr.getMinimumWidth(), selectDr.getMinimumHeight());
        }
        holder.mTvName.setCompoundDrawables(null, null, selectDr, null);

        // Captures this bind's position and model. Example: with row 0 checked, tapping row 2
        // unchecks row 0, checks row 2, redraws both and stores 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    //设置当前列表的选中状态
                    KeyValueModel selectedModel = (KeyValueModel) getItem(selectedPosition);
                    selectedModel.setChecked(false);
                    notifyItemChanged(selectedPosition);

                    model.setChecked(true);
                    notifyItemChanged(position);

                    selectedPosition = position;
                }
                // Runs even when the tapped row is already selected, so a re-tap reports the same
                // model again.
                listener.onKeyValueSelected(belongType, model);
            }
        });
    }

    /**
     * Holds the row label; ButterKnife.bind fills mTvName from tv_name during construction.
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
