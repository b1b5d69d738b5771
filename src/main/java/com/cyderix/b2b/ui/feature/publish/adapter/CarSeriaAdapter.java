/*
 * Lists car series and shows a header above a row whenever its getCb_Name value differs from the
 * previous row's. Headers therefore appear once per value only if rows with the same value are
 * adjacent. Clicks report the row position to an optional IndexListener, and getPositionForSeriaId
 * finds a row by series id.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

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
import com.cyderix.b2b.net.entity.EntityCarSeria;

public class CarSeriaAdapter extends BaseRecyclerAdapter {

    public static final String PLACEHOLDER_GROUP = "----";

    /**
     * Optional; when null, bindItem attaches no click listener.
     */
    private IndexListener listener;

    /**
     * Both creation paths build the same holder; view type does not affect the layout.
     */
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createSeriaViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSeriaViewHolder(parent, viewType);
    }

    public CarSeriaAdapter(Context context, IndexListener listener) {
        super(context);
        this.listener = listener;
    }

    public CarSeriaViewHolder createSeriaViewHolder(ViewGroup parent, int viewType) {
        // Runs the base creation hook; its return value is not used.
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_sel_car, parent, false);
        return new CarSeriaViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        CarSeriaViewHolder seriaViewHolder = (CarSeriaViewHolder) holder;
        EntityCarSeria seria = getSeria(position);
        if (seria != null) {
            if (listener != null) {
                // The captured position is what the listener receives; the caller resolves it with
                // getSeria.
                seriaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onIndexSelected(position);
                    }
                });
            }

            // Hiding the header first clears any header left over from the row this holder showed
            // before.
            seriaViewHolder.categoryText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(seria.getCb_Name())) {
                // The previous row's getCb_Name is compared; position 0 or a missing previous item
                // gives null, so such a row always shows a header. Values X, X, Y give headers at
                // rows 0 and 2.
                String preGroup = (position < 1 ? null : getSeria(position - 1) != null ? getSeria(position - 1).getCb_Name() : null);
                if (!seria.getCb_Name().equals(preGroup)) {
                    seriaViewHolder.categoryText.setVisibility(View.VISIBLE);
                    seriaViewHolder.categoryText.setText(seria.getCb_Name());
                }
            }
            // The title uses getCs_ShowName, while grouping uses getCb_Name.
            seriaViewHolder.titleText.setText(seria.getCs_ShowName());
        }
    }

    public EntityCarSeria getSeria(int position) {
        return (EntityCarSeria) getItem(position);
    }

    /**
     * A null or empty id gives -1; otherwise this returns the index of the first series whose
     * getCs_Id equals it, or -1.
     */
    public int getPositionForSeriaId(String seriaId) {
        int seriaSize = getItemCount();
        if (!TextUtils.isEmpty(seriaId)) {
            for (int i = 0; i < seriaSize; i++) {
                if (seriaId.equals(getSeria(i).getCs_Id())) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * Same view lookups as the other car pickers, since they share the item_rv_sel_car layout.
     */
    public static class CarSeriaViewHolder extends RecyclerViewHolder {

        TextView categoryText;
        TextView titleText;

        public CarSeriaViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_category);
            titleText = (TextView) ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_title);
        }

    }
}
