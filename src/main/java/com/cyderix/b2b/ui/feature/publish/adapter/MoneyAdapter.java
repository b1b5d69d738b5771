/*
 * Recycler adapter for preset recharge amounts: six strings are loaded once into a static list and
 * shown as cells suffixed with 元, with the highlighted cell tracked by selectedIndex. A tap sends
 * the amount to the hosting RechargeConfirmActivity, records the position and rebinds every cell
 * so the highlight moves; getSelectedValue reads the same list.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.ui.feature.mine.RechargeConfirmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值页面的选择金额列表
 *
 */
public class MoneyAdapter extends BaseRecyclerAdapter {

    /**
     * Static, so every instance shares these six amounts.
     */
    private static List<String> moneyOptions;
    static {
        moneyOptions = new ArrayList<>();
        moneyOptions.add("1000");
        moneyOptions.add("2000");
        moneyOptions.add("3000");
        moneyOptions.add("5000");
        moneyOptions.add("8000");
        moneyOptions.add("10000");
    };

    /**
     * Starts at 1, so 2000 is highlighted before any tap.
     */
    private int selectedIndex = 1;
    private Context context;

    public MoneyAdapter(Context context) {
        super(context);
        this.context=context;
        setItems(moneyOptions, false);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        MoneyViewHolder myHolder = (MoneyViewHolder) holder;
        // position is captured at bind time; notifyDataSetChanged rebinds every cell, which
        // refreshes the captured values.
        final String money = (String) getItem(position);
        // Each tap casts the constructor's context to RechargeConfirmActivity, so the adapter must
        // be created with that activity. The amount is sent before the highlight moves.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RechargeConfirmActivity)context).setRechargeMoney(money);

                selectedIndex = position;
                notifyDataSetChanged();
            }
        });
        // For example, 2000 is shown as 2000元.
        myHolder.tvMoney.setText(String.format("%s元", money));
        if (selectedIndex == position) {
            myHolder.tvMoney.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_blue_bg2);
            myHolder.tvMoney.setTextColor(getColor(R.color.white));
        } else {
            myHolder.tvMoney.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_white_bg);
            myHolder.tvMoney.setTextColor(getColor(R.color.color_FF242527));
        }
    }

    /**
     * The index must lie between 0 and 5 for getSelectedValue to stay inside the list.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int iType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recharege_choose, parent, false);
        RecyclerViewHolder holder = new MoneyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = createItemHolder(parent, viewType);
        return holder;
    }

    public String getSelectedValue() {
        // For example, selectedIndex 3 returns 5000.
        return moneyOptions == null ? "" : moneyOptions.get(selectedIndex);
    }

    public static class MoneyViewHolder extends RecyclerViewHolder {
        private TextView tvMoney;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_recharege_choose);
        }
    }
}
