package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A {@link FlowLayout} that subclasses fill with their own children (FilterRadioGroup). */
public class BaseFlowLayout extends FlowLayout {

    public BaseFlowLayout(Context context) {
        super(context);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
