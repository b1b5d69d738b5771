/*
 * Gives each RecyclerView item a spacing gap on its left and bottom, and drops the left gap for
 * items whose layout position divides evenly by spanCount.
 */
package com.cyderix.b2b.engine.util.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义RecycleView样式
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) { // 父容器控制每一个item
        outRect.left = spacing;
        outRect.bottom = spacing;
        // With spanCount 3, positions 0, 3 and 6 get no left gap; a spanCount of 0 throws
        // ArithmeticException.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0;
        }
    }

}
