// Stand-in for the app maker's private utility library (com.frame.core.util.AppUtil, not served by
// any registry): keyboard, SMS, APK install, version, text and view helpers. Written from its callers.
package com.frame.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.File;

public class AppUtil {

    /** Hides the soft keyboard; with a null view the focused view (or the window) is used. */
    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) {
            target = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(activity, view);
    }

    /** Opens the SMS app addressed to the number. */
    public static void sendSms(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            showMessage(activity, "请检查短信软件是否安装~");
        }
    }

    /** Hands the APK file at the path to the package installer. */
    public static void installApk(Activity activity, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void showMessage(Context context, String message) {
        ToastHelper.getInstance(context).show(message);
    }

    /** The app's versionName, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** The app's versionCode, or 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Text for display: null, blank or "null" shows as "--". */
    public static String formatText(String text) {
        return isBlank(text) ? "--" : text;
    }

    /** A count for display: null, blank or "null" shows as "0". */
    public static String ensureValue(String value) {
        return isBlank(value) ? "0" : value;
    }

    /** Never null: null and "null" give "". */
    public static String safeString(String text) {
        return text == null || "null".equals(text) ? "" : text;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0 || "null".equals(text.trim());
    }

    /** Strikes through the text, as for a former price. */
    public static void setupTextView(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textView.invalidate();
        }
    }

    /** Lifts a view at the bottom of the screen above the navigation bar, when one takes space. */
    public static void adjustBottomView(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        int navigationBar = metrics.heightPixels - visible.bottom;
        if (visible.bottom > 0 && navigationBar > 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), navigationBar);
        }
    }
}
