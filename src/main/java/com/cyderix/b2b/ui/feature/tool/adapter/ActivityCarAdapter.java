/*
 * Lists cars as selectable rows, each showing a title, picture, second title and time, with an
 * optional checkbox; when navigation is allowed, a tap opens ShareStyleSelectActivity for that
 * car. Selection is kept in the adapter's own selectedCars list, not in the entities, so checkbox
 * state survives view recycling and is restored on every bind. The checkbox listener keeps that
 * list in sync and passes the same list object to the OnSelectionChangeListener after each change.
 * clearSelection empties the list but neither rebinds rows nor calls the listener, so callers
 * refresh the view themselves.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cyderix.b2b.net.entity.EntityCarSelect;
import com.cyderix.b2b.ui.feature.tool.market.ShareStyleSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCarAdapter extends BaseRecyclerAdapter {

    private OnSelectionChangeListener selectionListener;

    /**
     * Set only in the constructor; when false, row taps do nothing.
     */
    private boolean allowNavigation;//是否允许点击进行跳转

    /**
     * Cars the user has checked, in the order they were checked. Membership relies on
     * List.contains and remove, so EntityCarSelect equality decides what counts as a duplicate.
     */
    private List<EntityCarSelect> selectedCars = new ArrayList<>();

    /**--------------------------------复写方法------------------------------**/
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCarHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        CarViewHolder viewHolder = (CarViewHolder) holder;
        final EntityCarSelect entity = (EntityCarSelect) getItem(position);
        if (entity != null) {
            // A new listener capturing the current entity is attached on every bind, so a recycled
            // row always navigates for the car it now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allowNavigation){
                        Intent intent = new Intent(activity, ShareStyleSelectActivity.class);
                        // Opens the style selection screen with sub-page state 0 and the car's
                        // ucarid as its parameter.
                        intent.putExtra("selected_sub_page_state", 0);
                        intent.putExtra("selected_sub_page_param", entity.getUcarid());
                        activity.startActivity(intent);
                    }
                }
            });

            viewHolder.stateCheckBox.setVisibility(entity.isShowEdit() ? View.VISIBLE : View.GONE);
            // This listener must be attached before setChecked below, because setChecked fires it.
            // If the previous row's listener were still attached, restoring this row's state would
            // add or remove the previously bound car instead.
            viewHolder.stateCheckBox.setOnCheckedChangeListener(new CompoundButton
                    .OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The contains checks make add and remove idempotent, so a car never appears
                    // twice even when the callback fires again during rebinding.
                    if (isChecked) {
                        if (!selectedCars.contains(entity)) {
                            selectedCars.add(entity);
                        }
                    } else {
                        if (selectedCars.contains(entity)) {
                            selectedCars.remove(entity);
                        }
                    }

                    if (selectionListener != null) {
                        // The listener receives the adapter's live list, not a copy, so later
                        // changes show through any reference it keeps.
                        selectionListener.onSelectionChanged(selectedCars);
                    }
                }
            });
            // Restores the check mark from selectedCars. When a recycled checkbox's state differs,
            // this also fires the listener above, which leaves the list unchanged but still
            // notifies selectionListener.
            viewHolder.stateCheckBox.setChecked(selectedCars.contains(entity));
            viewHolder.carName.setText(entity.getShowtitle());
            GlideImageLoader.getInstance().loadDefaultImage(entity.getShowpic(), viewHolder
                    .carPic);
            // The type label keeps its layout space but is never shown by this adapter.
            viewHolder.carType.setVisibility(View.INVISIBLE);
            viewHolder.carDesc.setText(entity.getShowtitle2());
            viewHolder.carTime.setText(entity.getShowtime());
        }
    }

    /**---------------------------------视图Holder---------------------------------**/
    public static class CarViewHolder extends RecyclerViewHolder {
        CheckBox stateCheckBox;
        TextView carName;
        ImageView carPic;
        TextView carType;
        TextView carDesc, carTime;

        public CarViewHolder(View itemView) {
            super(itemView);
            stateCheckBox = ViewFinder.findView(itemView, R.id.item_car_follow_cb_state);
            carName = ViewFinder.findView(itemView, R.id.item_car_follow_carname);
            carPic = ViewFinder.findView(itemView, R.id.item_car_follow_carpic);
            carType = ViewFinder.findView(itemView, R.id.item_car_follow_cartype);
            carDesc = ViewFinder.findView(itemView, R.id.item_car_follow_cardes);
            carTime = ViewFinder.findView(itemView, R.id.item_car_follow_cartime);
        }
    }

    /**----------------------------------构造函数--------------------------------**/
    public ActivityCarAdapter(Context context,boolean allowNavigation) {
        super(context);
        this.allowNavigation = allowNavigation;
    }

    /**------------------------------创建剩下的holder-----------------------------**/
    public CarViewHolder createCarHolder(ViewGroup parent, int viewType) {
        // Calls the base implementation first and ignores its result, then inflates
        // item_lv_car_select_source without attaching it to parent, as RecyclerView expects.
        super.createItemHolder(parent, viewType);
        View root = LayoutInflater.from(activity).inflate(R.layout.item_lv_car_select_source,
                parent, false);
        return new CarViewHolder(root);
    }

    /**-----------------------------回调接口-----------------------------**/
    public interface OnSelectionChangeListener {
        void onSelectionChanged(List<EntityCarSelect> selectedEntities);
    }

    /**-----------------------------公开接口----------------------------**/
    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Checkboxes bound afterwards show unchecked, and each one that flips fires the selection
     * listener with the now empty list.
     */
    public void clearSelection() {
        if (selectedCars != null) selectedCars.clear();
    }
}
