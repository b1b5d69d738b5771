/*
 * Lists a car's state records as a timeline, showing each record's time and text. The row at
 * position 0 gets the blue icon and blue text, and every other row gets the grey icon and grey
 * text, so the order of the items decides which record is highlighted.
 */
package com.cyderix.b2b.ui.feature.car.adapter;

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
import com.cyderix.b2b.net.entity.EntityStateDetail;

public class CarStateDetailAdapter extends BaseRecyclerAdapter {


    public CarStateDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public StateDetailViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_rv_car_state_detail, parent, false);
        return new StateDetailViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);
        StateDetailViewHolder holder = (StateDetailViewHolder) viewHolder;
        EntityStateDetail detail = (EntityStateDetail) getItem(position);
        // A row with a null item is left with the text and style the holder last had.
        if (detail != null) {
            // Both branches set the icon and both text colors because a reused holder can still
            // carry the styling of its old row; for example, a holder moved from position 0 to
            // position 3 turns grey again.
            if (position == 0) {
                holder.stateIconView.setImageResource(R.mipmap.ic_zht_blue);
                holder.timeView.setTextColor(activity.getResources().getColor(R.color.color_368cda));
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.color_368cda));
            } else {
                holder.timeView.setTextColor(activity.getResources().getColor(R.color.color_8492a6));
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.color_8492a6));
                holder.stateIconView.setImageResource(R.mipmap.ic_zht_grey);
            }
            holder.timeView.setText(detail.getCreatetime());
            holder.titleView.setText(detail.getVisrecord());
        }
    }

    /**
     * Caches the icon, title and time views of one row, found once at construction.
     */
    public static class StateDetailViewHolder extends RecyclerViewHolder {

        ImageView stateIconView;
        TextView titleView;
        TextView timeView;

        public StateDetailViewHolder(View view) {
            super(view);
            stateIconView = (ImageView) ViewFinder.findView(view, R.id.iv_car_state_detail_img);
            titleView = (TextView) ViewFinder.findView(view, R.id.tv_car_state_detail_title);
            timeView = (TextView) ViewFinder.findView(view, R.id.tv_car_state_detail_time);
        }
    }
}
