package com.cyderix.commonlib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Compound icons of text views and the heights of views. */
public class DrawableHelper {

    /** Puts the icon left of a label's text. */
    public static void setLabelIcon(Context context, TextView view, int resId) {
        Drawable d = bounded(context, resId);
        view.setCompoundDrawables(d, null, null, null);
        view.setCompoundDrawablePadding(DensityUtil.dip2px(context, 2));
    }

    /** Puts the icon above an operation button's text. */
    public static void setOperationIcon(Context context, TextView view, int resId) {
        Drawable d = bounded(context, resId);
        view.setCompoundDrawables(null, d, null, null);
        view.setCompoundDrawablePadding(DensityUtil.dip2px(context, 4));
    }

    private static Drawable bounded(Context context, int resId) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        return d;
    }

    /** Sets the view's height in px. */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Sets the view's height in dp. */
    public static void setViewHeight(Context context, View view, int heightDp) {
        setViewHeight(view, DensityUtil.dip2px(context, heightDp));
    }

    /** The height the view takes with its content, in px. */
    public static int getMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
