/*
 * Draws a circular progress indicator: a filled background disk, an arc whose sweep is progress
 * out of max, and, in stroke style, a "minCount/maxCount" label at the centre. XML attributes set
 * the colours, text size, ring width, max, label display and style once in the constructor.
 * Callers then drive the view through setProgress, setProgressDelta, setMinCount and setMaxCount,
 * each of which posts a redraw. One Paint is reconfigured step by step inside onDraw, so the order
 * of its setters there decides how each shape looks.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.cyderix.b2b.R;

public class RoundProgressBar extends View {

    /**
     * Shared by every drawing step in onDraw; each step sets the stroke width, colour and style it
     * needs before drawing.
     */
    private Paint paint = new Paint();

    private int circleColor;
    private int circleProgressColor;
    private int textColor;
    private int maxTextColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private boolean textIsDisplayable;
    /**
     * Either STYLE_STROKE or STYLE_FILL; any other value draws neither the arc nor the label.
     */
    private int style;

    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    /**
     * Only setProgress writes this, and it keeps the value within 0 to max.
     */
    private int progress;
    /**
     * Numbers shown as the centre label, minCount left of centre and "/maxCount" right of it; they
     * do not affect the arc.
     */
    private int minCount;
    private int maxCount;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in R.styleable.RoundProgressBar, so indices 0 to 8 must
        // follow the order declared there; each unset one falls back to the literal beside it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        circleColor = typedArray.getColor(0, 0xFFFF0000);
        circleProgressColor = typedArray.getColor(1, 0xFF00FF00);
        textColor = typedArray.getColor(3, 0xFF00FF00);
        maxTextColor = typedArray.getColor(4, 0xFF00FF00);
        textSize = typedArray.getDimension(5, 15);
        roundWidth = typedArray.getDimension(2, 5);
        max = typedArray.getInteger(6, 100);
        textIsDisplayable = typedArray.getBoolean(7, true);
        style = typedArray.getInt(8, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre comes from the width alone and is used for both x and y. The radius pulls the
        // ring in by half its width so the stroke stays inside the view: width 200 and roundWidth
        // 10 give centre 100 and radius 95, so the stroke covers 90 to 100.
        int centre = getWidth() / 2;
        int radius = (int) (centre - roundWidth / 2);

        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        // Fills the whole disk of radius centre as the background behind the arc.
        canvas.drawCircle(centre, centre, centre, paint);

        // Text settings follow; minCount is measured at textSize so it can be right-aligned at the
        // centre.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float minCountWidth = paint.measureText(minCount + "");
        float lineWidth = paint.measureText("/");

        if (textIsDisplayable && style == STYLE_STROKE) {
            // The count ends exactly at the centre, and its baseline sits half a text size below
            // it.
            canvas.drawText(minCount + "", centre - minCountWidth, centre + textSize / 2, paint);
            // The "/maxCount" part uses a fixed size of 30 in maxTextColor and starts a third of
            // the slash width right of centre; its baseline offset uses the slash width measured
            // at textSize, not at the new size.
            paint.setTextSize(30);
            paint.setColor(maxTextColor);
            canvas.drawText("/" + maxCount, centre + lineWidth / 3, centre + lineWidth / 2, paint);
        }

        // Restores the ring width for the arc after the text steps set it to 0.
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleProgressColor);
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        switch (style) {
            case STYLE_FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Pie wedge from the centre, skipped at zero progress. The sweep uses integer
                // maths: progress 25 of max 100 gives 25*360/100 = 90 degrees, clockwise from the
                // 3 o'clock position.
                if (progress != 0)
                    canvas.drawArc(oval, 0, progress * 360 / max, true, paint);
                break;
            case STYLE_STROKE:
                paint.setStyle(Paint.Style.STROKE);
                // Ring only, with no lines to the centre, using the same sweep as the fill case.
                canvas.drawArc(oval, 0, progress * 360 / max, false, paint);
                break;
        }
    }

    public int getMax() {
        return max;
    }

    /**
     * The new max is used from the next redraw and does not re-clamp the current progress.
     */
    public void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Rejects negatives, clamps values above max to max, then posts a redraw, so it may be called
     * off the UI thread.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    /**
     * Goes through setProgress, so a result below zero throws and one above max is clamped:
     * progress 95, delta 10 and max 100 give 100.
     */
    public void setProgressDelta(int delta) {
        setProgress(getProgress() + delta);
    }

    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Colour and size setters only store the value; it shows on the next redraw triggered
     * elsewhere.
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public synchronized int getMinCount() {
        return minCount;
    }

    /**
     * Changes only the label and posts a redraw.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
        postInvalidate();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        postInvalidate();
    }
}
