/*
 * A ScrollView that reports every scroll-position change to one optional listener and can smoothly
 * scroll a descendant view into sight.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class GradationScrollView extends ScrollView {
    private ScrollViewListener scrollListener = null;
    // 设置孩子可见的区域
    private final Rect childRect = new Rect();

    public GradationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context) {
        super(context);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            // Called after super, so the view's own scroll state is already updated when the
            // listener runs.
            scrollListener.onScroll(x, y, oldX, oldY);
        }
    }

    /**
     * 滚动ScrollView到指定ChildView
     *
     * @param child 指定ChildView
     */
    public void scrollToChild(View child) {
        // 获取child的绘制区域
        child.getDrawingRect(childRect);
        // 转换为相对本视图的坐标
        offsetDescendantRectToMyCoords(child, childRect);
        // The delta is 0 when the child's rect is already fully on screen, and then no scroll
        // starts; only vertical scrolling is applied.
        int scrollDelta = computeScrollDeltaToGetChildRectOnScreen(childRect);

        if (scrollDelta != 0) {
            smoothScrollBy(0, scrollDelta);
        }
    }

    /**
     * @category 定义ScrollView滚动变化的监听接口
     */
    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets, and oldx and oldy the previous ones.
         */
        public void onScroll(int x, int y, int oldx, int oldy);
    }

}
