/*
 * A popup window that, each time it is shown as a drop-down, animates its content view toward the
 * height given to the constructor and then sets that final size in the content view's layout
 * params. showDropDown first shows the popup through the base class, then starts a 300 ms integer
 * animator on the content view. The animator's end callback calls applyLayoutSize with the popup's
 * width and the stored height. The other overrides only delegate to the base class.
 */
package com.cyderix.b2b.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 可以做高度动画的PopupWindow
 */
public class AnimatedPopupWindow extends BasePopupWindow {
    /**
     * Height passed to the constructor, used as the end value of every drop-down animation.
     */
    private int targetHeight;

    public AnimatedPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        targetHeight = height;

    }

    /**
     * 做高度的动画
     *
     * @param view         要做动画的View
     * @param targetHeight 最终的高度
     */
    private void animateHeight(View view, final int targetHeight) {
        // With only an end value, ObjectAnimator takes the start value from the target's height
        // getter and drives the setter it finds by the property name.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "height", targetHeight);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once the animator finishes and fixes the final size in the layout params;
                // getWidth() here is the popup's own width, not the content view's.
                applyLayoutSize(getWidth(), targetHeight);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    /**
     * 应用最终的尺寸
     */
    private void applyLayoutSize(int targetWidth, int targetHeight) {
        // A new params object of the same family replaces the old one and holds only width and
        // height, so margins or weights are not carried over; params of any other type stay
        // unchanged, and null params get a plain ViewGroup.LayoutParams.
        ViewGroup.LayoutParams layoutParams = getContentView().getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                getContentView().setLayoutParams(new LinearLayout.LayoutParams(targetWidth, targetHeight));
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                getContentView().setLayoutParams(new RelativeLayout.LayoutParams(targetWidth, targetHeight));
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                getContentView().setLayoutParams(new FrameLayout.LayoutParams(targetWidth, targetHeight));
            }
        } else {
            getContentView().setLayoutParams(new ViewGroup.LayoutParams(targetWidth, targetHeight));
        }
    }

    @Override
    public void showDropDown(View container) {
        super.showDropDown(container);
        // The animation runs on the popup's content view, after the popup is shown, and moves toward
        // the constructor height.
        animateHeight(getContentView(), targetHeight);
    }

    @Override
    public void dismissIfShowing() {
        super.dismissIfShowing();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
