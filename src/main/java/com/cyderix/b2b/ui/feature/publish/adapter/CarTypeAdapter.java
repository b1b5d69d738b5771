/*
 * Lists car models and places a header above a row whenever its getCar_YearType value differs from
 * the previous row's, so rows with the same value should be adjacent. Clicks report the row
 * position to an optional IndexListener. getPositionForTypeId finds a row by model id. Creation,
 * binding and lookups follow the same pattern as the brand and series pickers.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.annotation.SuppressLint;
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
import com.cyderix.b2b.net.entity.EntityCarType;

public class CarTypeAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; when null, rows get no click listener.
     */
    private IndexListener listener;

    /**
     * The int received here is the view type RecyclerView supplies; it is only forwarded, and
     * every row uses the same layout.
     */
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int position) {
        return createTypeViewHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createTypeViewHolder(parent, position);
    }

    public CarTypeAdapter(Context context, IndexListener listener) {
        super(context);
        this.listener = listener;
    }

    public CarTypeViewHolder createTypeViewHolder(ViewGroup parent, int positon) {
        // Runs the base creation hook; its result is not kept.
        super.createItemHolder(parent, positon);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_sel_car, parent, false);
        return new CarTypeViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.bindItem(holder, position);
        CarTypeViewHolder typeViewHolder = (CarTypeViewHolder) holder;
        EntityCarType type = getType(position);
        if (type != null) {
            if (listener != null) {
                // The listener receives the bound position, which the caller resolves through
                // getType.
                typeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onIndexSelected(position);
                    }
                });
            }

            // Reset first so a reused holder does not keep a header from its previous row.
            typeViewHolder.categoryText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(type.getCar_YearType())) {
                // The previous row's getCar_YearType is compared; position 0 or a missing previous
                // item gives null, forcing a header. Values 2015, 2015, 2016 give headers at rows
                // 0 and 2.
                String preGroup = (position < 1 ? null : (getType(position - 1) != null) ? getType(position - 1).getCar_YearType() : null);
                if (!type.getCar_YearType().equals(preGroup)) {
                    typeViewHolder.categoryText.setVisibility(View.VISIBLE);
                    typeViewHolder.categoryText.setText(type.getCar_YearType());
                }
            }
            // The title shows getCar_Name; the header shows the getCar_YearType value.
            typeViewHolder.titleText.setText(type.getCar_Name());
        }

    }

    public EntityCarType getType(int position) {
        return (EntityCarType) getItem(position);
    }

    /**
     * A null or empty id returns -1; otherwise this gives the index of the first row whose
     * getCar_Id equals it, or -1 when none matches.
     */
    public int getPositionForTypeId(String typeId) {
        int typeSize = getItemCount();
        if (!TextUtils.isEmpty(typeId)) {
            for (int i = 0; i < typeSize; i++) {
                if (typeId.equals(getType(i).getCar_Id())) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * Looks up the same two text views as the brand and series holders, from the shared layout.
     */
    public static class CarTypeViewHolder extends RecyclerViewHolder {

        TextView categoryText;
        TextView titleText;

        public CarTypeViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_category);
            titleText = (TextView) ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_title);
        }

    }
}
