/*
 * Finds which attached child of a RecyclerView straddles the parent's middle, horizontally or
 * vertically, by comparing on-screen coordinates. The find methods scan children in index order
 * and stop at the first one the matching centered check accepts, returning either that view or its
 * adapter position. Both checks rebuild the parent's center from getLocationOnScreen on every
 * call, so they reflect the current scroll and layout rather than any stored value.
 */
package com.cyderix.b2b.engine.util.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView相关工具集合，包括查询居中的Child相关信息
 *
 */
public class RecyclerViewUtils {

    /**
     * 返回RecyclerView子Child，基于它的视觉跨度内的水平中心。
     * @param parent 父容器
     * @return 水平中心对齐的RecyclerView child
     */
    public static View findCenterChildHorizontal(RecyclerView parent) {
        // Stays null when there are no children or none covers the center.
        View lastChild = null;
        // compare to the center area of the container
        int parentCount = parent.getChildCount();
        if (parentCount > 0) {
            int index = 0;
            // Index order decides ties: when one child ends exactly at the center and the next
            // starts there, both pass the inclusive check and the earlier index wins.
            while (index < parentCount) {
                View child = parent.getChildAt(index);
                if (isHorizontallyCentered(parent, child)) {
                    lastChild = child;
                    break;
                }
                index++;
            }
        }

        return lastChild;
    }

    /**
     * 返回子元素Child的位置，基于它的视觉跨度内的水平中心。
     * @param parent 父容器
     * @return 水平中心对齐的RecyclerView child位置，没有时返回子元素个数
     */
    public static int findCenterPositionHorizontal(RecyclerView parent) {
        // Starts at 0, which is also what an empty parent returns, since the else branch assigns
        // the child count of 0.
        int lastPosition = 0;
        // compare to the center area of the container
        int parentCount = parent.getChildCount();
        if (parentCount > 0) {
            // With 5 attached children and none centered, 5 is returned.
            lastPosition = parentCount;
            int index = 0;
            while (index < parentCount) {
                View child = parent.getChildAt(index);
                if (isHorizontallyCentered(parent, child)) {
                    // An adapter position, not the child index; RecyclerView gives NO_POSITION
                    // (-1) for a child whose adapter position is unknown.
                    lastPosition = parent.getChildAdapterPosition(child);
                    break;
                }
                index++;
            }
        } else {
            lastPosition = parentCount;
        }
        return lastPosition;
    }

    /**
     * 返回居中的RecyclerView子项，就像竖向
     * @param parent 父容器
     * @return 竖向居中的RecyclerView child
     */
    public static View findCenterChildVertical(RecyclerView parent) {
        // Mirrors findCenterChildHorizontal on the Y axis; null when nothing covers the vertical
        // center.
        View lastChild = null;
        // compare to the center area of the container
        int parentCount = parent.getChildCount();
        if (parentCount > 0) {
            int index = 0;
            while (index < parentCount) {
                View child = parent.getChildAt(index);
                if (isVerticallyCentered(parent, child)) {
                    lastChild = child;
                    break;
                }

                index++;
            }
        }
        return lastChild;
    }

    /**
     * 返回竖向居中的子元素的角标
     * @param parent 父容器
     * @return 竖向居中的child位置，没有时返回子元素个数
     */
    public static int findCenterPositionVertical(RecyclerView parent) {
        // Same rules as findCenterPositionHorizontal, using the Y axis and heights.
        int lastPosition = 0;
        // compare to the center area of the container
        int parentCount = parent.getChildCount();
        if (parentCount > 0) {
            lastPosition = parentCount;
            int index = 0;
            while (index < parentCount) {
                View child = parent.getChildAt(index);
                if (isVerticallyCentered(parent, child)) {
                    lastPosition = parent.getChildAdapterPosition(child);
                    break;
                }

                index++;
            }
        } else {
            lastPosition = parentCount;
        }
        return lastPosition;
    }

    /**
     * 返回一个布尔值， 当运行时 child在parent水平中心
     * @param parent 父容器
     * @param child 判断的子元素
     * @return 在水平中心则返回true
     */
    public static boolean isHorizontallyCentered(RecyclerView parent, View child) {
        boolean horizontallyCentered = false;

        // compare to the center area of the container
        int parentCount = parent.getChildCount();
        int[] parentLocation = new int[2];
        int[] childLocation = new int[2];

        // Both locations are read in screen coordinates so they can be compared directly whatever
        // lies between the two views in the hierarchy.
        parent.getLocationOnScreen(parentLocation);
        int minX = parentLocation[0];
        int maxX = parentLocation[0] + parent.getWidth();
        // Example: a parent at screen x 100 with width 400 gives centerX 300; a child at x 250
        // with width 100 spans 250 to 350 and counts as centered.
        int centerX = minX + ((maxX - minX) / 2);
        // With no children the child is never measured and false is returned.
        if (parentCount > 0) {
            child.getLocationOnScreen(childLocation);
            if (childLocation[0] <= centerX && childLocation[0] + child.getWidth() >= centerX) {
                horizontallyCentered = true;
            }
        }

        return horizontallyCentered;
    }

    /**
     * 返回一个布尔值， 当运行时 child在parent竖向中心
     */
    public static boolean isVerticallyCentered(RecyclerView parent, View child) {
        boolean verticallyCentered = false;

        // compare to the center area of the container
        int parentCount = parent.getChildCount();
        int[] parentLocation = new int[2];
        int[] childLocation = new int[2];

        parent.getLocationOnScreen(parentLocation);
        int minY = parentLocation[1];
        int maxY = parentLocation[1] + parent.getHeight();
        // Integer division floors: a parent at y 0 with height 801 gives centerY 400.
        int centerY = minY + ((maxY - minY) / 2);
        if (parentCount > 0) {
            child.getLocationOnScreen(childLocation);
            if (childLocation[1] <= centerY && childLocation[1] + child.getHeight() >= centerY) {
                verticallyCentered = true;
            }
        }
        return verticallyCentered;
    }
}
