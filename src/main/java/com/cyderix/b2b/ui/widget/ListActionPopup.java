/*
 * Shows a full-screen popup with a backdrop and a column of text rows pinned to the bottom: one
 * row per label the caller supplies, plus a trailing cancel row. The constructor builds the views
 * once through initView. setItems can rebuild the rows at any time because it clears the shared
 * container first. Tapping a label row reports its index to the IndexListener and then dismisses;
 * tapping the backdrop dismisses without a report. showInActivity also schedules a delayed AppUtil
 * call on the row column alongside the normal show.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.core.util.AppUtil;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.IndexListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * description  ：  列表选择弹框
 */
public class ListActionPopup extends BasePopupWindow {
    private Context context;
    /**
     * Holds only the row TextViews; setItems empties and refills it, and showInActivity hands it
     * to AppUtil.
     */
    private LinearLayout container;

    public ListActionPopup(Context context, boolean focusable) {
        // No content view is passed here; initView installs the root layout, so the context must
        // be stored before initView runs.
        super(null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, focusable);
        this.context = context;
        initView();
    }

    private void setLayoutInScreen(boolean isLayoutInScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Writes PopupWindow's private mLayoutInScreen field by reflection, only on
                // Lollipop and later; any reflection failure is swallowed and the popup keeps its
                // default value.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, isLayoutInScreen);
            } catch (Exception e) {
            }
        }
    }

    private void initView() {
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(context.getResources().getColor(R.color.transparent_color_4c000000));
        // Backdrop taps dismiss. A row with no click listener of its own, such as the cancel row,
        // does not consume the tap, so it reaches this listener too.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissIfShowing();
            }
        });
        container = new LinearLayout(context);
        RelativeLayout.LayoutParams mp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchoring to the parent bottom keeps the wrap-content column at the lower edge while the
        // rest of the root shows the backdrop.
        mp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.setLayoutParams(mp);
        container.setOrientation(LinearLayout.VERTICAL);
        // Called with nulls so a freshly built popup already holds the lone cancel row.
        setItems(null, null);
        root.addView(container);

        setContentView(root);
        setAnimationStyle(R.style.anim_menu_bottom_bar);
        setLayoutInScreen(true);
        // A transparent ColorDrawable lets the root's own backdrop color show through.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private TextView createItemView() {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50)));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        tv.setTextColor(context.getResources().getColor(R.color.color_333333));
        tv.setBackgroundResource(R.drawable.bottom_line_bg);
        return tv;
    }

    @Override
    public void showInActivity(final Activity activity) {
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one. The AppUtil call fires 300 ms later, after super.showInActivity has already
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtil.adjustBottomView(activity, container);
            }
        }, 300);
        super.showInActivity(activity);
    }

    public void setItems(List<String> items, final IndexListener listener) {
        container.removeAllViews();
        if (items == null) {
            items = new ArrayList<>();
        }
        // The cancel label is appended to the passed list itself, so a caller's list gains one
        // entry per call; null becomes a fresh list holding only cancel. Example: ["A","B"]
        // becomes ["A","B","取消"]; rows 0 and 1 report indexes 0 and 1, and row 2 is cancel.
        items.add("取消");
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each anonymous listener captures its own row index.
            final int index = i;
            TextView tv = createItemView();
            tv.setTextColor(context.getResources().getColor(i == items.size() - 1 ? R.color.color_eb1111 : R.color.color_333333));
            tv.setText(i == items.size() - 1 ? "取消" : items.get(i));
            // Only non-last rows get a listener, and it notifies the IndexListener before
            // dismissing, so the callback runs while the popup is still showing.
            if (i < items.size() - 1) {
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onIndexSelected(index);
                        }
                        dismissIfShowing();
                    }
                });
            }
            container.addView(tv);
        }

    }
}
