/*
 * A filter section that offers store visit counts as selectable items in a FilterRadioGroup.
 * initViews inflates layout_store_statu and builds a StoreStatuHolder to locate the title and
 * radio group. It populates the group and finally adds the inflated tree with full width and
 * wrapped height. populate generates four entries, 0次到店 to 3次到店, reusing each string as the value,
 * and sets each item to 80 by 40 dp in pixels.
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

public class FilterStoreStatuLayout extends LinearLayout{

    private View container;
    private StoreStatuHolder holder;

    public FilterStoreStatuLayout(Context context) {
        super(context);
        initViews();
    }

    public FilterStoreStatuLayout(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Because the layout is inflated with no parent, its own root params are discarded, so the
     * params created here decide its size inside this view.
     */
    private void initViews(){
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = LayoutInflater.from(getContext()).inflate(R.layout.layout_store_statu,null);
        holder = new StoreStatuHolder(container);
        populate(null);
        addView(container,params);
    }

    /**
     * 设置数据
     */
    public void populate(List<KeyValueModel> list){
        List<KeyValueModel> data = new ArrayList<>();
        for (int i =0;i<4;i++){
            String value = i+"次到店";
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
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 40 dp gives
     * 110.5, which becomes 110.
     */
    public int dpToPx(int value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Keeps the inflated section's title and radio group so populate can reach the group directly.
     */
    public static class StoreStatuHolder {
        public View view;
        public TextView titleView;
        public FilterRadioGroup radioGroup;

        public StoreStatuHolder(View view) {
            this.view = view;
            titleView = (TextView) view.findViewById(R.id.tv_customer_store_title);
            radioGroup = (FilterRadioGroup) view.findViewById(R.id.item_rv_filter_layout_store);
        }
    }
}
