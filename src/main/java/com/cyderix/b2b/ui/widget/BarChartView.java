/*
 * Shows a value as a horizontal TextView bar with a rounded right end, sized against its parent's
 * width. updateBar sets the text and computes the width: a minimum of defaultWidth dp plus a share
 * of the rest of the parent width in proportion to value over maxValue. The bar either animates to
 * that width and then sets layout params, or sets them at once. RoundedBarDrawable draws the bar's
 * colour, both for a ColorDrawable background from XML and for setBackgroundColor.
 */
package com.cyderix.b2b.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.commonlib.util.DensityUtil;

public class BarChartView extends TextView {
    /**
     * Kept for the dp conversion in setBarValue.
     */
    private Context context;
    /**
     * Minimum bar width in dp, converted to pixels on each update.
     */
    private int defaultWidth = 30;

    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The other constructors delegate here, so each one applies the style.
        applyStyle();
    }

    public BarChartView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
        this.context = context;
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        this.context = context;
    }

    private void applyStyle() {
        setPadding(DensityUtil.dip2px(getContext(), 7), 0, 0, 0);
        setTextColor(Color.WHITE);
        setTextSize(10);
        // A background from attributes must be a ColorDrawable or null; its colour is redrawn with
        // the rounded shape.
        ColorDrawable colorDrawable = (ColorDrawable) getBackground();
        if (colorDrawable != null) {
            setBackgroundDrawable(new RoundedBarDrawable(colorDrawable.getColor()));
        }
    }

    public void setBarValue(int parantWidth, float value, float maxValue) {
        // Uses a fixed height of 15 dp, shows the text, and animates.
        updateBar(parantWidth, DensityUtil.dip2px(context, 15), true, value, maxValue, true);
    }

    public void updateBar(int parentWidth, int height, boolean showText, float value, float maxValue, boolean animate) {
        // Negative values get no text; "" + value gives float text, so 3 becomes "3.0".
        if (value >= 0 && showText) {
            setText("" + value);
        }
        int defaultWidthPixel = DensityUtil.dip2px(getContext(), defaultWidth);
        int allowedMaxWidthPixel = parentWidth - defaultWidthPixel;

        int computeWidth = defaultWidthPixel;

        if (value > 0 && allowedMaxWidthPixel > 0) {
            // Example at density 2: 30 dp is 60 px, and a parent width of 600 leaves 540; value 50
            // of max 100 gives 60 + 5.4 × 50 = 330 px.
            computeWidth = (int) (computeWidth + (allowedMaxWidthPixel / maxValue) * value);
        }

        if (animate) {
            animateWidth(computeWidth, height);
        } else {
            applyLayoutSize(computeWidth, height);
        }
    }

    /**
     * Fresh params of the parent's type replace the old ones, so margins, weights or rules set
     * earlier are lost; any other params type leaves the size unchanged.
     */
    private void applyLayoutSize(int computeWidth, int height) {
        ViewGroup.LayoutParams originLayoutParams = getLayoutParams();
        if (originLayoutParams != null) {
            if (originLayoutParams instanceof LinearLayout.LayoutParams) {
                setLayoutParams(new LinearLayout.LayoutParams(computeWidth, height));
            } else if (originLayoutParams instanceof RelativeLayout.LayoutParams) {
                setLayoutParams(new RelativeLayout.LayoutParams(computeWidth, height));
            } else if (originLayoutParams instanceof FrameLayout.LayoutParams) {
                setLayoutParams(new FrameLayout.LayoutParams(computeWidth, height));
            }
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(computeWidth, height));
        }
    }

    private void animateWidth(final int computeWidth, final int height) {
        // Animates "width" through TextView.setWidth from its current value over one second; the
        // final size is committed to the layout params only when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "width", computeWidth);
        animator.setDuration(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                applyLayoutSize(computeWidth, height);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Overridden so that a plain colour still gets the rounded bar shape.
        setBackgroundDrawable(new RoundedBarDrawable(backgroundColor));
    }

    public void setDefaultWidth(int unit) {
        // Takes dp and applies from the next updateBar call.
        defaultWidth = unit;
    }

    /**
     * Fills its bounds with the given colour. The right corners are rounded with a 20 px radius
     * and the left corners are square.
     */
    public class RoundedBarDrawable extends Drawable {
        private final float radius = 20.0f;
        private Paint paint;
        private RoundRectShape shape;

        public RoundedBarDrawable(int color) {
            paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // The outer radii run top-left, top-right, bottom-right, bottom-left, with an x and y
            // for each, so only the right corners curve. The shape is rebuilt for each new size
            // and must exist before draw runs.
            shape = new RoundRectShape(new float[]{0, 0, radius, radius, radius, radius, 0, 0}, null, null);
            shape.resize(bounds.right - bounds.left, bounds.bottom - bounds.top);
        }

        @Override
        public void draw(Canvas canvas) {
            shape.draw(canvas, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Translucent because the rounded corners leave pixels uncovered.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
