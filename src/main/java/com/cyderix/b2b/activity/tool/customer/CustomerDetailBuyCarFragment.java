/*
 * Fills the buy-car section of the customer detail screen with a fixed set of preference labels.
 * It builds one styled TextView per label and appends it to the bound FixGridLayout in list order.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.ui.widget.FixGridLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailBuyCarFragment extends BaseFragment {
    @Bind(R.id.fix_customer_detail_buy_car_layout)
    FixGridLayout mFixGridLayout;

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_customer_detail_buy_car_layout;

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        List<String> cars = new ArrayList<>();
        cars.add("3.0万-6.0万");
        cars.add("国四");
        cars.add("黑色");
        cars.add("1万公里以内");
        cars.add("2016-2017");
        cars.add("MT-手动");
        cars.add("MVP/SUV");
        // mFixGridLayout must already be bound when initView runs. Each pass creates a new
        // TextView because a View can have only one parent.
        for (int i = 0; i < cars.size(); i++) {
            TextView tag = new TextView(getActivity());
            tag.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_blue_bg);
            // dpToPx converts the 6 dp side padding and the 30 dp height into pixels for the
            // current screen density. Vertical padding is zero, so the fixed height together with
            // center gravity keeps the text vertically centered.
            tag.setPadding(DensityUtil.dpToPx(getActivity(), 6.0F), 0, DensityUtil.dpToPx(getActivity(), 6.0F), 0);
            tag.setGravity(Gravity.CENTER);
            tag.setHeight(DensityUtil.dpToPx(getActivity(), 30.0F));
            tag.setTextColor(getResources().getColor(R.color.color_368cda));
            // The one-argument setTextSize reads 14 as scaled pixels, so the label follows the
            // user's font-size setting.
            tag.setTextSize(14);
            tag.setText(cars.get(i));
            mFixGridLayout.addView(tag);
        }
    }
}
