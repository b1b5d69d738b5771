/*
 * A ViewPager whose paging can be switched off at runtime through setScrollable.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *
 * 可控制是否允许滑动的 viewPager
 */
public class YCViewPager extends ViewPager {

    private boolean scrollable = true;



    public YCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // When paging is off, touches are consumed without moving the pager.
        if (!scrollable) {
            return true;
        }

        return super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Not intercepting when paging is off leaves child views free to handle their own touches.
        if (!scrollable) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
