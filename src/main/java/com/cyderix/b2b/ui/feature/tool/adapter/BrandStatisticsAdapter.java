/*
 * Renders each item as a titled block of horizontal bars, one per brand percentage, building the
 * bar rows in code at bind time. calculateMaxPercent finds the largest value in the item, and
 * BarChartView scales every bar against it within a width derived from the screen. Bar colours
 * alternate by item position, and the divider under the last item is hidden.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityBrandItem;
import com.cyderix.b2b.net.entity.EntityBrandPercent;
import com.cyderix.b2b.ui.widget.BarChartView;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.List;

public class BrandStatisticsAdapter extends BaseRecyclerAdapter {

    /**--------------------------------复写方法------------------------------**/
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createStatisticsHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        BrandStatisticsHolder viewHolder = (BrandStatisticsHolder) holder;
        EntityBrandItem item = (EntityBrandItem) getItem(position);
        if (item != null) {
            viewHolder.titleText.setText(item.getTitle());
            // Recomputed on each bind because a recycled holder may have been the last row before.
            viewHolder.divider.setVisibility(position == getItemCount() - 1 ? View
                    .GONE : View.VISIBLE);

            //根据屏幕宽度计算最大条行图的长度
            viewHolder.contentLayout.removeAllViews();//移除条形图
            // Width available for a bar is the full screen width less 88dp. Example: a 1080px
            // screen at density 3 gives 1080 - 264 = 816px.
            int maxWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 88);
            List<EntityBrandPercent> percentList = item.getBrandList();
            // A null brand list leaves the block empty after removeAllViews, so only the title
            // shows.
            if (percentList != null) {
                // Computed once per item so that all its bars share one scale.
                float maxValue = calculateMaxPercent(percentList);
                for (int i = 0; i < percentList.size(); i++) {
                    EntityBrandPercent brandPercent = percentList.get(i);

                    LinearLayout layout = new LinearLayout(activity);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                            .LayoutParams
                            .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    // A 20dp bottom margin separates consecutive bars.
                    lp.setMargins(0, 0, 0, DensityUtil.dip2px(activity, 20));
                    layout.setLayoutParams(lp);

                    TextView nameText = new TextView(activity);
                    nameText.setText(brandPercent.getName());
                    nameText.setTextColor(activity.getResources().getColor(R.color.gray_1));
                    nameText.setTextSize(12);
                    nameText.setSingleLine(true);
                    nameText.setEllipsize(TextUtils.TruncateAt.END);
                    // The name column is fixed at 58dp, single-line with an end ellipsis, so long
                    // brand names cannot push the bar to the right.
                    nameText.setWidth(DensityUtil.dip2px(activity, 58));

                    BarChartView barChartView = new BarChartView(activity);
                    // The colour depends on the item's position, not the bar index, so all bars in
                    // one block share a colour: blue_2 for even items, orange_1 for odd ones.
                    barChartView.setBackgroundColor(activity.getResources().getColor(position % 2 == 0 ?
                            R.color.blue_2 : R.color.orange_1));
                    // Passes the available width, this brand's value and the item's maximum;
                    // BarChartView derives the bar length from them.
                    barChartView.setBarValue(maxWidth, brandPercent.getFPercent(), maxValue);
                    barChartView.setHeight(DensityUtil.dip2px(activity, 15));

                    layout.addView(nameText);
                    layout.addView(barChartView);
                    viewHolder.contentLayout.addView(layout);
                }
            }
        }
    }

    /**
     * 获取最大指标数据
     */
    private float calculateMaxPercent(List<EntityBrandPercent> percentList) {
        // Because the maximum starts at 0, an empty list or all-negative values return 0. Example:
        // values 12.5, 40 and 7 return 40.
        float max = 0;
        if (percentList != null) {
            for (EntityBrandPercent data : percentList) {
                max = data.getFPercent() > max
                        ? data.getFPercent() : max;
            }
        }
        return max;
    }

    /**---------------------------------视图Holder---------------------------------**/
    public static class BrandStatisticsHolder extends RecyclerViewHolder {
        TextView titleText;
        View divider;
        ViewGroup contentLayout;

        public BrandStatisticsHolder(View itemView) {
            super(itemView);
            titleText = ViewFinder.findView(itemView, R.id.item_rv_brand_statistics_tv_title);
            contentLayout = ViewFinder.findView(itemView, R.id
                    .item_rv_brand_statistics_layout_content);
            divider = ViewFinder.findView(itemView, R.id.item_rv_brand_statistics_tv_divide);
        }
    }

    /**----------------------------------构造函数--------------------------------**/
    public BrandStatisticsAdapter(Context context) {
        super(context);
    }

    /**------------------------------创建剩下的holder-----------------------------**/
    public BrandStatisticsHolder createStatisticsHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View root = LayoutInflater.from(activity).inflate(R.layout
                .item_rv_brand_statistics_data, parent, false);
        return new BrandStatisticsHolder(root);
    }
}
