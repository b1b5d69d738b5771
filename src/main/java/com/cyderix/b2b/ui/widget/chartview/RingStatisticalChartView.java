/*
 * Draws a ring as a grey full circle, then one coloured arc per value in the array passed to
 * setPercentDatas, one after another. Each value is read as a percent of the full circle.
 */
package com.cyderix.b2b.ui.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring split into arcs, one per percentage, each in its own colour; the rest of the ring stays grey. */
public class RingStatisticalChartView extends View {

    private static final int[] COLORS = {Color.rgb(0x1e, 0x88, 0xe5), Color.rgb(0xff, 0x99, 0x33),
            Color.rgb(0x43, 0xa0, 0x47), Color.rgb(0xe5, 0x39, 0x35), Color.rgb(0x8e, 0x24, 0xaa)};

    /**
     * The array is kept as given, not copied, so changes the caller makes to it show at the next
     * redraw; null becomes an empty array.
     */
    private float[] percents = new float[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingStatisticalChartView(Context context) {
        this(context, null);
    }

    public RingStatisticalChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setPercentDatas(float[] percents) {
        this.percents = percents == null ? new float[0] : percents;
        invalidate();
    }

    /** As wide as its layout gives; 150dp high where the layout leaves the height open (a list's row). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (150 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke, which straddles the oval's edge, inside
        // the view. The ring fits a square of side min(width, height) at the top left.
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(inset, inset, size - inset, size - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        // Arcs start at -90 degrees, at the top, and run clockwise, each one starting where the
        // previous one ended. With {25, 50}, a 90 degree arc runs from 12 to 3 o'clock and a 180
        // degree arc from 3 to 9 o'clock.
        float start = -90;
        for (int i = 0; i < percents.length; i++) {
            float sweep = 360 * percents[i] / 100;
            // Colours repeat after five, so the sixth value reuses the first colour.
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
