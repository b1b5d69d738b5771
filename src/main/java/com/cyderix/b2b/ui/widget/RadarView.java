/*
 * The setters store the titles, values, max and limit flag and ask for a redraw, and onDraw builds
 * everything from them each time. The number of axes comes from the titles. corner turns an axis
 * index and a distance into a point around the view centre, and it places the rings, spokes,
 * labels and value polygon alike. The color setters do not invalidate, so their colors show on the
 * next draw.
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
 * Radar chart: one axis per title, the values drawn as a filled polygon scaled to the max value;
 * with a limit set, each value is written beside its corner.
 */
public class RadarView extends View {

    private static final int RINGS = 4;

    private String[] titles = new String[0];
    private double[] data = new double[0];
    /**
     * The divisor that scales the values; setMaxValue puts 1 in place of zero or a negative value.
     */
    private float maxValue = 1;
    private boolean hasLimit;
    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setColor(Color.GRAY);
        valuePaint.setColor(Color.BLUE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    public void setData(double[] data) {
        this.data = data;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue > 0 ? maxValue : 1;
        invalidate();
    }

    public void setHasLimit(boolean hasLimit) {
        this.hasLimit = hasLimit;
        invalidate();
    }

    public void setMainPaintColor(int color) {
        mainPaint.setColor(color);
    }

    public void setValuePaintColor(int color) {
        valuePaint.setColor(color);
    }

    public void setTextPaintColor(int color) {
        textPaint.setColor(color);
    }

    private float[] corner(int i, int count, float radius) {
        // Axis 0 points straight up (a quarter turn back from angle 0), and the others follow
        // clockwise because screen y grows downward; with 4 axes they point up, right, down and
        // left.
        double angle = Math.PI * 2 * i / count - Math.PI / 2;
        return new float[]{getWidth() / 2f + (float) (radius * Math.cos(angle)),
                getHeight() / 2f + (float) (radius * Math.sin(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titles.length;
        // Fewer than three titles cannot make a polygon, so nothing is drawn.
        if (count < 3) {
            return;
        }
        // Leaves two text heights of margin for the labels outside the outer ring.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2;
        for (int ring = 1; ring <= RINGS; ring++) {
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                // Ring n sits at n quarters of the radius.
                float[] p = corner(i, count, radius * ring / RINGS);
                if (i == 0) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
            }
            path.close();
            canvas.drawPath(path, mainPaint);
        }
        Path values = new Path();
        for (int i = 0; i < count; i++) {
            float[] end = corner(i, count, radius);
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f, end[0], end[1], mainPaint);
            // Each label sits one text height beyond the end of its spoke.
            float[] label = corner(i, count, radius + textPaint.getTextSize());
            canvas.drawText(titles[i], label[0], label[1], textPaint);
            // Values are matched to titles by index: a missing value counts as 0 and extra values
            // are ignored.
            double value = i < data.length ? data[i] : 0;
            // Values above the max stop at the outer ring. With max 100, a value of 150 draws at
            // the full radius and 25 at a quarter of it.
            float[] p = corner(i, count, (float) (radius * Math.min(value, maxValue) / maxValue));
            if (i == 0) values.moveTo(p[0], p[1]); else values.lineTo(p[0], p[1]);
            if (hasLimit) {
                // The written number is the value cut to a whole number and not capped, so 150.7
                // shows as 150 at the outer ring.
                canvas.drawText(String.valueOf((long) value), p[0], p[1], textPaint);
            }
        }
        values.close();
        // Set on every draw, after any setValuePaintColor, so the fill is half transparent
        // whatever alpha the color had.
        valuePaint.setAlpha(0x80);
        canvas.drawPath(values, valuePaint);
    }
}
