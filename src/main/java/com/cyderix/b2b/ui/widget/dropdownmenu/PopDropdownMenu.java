/*
 * setDropDownMenu rebuilds the tab bar and the panel from two parallel lists. openTab is the one
 * place that shows a tab's view and the panel, so the openTab field always matches what is
 * visible. Tab clicks, setMenuOpen and setDropDownMenu all go through it. The listener hears only
 * opening taps, after the panel has changed, and setTabDefault only recolours titles.
 */
package com.cyderix.b2b.ui.widget.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over a drop-down panel: a tap on a tab opens its view in the panel, a second
 * tap closes it; a tab without a view only tells the open-menu listener. A tab whose filter is not at
 * its default is drawn highlighted.
 */
public class PopDropdownMenu extends LinearLayout {

    /** Told the index of each tab the user taps open. */
    public interface OnOpenMenuListener {
        void onOpenMenu(int position);
    }

    private static final int DEFAULT_COLOR = Color.DKGRAY;
    private static final int CHANGED_COLOR = Color.rgb(0x1e, 0x88, 0xe5);

    private final LinearLayout tabBar;
    private final FrameLayout panel;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    /**
     * Index of the tab whose view is shown, or -1 when the panel is hidden; isMenuOpen reads it.
     */
    private int openTab = -1;
    private OnOpenMenuListener openMenuListener;

    public PopDropdownMenu(Context context) {
        this(context, null);
    }

    public PopDropdownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.WHITE);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * views.get(i) is read for each title, so views needs at least as many entries as titles; a
     * null entry makes a tab with no panel view. Earlier tabs and views are dropped first.
     */
    public void setDropDownMenu(List<String> titles, List<View> views) {
        tabBar.removeAllViews();
        panel.removeAllViews();
        tabs.clear();
        tabViews.clear();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i) + " ▼");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setTextColor(DEFAULT_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the open tab closes it, and any other tap opens this one. If this
                    // tab has no view, the tap closes the panel but still tells the listener. E.g.
                    // with tab 1 open, tapping tab 1 gives openTab(-1) and no callback; tapping
                    // tab 2 with a null view gives openTab(-1) and onOpenMenu(2).
                    boolean open = openTab != index;
                    openTab(open && tabViews.get(index) != null ? index : -1);
                    if (open && openMenuListener != null) {
                        openMenuListener.onOpenMenu(index);
                    }
                }
            });
            // Zero width with weight 1 shares the bar equally among the tabs.
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            View view = views.get(i);
            if (view != null) {
                // A view can have only one parent, so it is detached from any earlier one before
                // joining the panel.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setVisibility(GONE);
                panel.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            tabViews.add(view);
        }
        // Starts closed, with every panel view hidden.
        openTab(-1);
    }

    private void openTab(int index) {
        openTab = index;
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i) != null) {
                tabViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
            }
        }
        panel.setVisibility(index >= 0 ? VISIBLE : GONE);
    }

    public boolean isMenuOpen() {
        return openTab >= 0;
    }

    /** Opening without a chosen tab opens the first one that has a view; closing hides the panel. */
    public void setMenuOpen(boolean open) {
        int index = openTab;
        // Runs only when opening with no tab open, and stops at the first tab that has a view. If
        // no tab has one, index stays -1 and the panel stays hidden; an already open tab is kept.
        for (int i = 0; open && index < 0 && i < tabViews.size(); i++) {
            if (tabViews.get(i) != null) {
                index = i;
            }
        }
        openTab(open ? index : -1);
    }

    public void setOpenMenuListener(OnOpenMenuListener listener) {
        this.openMenuListener = listener;
    }

    public void setTabDefault(int index, boolean isDefault) {
        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).setTextColor(isDefault ? DEFAULT_COLOR : CHANGED_COLOR);
        }
    }
}
