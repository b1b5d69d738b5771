// Stand-in for the app maker's private utility library (com.frame.core.util.ActivityInjector, not
// served by any registry): colours the status bar of an activity. Written from base/BaseActivity.
package com.frame.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ActivityInjector {

    /**
     * Paints the status bar in {@code color} at opacity {@code alpha} (0..1); with {@code darkText}
     * the bar's icons and text are drawn dark, for a light colour.
     */
    public static void setStatusBarColor(Activity activity, int color, float alpha, boolean darkText) {
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        float a = Math.max(0f, Math.min(1f, alpha));
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(Math.round(Color.alpha(color) * a),
                Color.red(color), Color.green(color), Color.blue(color)));
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
