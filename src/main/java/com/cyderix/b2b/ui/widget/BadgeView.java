/*
 * Shows a small red rounded counter over a corner or the centre of another view. The constructor
 * only styles the badge and hides it. The first show moves the target into a new FrameLayout
 * placed at the target's old index with its old layout params, then adds the badge to that frame
 * with the chosen gravity and margins. Position and margins set after that first show have no
 * effect, since attach returns once the badge has a parent.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small counter shown on a corner of another view. On first show the target is wrapped in a
 * FrameLayout in its parent, and the badge sits over it at the given position
 * (1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre).
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private final View target;
    private int badgePosition = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        // Converts 4 dp to pixels; at density 2 this gives 8 px of side padding and a corner
        // radius of 32 px.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setCornerRadius(pad * 4);
        background.setColor(Color.RED);
        setBackground(background);
        // Hidden until show is called.
        setVisibility(GONE);
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    private void attach() {
        // Returns when the badge already sits in a frame, so repeated show calls wrap the target
        // only once. It also returns when the target has no ViewGroup parent, and show then only
        // changes the badge's visibility.
        if (getParent() != null || target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // Index and params are read before removeView so the frame takes the target's exact slot
        // and size rules.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                badgeParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_LEFT:
                badgeParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_RIGHT:
                badgeParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case POSITION_CENTER:
                badgeParams.gravity = Gravity.CENTER;
                break;
            // Any value outside 1, 3, 4 and 5, including 2, puts the badge at the top right.
            default:
                badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        }
        // With top-right gravity and margins (6, 4), the badge sits 6 px from the right edge and 4
        // px from the top.
        badgeParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        container.addView(this, badgeParams);
    }

    public void show() {
        attach();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
