/*
 * Converts between dp and px using the display density of the context's resources, and reads the
 * screen size and status bar height; dp2px, dpToPx, dipToPx and toPx all delegate to dip2px.
 */
package com.cyderix.commonlib.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

/** dp and px sizes and the screen's size. */
public class DensityUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int toPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / metrics(context).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name, and returns 0 when no such
        // resource is found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The width in px that the view's text takes in its paint. */
    public static int measureTextWidth(TextView view) {
        // Rounded up, so text measuring 40.2 px gives 41.
        return (int) Math.ceil(view.getPaint().measureText(view.getText().toString()));
    }
}
