/*
 * Lists EntitySeriesSelect items by series name, grouped under category headers taken from
 * getCb_Name. A row shows a header only when its category differs from the row above, so each
 * group gets a single header only if the items are ordered by category. Taps report the row
 * position to the IndexListener given to the constructor.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntitySeriesSelect;

public class SeriesSelectAdapter extends BaseRecyclerAdapter {
    private IndexListener listener;
    public static final String SEPARATOR = "----";

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SeriesSelectAdapter(Context context, IndexListener listener) {
        super(context);
        this.listener = listener;
    }

    public SeriesViewHolder createHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_sel_car, parent, false);
        return new SeriesViewHolder(view);
    }

   @Override
    public void bindItem(RecyclerViewHolder vh, final int position) {
        super.bindItem(vh, position);
        final SeriesViewHolder holder = (SeriesViewHolder) vh;
        final EntitySeriesSelect series = getSeries(position);
        if (series != null) {
            // Without a listener, no click handler is set on the row.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onIndexSelected(position);
                    }
                });
            }

            // The header is hidden first because holders are reused and may still show a header
            // from another row.
            holder.categoryText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(series.getCb_Name())) {
                // The first row, or a row after a null item, compares against null, so its
                // non-empty category always shows. For example, categories [A, A, B] show headers
                // at rows 0 and 2.
                String preCategory = (position < 1 || getSeries(position - 1) == null) ? null : getSeries(position - 1).getCb_Name();
                if (!series.getCb_Name().equals(preCategory)) {
                    holder.categoryText.setVisibility(View.VISIBLE);
                    holder.categoryText.setText(series.getCb_Name());
                }
            }

            holder.titleText.setText(series.getSeriename());
        }
    }

    /**
     * Typed wrapper around getItem, also used to look at the row above.
     */
    public EntitySeriesSelect getSeries(int index) {
        EntitySeriesSelect series = (EntitySeriesSelect) getItem(index);

        return series;
    }

    /**
     * Uses the items list's contains, so the match depends on EntitySeriesSelect's equals. Returns
     * false for a null series or a null list.
     */
    public boolean containsSeries(EntitySeriesSelect series) {
        if (series != null && items != null) {
            if (items.contains(series)) {
                return true;
            }
        }
        return false;
    }


    public static class SeriesViewHolder extends RecyclerViewHolder {
        TextView categoryText;
        TextView titleText;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            categoryText = ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_category);
            titleText = ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_title);
        }
    }
}
