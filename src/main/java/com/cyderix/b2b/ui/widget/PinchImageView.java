/*
 * Keeps the zoom in a Matrix that scale gestures and one-finger moves update. applyZoom copies its
 * scale and translation onto the view's own scale and translation properties, so the whole view is
 * transformed rather than only its drawable. Every event goes to the ScaleGestureDetector first.
 * While zoomed, single-finger events pan and are kept from the parent; otherwise they fall through
 * to ImageView so clicks still work.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with two fingers (1x to 4x) and pans while zoomed; a tap still clicks.
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so the total stays within 1 to 4. At scale 3, a gesture
                // factor of 2 gives min(4, 6) / 3 = 1.33, which brings the scale to 4.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x, any translation left from panning is dropped, so the image returns
                // to its place.
                if (scale == 1f) {
                    zoom.reset();
                }
                applyZoom();
                return true;
            }
        });
    }

    private void applyZoom() {
        float[] values = new float[9];
        zoom.getValues(values);
        // A pivot at the top left matches the Matrix, whose scale and translation are taken about
        // the origin.
        setPivotX(0);
        setPivotY(0);
        setScaleX(values[Matrix.MSCALE_X]);
        setScaleY(values[Matrix.MSCALE_Y]);
        setTranslationX(values[Matrix.MTRANS_X]);
        setTranslationY(values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only while zoomed and with one finger, so a pinch is not read as a pan.
        if (scale > 1f && event.getPointerCount() == 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Raw screen coordinates are used because the view's own translation would shift
                // its local coordinates under the finger.
                zoom.postTranslate(event.getRawX() - lastX, event.getRawY() - lastY);
                applyZoom();
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            // Keeps a parent, such as a pager, from taking the drag while the image pans.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        // Tracked even when not panning, so the first move after zooming in does not jump.
        lastX = event.getRawX();
        lastY = event.getRawY();
        super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
