/*
 * Compound view that inflates a title, a radar chart and a line chart into itself and forwards
 * data to the two charts. The radar colours are fixed at construction. setRadarData and
 * setLineChart can then be called in any order: setLineChart ignores a null list, while
 * setRadarData given null input only hides the title.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.resp.RespGJDetail;
import com.cyderix.b2b.ui.widget.chartview.LineChartView;

import java.util.List;

public class SaleStockLayout extends LinearLayout{

    private TextView titleView;
    private RadarView radarView;
    private LineChartView lineChartView;

    public SaleStockLayout(Context context) {
        this(context, null);
    }

    public SaleStockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Inflating with this as root attaches the layout's children directly, so the views are
        // found under the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sale_stock_layout, this);
        titleView = ViewFinder.findView(view, R.id.sale_stock_radar_tv_title);
        radarView = ViewFinder.findView(view, R.id.sale_stock_radar);
        lineChartView = ViewFinder.findView(view, R.id.sale_stock_line_chart);

        // config radar
        radarView.setTextPaintColor(getResources().getColor(R.color.orange_1));
        radarView.setMainPaintColor(getResources().getColor(R.color.line));
        radarView.setValuePaintColor(getResources().getColor(R.color.blue_2));
    }

    /**
     * hasNumber is passed to the radar's limit flag. On null input only the title's visibility
     * changes, and the radar keeps whatever data it had.
     */
    public void setRadarData(boolean hasNumber, String[] titles, double[] data){
        if (titles != null && data != null) {
            // set radar
            titleView.setVisibility(View.VISIBLE);
            radarView.setTitles(titles);
            radarView.setData(data);
            radarView.setHasLimit(hasNumber);

            // The radar's maximum is the largest value, so {3, 7, 2} gives 7; an empty array
            // leaves the previous maximum in place.
            if (data.length > 0) {
                double maxData = data[0];
                for (int i = 0; i < data.length; i++) {
                    if (data[i] > maxData)
                        maxData = data[i];
                }
                radarView.setMaxValue((float) maxData);
            }
        }else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setLineChart(List<RespGJDetail.EntitySaleStockItem> list){
        if (list != null){
            lineChartView.setDatas(list);
        }
    }
}
