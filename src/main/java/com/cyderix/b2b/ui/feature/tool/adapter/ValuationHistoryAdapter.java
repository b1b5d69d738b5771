/*
 * Lists past valuation queries, one row per EntityValuationHistory, showing city, query day and
 * date, car name, on-sale date and mileage. bindItem copies these fields into a cached holder and,
 * for non-null items, makes the whole row open BuyCarEvaluateActivity for that record's id.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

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
import com.cyderix.b2b.net.entity.EntityValuationHistory;
import com.cyderix.b2b.ui.feature.tool.valuation.BuyCarEvaluateActivity;

/**
 * <p/>
 * 评估历史
 */
public class ValuationHistoryAdapter extends BaseRecyclerAdapter {

    public ValuationHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the row views, which are found once at construction; layout is the row container that
     * takes the detail click.
     */
    public static class ValuationHistoryViewHolder extends RecyclerViewHolder {

        LinearLayout layout;
        TextView city, day, date, carTitle, licenceDate, driveMileage;

        public ValuationHistoryViewHolder(View itemView) {
            super(itemView);
            layout = ViewFinder.findView(itemView, R.id.rv_valuation_history_layout);
            city = ViewFinder.findView(itemView, R.id.tv_item_rv_city);
            day = ViewFinder.findView(itemView, R.id.tv_item_rv_day);
            date = ViewFinder.findView(itemView, R.id.tv_item_rv_date);
            carTitle = ViewFinder.findView(itemView, R.id.tv_item_rv_car_title);
            licenceDate = ViewFinder.findView(itemView, R.id.tv_item_rv_licence_date);
            driveMileage = ViewFinder.findView(itemView, R.id.tv_item_rv_drive_mileage);
        }
    }

    /**
     * The base call runs first and its result is ignored; the row is inflated without being
     * attached to parent.
     */
    @Override
    public ValuationHistoryViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_valuation_history, parent, false);
        ValuationHistoryViewHolder holder = new ValuationHistoryViewHolder(view);
        return holder;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        ValuationHistoryViewHolder myHolder = (ValuationHistoryViewHolder) holder;
        final EntityValuationHistory history = (EntityValuationHistory) getItem(position);
        // A null item skips both the text binding and the click binding, so a recycled holder
        // keeps its earlier texts and listener.
        if (history != null) {
            myHolder.city.setText(history.getCityname());
            myHolder.day.setText(history.getQueryday());
            myHolder.date.setText(history.getQuerydate());
            myHolder.driveMileage.setText(history.getDrivingmileage());
            // The onsaledate value is what goes into the licenceDate view.
            myHolder.licenceDate.setText(history.getOnsaledate());
            myHolder.carTitle.setText(history.getCarname());
            bindDetailClick(myHolder, history);
        }
    }

    /**
     * Captures the history item itself, not its position, so a tap opens the record that was bound
     * here even if the list shifts before the next bind.
     */
    private void bindDetailClick(ValuationHistoryViewHolder holder, final EntityValuationHistory history) {
        if (history != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyCarEvaluateActivity.start(activity, history.getId());
                }
            });
        }
    }
}
