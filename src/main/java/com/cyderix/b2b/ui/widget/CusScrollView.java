/*
 * A ScrollView that reports the soft keyboard opening and closing by watching the height of the
 * window's visible display frame, and that can smooth-scroll a descendant into view. Every
 * constructor builds a global layout listener. The listener is re-registered on attach and removed
 * on detach. It compares each new visible height with a stored baseline and calls the
 * OnSoftKeyBoardChangeListener. scrollToChild works on its own, reusing one Rect.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class CusScrollView extends ScrollView {

    /**
     * Optional. When it is null, keyboard changes still move the baseline, but no one is told.
     */
    private OnSoftKeyBoardChangeListener softKeyBoardListener;

    /**
     * Reused by scrollToChild so that a call allocates no Rect. Each call overwrites it.
     */
    private final Rect tempRect = new Rect();

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public CusScrollView(Context context) {
        super(context);
        addLayoutListener();
    }

    public CusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addLayoutListener();
    }

    public CusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addLayoutListener();
    }

    /**
     * Last accepted visible height in pixels. A value of 0 means no layout has been seen yet, so
     * the first layout only records a baseline.
     */
    private int visibleHeight;

    public void addLayoutListener() {
        final View activityRootView = this;
        layoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // r\u5c06\u7ed3\u679c\u5b58\u5165\u5230\u4e00\u4e2aRect\u5bf9\u8c61\u4e2d
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);

                        int visibleHeightNow = r.height();
                        if (visibleHeight == 0) {
                            visibleHeight = visibleHeightNow;
                        } else {
                            if (visibleHeight != visibleHeightNow) {
                                // Changes of 200 pixels or less in either direction are ignored
                                // and leave the baseline as it was. Example: the baseline is 1920
                                // and the frame shrinks to 1100, so heightDif is 820,
                                // onKeyBoardShow(820) fires and 1100 becomes the baseline. When
                                // the frame grows back to 1920, heightDif is -820, so
                                // onKeyBoardHide gets -820.
                                int heightDif = visibleHeight - visibleHeightNow;
                                if (heightDif > 200) {
                                    // \u5f39\u8d77\u952e\u76d8
                                    if (softKeyBoardListener != null) {
                                        softKeyBoardListener
                                                .onKeyBoardShow(heightDif);
                                    }
                                    visibleHeight = visibleHeightNow;
                                } else if ((visibleHeightNow - visibleHeight) > 200) {
                                    // \u7f29\u5c0f\u952e\u76d8
                                    if (softKeyBoardListener != null) {
                                        softKeyBoardListener
                                                .onKeyBoardHide(heightDif);
                                    }
                                    visibleHeight = visibleHeightNow;
                                }
                            }
                        }
                    }
                };
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a single registration if the constructor's listener is
        // still attached, and restores it after a detach removed it.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setOnSoftKeyBoardChangeListener(
            OnSoftKeyBoardChangeListener softKeyBoardListener) {
        this.softKeyBoardListener = softKeyBoardListener;
    }

    public void smoothScrollToXY(int x, int y) {
        super.smoothScrollTo(x, y);
    }

    /**
     * The child must be a descendant, because offsetDescendantRectToMyCoords rejects other views.
     * Its drawing rect is moved into this view's coordinates, and the ScrollView computes how far
     * to scroll to show it. Scrolling is only vertical, and a zero delta starts no animation.
     */
    public void scrollToChild(View child) {
        child.getDrawingRect(tempRect);

        offsetDescendantRectToMyCoords(child, tempRect);

        int scrollDelta = computeScrollDeltaToGetChildRectOnScreen(tempRect);

        if (scrollDelta != 0) {
            this.smoothScrollBy(0, scrollDelta);
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyBoardShow(int height);

        void onKeyBoardHide(int height);
    }

}
