/*
 * Lays out HomeTabItemView children in a row and marks the one at a given index as selected. Taps
 * on those children and calls to setChecked both go through updateChecked, which selects the
 * matching child, deselects the rest and notifies the listener. The callback flag passed to the
 * listener is true for user taps and false for setChecked.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部 tab view 通常由两部分组成 icon和 label
 */
public class TabBarView extends LinearLayout implements View.OnClickListener {

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation get this click listener, so tabs added later are not
        // routed through the bar.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof HomeTabItemView) {
                child.setOnClickListener(this);
            }
        }
    }

    public void setChecked(int index) {
        updateChecked(index, false);
    }

    /**
     * The index is the raw child position, so non-tab children also count. An index matching no
     * tab child deselects every tab and fires no callback.
     */
    private void updateChecked(int index, boolean callback) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof HomeTabItemView) {
                child.setSelected(index == i);
                if (index == i && checkedListener != null) {
                    checkedListener.onTabChecked(index, callback);
                }
            }
        }
    }

    public void setTabHasNew(int tabIndex, boolean hasNew) {
        // getChildAt returns null for an out-of-range index, which is skipped, while a child of
        // another type makes the cast throw.
        HomeTabItemView child = (HomeTabItemView) getChildAt(tabIndex);
        if (child != null) {
            child.setHasNew(hasNew);
        }
    }

    public void setTabUnreadCount(int tabIndex, int count) {
        HomeTabItemView child = (HomeTabItemView) getChildAt(tabIndex);
        if (child != null) {
            child.setUnreadCount(count);
        }
    }

    @Override
    public void onClick(View v) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (v == child) {
                updateChecked(i, true);
                break;
            }
        }
    }

    private OnTabCheckedListener checkedListener;

    public void setOnCheckedChangeListener(OnTabCheckedListener listener) {
        checkedListener = listener;
    }

    public interface OnTabCheckedListener {

        void onTabChecked(int position, boolean callback);

    }
}
