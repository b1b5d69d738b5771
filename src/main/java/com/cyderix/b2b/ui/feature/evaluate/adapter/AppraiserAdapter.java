/*
 * Selection state lives in each AppraiserModel's select flag, not in the adapter. bindItem draws
 * the check box from that flag, a tap rewrites the flag on every item and then rebinds the list,
 * and getSelectedAppraiser scans the items to read it back. In all three places, only item type 0
 * counts as a real row.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.AppraiserModel;

/**
 * Single-choice list of appraisers (AppraiserListActivity). A tap selects that row, clears the
 * others and tells the listener; rows built with an item type (the trailing label row) stay
 * empty and take no taps.
 */
public class AppraiserAdapter extends BaseRecyclerAdapter {

    /**
     * May stay null; a tap then still changes the selection but tells nobody.
     */
    private IndexListener listener;

    static class AppraiserHolder extends RecyclerViewHolder {
        final TextView titleText;
        final CheckBox checkBox;

        AppraiserHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so recycled rows reuse them.
            titleText = (TextView) itemView.findViewById(R.id.tv_job_select_title);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_job_select);
        }
    }

    public AppraiserAdapter(Context context) {
        super(context);
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    /**
     * The selected appraiser, or null when no row is selected.
     */
    public AppraiserModel getSelectedAppraiser() {
        // Returns the first selected real row in list order; after any tap, only the tapped row is
        // set.
        for (int i = 0; i < getItemCount(); i++) {
            AppraiserModel model = (AppraiserModel) getItem(i);
            if (model != null && model.getItemType() == 0 && model.isSelect()) {
                return model;
            }
        }
        return null;
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_job_select_list, parent, false);
        return new AppraiserHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, final int position) {
        AppraiserHolder holder = (AppraiserHolder) viewHolder;
        final AppraiserModel model = (AppraiserModel) getItem(position);
        boolean isItem = model != null && model.getItemType() == 0;
        // Non-item rows are hidden with GONE so they take up no space.
        holder.itemView.setVisibility(isItem ? View.VISIBLE : View.GONE);
        if (!isItem) {
            // Holders are recycled, so a hidden row must drop any listener it still carries from
            // an earlier real row.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.titleText.setText(model.getName());
        holder.checkBox.setChecked(model.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the flag on every item, label rows included, so only the tapped position
                // stays selected; for example, a tap on row 2 of four leaves only item 2 selected.
                for (int i = 0; i < getItemCount(); i++) {
                    AppraiserModel item = (AppraiserModel) getItem(i);
                    if (item != null) {
                        item.setSelect(i == position);
                    }
                }
                // Rebinds all rows so that the previously ticked check box is cleared too.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onIndexSelected(position);
                }
            }
        });
    }
}
