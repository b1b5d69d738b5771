/*
 * A filter section that offers customer levels as a grid of selectable items in a
 * FilterRadioGroup. Construction inflates layout_customer_level and wraps it in a
 * CustomerLevelHolder to reach the title and the radio group. It then fills the group through
 * populate and attaches the inflated tree as the only child. populate builds six entries named 等级0
 * to 等级5, each name also used as the value, and sizes every item at 80 by 40 dp.
 */
package com.cyderix.b2b.widget.customer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FilterCustomerLevelLayout extends LinearLayout{

    private View container;
    private CustomerLevelHolder holder;

    public FilterCustomerLevelLayout(Context context) {
        super(context);
        initViews();
    }

    public FilterCustomerLevelLayout(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The layout is inflated without a parent, so its root's own layout params are dropped; the
     * params built here give it full width and content height when it is added.
     */
    private void initViews(){
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_level,null);
        holder = new CustomerLevelHolder(container);
        populate(null);
        addView(container,params);
    }

    /**
     * 设置数据
     */
    public void populate(List<KeyValueModel> list){
        List<KeyValueModel> data = new ArrayList<>();
        for (int i =0;i<6;i++){
            String value = "等级" + i;
            KeyValueModel level = new KeyValueModel();
            level.setName(value);
            level.setValue(value);
            data.add(level);
        }

        holder.radioGroup.setItemWidth(dpToPx(80));
        holder.radioGroup.setItemHeight(dpToPx(40));
        holder.radioGroup.setData(data);
    }

    /**
     * Rounds a dp value to whole pixels by adding 0.5 before truncating: at density 1.5, 80 dp
     * becomes 120.5 and then 120, and 40 dp becomes 60.5 and then 60.
     */
    public int dpToPx(int value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Keeps the lookups into the inflated section so populate can reach the radio group without
     * searching the tree again.
     */
    public static class CustomerLevelHolder {
        public View view;
        public TextView titleView;
        public FilterRadioGroup radioGroup;

        public CustomerLevelHolder(View view) {
            this.view = view;
            titleView = (TextView) view.findViewById(R.id.tv_customer_level_title);
            radioGroup = (FilterRadioGroup) view.findViewById(R.id.item_rv_filter_layout_level);
        }
    }
}
