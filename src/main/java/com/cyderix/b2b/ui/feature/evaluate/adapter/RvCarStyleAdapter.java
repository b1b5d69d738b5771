/*
 * Binds each KeyValueModel into a cell and frames the group by position. The tap handler is
 * attached to the cell, not the whole row, and it builds the result Intent that the host activity
 * returns.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

/**
 * Body types (KeyValueModel) for customer/CarStyleActivity. A tap hands the type back to the
 * screen that asked, under the same extras as the customer source picker, and closes the list.
 */
public class RvCarStyleAdapter extends BaseRecyclerAdapter {

    public RvCarStyleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_from, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        // getItem is expected to return a KeyValueModel here; neither the cast nor getName is
        // checked for null.
        final KeyValueModel model = (KeyValueModel) getItem(position);
        CusCellViewEnhance cell = (CusCellViewEnhance) holder.itemView.findViewById(R.id.ccve_item_customer_from_data);
        cell.setTitle(model.getName(), false);
        // Only the first row shows the top space and top line, and only the last row shows the
        // bottom line. With three items, row 0 gets the top pair, row 2 the bottom line and row 1
        // neither; a single item gets all three.
        holder.itemView.findViewById(R.id.v_item_customer_from_top_space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id.v_item_customer_from_top_line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id.v_item_customer_from_bottom_line).setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("key_customer_from_id", model.getValue());
                data.putExtra("key_customer_from_name", model.getName());
                // The result is set before finish so that the calling screen receives it with
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }
}
