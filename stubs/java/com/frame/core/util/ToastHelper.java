// Stand-in for the app maker's private utility library (com.frame.core.util.ToastHelper, not served
// by any registry): a short toast, centred, with an optional icon left of the message. Written from
// its callers; the message may hold simple HTML such as <br/>.
package com.frame.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {

    private static Toast current;

    private final Context context;

    private ToastHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ToastHelper getInstance(Context context) {
        return new ToastHelper(context);
    }

    public static ToastHelper with(Context context) {
        return new ToastHelper(context);
    }

    public static ToastHelper get(Context context) {
        return new ToastHelper(context);
    }

    public static ToastHelper from(Context context) {
        return new ToastHelper(context);
    }

    public static ToastHelper make(Context context) {
        return new ToastHelper(context);
    }

    public static ToastHelper create(Context context) {
        return new ToastHelper(context);
    }

    public void show(String message) {
        show(message, -1);
    }

    public void showWithIcon(String message, int iconResId) {
        show(message, iconResId);
    }

    public void showToast(String message, int iconResId) {
        show(message, iconResId);
    }

    /** An icon id of 0 or less shows the message alone. */
    public void show(final String message, final int iconResId) {
        if (message == null || message.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            display(message, iconResId);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    display(message, iconResId);
                }
            });
        }
    }

    private void display(String message, int iconResId) {
        CharSequence text = Html.fromHtml(message);
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (iconResId > 0) {
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(0xCC000000);
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconResId);
            icon.setPadding(0, 0, pad / 2, 0);
            TextView textView = new TextView(context);
            textView.setTextColor(0xFFFFFFFF);
            textView.setText(text);
            layout.addView(icon);
            layout.addView(textView);
            toast.setView(layout);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }
}
