/*
 * Routes platform WindowInsets to views that implement InsetsAwareView. applyInsetsListener
 * installs InsetsListener, which forwards each insets change together with a fullscreen flag and
 * then consumes the system window insets. dispatchInsets and applyMargins zero the horizontal
 * inset on the side away from the given gravity, then pass the result to a view or write it into
 * margins. Insets travel as Object and are cast to WindowInsets, so callers must pass a
 * WindowInsets; null is accepted only by getTopInset.
 */
package com.cyderix.b2b.ui.widget.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

class WindowInsetsHelper {
    /**
     * Views that do not implement InsetsAwareView are left untouched. The two layout flags lay
     * content out behind the status bar, so the insets report its height.
     */
    public static void applyInsetsListener(View view) {
        if (view instanceof InsetsAwareView) {
            //noinspection NewApi
            view.setOnApplyWindowInsetsListener(new InsetsListener());
            //noinspection NewApi
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void dispatchInsets(View view, Object insets, int gravity) {
        //noinspection NewApi
        WindowInsets windowInsets = (WindowInsets) insets;
        // Only an exact Gravity.LEFT or Gravity.RIGHT trims; any other value, such as
        // Gravity.START, passes the insets unchanged. Example: left 0, top 24, right 48, bottom 0
        // stays 0, 24, 48, 0 with RIGHT and becomes 0, 24, 0, 0 with LEFT.
        if (gravity == Gravity.LEFT) {
            //noinspection NewApi
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    0,
                    windowInsets.getSystemWindowInsetBottom());
        } else if (gravity == Gravity.RIGHT) {
            //noinspection NewApi
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    0,
                    windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(),
                    windowInsets.getSystemWindowInsetBottom());
        }
        //noinspection NewApi
        view.dispatchApplyWindowInsets(windowInsets);
    }

    /**
     * Trims the same way as dispatchInsets, then copies all four resulting insets into the
     * margins, overwriting any earlier values.
     */
    public static void applyMargins(ViewGroup.MarginLayoutParams params, Object insets, int gravity) {
        //noinspection NewApi
        WindowInsets windowInsets = (WindowInsets) insets;
        if (gravity == Gravity.LEFT) {
            //noinspection NewApi
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    0,
                    windowInsets.getSystemWindowInsetBottom());
        } else if (gravity == Gravity.RIGHT) {
            //noinspection NewApi
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    0,
                    windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(),
                    windowInsets.getSystemWindowInsetBottom());
        }
        //noinspection NewApi
        params.leftMargin = windowInsets.getSystemWindowInsetLeft();
        //noinspection NewApi
        params.topMargin = windowInsets.getSystemWindowInsetTop();
        //noinspection NewApi
        params.rightMargin = windowInsets.getSystemWindowInsetRight();
        //noinspection NewApi
        params.bottomMargin = windowInsets.getSystemWindowInsetBottom();
    }

    public static int getTopInset(Object insets) {
        // A null insets object counts as no top inset.
        return insets != null ? ((WindowInsets) insets).getSystemWindowInsetTop() : 0;
    }

    /**
     * Reads the theme's colorPrimaryDark as a drawable, which is null when the theme lacks it; the
     * array is recycled even if reading throws.
     */
    public static Drawable getPrimaryDarkDrawable(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    static class InsetsListener implements View.OnApplyWindowInsetsListener {
        /**
         * The fullscreen flag is true whenever the top inset is positive. Consuming returns insets
         * with zeroed system window insets, so the children of v do not receive them again.
         */
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            ((InsetsAwareView) v).onInsetsChanged(insets, insets.getSystemWindowInsetTop() > 0);
            return insets.consumeSystemWindowInsets();
        }
    }

    /**
     * Index order matters: getPrimaryDarkDrawable reads position 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.colorPrimaryDark
    };

}
