/*
 * Shows attention rates as ranked rows. Each row has a rank icon chosen by position, the entity's
 * name and its percent, on a background that alternates between two resources. The constructor
 * fills the item list and the icon and background tables that bindItem indexes. Holders come from
 * createAttentionHolder, which createItemHolder delegates to.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityAttentionRate;

import java.util.List;

public class AttentionRateItemAdapter extends BaseRecyclerAdapter {

    /**
     * Indexed directly by position, so only positions 0 to 4 have a rank icon to draw.
     */
    private int[] rankIconResIds;
    /**
     * Indexed by position % 2: even rows get the pager item drawable and odd rows the gray colour,
     * e.g. position 3 gives index 1, gray_13.
     */
    private int[] backgroundResIds;

    /**--------------------------------复写方法------------------------------**/
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createAttentionHolder(parent, viewType);

    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        AttentionRateHolder viewHolder = (AttentionRateHolder) holder;
        // A row whose item is null keeps whatever its recycled holder last showed.
        EntityAttentionRate entity = (EntityAttentionRate) getItem(position);
        if (entity != null){
            viewHolder.rankImage.setImageResource(rankIconResIds[position]);
            viewHolder.brandText.setText(entity.getName());
            // Appends a literal percent sign, so a percent of 12.5 shows as 12.5%.
            viewHolder.rateText.setText(String.format("%s%%",entity.getPercent()));
            viewHolder.itemView.setBackgroundResource(backgroundResIds[position%2]);
        }
    }

    /**---------------------------------视图Holder---------------------------------**/
    public static class AttentionRateHolder extends RecyclerViewHolder {
        ImageView rankImage;
        public TextView brandText;
        TextView rateText;

        public AttentionRateHolder(View itemView) {
            super(itemView);
            rankImage = ViewFinder.findView(itemView, R.id.rv_item_iv_attention_rate_tips);
            brandText = ViewFinder.findView(itemView, R.id.rv_item_tv_attention_rate_brand);
            rateText = ViewFinder.findView(itemView, R.id.rv_item_tv_attention_rate_rate);
        }
    }

    /**----------------------------------构造函数--------------------------------**/
    AttentionRateItemAdapter(Context context, List<EntityAttentionRate> items) {
        super(context);
        this.items = items;
        // The same list is both assigned to the field and handed to setItems with true.
        this.setItems(items, true);

        backgroundResIds= new int[]{R.drawable.statistics_loop_pager_item_bg, R.color.gray_13};

        rankIconResIds = new int[]{R.mipmap.ic_attention_rate_num_1, R.mipmap.ic_attention_rate_num_2,
                R.mipmap.ic_attention_rate_num_3, R.mipmap.ic_attention_rate_num_4,
                R.mipmap.ic_attention_rate_num_5};
    }

    /**------------------------------创建剩下的holder-----------------------------**/
    public AttentionRateHolder createAttentionHolder(ViewGroup parent, int viewType) {
        // The superclass holder is created and then ignored. The returned holder is inflated from
        // item_rv_attention_rate, and parent supplies only the layout params without the view
        // being attached.
        super.createItemHolder(parent, viewType);
        View root = LayoutInflater.from(activity).inflate(R.layout.item_rv_attention_rate, parent
                , false);
        return new AttentionRateHolder(root);
    }
}
