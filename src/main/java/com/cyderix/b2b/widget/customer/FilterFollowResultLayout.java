/*
 * A filter section that offers follow-up results as selectable items in a FilterRadioGroup. The
 * constructors inflate layout_follow_result, resolve its title and radio group through a
 * FollowResultHolder and call populate. Only after that is the inflated tree attached with full
 * width and wrapped height. populate fills the group with five entries, 跟进0 to 跟进4, each using the
 * same string as name and value, and sets every item to 80 by 40 dp converted to pixels.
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

public class FilterFollowResultLayout extends LinearLayout{

    private View container;
    private FollowResultHolder holder;

    public FilterFollowResultLayout(Context context) {
        super(context);
        initViews();
    }

    public FilterFollowResultLayout(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflating with a null root means the params defined on the layout's root are ignored, which
     * is why explicit width and height params are passed to addView.
     */
    private void initViews(){
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = LayoutInflater.from(getContext()).inflate(R.layout.layout_follow_result,null);
        holder = new FollowResultHolder(container);
        populate(null);
        addView(container,params);
    }

    /**
     * 设置数据
     */
    public void populate(List<KeyValueModel> list){
        List<KeyValueModel> data = new ArrayList<>();
        for (int i =0;i<5;i++){
            String value = "跟进" + i;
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
     * Converts dp to pixels, rounding to the nearest whole pixel: at density 2, 40 dp gives 80.5,
     * which truncates to 80.
     */
    public int dpToPx(int value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Caches the title and radio group found in the inflated section so populate does not have to
     * look them up again.
     */
    public static class FollowResultHolder {
        public View view;
        public TextView titleView;
        public FilterRadioGroup radioGroup;

        public FollowResultHolder(View view) {
            this.view = view;
            titleView = (TextView) view.findViewById(R.id.tv_customer_follow_title);
            radioGroup = (FilterRadioGroup) view.findViewById(R.id.item_rv_filter_layout_follow);
        }
    }
}
