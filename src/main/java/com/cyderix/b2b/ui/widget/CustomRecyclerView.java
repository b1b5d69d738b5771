/*
 * RecyclerView that takes over a move gesture only after it passes the touch slop along an axis
 * the layout manager can scroll, so children keep smaller or off-axis moves. It tracks one active
 * pointer and that pointer's down position across down, pointer-down and pointer-up events. Later
 * moves are measured against that position until a drag starts. touchSlop starts from the system
 * value and is kept in step with setScrollingTouchSlop.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomRecyclerView extends  RecyclerView{

    /**
     * Distance in pixels a move must exceed before it counts as a scroll.
     */
    private int touchSlop;
    private static final int invalidPointer = -1;
    /**
     * Id of the tracked pointer; -1 means none recorded yet.
     */
    private int activePointerId = invalidPointer;
    /**
     * Position where the tracked pointer went down. It is not updated on moves, so deltas are
     * totals since the down.
     */
    private int lastMotionX;
    private int lastMotionY;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView( Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The other constructors chain here, so the slop is always initialised.
     */
    public CustomRecyclerView( Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Super runs first so RecyclerView's own slop changes too; an unrecognised constant leaves
        // touchSlop as it was.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The masked action and action index let secondary-pointer events be handled separately.
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        boolean canScrollHorizontally;
        boolean canScrollVertically;
        boolean isHorizontalScroll;
        boolean isVerticalScroll;
        int pointerIndex;
        int x,y;
        int dx,dy;

        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Record the first pointer down.
                activePointerId = MotionEventCompat.getPointerId(e, 0);

                // Adding 0.5 before the cast rounds non-negative coordinates, for example 10.6
                // becomes 11.
                lastMotionX = (int) (e.getX() + 0.5f);
                lastMotionY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case  MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly added pointer becomes the tracked one.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);

                lastMotionX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                lastMotionY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEventCompat.ACTION_POINTER_UP:
                // When the tracked pointer lifts, another pointer still down becomes the tracked
                // one, and later deltas are measured from its current position.
                if (MotionEventCompat.getPointerId(e, actionIndex) == activePointerId) {
                    // If the lifted pointer is at index 0, index 1 takes over; otherwise index 0
                    // does.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(e, newIndex);
                    lastMotionX = (int) (MotionEventCompat.getX(e, newIndex) + 0.5f);
                    lastMotionY = (int) (MotionEventCompat.getY(e, newIndex) + 0.5f);
                }
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                pointerIndex = MotionEventCompat.findPointerIndex(e,activePointerId);
                // The tracked pointer is absent from this event, so the gesture is not
                // intercepted.
                if (pointerIndex<0){
                    return false;
                }
                x = (int) (MotionEventCompat.getX(e,pointerIndex)+0.5f);
                y = (int) (MotionEventCompat.getY(e,pointerIndex)+0.5f);
                // Once dragging, control falls through to super, which keeps handling the drag.
                if (getScrollState()!=SCROLL_STATE_DRAGGING){
                    dx = x-lastMotionX;
                    dy = y-lastMotionY;
                    canScrollHorizontally=getLayoutManager().canScrollHorizontally();
                    canScrollVertically = getLayoutManager().canScrollVertically();
                    // Example with a vertical-only list and slop 8: dx=20, dy=5 gives no
                    // horizontal scroll, and 5 does not exceed 8, so the child keeps the swipe.
                    // dx=3, dy=12 counts as vertical. When both axes can scroll, the dominance
                    // check is always true.
                    isHorizontalScroll = canScrollHorizontally&&(Math.abs(dx)>touchSlop)&&(Math.abs(dx)>=Math.abs(dy)||canScrollVertically);
                    isVerticalScroll=canScrollVertically&&(Math.abs(dy)>touchSlop)&&(Math.abs(dy)>=Math.abs(dx)||canScrollHorizontally);
                    boolean isScroll=isHorizontalScroll||isVerticalScroll;
                     if (!isScroll){
                         return false;
                     }
                    return  super.onInterceptTouchEvent(e);
                }
                break;
            default:
                break;
        }


        // Up, cancel and other actions, plus moves while dragging, use RecyclerView's default
        // interception.
        return super.onInterceptTouchEvent(e);
    }

}
