/*
 * A ViewGroup that flows its children in lines along a primary axis: rows when horizontal, columns
 * when vertical. It starts a new line when the next child would pass the available size or when
 * that child's breakLine is set. onMeasure measures each child, computes its position and stores
 * it in its GridLayoutParams. onLayout only places children at those stored positions, so it
 * relies on a measure pass having run. Per-child spacing overrides the layout-wide spacing, and
 * debug mode draws the spacing and break markers over the children.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.R;

/**
 * 可调试的，支持以下特性 1.自动换行的网格式布局 2.支持控制某个子View前断行 3.支持上下左右边距控制 4.支持调试模式(目前只支持对边距的调试)
 */
public class FixGridLayout extends ViewGroup {

    /**
     * These values are compared against the integer read from the orientation attribute; anything
     * other than HORIZONTAL is laid out as vertical.
     */
    public final static int HORIZONTAL = 0;
    public final static int VERTICAL = 1;

    /**
     * Per-child settings: optional spacing overrides and a forced line break. It also holds the x,
     * y position that onMeasure computes for onLayout.
     */
    public static class GridLayoutParams extends LayoutParams {
        /**
         * −1 marks "no override", so an explicit spacing of −1 px cannot be told apart from an
         * unset one.
         */
        private static int UNSET = -1;
        private int horizontalSpacing = UNSET, verticalSpacing = UNSET;
        private boolean breakLine = false;
        /**
         * Top-left corner in this view's coordinates, padding included, written during measure.
         */
        private int x, y;

        public GridLayoutParams(int width, int height) {
            super(width, height);
        }

        @SuppressWarnings("unused")
        public GridLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            readAttributes(c, attrs);
        }

        /**
         * Converted params start with no spacing overrides and no forced break.
         */
        public GridLayoutParams(LayoutParams source) {
            super(source);
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacing != UNSET;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacing != UNSET;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        private void readAttributes(Context c, AttributeSet attrs) {
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FixGridLayout_LayoutParams);
            try {
                horizontalSpacing = a.getDimensionPixelSize(1, UNSET);
                verticalSpacing = a.getDimensionPixelSize(2, UNSET);
                // The attributes are read by their index in the styleable array.
                breakLine = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
    }// ~GridLayoutParams

    /**
     * Layout-wide spacing in pixels, used by any child without its own override; 0 when the
     * attribute is absent.
     */
    private int horizontalSpacing = 0, verticalSpacing = 0;
    private int orientation = HORIZONTAL;
    private boolean debugDraw = false;

    /**
     * These factories make every child carry GridLayoutParams, and checkLayoutParams below forces
     * conversion of any other type. Both are required because onMeasure and onLayout cast the
     * params without checking.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return convertLayoutParams(p);
    }

    public FixGridLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int paddingWidth = getPaddingRight() + getPaddingLeft();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();

        // Padding is removed so that lines wrap inside the content area. With UNSPECIFIED the size
        // may be 0, but the limit is not used in that mode.
        final int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingWidth;
        final int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingHeight;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // The primary axis is the one lines run along: width for rows, height for columns.
        int primaryLimit = selfWidth, primaryMode = widthMode;
        if (orientation != HORIZONTAL) {
            primaryMode = heightMode;
            primaryLimit = selfHeight;
        }

        int cursorPrimary = 0;
        int secondaryPosition = 0;
        // extent of the current line along the secondary axis, spacing included
        int secondaryDimension = 0;
        // largest child extent of the current line along the secondary axis, spacing excluded
        int lineSecondary = 0;
        int maxPrimaryDim = 0;
        int totalSecondary = 0;

        int childWidthMeasureSpec;
        int childHeightMeasureSpec;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            // Gone children take no space, but onLayout still places them at their last stored
            // position.
            if (child.getVisibility() == GONE) {
                continue;
            }

            GridLayoutParams lp = (GridLayoutParams) child.getLayoutParams();

            // Each child is measured against the parent's spec minus padding, so a match_parent
            // child takes the full content size.
            childWidthMeasureSpec = getChildMeasureSpec(
                    widthMeasureSpec, paddingWidth, lp.width);
            childHeightMeasureSpec = getChildMeasureSpec(
                    heightMeasureSpec, paddingHeight, lp.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            int horizontalSpacing = resolveHorizontalSpacing(lp);
            int verticalSpacing = resolveVerticalSpacing(lp);

            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();

            // In horizontal orientation, secondarySpacing holds horizontalSpacing and is added
            // after each child along the row. primarySpacing holds verticalSpacing and is added to
            // the line's thickness. Vertical orientation swaps the two.
            int childPrimary = childMeasuredWidth;
            int secondarySpacing = horizontalSpacing;

            int childSecondary = childMeasuredHeight;
            int primarySpacing = verticalSpacing;

            if (orientation != HORIZONTAL) {
                childPrimary = childMeasuredHeight;
                secondarySpacing = verticalSpacing;

                childSecondary = childMeasuredWidth;
                primarySpacing = horizontalSpacing;
            }

            // Worked example: limit 300 with 100 px children and spacing 10. The first child sits
            // at 0 and the cursor moves to 110; the second sits at 110 and the cursor moves to
            // 220. The third breaks, since 220 + 100 > 300. A first child that breaks adds 0
            // because no line exists yet.
            boolean newLine = lp.breakLine ||
                 (primaryMode != MeasureSpec.UNSPECIFIED &&
                 (cursorPrimary + childPrimary > primaryLimit));
            if (newLine) {
                cursorPrimary = 0;
                // The new line starts after the previous line's full thickness, that line's
                // spacing included.
                secondaryPosition +=  secondaryDimension;
                secondaryDimension = childSecondary + primarySpacing;
                lineSecondary = childSecondary;
            } else {
                secondaryDimension = Math.max(secondaryDimension, childSecondary + primarySpacing);
            }
            lineSecondary = Math.max(lineSecondary, childSecondary);

            cursorPrimary += childPrimary;
            // The widest extent is taken before the trailing spacing is added, so the last child's
            // gap never counts toward the size.
            maxPrimaryDim = Math.max(maxPrimaryDim, cursorPrimary);
            cursorPrimary += secondarySpacing;

            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();

            if (this.orientation == HORIZONTAL) {
                // The child's start is the cursor minus the child and the spacing just added: the
                // second child above gives 220 − 110 = 110.
                childLeft += (cursorPrimary - (childPrimary + secondarySpacing));
                childTop += secondaryPosition;
            } else {
                // vertical
                childLeft += secondaryPosition;
                childTop += cursorPrimary - (childPrimary + secondarySpacing);
            }

            lp.setPosition(childLeft, childTop);
            // The last line's start plus its largest child, so the spacing after the final line is
            // not counted.
            totalSecondary = secondaryPosition + lineSecondary;
        }

        int wantedWidth;
        int wantedHeight;
        if (orientation == HORIZONTAL){
            wantedWidth = getPaddingLeft() + getPaddingRight() + maxPrimaryDim;
            wantedHeight= getPaddingTop() + getPaddingBottom() + totalSecondary;
        } else {
            // vertical
            wantedWidth = getPaddingTop() + getPaddingBottom() + maxPrimaryDim;
            wantedHeight = getPaddingLeft() + getPaddingRight() + totalSecondary;
        }

        if (this.orientation == HORIZONTAL) {
            // resolveSize keeps the wanted size under UNSPECIFIED, caps it under AT_MOST, and uses
            // the spec size under EXACTLY.
            int measuredWidth = resolveSize(wantedWidth, widthMeasureSpec);
            int measuredHeight = resolveSize(wantedHeight, heightMeasureSpec);
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            // vertical
            int measuredWidth = resolveSize(wantedHeight, widthMeasureSpec);
            int measuredHeight = resolveSize(wantedWidth, heightMeasureSpec);
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    private int resolveVerticalSpacing(GridLayoutParams lp) {
        return lp.hasVerticalSpacing() ? lp.verticalSpacing : verticalSpacing;
    }

    private int resolveHorizontalSpacing(GridLayoutParams lp) {
        return lp.hasHorizontalSpacing() ? lp.horizontalSpacing : horizontalSpacing;
    }

    /**
     * Children are placed at the positions stored by onMeasure, using their measured size; the
     * bounds passed in are not consulted.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            GridLayoutParams lp = (GridLayoutParams) child.getLayoutParams();
            child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        // Markers are drawn after each child, so they appear on top of it.
        drawDebugMarkers(canvas, child);
        return more;
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof GridLayoutParams;
    }

    protected GridLayoutParams createDefaultLayoutParams() {
        return new GridLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    public GridLayoutParams createLayoutParams(AttributeSet attrs) {
        return new GridLayoutParams(getContext(), attrs);
    }

    protected GridLayoutParams convertLayoutParams(LayoutParams p) {
        return new GridLayoutParams(p);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FixGridLayoutStyle);
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(1, 0);
            orientation = a.getInteger(2, HORIZONTAL);
            debugDraw = a.getBoolean(3, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * When debugDraw is on, a child's own spacing is drawn as a colOrange arrow and the
     * layout-wide spacing as a colGreen arrow. Each arrow is a line of the spacing's length from
     * the child's right or bottom edge, with two 4 px strokes for the head. New Paint objects are
     * created on every draw.
     */
    private void drawDebugMarkers(Canvas canvas, View child) {
        if (debugDraw) {
            Paint colOrange = createPaint(0xFFFFFF00);
            Paint colGreen = createPaint(0xFF00FF00);
            Paint colRed = createPaint(0xFFFF0000);
            GridLayoutParams lp = (GridLayoutParams) child.getLayoutParams();
            if (lp.horizontalSpacing > 0) {
                float x = (float) child.getRight();
                float y = (float) child.getTop() + (float) child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + lp.horizontalSpacing, y, colOrange);
                canvas.drawLine(x + lp.horizontalSpacing - 4, y - 4,
                        x + lp.horizontalSpacing, y, colOrange);
                canvas.drawLine(x + lp.horizontalSpacing - 4, y + 4,
                        x + lp.horizontalSpacing, y, colOrange);
            } else if (this.horizontalSpacing > 0) {
                float x = (float) child.getRight();
                float y = (float) child.getTop() + (float) child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + horizontalSpacing, y, colGreen);
                canvas.drawLine(x + horizontalSpacing - 4, y - 4,
                        x + horizontalSpacing, y, colGreen);
                canvas.drawLine(x + horizontalSpacing - 4, y + 4,
                        x + horizontalSpacing, y, colGreen);
            }

            if (lp.verticalSpacing > 0) {
                float x = (float) child.getLeft() + (float) child.getWidth() / 2.0f;
                float y = (float) child.getBottom();
                canvas.drawLine(x, y, x, y + lp.verticalSpacing, colOrange);
                canvas.drawLine(x - 4, y + lp.verticalSpacing - 4,
                        x, y + lp.verticalSpacing, colOrange);
                canvas.drawLine(x + 4, y + lp.verticalSpacing - 4,
                        x, y + lp.verticalSpacing, colOrange);
            } else if (verticalSpacing > 0) {
                float x = (float) child.getLeft() + (float) child.getWidth() / 2.0f;
                float y = (float) child.getBottom();
                canvas.drawLine(x, y, x, y + verticalSpacing, colGreen);
                canvas.drawLine(x - 4, y + verticalSpacing - 4,
                        x, y + verticalSpacing, colGreen);
                canvas.drawLine(x + 4, y + verticalSpacing - 4,
                        x, y + verticalSpacing, colGreen);
            }

            // A forced break is marked with a 12 px colRed tick across the child's leading edge:
            // its left for rows, its top for columns.
            if (lp.breakLine) {
                if (this.orientation == HORIZONTAL) {
                    float x = (float)child.getLeft();
                    float y = (float)child.getTop() + (float)child.getHeight() / 2.0f;
                    canvas.drawLine(x, y - 6, x, y + 6, colRed);
                } else {
                     // vertical
                    float x = (float)child.getLeft() + (float)child.getWidth() / 2.0f;
                    float y = (float)child.getTop();
                    canvas.drawLine(x - 6, y, x + 6, y, colRed);
                }
            }
        }
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // A 2 px stroke keeps the debug lines visible at any density.
        paint.setStrokeWidth(2.0f);
        return paint;
    }
}
