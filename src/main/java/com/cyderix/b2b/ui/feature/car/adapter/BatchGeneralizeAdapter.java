/*
 * Shows a selectable list of on-sale cars for a batch action and keeps each car's selected flag on
 * the car entity itself. Binding a row wires a tap to the car detail screen and a checkbox. Each
 * checkbox change writes the flag, rescans all items to count the selected ones, and reports that
 * total to the SelectCountListener. selectAll and selectItems rewrite the flags in bulk and then
 * redraw the rows. topType is fixed at construction and picks which time string each row shows.
 */
package com.cyderix.b2b.ui.feature.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityBatchItem;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BatchGeneralizeAdapter extends BaseRecyclerAdapter {

    /**
     * Gets the selected total after each checkbox change; when null, the total is not reported.
     */
    private SelectCountListener selectionListener;
    /**
     * Batch action type, compared with the two set-top types in EntityBatchItem to choose the time
     * shown on each row.
     */
    private int topType;

    public interface SelectCountListener {
        void onSelectCountChanged(int count);
    }

    public BatchGeneralizeAdapter(Context mContext, SelectCountListener selectionListener, int topType) {
        super(mContext);
        this.selectionListener = selectionListener;
        this.topType = topType;
    }

    @Override
    public BatchViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_rv_batch_generalize, parent, false);
        return new BatchViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);
        final BatchViewHolder holder = (BatchViewHolder) viewHolder;
        final EntityOnSaleCarInfo car = (EntityOnSaleCarInfo) getItem(position);
        if (car != null) {

            // The listeners are made anew on each bind so they hold this row's car, because
            // holders are reused for other positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarDetailActivity.startDefault(activity, car.getUcarid());
                }
            });
            // Set before setChecked below, so restoring the stored state writes to this car and
            // not to the car the reused holder showed before; a change fired there rewrites the
            // same flag and reports the count.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    car.setSelect(isChecked);
                    List<EntityOnSaleCarInfo> list = getSelectedItems();
                    if (list != null && selectionListener != null) {
                        selectionListener.onSelectCountChanged(list.size());
                    }
                }
            });
            holder.checkBox.setChecked(car.isSelect());
            holder.titleView.setText(car.getCarname());
            GlideImageLoader.getInstance().loadDefaultImage(car.getCarpic(), holder.carPicView);
            // Example: with topType TYPE_ORDER_SET_TOP the row shows getOntoptime(); with any type
            // other than the two set-top ones it shows getRefreshtime().
            holder.priceView.setText(
                    (topType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP ||
                            topType == EntityBatchItem.TYPE_ORDER_SET_TOP) ? car.getOntoptime() : car.getRefreshtime());

        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns a new list on each call, empty when there are no items; every item must be an
     * EntityOnSaleCarInfo for the cast in the loop to hold.
     */
    public List<EntityOnSaleCarInfo> getSelectedItems() {
        List<EntityOnSaleCarInfo> mSelectItems = new ArrayList<EntityOnSaleCarInfo>();
        if (items == null) {
            return mSelectItems;
        }
        for (EntityOnSaleCarInfo car : (List<EntityOnSaleCarInfo>) items) {
            if (car.isSelect()) {
                mSelectItems.add(car);
            }
        }
        return mSelectItems;
    }

    /**
     * 全选
     */
    public void selectAll(boolean all) {
        // The flags are written on the entities themselves, and the same list is then passed back
        // through setItems.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                EntityOnSaleCarInfo k_car = (EntityOnSaleCarInfo) getItem(i);
                if (k_car != null) {
                    k_car.setSelect(all);
                }
            }
        }
        setItems(items, true);
    }

    /**
     * 设置指定车源选中
     */
    public void selectItems(List<EntityOnSaleCarInfo> selectCars) {
        // The flags change only when no more cars are passed than there are rows. For example, with
        // 5 rows and 5 cars passed, each row is set from the passed list. Null input also changes
        // nothing, but the rows are still refreshed.
        if (selectCars != null && selectCars.size() <= getItemCount()) {
            for (int i = 0; i < getItemCount(); i++) {
                EntityOnSaleCarInfo car = (EntityOnSaleCarInfo) getItem(i);
                if (car != null) {
                    // A car stays selected only if the passed list contains it, so cars missing
                    // from that list are cleared; matching goes through List.contains and so
                    // through the entity's equals.
                    car.setSelect(selectCars.contains(car));
                }
            }
        }
        // Rebinding the visible rows calls setChecked, which fires the checkbox listener for rows
        // whose state changed, so the new count gets reported.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, found once when the row is inflated.
     */
    public static class BatchViewHolder extends RecyclerViewHolder {

        CheckBox checkBox;
        TextView titleView;
        ImageView carPicView;
        TextView carTypeView;
        TextView carDesView;
        TextView priceView;

        public BatchViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) ViewFinder.findView(view, R.id.item_rv_batch_generalize_cb_state);
            titleView = (TextView) ViewFinder.findView(view, R.id.item_rv_batch_generalize_tv_title);
            carPicView = (ImageView) ViewFinder.findView(view, R.id.item_rv_batch_generalize_iv_car_pic);
            carTypeView = (TextView) ViewFinder.findView(view, R.id.item_rv_batch_generalize_tv_car_type);
            carDesView = (TextView) ViewFinder.findView(view, R.id.item_rv_batch_generalize_tv_car_des);
            priceView = (TextView) ViewFinder.findView(view, R.id.item_rv_batch_generalize_tv_price);
        }
    }
}
