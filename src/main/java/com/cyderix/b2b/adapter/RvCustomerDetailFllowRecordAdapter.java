/*
 * Draws follow-record rows for a customer detail screen. inflateHolder builds a ViewHolder from
 * the row layout, and the holder's constructor binds its five text views. bindItem then fills a
 * row from the item at a position. Each item is read as a String and shown as the name. The state
 * tag text depends only on the row position, not on the item.
 */
package com.cyderix.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.base.BaseViewHolder;

/**
 * 客户详情-跟进记录列表 适配器
 */

public class RvCustomerDetailFllowRecordAdapter extends BaseListAdapter {

    public RvCustomerDetailFllowRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the list attaches the row itself; passing the parent still lets
        // the layout's own size parameters apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_customer_detail_follow_record,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder baseHolder, int position) {
        super.bindItem(baseHolder, position);
        ViewHolder holder = (ViewHolder) baseHolder;
        // The cast requires every item in this adapter to be a String; any other type fails here.
        String name = (String) getItem(position);
        holder.mTvName.setText(name);

        // Position 1 shows follow-up, 2 shows edit and 3 shows change; every other position,
        // including 0, shows create, so for example row 5 shows create.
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

    class ViewHolder extends BaseViewHolder {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
