/*
 * Lists chosen cities in a popup, each row showing the city name, a count with a vehicle unit
 * suffix and a close button. The close button hands its row's city to CitySelectionManager, but
 * only while the adapter's context is a CtityChoiceActivity.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.net.model.kotlin.CityVoListModel;
import com.cyderix.b2b.ui.feature.index.CtityChoiceActivity;

public class CityChoicePopAdapter extends BaseRecyclerAdapter {
    public CityChoicePopAdapter(Context activity) {
        super(activity);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View item = LayoutInflater.from(activity).inflate(R.layout.item_citychoice_pop, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CityVoListModel city = (CityVoListModel) getItem(position);
        viewHolder.mTitle.setText(city.getCityName());
        // The count is concatenated with the unit character, so a count of 3 shows as "3辆".
        viewHolder.mNum.setText(city.getNum() + "辆");
        viewHolder.mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other context the close button does nothing.
                if (activity instanceof CtityChoiceActivity){
                    // The city captured when the row was bound is passed together with the flag
                    // true.
                    CitySelectionManager.getInstance(activity).setCitySelected(city,true);
                }
            }
        });
    }
    public static class ViewHolder extends RecyclerViewHolder {
        /**
         * 城市名称
         */
        @Bind(R.id.tv_item_citychoice_pop_title)
        TextView mTitle;
        /**
         * 车辆数量
         */
        @Bind(R.id.tv_item_citychoice_pop_num)
        TextView mNum;
        /**
         * 关闭按钮
         */
        @Bind(R.id.cb_item_close)
        FrameLayout mClose;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @Bind fields through the generated view binder, so a missing view id
            // fails here when the holder is created.
            ButterKnife.bind(this, itemView);
        }

    }
}
