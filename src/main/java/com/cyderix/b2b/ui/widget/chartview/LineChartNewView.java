/*
 * Draws a combined bar-and-line chart of groups. setChartData copies three string lists and a
 * title, then triggers a redraw. onDraw parses the strings into numbers, scales the bars against
 * the largest count, and places the rate points on a 0 to 100 scale. The number of groups comes
 * from titles only, and missing counts or rates read as 0. When the data is marked clickable,
 * onTouchEvent maps a lifted finger's x position to a group index with the same slot width the
 * drawing uses, and passes it to OnChartViewClickListener.
 */
package com.cyderix.b2b.ui.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart of groups: each group's count as a bar and its rate (%) as a point of a line, its title
 * below and the chart title on top. When clickable, a tap on a group hands its index to the listener.
 */
public class LineChartNewView extends View {

    /**
     * These hold copies of the caller's lists, made with addAll in setChartData, so later changes
     * to the caller's lists don't reach the chart.
     */
    private final List<String> counts = new ArrayList<>();
    private final List<String> rates = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private String chartTitle = "";
    private boolean clickable;
    private OnChartViewClickListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartNewView(Context context) {
        this(context, null);
    }

    public LineChartNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.rgb(0x90, 0xca, 0xf9));
        linePaint.setColor(Color.rgb(0xff, 0x66, 0x00));
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChartViewClickListener(OnChartViewClickListener listener) {
        this.listener = listener;
    }

    public void setChartData(List<String> counts, List<String> rates, List<String> titles, String chartTitle,
                             boolean clickable) {
        this.counts.clear();
        this.counts.addAll(counts);
        this.rates.clear();
        this.rates.addAll(rates);
        this.titles.clear();
        this.titles.addAll(titles);
        this.chartTitle = chartTitle == null ? "" : chartTitle;
        this.clickable = clickable;
        invalidate();
    }

    /**
     * An index past the end of the list reads as 0, and so does text that LineChartView.number
     * cannot parse.
     */
    private static float number(List<String> list, int i) {
        return i < list.size() ? LineChartView.number(list.get(i)) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.size();
        float text = textPaint.getTextSize();
        // The chart title is drawn even when there are no groups.
        canvas.drawText(chartTitle, getWidth() / 2f, text * 1.5f, textPaint);
        if (n == 0) {
            return;
        }
        // Starting at 1 avoids dividing by zero when all counts are 0, and scales counts below 1
        // against 1.
        float maxCount = 1;
        for (int i = 0; i < n; i++) {
            maxCount = Math.max(maxCount, number(counts, i));
        }
        float top = text * 3;
        float bottom = getHeight() - text * 2;
        // Each group gets an equal slot of the width; bars are half a slot wide, centred on the
        // slot.
        float step = getWidth() / (float) n;
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < n; i++) {
            float x = step * (i + 0.5f);
            float h = (bottom - top) * number(counts, i) / maxCount;
            canvas.drawRect(x - step / 4, bottom - h, x + step / 4, bottom, barPaint);
            // Rates are read as percent of the drawing height and capped at 100. A rate of 50 puts
            // the point halfway between top and bottom.
            float y = bottom - (bottom - top) * Math.min(100, number(rates, i)) / 100;
            canvas.drawCircle(x, y, text / 3, linePaint);
            // Each point after the first is joined to the one before it, using the position saved
            // in prevX and prevY.
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, linePaint);
            }
            prevX = x;
            prevY = y;
            canvas.drawText(titles.get(i), x, getHeight() - text / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A chart that is not clickable, or has no groups, keeps the default View touch handling.
        if (!clickable || titles.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // Example: a width of 600 with 4 groups gives slots of 150, so a lift at x = 320 is
            // group 2. The clamp keeps a lift outside the view's width within 0 to n - 1.
            int index = (int) (event.getX() / (getWidth() / (float) titles.size()));
            listener.onGroupClick(Math.max(0, Math.min(titles.size() - 1, index)));
        }
        // Every event is consumed while clickable, so that the ACTION_UP of the gesture reaches
        // this view.
        return true;
    }
}
