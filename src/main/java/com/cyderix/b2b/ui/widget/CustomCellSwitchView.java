package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a title, a description and a check mark at the right end. A tap on the row toggles
 * the check unless a cell click listener is set; each change of the check goes to the switch listener.
 */
public class CustomCellSwitchView extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitchChanged(boolean isChecked);
    }

    private final TextView titleView;
    private final TextView descView;
    private final CheckBox checkBox;
    private OnSwitchListener switchListener;

    public CustomCellSwitchView(Context context) {
        this(context, null);
    }

    public CustomCellSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        descView = new TextView(context);
        descView.setTextColor(Color.GRAY);
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchListener != null) {
                    switchListener.onSwitchChanged(isChecked);
                }
            }
        });
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.toggle();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setRadiaButtonState(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    /** The row's tap does this instead of toggling the check. */
    public void setCellClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    /** The check only shows the state: it is greyed and taps on it do nothing. */
    public void disableCheckBox() {
        checkBox.setEnabled(false);
    }
}
