/*
 * Fills a grid layout with a fixed set of seven labels, each shown as a styled tag, while the
 * fragment builds its view. Each label becomes one TextView, added to the grid in list order.
 */
package com.cyderix.b2b.activity.tools.customer;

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
    public void initView(View mRootView) {
        super.initView(mRootView);
        // Labels are added in this order, and the tags appear in the grid in the same order.
        List<String> list = new ArrayList<>();
        list.add("3.0万-6.0万");
        list.add("国四");
        list.add("黑色");
        list.add("1万公里以内");
        list.add("2016-2017");
        list.add("MT-手动");
        list.add("MVP/SUV");
        // Each tag is built new: 6 dp of horizontal padding converted to pixels, a fixed height of
        // 30 dp, centered blue text at 14 sp.
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(getActivity());
            tv.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_blue_bg);
            tv.setPadding(DensityUtil.dip2px(getActivity(), 6f), 0, DensityUtil.dip2px(getActivity(), 6f), 0);
            tv.setGravity(Gravity.CENTER);
            tv.setHeight(DensityUtil.dip2px(getActivity(), 30f));
            tv.setTextColor(getResources().getColor(R.color.blue_new));
            tv.setTextSize(14f);
            tv.setText(list.get(i));
            // Tags are appended after whatever the grid already holds. Nothing here removes
            // earlier children.
            mFixGridLayout.addView(tv);
        }
    }
}
