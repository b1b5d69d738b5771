package com.cyderix.b2b.ui.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The support DrawerLayout, except that with intercept-for-tap off a touch outside the drawer goes
 * to the content below it instead of closing the drawer, so the list beside an open drawer stays usable.
 */
public class DrawerLayout extends android.support.v4.widget.DrawerLayout {

    private boolean interceptForTap = true;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptForTap(boolean interceptForTap) {
        this.interceptForTap = interceptForTap;
    }

    private boolean outsideDrawer(MotionEvent ev) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != 0 && isDrawerOpen(child)
                    && ev.getX() >= child.getLeft() && ev.getX() < child.getRight()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!interceptForTap && outsideDrawer(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!interceptForTap && outsideDrawer(ev)) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
