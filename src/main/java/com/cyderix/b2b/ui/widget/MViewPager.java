/*
 * Both touch entry points check scanScroll first. When it is false they return false without
 * calling ViewPager, so the pager never starts a drag, while setCurrentItem still changes pages.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose swiping can be turned off (setScanScroll(false)); pages then change only by code. */
public class MViewPager extends ViewPager {

    private boolean scanScroll = true;

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: ViewPager's own intercept logic does not run at all while swiping is off.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
