/*
 * Lays out RecyclerView items as a vertical list but reports that vertical scrolling is
 * impossible, so the list never scrolls itself.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Describe: 不能滑动定制布局
 */
public class UnScollViewRecyclerViewManager extends LinearLayoutManager {
    public UnScollViewRecyclerViewManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;//禁止滑动
    }
}
