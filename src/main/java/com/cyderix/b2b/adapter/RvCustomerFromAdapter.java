/*
 * Shows a single-choice list of customer sources, one KeyValueModel per row. bindItem draws each
 * row's title and divider lines and sets the row checkbox from checkedPosition. checkListener
 * updates checkedPosition and checkedBox when a box is tapped and unticks the previously ticked
 * box. Callers read or preset the choice through getCheckedPosition and setCheckedPosition.
 */
package com.cyderix.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.base.BaseViewHolder;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.widget.CusCellViewEnhance;

/**
 * 客户来源列表 适配器
 */

public class RvCustomerFromAdapter extends BaseListAdapter {

    /**
     * Index of the chosen row, or -1 when nothing is chosen; this index, not the checkbox's own
     * state, decides the tick each time a row is bound.
     */
    private int checkedPosition = -1;//点击位置
    /**
     * The box currently showing the tick, kept so the listener can untick it directly when another
     * row is chosen; null once that box has been rebound to a different position.
     */
    private CompoundButton checkedBox;

    public RvCustomerFromAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_customer_from,viewGroup,false);
        return new ViewHolder(view);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    public void bindItem(BaseViewHolder baseHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        KeyValueModel model = (KeyValueModel) getItem(position);
        holder.mCcveData.setTitle(model.getName(), false);

        // With four items, row 0 shows the top spacer and top line, row 3 shows the bottom line
        // and hides the cell's inner line, and rows 1 and 2 show only inner lines.
        boolean isFirst = position == 0;
        boolean isLast = position == getCount() - 1;

        //设置顶部分割线
        holder.mVTopLine.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        holder.mVTopSpace.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        //设置底部分割线
        holder.mVBottomLine.setVisibility(isLast ? View.VISIBLE : View.GONE);
        //设置内部分割线
        holder.mCcveData.setLineVisible(!isLast);

        // Both the cell and its checkbox carry the position as a tag, because the listener reads
        // the position from whichever view was clicked.
        holder.mCcveData.setTag(position);
        holder.mCcveData.getCb3().setTag(position);
        holder.mCcveData.getCb3().setChecked(checkedPosition != position ? false:true);
        // Checkboxes move between positions when rows are recycled, so a remembered box now
        // showing another row is forgotten, and the listener then leaves that row's tick alone.
        if (checkedPosition == position) {
            checkedBox = holder.mCcveData.getCb3();
        } else if (checkedBox == holder.mCcveData.getCb3()) {
            checkedBox = null;
        }
        holder.mCcveData.getCb3().setOnClickListener(checkListener);
    }

    private View.OnClickListener checkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 只允许单选

            CheckBox cb;
            //点击的不是选择框 处理
            if(v instanceof CusCellViewEnhance){
                CusCellViewEnhance item= (CusCellViewEnhance) v;
                cb=item.getCb3();
                cb.setChecked(!cb.isChecked());
            }else{
                cb= (CheckBox) v;
            }
            int position= (int) v.getTag();
            if(cb.isChecked()){
                //如果已经有选中 则清楚之前的选项
                if(checkedPosition!=position){
                    // This runs only for a newly ticked position: the remembered box is unticked
                    // and this box takes its place. Ticking the already-chosen row again changes
                    // nothing.
                    if(checkedBox!=null){
                        checkedBox.setChecked(false);
                    }
                    checkedPosition=position;
                    checkedBox=cb;
                }
            }else{//取消选择则 清除选择位置
                // Unticking clears the choice only on the chosen row, so unticking any other box
                // leaves checkedPosition as it is.
                if(checkedPosition==position){
                    checkedPosition=-1;
                    checkedBox=null;
                }
            }


        }
    };

    public static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.v_item_customer_from_top_space)
        View mVTopSpace;
        @Bind(R.id.v_item_customer_from_top_line)
        View mVTopLine;
        @Bind(R.id.ccve_item_customer_from_data)
        CusCellViewEnhance mCcveData;
        @Bind(R.id.v_item_customer_from_bottom_line)
        View mVBottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
