/*
 * A horizontally centered container that inflates layout_follow_result and fills the
 * FilterRadioGroup inside it with five placeholder entries. initView builds the view holder first,
 * then loads the entries through that holder, and only then attaches the inflated view at full
 * width and wrapped height. No selection listener is set here, so this class never reads back a
 * pick made in the group.
 */
package com.cyderix.b2b.ui.widget.customer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomerFollowUpLayout extends LinearLayout {

    private FollowUpViewHolder viewHolder;
    private View rootView;

    public CustomerFollowUpLayout(Context context) {
        super(context);
        initView();
    }

    public CustomerFollowUpLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        this.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the root layout params from the XML. That is why
        // explicit params are handed to addView below.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_follow_result, null);
       // The holder must exist before loadItems runs, because loadItems reaches the radio group
       // only through viewHolder.
       viewHolder=new FollowUpViewHolder(rootView);
        loadItems(null);
        addView(rootView,params);
    }

    // fills the group with placeholder items; the argument is not used
    public void loadItems(List<KeyValueModel>items){
       // Each entry uses one string as both name and value: a fixed prefix followed by the loop
       // index 0 to 4.
       items =new ArrayList<>();
        for (int i = 0; i <5 ; i++) {
            String name="跟进"+i;
            KeyValueModel model=new KeyValueModel();
            model.setName(name);
            model.setValue(name);
            items.add(model);
        }
        // The item size is fixed at 80 by 40 dp, converted to pixels for the current screen.
        viewHolder.radioGroup.setItemWidth(dpToPx(80));
        viewHolder.radioGroup.setItemHeight(dpToPx(40));
        viewHolder.radioGroup.setData(items);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, density 0.75 and
     * 10 dp give 7.5 + 0.5 = 8.0, so 8.
     */
    public int dpToPx(int dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static class FollowUpViewHolder {

        public View rootView;
        public TextView titleView;
        public FilterRadioGroup radioGroup;

        /**
         * If the inflated layout lacks either id, findViewById returns null and the first
         * loadItems call throws a NullPointerException.
         */
        public FollowUpViewHolder(View rootView ) {
            this.rootView = rootView;
            this.titleView = (TextView)rootView.findViewById(R.id.tv_customer_follow_title);
            this.radioGroup = (FilterRadioGroup)rootView.findViewById(R.id.item_rv_filter_layout_follow);
        }
    }


}
