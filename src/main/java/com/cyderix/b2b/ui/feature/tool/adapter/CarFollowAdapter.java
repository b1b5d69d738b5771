/*
 * Shows followed cars (EntityCarSelect) with a picture, two titles and a time, plus a check box
 * that works as a single-choice selector. selectedPosition holds the chosen row, starting at the
 * first one, and selectedBox holds the check box currently checked on screen. The check listener
 * unchecks the previously checked box and hands the newly chosen item to CarSelectListener.
 * bindItem rebuilds each box's state from selectedPosition, so recycled holders show the current
 * choice.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class CarFollowAdapter extends BaseRecyclerAdapter {
    private CarSelectListener listener;
    /**
     * The box last checked, or null when no on-screen box holds the selection. It is unchecked
     * when another row is chosen.
     */
    private CheckBox selectedBox;
    /**
     * Adapter position of the chosen row. It starts at 0, so the first row begins selected.
     */
    private int selectedPosition = 0;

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

    public CarFollowAdapter(Context context, CarSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public CarFollowViewHolder createHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lv_car_select_source, parent, false);
        return new CarFollowViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder vh, final int position) {
        super.bindItem(vh, position);
        final CarFollowViewHolder holder = (CarFollowViewHolder) vh;
        final EntityCarSelect select = (EntityCarSelect) getItem(position);
        if (select != null) {
            holder.stateCheckBox.setVisibility(select.isShowEdit() ? View.VISIBLE : View.GONE);
            // The listener is set before setChecked below. When a recycled box goes from unchecked
            // to checked for the selected row, it fires during binding and onSelect runs again.
            holder.stateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking is handled. The box becomes unclickable so a second tap cannot
                    // clear the choice, and the old box is unchecked and made clickable again.
                    if (isChecked) {
                        holder.stateCheckBox.setClickable(false);
                        selectedPosition = position;
                        if (selectedBox == null) {
                            selectedBox = holder.stateCheckBox;
                        } else {
                            // The same-box test keeps the callback from unchecking the box it has
                            // just checked when it fires again for that box.
                            if (selectedBox != holder.stateCheckBox) {
                                selectedBox.setChecked(false);
                                selectedBox.setClickable(true);
                                selectedBox = holder.stateCheckBox;
                            }
                        }
                        if (listener != null) {
                            listener.onSelect(select);
                        }
                    }
                }
            });
            // Only the selected row (the first one at start) is checked. setChecked(false) on the other
            // rows does nothing in the callback, which acts only on true.
            final boolean checked = position == selectedPosition;
            // A holder that was the selected box but now shows another row gives up that role, so
            // selectedBox keeps pointing only at a box that shows the selected row.
            if (!checked && selectedBox == holder.stateCheckBox) {
                selectedBox = null;
            }
            holder.stateCheckBox.setChecked(checked);
            holder.stateCheckBox.setClickable(!checked);
            holder.carNameText.setText(select.getShowtitle());
            GlideImageLoader.getInstance().loadDefaultImage(select.getShowpic(), holder.carPicView);
            // INVISIBLE hides the type text but keeps its space, so the row layout does not shift.
            holder.carTypeText.setVisibility(View.INVISIBLE);
            holder.carDescText.setText(select.getShowtitle2());
            holder.carTimeText.setText(select.getShowtime());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class CarFollowViewHolder extends RecyclerViewHolder {
        CheckBox stateCheckBox;
        TextView carNameText;
        ImageView carPicView;
        TextView carTypeText;
        TextView carDescText;
        TextView carTimeText;

        public CarFollowViewHolder(View itemView) {
            super(itemView);
            stateCheckBox = ViewFinder.findView(itemView, R.id.item_car_follow_cb_state);
            carNameText = ViewFinder.findView(itemView, R.id.item_car_follow_carname);
            carPicView = ViewFinder.findView(itemView, R.id.item_car_follow_carpic);
            carTypeText = ViewFinder.findView(itemView, R.id.item_car_follow_cartype);
            carDescText = ViewFinder.findView(itemView, R.id.item_car_follow_cardes);
            carTimeText = ViewFinder.findView(itemView, R.id.item_car_follow_cartime);
        }
    }

    /**
     * Receives the item of each row whose box becomes checked.
     */
    public interface CarSelectListener {
        void onSelect(EntityCarSelect select);
    }
}
