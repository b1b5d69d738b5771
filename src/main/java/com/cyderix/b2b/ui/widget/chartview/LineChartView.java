/*
 * Draws two line series, stock count and on-sale count, from the items given to setDatas. onDraw
 * parses each item's count strings with number(), scales both series against one shared maximum so
 * they can be compared, and joins each month's points to the previous month's. number() is also
 * used by LineChartNewView to read its string data.
 */
package com.cyderix.b2b.ui.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyderix.b2b.net.entity.resp.RespGJDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of the months' stock count (orange) and the city's on-sale count (blue), the month
 * under each point.
 */
public class LineChartView extends View {

    /**
     * Holds a copy of the items passed to setDatas; with no items, nothing is drawn.
     */
    private final List<RespGJDetail.EntitySaleStockItem> items = new ArrayList<>();
    private final Paint stockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint salePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        stockPaint.setColor(Color.rgb(0xff, 0x99, 0x33));
        stockPaint.setStrokeWidth(2 * density);
        salePaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        salePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDatas(List<RespGJDetail.EntitySaleStockItem> datas) {
        items.clear();
        items.addAll(datas);
        invalidate();
    }

    /**
     * null or unparsable text reads as 0, so a bad value draws at the bottom instead of failing
     * the draw; for example "12.5" reads as 12.5 and "abc" as 0.
     */
    static float number(String s) {
        try {
            return s == null ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        if (n == 0) {
            return;
        }
        // The maximum starts at 1, so all-zero data does not divide by zero.
        float max = 1;
        for (RespGJDetail.EntitySaleStockItem item : items) {
            max = Math.max(max, Math.max(number(item.getHavecount()), number(item.getSalecount())));
        }
        float text = textPaint.getTextSize();
        float top = text * 2;
        float bottom = getHeight() - text * 2;
        // Points sit in the middle of equal slots across the width, at step * (i + 0.5).
        float step = getWidth() / (float) n;
        for (int i = 0; i < n; i++) {
            RespGJDetail.EntitySaleStockItem item = items.get(i);
            float x = step * (i + 0.5f);
            float yStock = bottom - (bottom - top) * number(item.getHavecount()) / max;
            float ySale = bottom - (bottom - top) * number(item.getSalecount()) / max;
            canvas.drawCircle(x, yStock, text / 3, stockPaint);
            canvas.drawCircle(x, ySale, text / 3, salePaint);
            if (i > 0) {
                RespGJDetail.EntitySaleStockItem prev = items.get(i - 1);
                // step * (i - 0.5) is the previous point's x. Its y values are worked out again
                // from the previous item, so a line can be drawn without keeping state between
                // loop passes.
                float px = step * (i - 0.5f);
                canvas.drawLine(px, bottom - (bottom - top) * number(prev.getHavecount()) / max, x, yStock, stockPaint);
                canvas.drawLine(px, bottom - (bottom - top) * number(prev.getSalecount()) / max, x, ySale, salePaint);
            }
            // A missing date leaves that label empty.
            canvas.drawText(item.getDate() == null ? "" : item.getDate(), x, getHeight() - text / 2, textPaint);
        }
    }
}
