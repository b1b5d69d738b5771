/*
 * Keeps one child view per adapter item in a row and shifts the row left by a scroll offset.
 * Measuring builds the children when the filled flag is clear and then measures them. Layout
 * places them edge to edge, starting from the left padding minus the offset. Touch handling
 * changes the offset and asks for a new layout. The adapter's data-set observer and setAdapter
 * clear the flag, so the next measure makes the children anew. This view takes every touch inside
 * it, so children never get their own touches; a tap is turned into an item click by its position.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's items side by side and scrolls sideways; a tap on an item goes to
 * the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * How far the row is scrolled, in pixels. onLayout clamps it to between 0 and the content
     * width minus the view width.
     */
    private int offset;
    /**
     * Where the current touch began; compared against the slop to decide whether the gesture is a
     * drag.
     */
    private float downX;
    /**
     * The touch x of the previous event, so each move adds only the distance since the last one.
     */
    private float lastX;
    /**
     * Set once a move leaves the slop. A drag then ends without an item click.
     */
    private boolean dragging;
    /** Whether the children stand for the adapter's items as they are now (made again only when these change). */
    private boolean filled;
    private final int touchSlop;
    /**
     * Any change or invalidation of the adapter's data drops the children and asks for a new
     * measure, which rebuilds them.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            filled = false;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            filled = false;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter must lose the observer, or its changes would go on rebuilding this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A new adapter starts scrolled back to its first item.
        offset = 0;
        filled = false;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Each item view is asked for with a null convertView, so every rebuild makes all item views
     * new and nothing is recycled.
     */
    private void fillChildren(int heightMeasureSpec) {
        if (!filled) {
            removeAllViewsInLayout();
            // With no adapter the loop stops at once and the list stays empty.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // An item view without layout params gets wrap-content width and match-parent
                    // height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Passing true for preventRequestLayout adds the child without asking for another
                // layout while measure is running.
                addViewInLayout(child, -1, params, true);
            }
            filled = true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // The width spec is UNSPECIFIED, so each child takes the width it wants however wide
            // the row gets. The height spec comes from the parent's spec and the child's height
            // param.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    getChildMeasureSpec(heightMeasureSpec, 0, getChildAt(i).getLayoutParams().height));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren(heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        // The width is whatever the parent allows. The height is the tallest child plus the
        // vertical padding, bounded by the height spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int contentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Suppose the content is 900 px wide in a 400 px view: the offset then stays within 0 to
        // 500. When the content is narrower than the view, the upper bound is negative and max
        // makes the offset 0.
        offset = Math.max(0, Math.min(offset, contentWidth() - getWidth()));
        // The first child starts at the left padding moved left by the offset; padding 10 and
        // offset 120 put it at -110.
        int x = getPaddingLeft() - offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Every event is taken here, so children never see touches, and onTouchEvent finds taps by
     * position instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                // Returning true on down is what makes the following move and up events come to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has moved more than the touch slop from where it went down, the
                // gesture stays a drag until the next down.
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger left raises the offset: lastX 300 and x 280 add 20, so the
                    // items move 20 px left.
                    offset += (int) (lastX - event.getX());
                    requestLayout();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap picks the child whose left-right span holds the touch x. Children are
                    // added in adapter order, so the index is the adapter position.
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (event.getX() >= child.getLeft() && event.getX() < child.getRight()) {
                            // AdapterView.performItemClick passes the click to the
                            // OnItemClickListener set on this view.
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                return true;
            default:
                // Other actions, such as cancel, go to the default View handling.
                return super.onTouchEvent(event);
        }
    }
}
