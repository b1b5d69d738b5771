/*
 * Shows a list of asset records in a RecyclerView, each row giving a title, a date and an amount
 * whose format depends on a record type fixed when the adapter is built. The base adapter calls
 * createItemHolder, which inflates the row into an AssetRecordViewHolder. It then calls bindItem,
 * which fills that holder from the EntityAssetRecord at the position. A tap on the row asks the
 * hosting CommonRecordActivity to show that record's date and detail.
 */
package com.cyderix.b2b.ui.feature.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityAssetRecord;
import com.cyderix.b2b.ui.feature.shop.assets.CommonRecordActivity;

public class AssetRecordAdapter extends BaseRecyclerAdapter{

    /**
     * Record type chosen once per adapter; every row shares it, so one adapter instance cannot mix
     * amount formats.
     */
    private int type;

    public AssetRecordAdapter(Context context, int type){
        super(context);
        this.type = type;
    }

    /**
     * Inflates the row layout against parent without attaching it, since RecyclerView attaches
     * rows itself.
     */
    public AssetRecordViewHolder createRecordHolder(ViewGroup parent, int viewType){
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_assets_record_source, parent, false);
        return new AssetRecordViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position){
        super.bindItem(viewHolder, position);
        AssetRecordViewHolder holder = (AssetRecordViewHolder)viewHolder;
        final EntityAssetRecord record = (EntityAssetRecord)getItem(position);
        // A null item is skipped entirely, so its recycled row keeps whatever it last showed.
        if(record != null){
            holder.title.setText(record.getRecordTitle());
            holder.date.setText(record.getRecordDate());

            // the unit shown after the content depends on the record type
            if(type == 0) {
                // For example, type 0 with content 12.5 shows ¥12.5 and type 1 with content 30
                // shows -30币; a type outside 0 to 5 sets no text, leaving the row's previous
                // content in place.
                holder.content.setText(String.format("¥%s", record.getRecordContent()));
            } else if(type == 1) {
                holder.content.setText(String.format("-%s币", record.getRecordContent()));
            } else if(type == 2 || type == 4) {
                holder.content.setText(String.format("%s辆", record.getRecordContent()));
            } else if(type == 3 || type == 5) {
                holder.content.setText(String.format("%s次", record.getRecordContent()));
            }

            setDetailClick(holder, record);
        }

    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType){
        return createRecordHolder(parent, viewType);
    }

    /**
     * A new listener is set on each bind, replacing the one a recycled row carried, so a tap
     * always reports the record now shown. The cast requires the adapter's activity to be a
     * CommonRecordActivity; anywhere else a tap throws ClassCastException.
     */
    private void setDetailClick(AssetRecordViewHolder holder, final EntityAssetRecord record) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommonRecordActivity)activity).showRecordDetail(record.getRecordDate(), record.getRecordDetail());
            }
        });
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that binding does no
     * lookups.
     */
    public static class AssetRecordViewHolder extends RecyclerViewHolder{

        LinearLayout layout;
        TextView content, title, date;

        public AssetRecordViewHolder(View view){
            super(view);
            layout = ViewFinder.findView(view, R.id.assets_record_layout);
            title = ViewFinder.findView(view, R.id.assets_record_title);
            date = ViewFinder.findView(view, R.id.assets_record_date);
            content = ViewFinder.findView(view, R.id.assets_record_content);
        }
    }
}
