/*
 * Lays out child views left to right, wrapping onto a new row when the next child would pass the
 * right edge minus a fixed margin. onMeasure and onLayout run the same wrap test over the same
 * non-GONE children, so the height measured in one pass matches the rows placed in the other. The
 * spacing between children comes from XML attributes or the setters, and both passes use it.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.R;

/**
 * 自动换行布局
 */

public class FlowLayout extends ViewGroup {

    /**
     * Reads both spacings from the FlowLayout styleable, falling back to 5 px, and recycles the
     * TypedArray in finally so it is released even if a read throws.
     */
    public FlowLayout(Context context,AttributeSet attributeSet){
        super(context, attributeSet);

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.FlowLayout);
        try{
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing,DEFAULT_HORIZONTAL_SPACING);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing,DEFAULT_VERTICAL_SPACING);
        }finally{
            a.recycle();
        }
    }

    /**
     * Skips attribute reading, so both spacings stay 0 until the setters are called.
     */
    public FlowLayout(Context context){
        super(context);
    }

    private int horizontalSpacing;
    private int verticalSpacing;
    private static final int DEFAULT_HORIZONTAL_SPACING = 5;
    private static final int DEFAULT_VERTICAL_SPACING = 5;

    /**
     * Pixels kept free at the right edge by the wrap test in both passes.
     */
    private static final int WRAP_MARGIN = 10;

    /**
     *
     * @param horizontalSpacing 设置孩子之间的水平margin
     */
    public void setHorizontalSpacing(int horizontalSpacing){
        // Only stores the value; it takes effect on the next measure and layout pass.
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     *
     * @param verticalSpacing 设置孩子之间的垂直margin
     */
    public void setVerticalSpacing(int verticalSpacing ){
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthUsed = 0;
        // The width comes from the parent's spec alone, with a wanted size of 0, so children never
        // widen this view.
        int selfWidth = resolveSize(widthUsed, widthMeasureSpec);

        widthUsed = getPaddingLeft();
        int heightUsed = getPaddingTop();
        int childLeft = widthUsed;
        int childTop = heightUsed;

        int lineHeight = 0;

        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int count = getChildCount();
        for(int i=0;i<count;i++){

            View childView = getChildAt(i);
            if(childView.getVisibility() != View.GONE){
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);

                int childWidth = childView.getMeasuredWidth();
                int childHeight = childView.getMeasuredHeight();
                lineHeight = Math.max(childHeight, lineHeight);

                //换行
                if(childLeft + childWidth + paddingRight > selfWidth - WRAP_MARGIN){
                    // Wrap case: the child opens a new row at the left padding, so the cursor
                    // moves past it. For example, with width 300, right padding 0 and the 10 px
                    // margin, a child whose right edge passes 290 wraps.
                    childLeft = widthUsed + childWidth + horizontalSpacing;
                    childTop += lineHeight + verticalSpacing;
                    lineHeight = childHeight;
                }else{
                    //不换行
                    childLeft += childWidth + horizontalSpacing;
                }

            }

        }

        // Total height is the last row's top, plus its tallest child, plus the bottom padding,
        // then resolved against the parent's height spec.
        int height = childTop + lineHeight + paddingBottom;
        int heightSize = resolveSize(height, heightMeasureSpec);

        setMeasuredDimension(selfWidth, heightSize);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int childLeft = paddingLeft;
        int childTop = paddingTop;

        int lineHeight = 0;

        int paddingRight = getPaddingRight();

        int count = getChildCount();
        for(int i=0;i<count;i++){

            View childView = getChildAt(i);
            if(childView.getVisibility() == View.GONE){
                continue;
            }
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            lineHeight = Math.max(childHeight, lineHeight);

            //换行
            if(childLeft + childWidth + paddingRight > width - WRAP_MARGIN){
                // Mirrors the wrap test in onMeasure, but against the width the parent gave; the
                // child then starts at the left padding of the next row.
                childTop += lineHeight + verticalSpacing;
                childLeft = paddingLeft;
                lineHeight = childHeight;
            }
            childView.layout(childLeft, childTop, childLeft+childWidth, childTop+childHeight);

            childLeft += childWidth + horizontalSpacing;
        }

    }

}
