/*
 * Passes a click on to onDebouncedClick only when ClickThrottle.isFastClick says it is not fast,
 * so every user shares one 500 ms window.
 */
package com.cyderix.b2b.engine.util.decoration;

import android.view.View;

/**
 * 带防抖功能的点击监听器
 *
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            onDebouncedClick(v);
        }
    }

    /**
     * 防抖后的点击回调（子类实现这个方法）
     *
     * @param v 被点击的View
     */
    public abstract void onDebouncedClick(View v);
}
