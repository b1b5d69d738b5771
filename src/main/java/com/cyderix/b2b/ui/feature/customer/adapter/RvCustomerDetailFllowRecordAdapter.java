/*
 * Shows follow-record rows for the customer detail screen. createItemHolder inflates
 * item_rv_customer_detail_follow_record into a ViewHolder, and bindItem writes the string item at
 * each position into the name field. The state tag's label is picked from the row position alone,
 * not from the item.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;

/**
 客户跟进
 */
public class RvCustomerDetailFllowRecordAdapter extends BaseRecyclerAdapter {

    class ViewHolder extends RecyclerViewHolder {
        @Bind(R.id.tv_customer_detail_follow_record_state_tag)
        TextView mTvStateTag;
        @Bind(R.id.tv_customer_detail_follow_record_name)
        TextView mTvName;
        @Bind(R.id.tv_customer_detail_follow_record_form)
        TextView mTvForm;
        @Bind(R.id.tv_customer_detail_follow_record_time)
        TextView mTvTime;
        @Bind(R.id.tv_customer_detail_follow_record_tips)
        TextView mTvTips;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public RvCustomerDetailFllowRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_detail_follow_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder baseHolder, int position) {
        super.bindItem(baseHolder, position);

        final ViewHolder holder = (ViewHolder) baseHolder;
        // Items are cast to String without a check, so the data list must hold strings.
        String buyCar = (String) getItem(position);
        holder.mTvName.setText(buyCar);

        // Positions 1, 2 and 3 get 跟进, 编辑 and 变更, while position 0 and every position from 4 on
        // get 创建. For a list of five items the tags read 创建, 跟进, 编辑, 变更, 创建.
        if (position == 1) {
            holder.mTvStateTag.setText("跟进");
        } else if (position == 2) {
            holder.mTvStateTag.setText("编辑");
        } else if (position == 3) {
            holder.mTvStateTag.setText("变更");
        } else {
            holder.mTvStateTag.setText("创建");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
