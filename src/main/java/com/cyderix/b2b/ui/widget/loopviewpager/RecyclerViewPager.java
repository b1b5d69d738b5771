package com.cyderix.b2b.ui.widget.loopviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that turns like a pager: when a drag ends, the page that was centred moves on to
 * its neighbour once it was pulled farther than the trigger offset (a share of its size), else it
 * goes back; a fling is slowed by the fling factor.
 */
public class RecyclerViewPager extends RecyclerView {

    private float triggerOffset = 0.25f;
    private float flingFactor = 0.15f;
    private int startPosition = NO_POSITION;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTriggerOffset(float triggerOffset) {
        this.triggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * flingFactor), (int) (velocityY * flingFactor));
    }

    private boolean horizontal() {
        return getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
    }

    /** How far the child's centre lies past the pager's centre, in pixels. */
    private int offsetFromCentre(View child) {
        return horizontal() ? (child.getLeft() + child.getRight() - getWidth()) / 2
                : (child.getTop() + child.getBottom() - getHeight()) / 2;
    }

    private View centredChild() {
        View best = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (best == null || Math.abs(offsetFromCentre(child)) < Math.abs(offsetFromCentre(best))) {
                best = child;
            }
        }
        return best;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            View centred = centredChild();
            startPosition = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
        } else if (state == SCROLL_STATE_IDLE && startPosition != NO_POSITION) {
            View start = getLayoutManager().findViewByPosition(startPosition);
            int target = startPosition;
            if (start != null) {
                int size = horizontal() ? start.getWidth() : start.getHeight();
                int offset = offsetFromCentre(start);
                if (Math.abs(offset) > triggerOffset * size) {
                    target += offset < 0 ? 1 : -1;
                }
            }
            startPosition = NO_POSITION;
            moveToPosition(target);
        }
    }

    /** Scrolls so that the page at the position lies in the middle. */
    public void moveToPosition(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        View target = getLayoutManager().findViewByPosition(position);
        if (target == null) {
            scrollToPosition(position);
            return;
        }
        int offset = offsetFromCentre(target);
        if (offset != 0) {
            if (horizontal()) {
                smoothScrollBy(offset, 0);
            } else {
                smoothScrollBy(0, offset);
            }
        }
    }
}
