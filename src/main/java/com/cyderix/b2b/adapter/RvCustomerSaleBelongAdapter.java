/*
 * Shows a single-choice list of AppraiserModel rows for choosing a sales owner, with a save text
 * visible only under the last row. checkListener keeps checkedPosition and checkedBox in step with
 * the tapped checkbox. When a row is chosen, tapping save builds a customer-list filter from that
 * row's id and posts two EventBus events: a filter title, then the chosen model. With nothing
 * chosen, save shows a warning tip instead.
 */
package com.cyderix.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.base.BaseViewHolder;
import com.frame.core.widget.TipHelper;
import com.cyderix.b2b.model.AppraiserModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ReqCustomerListModel;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import de.greenrobot.event.EventBus;

/**
 * 选择销售归属
 */

public class RvCustomerSaleBelongAdapter extends BaseListAdapter {

    /**
     * Index of the chosen row, or -1 when none; bindItem ticks a row's box only when the positions
     * match.
     */
    private int checkedPosition = -1;//点击位置
    /**
     * The box last ticked or bound at the chosen position. It is not cleared when a recycled box
     * moves to another row, so the listener checks the box's tag before unticking it.
     */
    private CompoundButton checkedBox;

    public RvCustomerSaleBelongAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        // Reuses the customer-source row layout, so that layout must also contain the save text
        // id.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_customer_from,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder baseHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        AppraiserModel model = (AppraiserModel) getItem(position);
        holder.mCcveData.setTitle(model.getName(), false);

        boolean isFirst = position == 0;
        boolean isLast = position == getCount() - 1;

        //设置顶部分割线
        holder.mVTopLine.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        holder.mVTopSpace.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        //设置底部分割线
        holder.mVBottomLine.setVisibility(isLast ? View.VISIBLE : View.GONE);
        // Every row's layout has the save text, but it is visible only on the last row, so the
        // list shows a single save action.
        holder.mTvSave.setVisibility(isLast ? View.VISIBLE : View.GONE);
        //设置内部分割线
        holder.mCcveData.setLineVisible(!isLast);

        holder.mCcveData.setTag(position);
        holder.mCcveData.getCb3().setTag(position);
        holder.mCcveData.getCb3().setChecked(checkedPosition != position ? false:true);
        if(checkedPosition == position){
            checkedBox = holder.mCcveData.getCb3();
        }
        holder.mCcveData.getCb3().setOnClickListener(checkListener);

        holder.mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row has been chosen yet, so a tip is shown and no event is posted.
                if(checkedPosition == -1){
                    TipHelper.getInstance(v.getContext()).show("请先选择销售归属", R.mipmap.ic_warnning);
                }else{
                    AppraiserModel model = (AppraiserModel) getItem( checkedPosition);
                    ReqCustomerListModel.CustomerListQuery query = new ReqCustomerListModel.CustomerListQuery();
                    // A null id becomes an empty string, so the query always carries a follow id.
                    query.setFollowId(model.getId() != null ? model.getId() : "");
                    // The filter title event is posted first, and the chosen model is then posted
                    // as an event of its own.
                    EventBus.getDefault().post(new EventModel.EventFilterTitle(
                            DialogHelper.buildFilterTitle(query, AppConstants.SALE_BELONG_FILTER_KEY, AppConstants.SALE_BELONG_FILTER_NAME), true));
                    EventBus.getDefault().post(model);
                }
            }
        });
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
                    // The old box is unticked only if it is a different box whose tag still equals
                    // the chosen position. For example, if chosen row 2 scrolls off and its box is
                    // rebound as row 7, the box has tag 7, so tapping row 4 leaves that box alone.
                    if(checkedBox!=null && checkedBox!=cb && Integer.valueOf(checkedPosition).equals(checkedBox.getTag())){
                        checkedBox.setChecked(false);
                    }
                    checkedPosition=position;
                    checkedBox=cb;
                }
            }else{//取消选择则 清除选择位置
                // Unticking clears the choice only on the chosen row; unticking any other box
                // leaves it as it is.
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
        @Bind(R.id.tv_item_customer_from_save)
        TextView mTvSave;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
