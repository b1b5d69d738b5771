/*
 * Holds four strings, which setDistribution sets with null turned into empty before asking for a
 * redraw. Each onDraw paints them together with the curve and a base line. The height is 160 dp
 * unless the parent fixes it. Everything inside is placed by the text size: the title sits in a
 * top band, the labels in a bottom band, and the curve fills the space between.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bell curve with its title above, the low and high values under its two flanks and the
 * recommended value under its peak.
 */
public class NormalDistributionLayout extends View {

    private String title = "";
    private String low = "";
    private String recommend = "";
    private String high = "";
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NormalDistributionLayout(Context context) {
        this(context, null);
    }

    public NormalDistributionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        curvePaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDistribution(String title, String low, String recommend, String high) {
        this.title = title == null ? "" : title;
        this.low = low == null ? "" : low;
        this.recommend = recommend == null ? "" : recommend;
        this.high = high == null ? "" : high;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 160 dp in pixels; resolveSize lets an exact or smaller parent height win.
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = textPaint.getTextSize();
        float w = getWidth();
        // The curve's peak is two and a half text heights below the top, leaving room for the
        // title, whose baseline is at one and a half.
        float top = text * 2.5f;
        // The base line is two text heights above the bottom; the labels' baselines sit half a
        // text height above the bottom.
        float base = getHeight() - text * 2;
        canvas.drawText(title, w / 2, text * 1.5f, textPaint);
        Path curve = new Path();
        for (int i = 0; i <= 100; i++) {
            // 101 points span the width, with x running from -50/16 = -3.125 to 3.125. At both
            // edges the curve therefore falls to exp(-4.88), under 1% of its height.
            double x = (i - 50) / 16.0;
            // At the middle point, i = 50, x is 0 and the curve reaches the full base-minus-top
            // height. Screen y grows downward, so subtracting lifts the curve.
            float y = base - (float) Math.exp(-x * x / 2) * (base - top);
            if (i == 0) curve.moveTo(w * i / 100, y); else curve.lineTo(w * i / 100, y);
        }
        canvas.drawPath(curve, curvePaint);
        canvas.drawLine(0, base, w, base, curvePaint);
        // The labels sit at fixed fractions of the width (20%, 50% and 80%), not at places
        // computed from their values.
        canvas.drawText(low, w * 0.2f, getHeight() - text / 2, textPaint);
        canvas.drawText(recommend, w * 0.5f, getHeight() - text / 2, textPaint);
        canvas.drawText(high, w * 0.8f, getHeight() - text / 2, textPaint);
    }
}
