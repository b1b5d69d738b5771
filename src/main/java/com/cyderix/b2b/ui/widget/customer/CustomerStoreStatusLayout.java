/*
 * A horizontally centered container that inflates layout_store_statu and fills the
 * FilterRadioGroup inside it with four placeholder entries. initView makes the view holder first,
 * has loadItems populate the group through it, and then attaches the inflated view at full width
 * and wrapped height. The group gets no selection listener here, so picks made in it are never
 * read back by this class.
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

public class CustomerStoreStatusLayout extends LinearLayout {

    private StoreStatusViewHolder viewHolder;
    private View rootView;

    public CustomerStoreStatusLayout(Context context) {
        super(context);
        initView();
    }

    public CustomerStoreStatusLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        this.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflating without a parent drops the root layout params declared in the XML, so the
        // params built above are what addView uses.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_store_statu, null);
       // Needed before loadItems, which dereferences viewHolder.radioGroup.
       viewHolder=new StoreStatusViewHolder(rootView);
        loadItems(null);
        addView(rootView,params);
    }

    // fills the group with placeholder items; the argument is not used
    public void loadItems(List<KeyValueModel>items){
       items =new ArrayList<>();
        for (int i = 0; i <4 ; i++) {
            // Four entries for indexes 0 to 3. Each name puts the index before a fixed suffix, and
            // the same string serves as the value.
            String name=i+"次到店";
            KeyValueModel model=new KeyValueModel();
            model.setName(name);
            model.setValue(name);
            items.add(model);
        }
        // Items are fixed at 80 by 40 dp, converted to device pixels before setData receives the
        // list.
        viewHolder.radioGroup.setItemWidth(dpToPx(80));
        viewHolder.radioGroup.setItemHeight(dpToPx(40));
        viewHolder.radioGroup.setData(items);
    }

    /**
     * Rounds positive results to the nearest pixel through the +0.5 before truncation. For
     * example, density 3.0 and 40 dp give 120.5, which becomes 120.
     */
    public int dpToPx(int dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static class StoreStatusViewHolder {

        public View rootView;
        public TextView titleView;
        public FilterRadioGroup radioGroup;

        /**
         * findViewById returns null for an id absent from the inflated layout, and the first
         * loadItems call would then throw on radioGroup.
         */
        public StoreStatusViewHolder(View rootView ) {
            this.rootView = rootView;
            this.titleView = (TextView)rootView.findViewById(R.id.tv_customer_store_title);
            this.radioGroup = (FilterRadioGroup)rootView.findViewById(R.id.item_rv_filter_layout_store);
        }
    }


}
