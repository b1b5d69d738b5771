/*
 * A filter section that lists order types as selectable items in a FilterRadioGroup. initViews
 * inflates layout_order_type, lets an OrderTypeHolder find the title and radio group, and fills
 * the group through populate. It then adds the inflated view as a full-width, content-height
 * child. populate creates four entries, 0订单 to 3订单, with matching name and value, and sizes each
 * item at 80 by 40 dp.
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

public class FilterOrderTypeLayout extends LinearLayout{

    private View container;
    private OrderTypeHolder holder;

    public FilterOrderTypeLayout(Context context) {
        super(context);
        initViews();
    }

    public FilterOrderTypeLayout(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * No parent is given to the inflater, so the root's XML layout params are lost; the
     * MATCH_PARENT by WRAP_CONTENT params here replace them.
     */
    private void initViews(){
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_type,null);
        holder = new OrderTypeHolder(container);
        populate(null);
        addView(container,params);
    }

    /**
     * 设置数据
     */
    public void populate(List<KeyValueModel> list){
        List<KeyValueModel> data = new ArrayList<>();
        for (int i =0;i<4;i++){
            String value = i+"订单";
            KeyValueModel model = new KeyValueModel();
            model.setName(value);
            model.setValue(value);
            data.add(model);
        }
        holder.radioGroup.setItemWidth(dpToPx(80));
        holder.radioGroup.setItemHeight(dpToPx(40));
        holder.radioGroup.setData(data);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: at density 3, 80 dp gives 240.5,
     * which becomes 240.
     */
    public int dpToPx(int value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Holds the section's title and radio group so populate can configure the group directly.
     */
    public static class OrderTypeHolder {
        public View view;
        public TextView titleView;
        public FilterRadioGroup radioGroup;

        public OrderTypeHolder(View view) {
            this.view = view;
            titleView = (TextView) view.findViewById(R.id.tv_customer_order_title);
            radioGroup = (FilterRadioGroup) view.findViewById(R.id.item_rv_filter_layout_order);
        }
    }
}
