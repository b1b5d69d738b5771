/*
 * Animates a small blue circle from a given screen point along a curved path to a fixed spot near
 * the lower left of the screen, then removes the circle. startFlyAnimation builds the view,
 * attaches it to the window's decor view and works out the end point. runFlyAnimation then drives
 * a ValueAnimator whose BezierEvaluator turns each animated fraction into a point on a quadratic
 * curve through a computed control point.
 */
package com.cyderix.b2b.engine.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyderix.b2b.R;
import com.cyderix.commonlib.util.DensityUtil;

public class FlyAnimationHelper {


    public static void startFlyAnimation(Activity activity, final Point startPoint, Boolean isContent) {

        // Nothing is created or animated when isContent is true.
        if (!isContent) {
            //创建图片View
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 10));
            imageView.setBackgroundResource(R.drawable.animation_circle_blue);
            imageView.setLayoutParams(lp);
            //获取竖直屏幕后面父布局（或者说根部局）
            ViewGroup ll = (ViewGroup) activity.getWindow().getDecorView();
            ll.addView(imageView);
            //获取屏幕宽高
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            //计算动画结束点
            int startX = dm.widthPixels / 6;
            int startY = dm.heightPixels - DensityUtil.dp2px(activity, 25);
            Point thorPoint = new Point(startX, startY);
            runFlyAnimation(startPoint, thorPoint, imageView, ll);
        }


    }

    public static void runFlyAnimation(Point startPoint, Point endPpint, final View target, final ViewGroup parent) {
        // If either point is null the call returns without animating.
        if (startPoint == null || endPpint == null) {
            return;
        }

        // The control point is midway horizontally and 400px above the start, or at y 20 if that
        // would not be positive; for example, start (600, 1000) and end (180, 1845) give control
        // (390, 600), so the path rises before it falls.
        int controllX = (startPoint.x + endPpint.x) / 2;
        int controllY = startPoint.y - 400 > 0 ? startPoint.y - 400 : 20;
        final Point controlPoint = new Point(controllX, controllY);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlPoint), startPoint, endPpint);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();

                // setX and setY put the view's top-left corner on the curve point.
                target.setX(point.x);
                target.setY(point.y);
                target.invalidate();

            }
        });
        valueAnimator.setDuration(550);
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the view when the animation ends stops repeated calls from leaving
                // circles in the decor view.
                parent.removeView(target);
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }


    /**
     * 1、自定义估值器
     * 2、二次函数（贝塞尔）曲线
     */

    public static class BezierEvaluator implements TypeEvaluator {

        /**
         * Fixed when the evaluator is built and used for every frame.
         */
        private Point controlPoint;

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {

            return interpolate(t, (Point) startValue, (Point) endValue);
        }

        public BezierEvaluator(Point controlPoint) {
            this.controlPoint = controlPoint;
        }

        /**
         * 贝塞尔曲线公式
         */
        public Point interpolate(float t, Point startValue, Point endValue) {

            // Quadratic Bezier weights (1-t)², 2t(1-t) and t², truncated to int; at t = 0.5 the
            // example above gives x = 150 + 195 + 45 = 390 and y = 250 + 300 + 461.25, truncated
            // to 1011.
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controlPoint.x + t * t * endValue.x);

            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controlPoint.y + t * t * endValue.y);

            return new Point(x, y);
        }
    }
}
