/*
 * Draws a three-column price chart in the view. setPrices stores the three values and asks for a
 * redraw. onDraw then scales each column against the largest price, so the largest column fills
 * the space between the value labels on top and the names at the bottom. The view's height comes
 * from a fixed dp value unless the parent sets a smaller or exact height.
 */
package com.cyderix.b2b.ui.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three columns of prices side by side: recommended, new car and guide price, each column's height
 * by its share of the largest, with its value above and its name below.
 */
public class ColumnChartLayout extends View {

    /** height of the chart, in dp */
    private static final int CONTENT_HEIGHT_DP = 200;
    private static final String[] NAMES = {"推荐价", "新车价", "指导价"};
    private static final int[] COLORS = {Color.rgb(0xff, 0x99, 0x33), Color.rgb(0x1e, 0x88, 0xe5), Color.rgb(0x43, 0xa0, 0x47)};

    /**
     * Kept in the order recommended, new car, guide price, the same order as NAMES and COLORS.
     */
    private final float[] prices = new float[3];
    private final Paint columnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColumnChartLayout(Context context) {
        this(context, null);
    }

    public ColumnChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPrices(float recommendPrice, float newCarPrice, float guidePrice) {
        prices[0] = recommendPrice;
        prices[1] = newCarPrice;
        prices[2] = guidePrice;
        invalidate();
    }

    /** The height the chart takes, in dp. */
    public int getContentHeight() {
        // Returns dp, not pixels; onMeasure converts it with the screen density.
        return CONTENT_HEIGHT_DP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 this asks for 600 px; resolveSize returns less when the parent caps the
        // height lower, and the parent's exact height when it fixes one.
        int height = (int) (CONTENT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.max(prices[0], Math.max(prices[1], prices[2]));
        float text = textPaint.getTextSize();
        float top = text * 2;
        // Two text heights are kept free at the top for the value labels and two at the bottom for
        // the names.
        float bottom = getHeight() - text * 2;
        float slot = getWidth() / 3f;
        for (int i = 0; i < 3; i++) {
            float centre = slot * (i + 0.5f);
            // When the largest price is 0 or less, every column is flat. Example: prices 10, 15
            // and 20 with 304 px between top and bottom give heights 152, 228 and 304.
            float h = max > 0 ? (bottom - top) * prices[i] / max : 0;
            columnPaint.setColor(COLORS[i]);
            // Each column is half a slot wide and centred in its third of the width.
            canvas.drawRect(centre - slot / 4, bottom - h, centre + slot / 4, bottom, columnPaint);
            // The value uses Java's float text, so 12 is shown as "12.0万" and sits half a text
            // height above its column.
            canvas.drawText(prices[i] + "万", centre, bottom - h - text / 2, textPaint);
            canvas.drawText(NAMES[i], centre, getHeight() - text / 2, textPaint);
        }
    }
}
