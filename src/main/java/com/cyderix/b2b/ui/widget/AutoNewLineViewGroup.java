/*
 * Lays out children left to right and wraps them into rows. Each child is first measured at its
 * own wanted size; then onLayout places children with a fixed gap and starts a new row when the
 * next child would not fit.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 可自动换行的自定义ViewGroup
 */
public class AutoNewLineViewGroup extends ViewGroup {
    /**
     * 子view的横向和竖向间距
     */
    private int margin = 5;

    public AutoNewLineViewGroup(Context context) {
        super(context);
    }

    public AutoNewLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoNewLineViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int m = 0; m < getChildCount(); m++) {
            View child = getChildAt(m);
            // A zero measure spec is UNSPECIFIED with size 0, so each child takes its wanted size
            // and ignores this group's bounds.
            child.measure(0, 0);
        }
        // The group's own size comes from View's default measuring, not from the rows of children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置子view列表
     */
    public void setChildViews(List<View> childList) {
        if (childList != null) {
            for (int i = 0; i < childList.size(); i++) {
                // Appends each view after any children already present; a null list adds nothing.
                addView(childList.get(i));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A row wraps when there is no room for another child of the current width. Example:
        // margin 5, children 100 wide, width 320 gives running widths 105, 210, 315; 315+105 >
        // 320, so three children fit per row.
        int childCount = getChildCount();
        int lineUpWidth = 0;
        int lineCount = 0;
        int lineUpHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            int allWidth = margin + width;
            int allHeight = margin + height;
            // Positions are relative to this group, and padding is not applied.
            childView.layout(lineUpWidth, lineUpHeight, lineUpWidth + width, lineUpHeight + height);
            //叠加已经布局view的宽度
            lineUpWidth = lineUpWidth + allWidth;
            //如果 ：已布局宽度+当前view占用的宽度>自身宽度(right - left) 就进行换行


            if ((lineUpWidth + allWidth) > right - left) {
                lineCount++;
                // The next row starts below the child that ended the row, so a taller earlier
                // child in that row can overlap it.
                lineUpHeight = lineUpHeight + height + margin;
                lineUpWidth = 0;

            }
        }
    }

    /**
     * 设置间距
     */
    public void setMargin(int margin) {
        // The new gap is used from the next layout pass.
        this.margin = margin;
    }
}
