/*
 * Holds two sets of helpers: log calls that write to the Android log only while the static isDebug
 * flag is true, and toasts shown on the application context. The show overloads that take only
 * strings write debug log lines and show no toast. The overloads that take a Context show a toast,
 * either plain or, with an icon id, through showIconToast's custom layout. Both toast paths do
 * nothing for a null context or an empty message.
 */
package com.cyderix.commonlib.util.toast;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyderix.commonlib.R;

/**
 * Toasts, and the common library's debug log (written only while isDebug is on).
 */
public class ToastUtils {
    private static final String TAG = "ToastUtils";
    /**
     * Starts true, so debug output is written until setDebug(false) is called; Logger reads this
     * flag, and LogUtil reaches it through debug.
     */
    public static boolean isDebug = true;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void log(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    /** A debug message. */
    public static void show(String msg) {
        debug(TAG, msg);
    }

    /** A tagged debug message. */
    public static void show(String tag, String msg) {
        debug(tag, msg);
    }

    public static void showDebug(String msg) {
        debug(TAG, msg);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // Uses the application context, so the toast does not hold the passed activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg, int iconResId) {
        showIconToast(context, msg, iconResId);
    }

    public static void showToast(Context context, String msg, int iconResId) {
        showIconToast(context, msg, iconResId);
    }

    public static void showWithIcon(Context context, String msg, int iconResId) {
        showIconToast(context, msg, iconResId);
    }

    /** A centred toast with an icon above the message; no icon for a resource id of 0 or less. */
    public static void showIconToast(Context context, String msg, int iconResId) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        Context app = context.getApplicationContext();
        // Inflated with no parent; the layout must contain toast_iv_flag and toast_tv_msg, or the
        // calls on them below throw NullPointerException.
        View view = LayoutInflater.from(app).inflate(R.layout.toast_content_view, null);
        ImageView icon = (ImageView) view.findViewById(R.id.toast_iv_flag);
        TextView text = (TextView) view.findViewById(R.id.toast_tv_msg);
        if (iconResId > 0) {
            icon.setImageResource(iconResId);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        text.setText(msg);
        Toast toast = new Toast(app);
        toast.setView(view);
        // Centred with zero offsets, instead of the standard position near the bottom of the
        // screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
