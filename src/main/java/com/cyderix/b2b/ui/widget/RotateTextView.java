/*
 * Rotates the canvas only around TextView's own drawing, so measuring and layout still see the
 * unrotated text box.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView drawn turned by 45 degrees about its centre, as a corner tag. */
public class RotateTextView extends TextView {

    private static final float DEGREES = -45;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // A negative angle turns the text counterclockwise. save and restore keep the rotation
        // from reaching anything drawn after it.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
