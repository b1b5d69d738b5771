// Stand-in for Android-PickerView's dialog base (com.bigkoo.pickerview, not served): a bottom
// dialog with cancel, title and confirm over a row of NumberPicker wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class PickerDialog {
    /** Looks and texts set through a builder. */
    static class Style {
        String title = "";
        String submitText = "确定";
        String cancelText = "取消";
        int submitColor = 0xFF057DFF;
        int cancelColor = 0xFF057DFF;
        int titleSize = 18;
        int contentSize = 18;
        int titleBgColor = 0xFFF5F5F5;
        int bgColor = Color.WHITE;
        int dividerColor = 0xFFD5D5D5;
        int textColorCenter = 0xFF2A2A2A;
        boolean centerLabel = true;
        boolean outSideCancelable = true;
    }

    final Context context;
    final Style style;
    final Dialog dialog;
    final LinearLayout wheels;
    final View submit;

    PickerDialog(Context context, Style style) {
        this.context = context;
        this.style = style;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(style.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(style.bgColor);

        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(style.titleBgColor);
        TextView cancel = button(style.cancelText, style.cancelColor, Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(style.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.titleSize);
        title.setTextColor(Color.BLACK);
        TextView confirm = button(style.submitText, style.submitColor, Gravity.END | Gravity.CENTER_VERTICAL);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        submit = confirm;
        bar.addView(cancel);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        divider.setBackgroundColor(style.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * Adds a wheel. A label shows once beside it (centre label) or after every value.
     */
    NumberPicker addWheel(final String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker only gained setTextColor and setTextSize in API 29, so on older Android the
        // wheels keep the platform's text colour and size. There, setContentSize and
        // setTextColorCenter leave the wheel values as they are. Android-PickerView applies both
        // to its wheels on every version.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(style.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && label.length() > 0 && !style.centerLabel) {
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        } else if (label != null && label.length() > 0) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(style.textColorCenter);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.contentSize);
            wheels.addView(text);
        }
        return wheel;
    }

    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Hands the chosen values to the listener. */
    abstract void onSubmit(View clicked);

    public void show() {
        dialog.show();
    }
}
