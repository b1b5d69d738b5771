/*
 * Builds a dialog in code with a title, a content text, a hidden frame for a custom view, and a
 * row of two buttons of equal width. The content text is rebuilt by showContent whenever the
 * content, its mode or one of the two ranges changes, so these setters can be called in any order.
 * A tap on either button first dismisses the dialog, then calls that button's own listener if it
 * has one.
 */
package com.cyderix.b2b.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a title, a content text (or a custom view) and two buttons. As the app's callers
 * use it, the "cancel" button is the main action (BaseActivity.showMessageDialog hands its okClick there,
 * the update dialog its "更新") and stays when showCancelButton(false) hides the second, "ok" one.
 * Setters return the dialog so that callers chain them after show().
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /** content given as HTML */
    public static final int CONTENT_MODE_HTML = 1;

    private final TextView titleView;
    private final TextView contentView;
    private final FrameLayout customContainer;
    /**
     * The field names and labels cross over: cancelButton is the right-hand, blue button labelled
     * "确定", and okButton is the left-hand, grey one labelled "取消".
     */
    private final Button cancelButton;
    private final Button okButton;
    private DialogClickListener okClickListener;
    private DialogClickListener cancelClickListener;
    /**
     * content, contentMode, leftRange and rightRange are stored rather than applied at once,
     * because showContent needs all four together.
     */
    private String content;
    private int contentMode;
    private String leftRange;
    private String rightRange;

    public ConfirmDialog(Context context, boolean cancelOnTouchOutside) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth((int) (280 * density));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);
        customContainer = new FrameLayout(context);
        customContainer.setVisibility(View.GONE);
        root.addView(customContainer);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        okButton = new Button(context);
        okButton.setText("取消");
        okButton.setTextColor(Color.DKGRAY);
        okButton.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
        okButton.setOnClickListener(this);
        cancelButton = new Button(context);
        cancelButton.setText("确定");
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        cancelButton.setOnClickListener(this);
        // A weight of 1 with a width of 0 splits the row into two equal halves, okButton on the
        // left.
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background means only the white layout shows, without the
            // window's default frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    public void onClick(View v) {
        // The listener is chosen before dismiss. Any button that is not okButton counts as the
        // cancel button.
        DialogClickListener listener = v == okButton ? okClickListener : cancelClickListener;
        dismiss();
        if (listener != null) {
            // The dialog itself is handed over, already dismissed; with no listener, a tap still
            // closes it.
            listener.onClick(this);
        }
    }

    public ConfirmDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ConfirmDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        showContent();
        return this;
    }

    public ConfirmDialog setContentMode(int contentMode) {
        this.contentMode = contentMode;
        showContent();
        return this;
    }

    /** Text of the content before the highlighted part. */
    public ConfirmDialog setLeftRange(String leftRange) {
        this.leftRange = leftRange;
        showContent();
        return this;
    }

    /** Text of the content after the highlighted part. */
    public ConfirmDialog setRightRange(String rightRange) {
        this.rightRange = rightRange;
        showContent();
        return this;
    }

    private void showContent() {
        String text = content == null ? "" : content;
        // The ranges take priority over the HTML mode. All three parts are HTML-escaped, so markup
        // in them shows as plain text, and only the content is coloured orange. For example, left
        // "共", content "3" and right "辆" show as "共3辆" with an orange 3.
        if (!TextUtils.isEmpty(leftRange) || !TextUtils.isEmpty(rightRange)) {
            // the message between the two ranges is highlighted
            contentView.setText(Html.fromHtml(TextUtils.htmlEncode(leftRange == null ? "" : leftRange)
                    + "<font color=#ff6600>" + TextUtils.htmlEncode(text) + "</font>"
                    + TextUtils.htmlEncode(rightRange == null ? "" : rightRange)));
        } else if (contentMode == CONTENT_MODE_HTML) {
            // Only CONTENT_MODE_HTML parses the content as HTML; any other mode value shows it as
            // plain text.
            contentView.setText(Html.fromHtml(text));
        } else {
            contentView.setText(text);
        }
    }

    public ConfirmDialog setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setContentPadding(int padding) {
        // Sets only the left and right padding, in pixels, and keeps the top and bottom.
        contentView.setPadding(padding, contentView.getPaddingTop(), padding, contentView.getPaddingBottom());
        return this;
    }

    public ConfirmDialog setCustomView(View view) {
        // The content text is hidden even when view is null. In that case the container stays
        // empty and hidden, and the dialog shows no content at all.
        contentView.setVisibility(View.GONE);
        customContainer.removeAllViews();
        if (view != null) {
            customContainer.addView(view);
            customContainer.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ConfirmDialog setOkText(String text) {
        // null or empty text keeps the current label, "取消" by default.
        if (!TextUtils.isEmpty(text)) {
            okButton.setText(text);
        }
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        // null or empty text keeps the current label, "确定" by default.
        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
        return this;
    }

    public ConfirmDialog setOkClickListener(DialogClickListener listener) {
        this.okClickListener = listener;
        return this;
    }

    public ConfirmDialog setCancelClickListener(DialogClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    /** Without its second button (isCancelable false) the dialog can't be cancelled with back either. */
    public ConfirmDialog showCancelButton(boolean show) {
        // Only the left-hand okButton is hidden; cancelButton always stays.
        okButton.setVisibility(show ? View.VISIBLE : View.GONE);
        setCancelable(show);
        return this;
    }
}
