/*
 * Lists up to seven nearby city prices as rows whose value text width grows with the price.
 * initViews inflates the seven rows, keeps each row's name and value TextViews in a ViewHolder tag
 * and fixes the width range from the screen width. setDatas calls computePriceRange first to get
 * the min, max and pixels-per-price scale, then fills the rows from the list. getCurrentDpHeight
 * reports the height of the rows shown by the last setDatas call.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.resp.RespGJDetail.EntityNearbyPrice;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边价位显示
 */
public class ValAroundPriceLayout extends FrameLayout {
    /**
     * Vertical padding counted only by getCurrentDpHeight.
     */
    private int paddingTop = 15, paddingBottom = 15;
    /**
     * Rows made visible by the last non-empty setDatas call.
     */
    private int itemCount = 0;
    private List<View> itemViews = new ArrayList<>();
    /**
     * Pixel bounds of a value view: baseWidth is the width for the lowest price and maxWidth the
     * width for the highest.
     */
    private int maxWidth, baseWidth;
    private float scale;
    private float minPrice, maxPrice;

    private int[] itemIds = new int[]{R.id.valuation_around_price1, R.id.valuation_around_price2, R.id.valuation_around_price3,
            R.id.valuation_around_price4, R.id.valuation_around_price5, R.id.valuation_around_price6,
            R.id.valuation_around_price7
    };

    public ValAroundPriceLayout(Context context) {
        super(context);
        initViews();
    }

    public ValAroundPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ValAroundPriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Each id must resolve to a row in the inflated layout that holds the name and value
        // TextViews.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_valuation_around_price, this);
        for (int id : itemIds) {
            View itemView = rootView.findViewById(id);
            ViewHolder holder = new ViewHolder();
            holder.nameView = (TextView) itemView.findViewById(R.id.item_valuation_around_price_name);
            holder.valueView = (TextView) itemView.findViewById(R.id.item_valuation_around_price_value);
            itemView.setTag(holder);
            itemViews.add(itemView);
        }
        int scrnWidth = DensityUtil.getScreenWidth(getContext());
        baseWidth = DensityUtil.dip2px(getContext(), 80);
        maxWidth = scrnWidth - DensityUtil.dip2px(getContext(), 132);
    }

    public void setDatas(List<EntityNearbyPrice> entityNearbyPriceList) {
        // A null or empty list leaves the previous rows, widths and itemCount unchanged.
        if (entityNearbyPriceList != null && !entityNearbyPriceList.isEmpty()) {
            itemCount = 0;
            computePriceRange(entityNearbyPriceList);
            for (int i = 0, size = itemViews.size(); i < size; i++) {
                if (i < entityNearbyPriceList.size()) {
                    EntityNearbyPrice aroundPrice = entityNearbyPriceList.get(i);
                    View item = itemViews.get(i);
                    ViewHolder holder = (ViewHolder) item.getTag();
                    holder.nameView.setText(aroundPrice.getCityname());
                    // Prices arrive as strings and must parse as floats; a non-numeric price
                    // throws NumberFormatException.
                    float value = Float.parseFloat(aroundPrice.getPrice());
                    int valueWidth;
                    // When all prices are equal, scale came from dividing by zero and cannot be
                    // used, so every row takes maxWidth instead.
                    if (minPrice == maxPrice) {
                        valueWidth = maxWidth;
                    } else {
                        // Linear mapping, e.g. baseWidth 200, maxWidth 800 and prices 10, 15, 20
                        // give scale 600 / 10 = 60, so 15 becomes 5 * 60 + 200 = 500 px and 20
                        // becomes 800 px.
                        valueWidth = (int) ((value - minPrice) * scale + baseWidth);
                    }
                    // The value view's parent must be a LinearLayout for this cast to succeed.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.valueView.getLayoutParams();
                    lp.width = valueWidth;
                    holder.valueView.setLayoutParams(lp);
                    holder.valueView.setText(aroundPrice.getPrice() + "万");
                    item.setVisibility(VISIBLE);
                    itemCount++;
                } else {
                    // Rows beyond the list are hidden; list entries beyond the seventh are not
                    // shown but still count toward the price range.
                    itemViews.get(i).setVisibility(GONE);
                }
            }
        }
    }

    public int getCurrentDpHeight() {
        int textHeight = 40;
        // For example three rows give 15 + 15 + 40 * 3 = 150.
        return paddingTop + paddingBottom + textHeight * itemCount;
    }

    private void computePriceRange(List<EntityNearbyPrice> datalist) {
        // min starts at Float.MAX_VALUE and max at 0, so max stays 0 when every price is negative.
        float max = 0, min = Float.MAX_VALUE;
        for (EntityNearbyPrice entityNearbyPrice : datalist) {
            float price = Float.parseFloat(entityNearbyPrice.getPrice());
            if (max < price) {
                max = price;
            }
            if (min > price) {
                min = price;
            }
        }
        scale = (maxWidth - baseWidth) / (max - min);

        this.maxPrice = max;
        this.minPrice = min;
    }


    class ViewHolder {
        TextView nameView;
        TextView valueView;
    }
}
