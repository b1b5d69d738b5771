/*
 * A LinearLayoutManager whose only override, h(), always returns false; the constructor just
 * passes the context up.
 */
package com.cyderix.b2b.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 不可滑动LayoutManager
 */
public class UnScollViewRecyclerViewManager extends LinearLayoutManager {
    public UnScollViewRecyclerViewManager(Context context) {
        super(context);
    }

    @Override
    public boolean h() {
        return false;
    }
}
