/*
 * Static helpers for date and weekday text conversion, price formatting and numeric-string checks,
 * album list building, phone, clipboard and package queries, raw-resource and manifest meta-data
 * reading, and a shared-element window transition. The date helpers share static SimpleDateFormat
 * instances, so every parse and format call goes through the same few objects. Failures are often
 * absorbed rather than thrown: many methods print the exception and return an empty string, null,
 * the unchanged input or a fallback value.
 */
package com.cyderix.b2b.engine.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.EntityDirAlbum;
import com.cyderix.b2b.ui.widget.BoundsChangeTransition;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils {

    private static final SimpleDateFormat FULL_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final SimpleDateFormat DATE_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    
    private static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy");

    private static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd");

    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	private static final SimpleDateFormat YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy-MM");

	/**
	 * Month is a single M, so months print without a leading zero; 年 and 月 are literal characters
	 * in the pattern.
	 */
	private static final SimpleDateFormat CHINESE_YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy年M月");

    /**
     * 格式化日期
     */
    public static String formatDate(Date date) {
		// A null date gives an empty string rather than throwing.
		return (date != null) ? DATE_FORMAT.format(date) : "";
    }

    /**
     * 解析日期，失败时返回当前时间
     */
    public static Date parseDate(String dateStr) {
        Date date = null;
        try {
            date = DATE_FORMAT.parse(dateStr);
        } catch (ParseException e) {
            // An unparseable string falls back to the current moment, so callers cannot tell bad
            // input from the present time.
            date = new Date();
        }
        return date;
    }

	public static String toChineseYearMonth(String yearMonth) {
		String result = yearMonth;
		try {
			// Input must be in yyyy-MM form; a parse failure leaves result as the unchanged input
			// string.
			Date date = YEAR_MONTH_FORMAT.parse(yearMonth);
			result = CHINESE_YEAR_MONTH_FORMAT.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

    public static boolean isNumeric(String str) {
        // Only one or more ASCII digits pass: "007" is true, while "-1", "1.5" and "" are false.
        return !TextUtils.isEmpty(str) && str.matches("^[0-9]+$");
    }

    /**
     * 将 HashMap<String, List<String>> 转换为  ArrayList<EntityDirAlbum>
     */
    public static ArrayList<EntityDirAlbum> buildAlbumList(HashMap<String, List<String>> albumDataList) {
		// A null map gives null, whereas an empty map gives an empty list.
		if (albumDataList == null) {
            return null;
        }

		ArrayList<EntityDirAlbum> baseAlbumArrayList = new ArrayList<>();

		for (Map.Entry<String, List<String>> entry : albumDataList.entrySet()) {
			EntityDirAlbum entityDirAlbum = new EntityDirAlbum();
			String dirPath = entry.getKey();
			// Each value must be an ArrayList because of this cast, and the list is handed to the
			// album as is.
			ArrayList<String> imgPathsList = (ArrayList<String>) entry.getValue();
			entityDirAlbum.setDirName(dirPath);
			entityDirAlbum.setChildList(imgPathsList);
			// A non-null list must hold at least one path, since its first entry becomes the
			// album's cover image; a null list leaves the cover unset.
			if (imgPathsList != null) {
				entityDirAlbum.setTopImgPath(imgPathsList.get(0));
			}

			baseAlbumArrayList.add(entityDirAlbum);

		}

		return baseAlbumArrayList;
    }

    /**
     * Turns a comma-separated list of 1-based day numbers into the matching names from
     * R.array.weeks_str; for example, "1,3" becomes the first and third names joined by a comma.
     */
    public static String formatWeekdays(Context context, String weekdaysStr) {
        try {
            if (TextUtils.isEmpty(weekdaysStr) || context == null) {
                return "";
            }

            String[] weekdaysArr = weekdaysStr.split(",");
            String[] weeksArr = context.getResources().getStringArray(R.array.weeks_str);
            if (weekdaysArr == null) {
                return "";
            }

            StringBuffer weekdaysBuf = new StringBuffer();
            int weekday;
            for (int i = 0; i < weekdaysArr.length; i++) {
                weekday = Integer.parseInt(weekdaysArr[i]);
                // Numbers outside 1 to the array length are skipped, but a non-numeric token
                // throws into the catch and the whole result becomes an empty string.
                if (weekday > 0 && weekday <= weeksArr.length) {
                    weekdaysBuf.append(weeksArr[weekday - 1]).append(",");
                }
            }
            if (weekdaysBuf.length() > 0) {
                // Drops the comma appended after the last name.
                return weekdaysBuf.substring(0, weekdaysBuf.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns a 7-slot flag array where slot n-1 is 1 if day n is listed; for example, "1,3,7"
     * gives [1,0,1,0,0,0,1], and empty input gives all zeros.
     */
    public static int[] parseWeekdays(String weekdaysStr) {
        int weekdays[] = new int[7];
        try {
            if (TextUtils.isEmpty(weekdaysStr)) {
                return weekdays;
            }

            String[] weekdaysArr = weekdaysStr.split(",");
            if (weekdaysArr != null) {
                int weekday = -1;
                for (int i = 0; i < weekdaysArr.length; i++) {
                    weekday = Integer.parseInt(weekdaysArr[i]);
                    // Out-of-range numbers are ignored; a non-numeric token ends the loop but
                    // keeps the flags already set.
                    if (weekday > 0 && weekday <= weekdays.length) {
                        weekdays[weekday - 1] = 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekdays;
    }

    /**
     * Returns the logical density of the activity's default display, read from its DisplayMetrics.
     */
    public static float getScreenDensity(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
	    int screenHeight = dm.heightPixels;
	    return dm.density;
    }

    /**
     * Checks whether the class name of the top activity in the most recent task contains
     * activityName as a substring, so a short name can match several classes; a null name gives
     * false.
     */
    public static boolean isTopActivity(Context context, String activityName) {
        boolean isTop = false;
        if (activityName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String className = cn.getClassName();
            isTop = (className == null) ? false : className.contains(activityName);
        }
        return isTop;
    }

    /**
     * True when the top activity of the most recent running task belongs to this app's own
     * package.
     */
    public static boolean isAppInForeground(Context context) {
        boolean flag = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String packageName = cn.getPackageName();
        if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
            flag = true;
        }

        return flag;
    }

    /**
     * Relaunches the app's launcher entry; does nothing for a null context or when the package has
     * no launch intent.
     */
    public static void restartApp(Context context) {

        if (context != null) {
            Intent restartIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (restartIntent != null) {
                // Clears the package restriction so the launch intent resolves through its
                // component alone.
                restartIntent.setPackage(null);
                // NEW_TASK lets a non-Activity context start it, and RESET_TASK_IF_NEEDED brings
                // an existing task back to its root when it is relaunched.
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(restartIntent);
            }
        }

    }

    /**
     * Opens the dialer with the number filled in, without placing the call; an empty number does
     * nothing.
     */
    public static void dialPhone(Context context, String phoneNumber) {

        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", phoneNumber)));
                intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentCall);
            } catch (Exception e) {
                // Reached when no app can handle the intent or starting it fails.
                ToastUtils.show(context, "请检查拨号软件是否安装~");
            }
        }
    }

    /**
     * Places the call directly through ACTION_CALL, which needs the CALL_PHONE permission; unlike
     * dialPhone, it adds no NEW_TASK flag.
     */
    public static void callPhone(Context context, String phoneNumber) {

        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse(String.format("tel:%s", phoneNumber)));
                context.startActivity(intentCall);
            } catch (Exception e) {
                // Any failure to start the call, such as a missing permission, only shows this
                // toast.
                ToastUtils.show(context, "请检查电话是否安装~");
            }
        }
    }

    public static void copyToClipboard(Context context, String content) {

        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && !TextUtils.isEmpty(content)) {
            // The clip carries no label, only the plain text, and the toast below appears only
            // after it is set.
            ClipData clipData = ClipData.newPlainText(null, content);
            cm.setPrimaryClip(clipData);

            ToastUtils.show(context, "复制成功");
        }
    }

    /**
     * Lists every installed package and checks for an exact, case-sensitive name match; a null
     * package list gives false.
     */
    public static boolean isPackageInstalled(Context context, String name) {

        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                packageNames.add(packages.get(i).packageName);
            }
        }

        return packageNames.contains(name);
    }

    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }

        try {
            double dPrice = Double.valueOf(price);
            // Always two decimals: "12.5" becomes "12.50" and "7" becomes "7.00"; text that is not
            // a number gives an empty string.
            DecimalFormat df = new DecimalFormat("0.00");
            String resultStr = df.format(dPrice);
            return resultStr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reads a whole raw resource as UTF-8 text in 1024-character chunks; returns null for a null
     * context, a negative id or any read failure.
     */
    public static String readRawResource(Context context, int rawResId) {
        if (context == null || rawResId < 0) {
            return null;
        }

        String rawResult = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(rawResId);
            InputStreamReader reader = new InputStreamReader(inputStream, "utf-8");
            StringBuffer strBuf = new StringBuffer();
            char[] buffer = new char[1024];
            int len = -1;
            while ((len = reader.read(buffer)) != -1) {
                strBuf.append(buffer, 0, len);
            }
            rawResult = strBuf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the underlying stream here covers both the success and the failure path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return rawResult;
    }


    /**
     * Returns the string stored under metaKey in the application's manifest meta-data, or null
     * when the context, key, meta-data or entry is missing or the entry is not a string.
     */
    public static String getMetaData(Context context, String metaKey) {
        if (context == null || TextUtils.isEmpty(metaKey)) {
            return null;
        }
        
        Bundle metaData = null;
        String metaValue = null;
        PackageManager pm = null;
        ApplicationInfo appInfo = null;
        try {
            pm = context.getPackageManager();
            if (pm != null) {
                //PackageManager.GET_META_DATA
                appInfo = pm.getApplicationInfo(context.getPackageName(), 128);
                if (appInfo != null && appInfo.metaData != null) {
                    metaData = appInfo.metaData;
                    metaValue = metaData.getString(metaKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return metaValue;
    }
    
    /**
     * Gives the window a curved bounds-change transition for shared-element enter and return,
     * aimed only at sharedView.
     */
    public static void setSharedElementTransition(Activity activity, View sharedView) {
        // Window transitions exist only from API 21, so older devices and null arguments skip the
        // whole setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null && sharedView != null) {
        	ArcMotion arcMotion = new ArcMotion();
	        // Minimum angles of 50 degrees keep the arc curved even when the move is mostly
	        // horizontal or vertical.
	        arcMotion.setMinimumHorizontalAngle(50f);
	        arcMotion.setMinimumVerticalAngle(50f);
	
	        Interpolator interpolator = AnimationUtils.loadInterpolator(activity, android.R.interpolator.fast_out_slow_in);
	
	        BoundsChangeTransition sharedElementEnterTransition = new BoundsChangeTransition();
	        sharedElementEnterTransition.setPathMotion(arcMotion);
	        sharedElementEnterTransition.setInterpolator(interpolator);
	        sharedElementEnterTransition.addTarget(sharedView);
	        activity.getWindow().setSharedElementEnterTransition(sharedElementEnterTransition);
	        // The same transition object serves the return, so the view travels back along the
	        // same kind of arc.
	        activity.getWindow().setSharedElementReturnTransition(sharedElementEnterTransition);
        }

    }


}
