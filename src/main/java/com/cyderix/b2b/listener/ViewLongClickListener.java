package com.cyderix.b2b.listener;

import android.view.View;

/**
 * 长按监听
 */
public interface ViewLongClickListener {

    /**
     * 长按事件回调
     */
    boolean onItemLongClick(View view, int position);
}
