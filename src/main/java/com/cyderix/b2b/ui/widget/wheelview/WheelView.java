/*
 * Holds an adapter, a current index and listeners; setCurrentItem is the one place the index
 * changes, notifying listeners and redrawing. onMeasure sizes the view to visibleItems rows of
 * rowHeight, onDraw paints rows around the centre, and onTouchEvent turns drags and taps into
 * setCurrentItem calls. setAdapter resets the index to 0 without telling listeners.
 */
package com.cyderix.b2b.ui.widget.wheelview;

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
 * A vertical picker wheel: the current item is drawn in the middle, the visible neighbours above and
 * below it; dragging moves the current item by one per item height. The callers set the text size,
 * item height and colours through the public fields (each of the colour pairs names the middle and the
 * outer colour).
 */
public class WheelView extends View {

    /**
     * Writing these fields does not invalidate the view, so set them before the next layout or
     * draw.
     */
    public int textSize;
    public int itemHeight;
    /**
     * 0 means unset. The middle row takes the first non-zero of selected, center and text colour,
     * else black; the others take normal, outline and light colour, else gray.
     */
    public int selectedTextColor;
    public int normalTextColor;
    public int centerTextColor;
    public int outLineTextColor;
    public int textColor;
    public int textColorLight;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private int visibleItems = 5;
    private String label;
    private final List<OnWheelChangedListener> changedListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into item steps; positive when the finger moves up.
     */
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = (int) (16 * density);
        itemHeight = (int) (18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public boolean hasItems() {
        return adapter != null && adapter.getItemsCount() > 0;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (!hasItems()) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps both ways: with 10 items, -1 becomes 9 and 12 becomes 2. Java's % keeps the
            // sign, hence adding count before the second %.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Notifies a copy of the list, so a listener may add listeners while being called.
            for (OnWheelChangedListener listener : new ArrayList<>(changedListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public String getCurItemText() {
        return hasItems() ? adapter.getItem(currentItem) : null;
    }

    private int rowHeight() {
        // One and a half times the larger of item height and text size; with the defaults at
        // density 2, max(36, 32) * 3 / 2 = 54 px.
        return Math.max(itemHeight, textSize) * 3 / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(rowHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasItems()) {
            return;
        }
        int row = rowHeight();
        int center = getHeight() / 2;
        int count = adapter.getItemsCount();
        int middleColor = firstSet(selectedTextColor, centerTextColor, textColor, Color.BLACK);
        int outerColor = firstSet(normalTextColor, outLineTextColor, textColorLight, Color.GRAY);
        paint.setTextSize(textSize);
        // Five visible items draw offsets -2 to 2; an even count such as 4 also gives -2 to 2, so
        // five rows.
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (i == 0 && label != null) {
                text = text + label;
            }
            paint.setColor(i == 0 ? middleColor : outerColor);
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row's
            // line.
            float y = center + i * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
        paint.setColor(outerColor);
        // These two lines mark the top and bottom edges of the middle row.
        canvas.drawLine(0, center - row / 2f, getWidth(), center - row / 2f, paint);
        canvas.drawLine(0, center + row / 2f, getWidth(), center + row / 2f, paint);
    }

    private static int firstSet(int a, int b, int c, int fallback) {
        return a != 0 ? a : b != 0 ? b : c != 0 ? c : fallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasItems()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Keeps parent views from taking over the gesture once the wheel has it.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                // Each full row dragged moves one item and keeps the remainder: with 54 px rows,
                // 120 px up gives 2 steps and keeps 12 px. Without cyclic, the target is clamped
                // to the ends.
                int steps = (int) (dragged / rowHeight());
                if (steps != 0) {
                    dragged -= steps * rowHeight();
                    int count = adapter.getItemsCount();
                    int target = currentItem + steps;
                    setCurrentItem(cyclic ? target : Math.max(0, Math.min(count - 1, target)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release after under a quarter row of leftover drag, within 300 ms of the
                // press, counts as a tap.
                if (Math.abs(dragged) < rowHeight() / 4f && event.getEventTime() - event.getDownTime() < 300) {
                    // a tap above or below the middle picks that neighbour
                    int offset = Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                    setCurrentItem(currentItem + offset);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
