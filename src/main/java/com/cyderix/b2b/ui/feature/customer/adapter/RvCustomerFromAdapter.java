/*
 * Lists customer source options as rows with a checkbox and keeps at most one of them checked.
 * bindItem shows each KeyValueModel's name, draws the top spacer and line only on the first row
 * and the bottom line only on the last, and tags the cell and the checkbox with the row position.
 * On a click, checkListener reads that tag to update selectedPosition and selectedCheckBox, which
 * together track the current choice across recycled rows.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

/**
 * 客户录入-客户来源adapter
 */
public class RvCustomerFromAdapter extends BaseRecyclerAdapter {
    /**
     * Index of the chosen row, or -1 when none is chosen. setSelectedPosition only stores the
     * value, so rows show a change the next time they are bound.
     */
    private int selectedPosition = -1;
    /**
     * The checkbox last seen showing the chosen row, kept so a new choice can uncheck it directly.
     * It is null when nothing is chosen.
     */
    private CompoundButton selectedCheckBox;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ViewHolder extends RecyclerViewHolder {
        @Bind(R.id.v_item_customer_from_top_space)
        View mVTopSpace;
        @Bind(R.id.v_item_customer_from_top_line)
        View mVTopLine;
        @Bind(R.id.ccve_item_customer_from_data)
        CusCellViewEnhance mCcveData;
        @Bind(R.id.v_item_customer_from_bottom_line)
        View mVBottomLine;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public RvCustomerFromAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_from, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;

        KeyValueModel data = (KeyValueModel) getItem(position);
        final CheckBox checkBox = holder.mCcveData.getCb3();
        holder.mCcveData.setTitle(data.getName(), false);
        final boolean isFirst = position == 0;
        boolean isLast = position == (getItemCount() - 1);
        // 控制TOP_LINE，TOP_SPACE显示
        holder.mVTopLine.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        holder.mVTopSpace.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        // 控制BOTTOM_LINE 显示
        holder.mVBottomLine.setVisibility(isLast ? View.VISIBLE : View.GONE);
        // The cell's own divider is hidden on the last row, where the bottom line view is shown
        // instead.
        holder.mCcveData.setLineVisible(!isLast);

        holder.mCcveData.setTag(position);
        checkBox.setTag(position);
        checkBox.setChecked(selectedPosition == position);
        // Remembers the checkbox now showing the chosen row, since the one stored earlier may have
        // been recycled for another position.
        if (selectedPosition == position) {
            selectedCheckBox = checkBox;
        }
        checkBox.setOnClickListener(checkListener);
    }

    private View.OnClickListener checkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox checkBox;
            if (v instanceof CusCellViewEnhance) {
                checkBox = ((CusCellViewEnhance) v).getCb3();
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                checkBox = (CheckBox) v;
            }

            int position = (int) v.getTag();
            if (checkBox.isChecked()) {  //选中
                if (selectedPosition != position) {
                    // The stored checkbox may have been rebound to another row; its tag then
                    // differs from selectedPosition and it is left alone. Example: choosing row 2
                    // and then row 5 unchecks row 2's box and sets selectedPosition to 5.
                    if (selectedCheckBox != null && (int) selectedCheckBox.getTag() == selectedPosition) {
                        selectedCheckBox.setChecked(false);
                    }

                    selectedPosition = position;
                    selectedCheckBox = checkBox;
                }
            } else { //反选
                // Unchecking a row other than the chosen one leaves the choice unchanged.
                // Unchecking the chosen row clears it to -1.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                    selectedCheckBox = null;
                }
            }
        }
    };
}
