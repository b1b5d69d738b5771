package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/** A panel that floats over a screen: touches on it stay in it and never reach the views below. */
public class MFloatLayout extends LinearLayout {

    public MFloatLayout(Context context) {
        super(context);
    }

    public MFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
