/*
 * Item decoration giving each item equal side margins and a bottom gap of twice the spacing, with
 * a top gap only on the first item.
 */
package com.cyderix.b2b.base.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyderix.commonlib.util.DensityUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{
    private int spacing;

    public SpaceItemDecoration(Context context)
    {
        // spacing is the pixel value that DensityUtil.dp2px returns for 4.0F.
        spacing = DensityUtil.dp2px(context, 4.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,RecyclerView parent, RecyclerView.State state)
    {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing * 2;

        // Only layout position 0 gets a top offset; later items rely on the previous item's bottom
        // gap. With spacing 8, the first item gets top 8, and every item gets bottom 16 with left
        // and right 8.
        if (parent.getChildLayoutPosition(view) == 0)
        {
            outRect.top = spacing;
        }
        else
        {
            outRect.top = 0;
        }
    }
}
