/*
 * Adapter for a RecyclerView list of top-placement options, where each row is a switch that
 * behaves like one radio button in a group. Both holder-creation paths inflate the same row layout
 * into a SetTopViewHolder. bindItem fills each row from its EntityDiscountInfo and attaches a
 * switch listener. The switch that is on is remembered in selectedSwitch, and the chosen row is
 * also recorded in every item's checked flag. A selection is reported to the IndexChangeListener
 * by position, and only when a listener has been set.
 */
package com.cyderix.b2b.ui.feature.car.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.listener.IndexChangeListener;
import com.cyderix.b2b.net.entity.EntityDiscountInfo;
import com.cyderix.b2b.ui.widget.CustomCellSwitchView;

public class SetTopAdapter extends BaseRecyclerAdapter {

    private IndexChangeListener selectListener;
    /**
     * The view that was switched on last. It is turned off when another row is switched on. It
     * refers to a view, not a position, so a recycled row can reuse it.
     */
    private CustomCellSwitchView selectedSwitch;

    public SetTopAdapter(Context activity) {
        super(activity);
    }

    public SetTopViewHolder createSetTopHolder(ViewGroup parent, int type) {
        super.createItemHolder(parent, type);
        // Passing false means the inflated row is not attached to the parent here, which leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lv_set_top, parent, false);
        return new SetTopViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        final SetTopViewHolder viewHolder = (SetTopViewHolder) holder;
        EntityDiscountInfo discountInfo = (EntityDiscountInfo) getItem(position);
        if (discountInfo != null) {
            // 点击选项
            viewHolder.switchView.setOnSwitchListener(new CustomCellSwitchView.OnSwitchListener() {
                @Override
                public void onSwitchChanged(boolean isChecked) {
                    if (selectListener != null) {
                        // For example, switching on row 2 while row 0 is on turns row 0's switch
                        // off, reports 2, and then sets only item 2's checked flag.
                        if (isChecked) {
                            // 当前选择不是上一个点击项
                            if (viewHolder.switchView != selectedSwitch) {
                                // 清除上一个选项
                                if (selectedSwitch != null) {
                                    selectedSwitch.setRadiaButtonState(false);
                                }
                            }
                            selectListener.onIndexAdded(position);
                            selectedSwitch = viewHolder.switchView;
                            // The choice is kept in the items, so a rebound row shows it.
                            for (int i = 0; i < getItemCount(); i++) {
                                ((EntityDiscountInfo) getItem(i)).setChecked(i == position);
                            }
                        }
                        // A switch that is on stops taking clicks, so tapping it again cannot turn
                        // the choice off. This runs only when a listener is set.
                        viewHolder.switchView.setClickable(!isChecked);
                    }
                }
            });
            // For example, 7 settop days and an after-discount price of 50 show as 置顶7天 and 50车源币.
            viewHolder.switchView.setRadiaButtonState(discountInfo.isChecked());
            viewHolder.switchView.setTitle("置顶" + discountInfo.getSettopDays() + "天");
            viewHolder.switchView.setDesc(discountInfo.getAfterDiscount() + "车源币");
        }
    }

    public void setSelectListener(IndexChangeListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both creation overrides go through createSetTopHolder, so every holder is a
        // SetTopViewHolder, which is what the cast in bindItem needs.
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createSetTopHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSetTopHolder(parent, viewType);
    }

    public static class SetTopViewHolder extends RecyclerViewHolder {
        CustomCellSwitchView switchView;

        public SetTopViewHolder(View itemView) {
            super(itemView);
            // Looks up the switch by its id inside the row.
            switchView = (CustomCellSwitchView) ViewFinder.findView(itemView, R.id.frg_imdty_settop_ccrv_settop_day);
        }
    }

}
