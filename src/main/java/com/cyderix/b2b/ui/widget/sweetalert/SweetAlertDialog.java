/*
 * Builds the whole layout in code in the constructor: title, content text, an optional inflated
 * layout, then a row of cancel and confirm buttons. The chained setters change texts, visibility
 * and listeners, each returning the dialog. Both buttons route to onClick, which picks the
 * listener by the button pressed. A set listener replaces the default dismiss, so it must close
 * the dialog itself.
 */
package com.cyderix.b2b.ui.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert with a title, a content text (HTML allowed), a confirm and an optional cancel button. A button
 * without a listener just closes the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Protected so subclasses can hide the title or insert views into the column by index.
     */
    protected final LinearLayout root;
    protected final TextView titleView;
    protected final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public SweetAlertDialog(Context context) {
        this(context, 0);
    }

    /**
     * @param contentResource a layout shown below the content text, or 0 for none
     */
    public SweetAlertDialog(Context context, int contentResource) {
        super(context);
        // With an Activity context, the dialog is tied to that activity as its owner.
        if (context instanceof android.app.Activity) {
            setOwnerActivity((android.app.Activity) context);
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Keeps the dialog at least 280 dp wide even with short texts.
        root.setMinimumWidth((int) (280 * density));
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);
        // Inflated with root as parent but not attached, so it gets root's layout params; it is
        // then added after the content text, at index 2.
        if (contentResource != 0) {
            root.addView(LayoutInflater.from(context).inflate(contentResource, root, false));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        cancelButton.setTextColor(Color.DKGRAY);
        cancelButton.setBackgroundColor(Color.rgb(0xdd, 0xdd, 0xdd));
        // Hidden until showCancelButton(true); the confirm button is never hidden.
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        confirmButton.setOnClickListener(this);
        // Zero width with weight 1 makes the two buttons share the row equally, or lets confirm
        // take the whole row while cancel is gone.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel; only the two buttons register
        // this listener.
        OnSweetClickListener listener = v == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        // Null hides the title; an empty string keeps it visible with no text.
        titleView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        // Newlines become <br> because HTML collapses them, so "a\nb" renders on two lines. Null
        // clears the text.
        contentView.setText(text == null ? "" : Html.fromHtml(text.replace("\n", "<br>")));
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }
}
