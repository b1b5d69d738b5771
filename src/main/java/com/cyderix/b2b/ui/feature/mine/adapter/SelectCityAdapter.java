/*
 * Shows a list of chosen cities, each row with its name and a cross icon. Tapping a row opens a
 * confirm dialog. On confirm, the city is removed from the adapter's data and the optional
 * listener is told which city went. The isSaleArea flag only picks which of two area labels the
 * dialog prompt shows.
 */
package com.cyderix.b2b.ui.feature.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;

public class SelectCityAdapter extends BaseRecyclerAdapter {

    private boolean isSaleArea;
    private OnCityRemovedListener listener;

    public SelectCityAdapter(Context activity, boolean isSaleArea, OnCityRemovedListener listener) {
        super(activity);
        this.isSaleArea = isSaleArea;
        this.listener = listener;
    }

    @Override
    public SelectCityAdapter.CityViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The base class result is discarded; only the inflated CityViewHolder is returned.
        super.createItemHolder(parent, viewType);

        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_serial, parent, false);

        return new CityViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder itemHolder, int index) {
        super.bindItem(itemHolder, index);

        CityViewHolder holder = (CityViewHolder) itemHolder;

        // A null item skips all binding, so the row keeps whatever an earlier bind set on it.
        final CityListModel.City city = (CityListModel.City) getItem(index);
        if (city != null) {
            holder.nameView.setText(city.getCityName());
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.mipmap.icon_cross);
            // The listener is replaced on every bind and captures the final city, so a tap acts on
            // the item bound here rather than on a position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showConfirmDialog(null, "删除选中的" + (isSaleArea ? "卖车区域" : "收车区域"),
                            "确认删除", "取消", new DialogClickListener() {
                                @Override
                                public void onConfirm(ConfirmDialog dialog) {
                                    // The city is removed before the listener runs. Only the
                                    // confirm callback removes anything.
                                    removeObject(city);
                                    // The listener is optional; a null one just skips the
                                    // notification.
                                    if (listener != null) {
                                        listener.onCityRemoved(city);
                                    }
                                }
                            }, null, true, false);
                }
            });
        }
    }


    /**
     * Looks each view up once by id when the holder is created, so binding only sets values.
     */
    public static class CityViewHolder extends RecyclerViewHolder {

        TextView nameView;

        ImageView iconView;

        public CityViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) ButterKnife.findById(itemView, R.id.item_rv_select_tv_serial_name);
            this.iconView = (ImageView) ButterKnife.findById(itemView, R.id.item_rv_select_iv_serial);
        }
    }

    /**
     * Called after a city has been removed following a confirmed dialog.
     */
    public interface OnCityRemovedListener {

        void onCityRemoved(CityListModel.City city);
    }
}
