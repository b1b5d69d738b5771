/*
 * A PopupWindow with helpers that show it below an anchor view, at the bottom of a view's window,
 * or at the bottom of an activity's root view, plus a dismiss that does nothing when the popup is
 * hidden. The view-based show helpers return without showing when the view is null, and the
 * activity helper returns when the activity is finishing.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 公共popupWindow
 */
public class BasePopupWindow extends PopupWindow {
    /**
     * @param focusable   是否拦截点击事件，可让PopupWidow不响应弹框外的点击事件
     */
    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }


    /**
     * 在指定view所在窗口的底部显示PopupWindow
     */
    public void showAtBottom(final View container) {
        if (container != null) {
            showAtLocation(container, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 指定view的下方显示PopupWindow
     */
    public void showDropDown(View container) {
        if (container != null) {
            this.showAsDropDown(container);
        }
    }


    /**
     * 获取根布局高度
     */
    private int getRootHeight(View container) {
        // Climbs getParent() while the parent is a View, so it stops at the topmost View ancestor
        // and returns that view's current height; a view with no parent falls back to the screen
        // height in pixels.
        int height;
        if (container.getParent() != null) {
            View rootView = (View) container.getParent();
            View parent = rootView;

            while (parent.getParent() != null && parent.getParent() instanceof View) {
                parent = (View) parent.getParent();
            }
            height = parent.getHeight();
        } else {
            height = container.getResources().getDisplayMetrics().heightPixels;
        }
        return height;
    }

    /**
     * 隐藏PopupWindow
     */
    public void dismissIfShowing() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * 显示在Activity底部
     */
    public void showInActivity(Activity activity) {
        if (!activity.isFinishing()) {
            // getRootView() on the content view gives the window's top view, and showAtLocation
            // takes its window token from it.
            View parentView = activity.findViewById(android.R.id.content).getRootView();
            this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 是否显示PopupWindow
     */
    public boolean isPopupShowing() {
        return this.isShowing();
    }
}
