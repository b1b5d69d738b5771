/*
 * Builds its view in code: a dimmed panel with a spinner and a text line that stays hidden until
 * setLoadingText gives it something. The window background is cleared so only the panel is drawn,
 * and taps outside it do not close the dialog.
 */
package com.cyderix.b2b.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Busy indicator shown while a request runs: a spinner and an optional text.
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        // 16 dp turned into pixels; at density 2.0 that is 32 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.argb(0xcc, 0x33, 0x33, 0x33));
        root.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(View.GONE);
        root.addView(textView);
        setContentView(root);
        if (getWindow() != null) {
            // Without this the default dialog frame would show around the semi-transparent panel.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
        // Null or empty text hides the line again, so the spinner stands alone.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
