/*
 * Builds one PopupWindow around a single TextView at construction and reuses it. Callers attach
 * the delete and dismiss listeners, call show with the item to anchor under, and call dismiss when
 * done.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyderix.commonlib.util.DensityUtil;

/** A small menu shown under a list item, with one action: delete. */
public class PopupMenuHelper {
    private final PopupWindow popup;
    private final TextView delete;

    public PopupMenuHelper(Context context) {
        delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(15);
        delete.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 12);
        // Horizontal padding is twice the vertical 12 dp, which widens the label.
        delete.setPadding(padding * 2, padding, padding * 2, padding);
        // focusable true lets the popup take touches and the back key.
        popup = new PopupWindow(delete, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A semi-transparent dark grey; a background drawable, together with setOutsideTouchable,
        // is what lets outside touches close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC333333")));
        popup.setOutsideTouchable(true);
    }

    public void setOnDeleteListener(View.OnClickListener listener) {
        // The listener does not close the popup by itself, so call dismiss inside it if needed.
        delete.setOnClickListener(listener);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    /** Shows the menu centred under the anchor. */
    public void show(View anchor) {
        // The label is measured here because it has no width before it is first shown. For
        // example, an anchor of 300 px and a menu of 100 px give an x offset of 100. A menu wider
        // than its anchor gets a negative offset, which shifts it left.
        delete.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.showAsDropDown(anchor, (anchor.getWidth() - delete.getMeasuredWidth()) / 2, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
