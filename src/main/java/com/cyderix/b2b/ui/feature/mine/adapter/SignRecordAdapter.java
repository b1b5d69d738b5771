/*
 * Binds sign-in records into rows inflated from one layout. Each row shows the record's day and
 * its count followed by a coin unit label. The holder looks up both text views once, and bindItem
 * fills them for the item at the given index.
 */
package com.cyderix.b2b.ui.feature.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntitySignRecordResult;

public class SignRecordAdapter extends BaseRecyclerAdapter {

    public SignRecordAdapter(Context activity) {
        super(activity);
    }

    @Override
    public SignRecordViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);

        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_sign_record, parent, false);

        return new SignRecordViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder itemHolder, int index) {
        super.bindItem(itemHolder, index);

        final SignRecordViewHolder holder = (SignRecordViewHolder) itemHolder;

        // A null item skips binding, so a recycled row keeps its earlier text.
        final EntitySignRecordResult result = (EntitySignRecordResult) getItem(index);
        if (result != null) {
            holder.dateView.setText(result.getDay());

            // String concatenation puts the count in front of the unit, so a count of 5 is shown
            // as "5车源币".
            holder.tipView.setText(result.getCount() + "车源币");
        }
    }


    /**
     * Caches the tip and date text views found in the row layout.
     */
    public static class SignRecordViewHolder extends RecyclerViewHolder {

        TextView tipView;

        TextView dateView;

        public SignRecordViewHolder(View itemView) {
            super(itemView);
            this.tipView = ViewFinder.findView(itemView, R.id.tv_sign_record_tip);
            this.dateView = ViewFinder.findView(itemView, R.id.tv_sign_record_date);
        }
    }
}
