package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One clickable table row: the title (android:text) at the left, the value (android:hint until set)
 * and an arrow at the right. A tap on the row goes to the item click callback.
 */
public class MTableViewSingleItem extends LinearLayout {

    public interface ItemClickCallback {
        void onItemClick(View view);
    }

    private final TextView titleView;
    private final TextView valueView;

    public MTableViewSingleItem(Context context) {
        this(context, null);
    }

    public MTableViewSingleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueView = new TextView(context);
        valueView.setTextColor(Color.DKGRAY);
        valueView.setHintTextColor(Color.GRAY);
        addView(valueView);
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.GRAY);
        addView(arrow);
        // android:text (0x0101014f) before android:hint (0x01010150): the array is in id order
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        titleView.setText(a.getText(0));
        valueView.setHint(a.getText(1));
        a.recycle();
    }

    public void setValueText(String text) {
        valueView.setText(text);
    }

    public void setItemClickCallback(final ItemClickCallback callback) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(v);
            }
        });
    }
}
