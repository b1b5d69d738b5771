/*
 * Shows a full-screen dialog with a transparent background for reading or writing one remark
 * string, with a character counter displayed as length/50. The layout is inflated only in
 * onCreate, so showRemarks, which switches the views between read mode and write mode, needs the
 * dialog to have been shown first; before that the view fields are null. In write mode the text
 * watcher keeps remarks and the counter in step with the edit box, and a delayed handler message
 * opens the soft keyboard. Confirm hands the current text to RemarkConfirmListener and then
 * dismisses the dialog.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

public class RemarksDialog extends Dialog implements TextWatcher, View.OnClickListener
{

    /**
     * Mode values for showRemarks. Any value other than MODE_READ is treated as write mode.
     */
    public static final int MODE_READ = 1;
    public static final int MODE_WRITE = 2;

    private ImageView leftIcon;
    private LinearLayout rootLayout;
    private TextView titleText;
    private LinearLayout bottomLayout;
    private Button cancelButton;
    private Button confirmButton;
    private ImageView editIcon;
    private TextView countText;
    private EditText contentEdit;
    private String remarks;
    private RemarkConfirmListener callback;

    /**
     * The context must be an Activity, and a BaseActivity for the keyboard handler, because both
     * casts are made from it later.
     */
    public RemarksDialog(Context context){
        super(context);
        this.context = context;
    }

    /**
     * Stores the text so the edit icon can reopen it in write mode, then applies the mode. Call
     * this after show, so that onCreate has already bound the views.
     */
    public void showRemarks(int mode, String remarks){
        this.remarks = remarks;
        applyMode(mode, remarks);
    }

    public void setCallback(RemarkConfirmListener listener){
        this.callback = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, and the transparent background
        // leaves the drawing of the panel to the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_remarks_layout, null);
        setContentView(dialogView);
        // The window is stretched to fill the screen after the content is set, so the root layout
        // covers the whole display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                              ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews(dialogView);
    }

    private void bindViews(View container){
        rootLayout = (LinearLayout) ViewFinder.findView(container, R.id.dialog_layout);
        bottomLayout = (LinearLayout) ViewFinder.findView(container, R.id.lin_remarks_popwindow_bottom_layout);
        cancelButton = (Button) ViewFinder.findView(container, R.id.bt_remarks_popwindow_cancel);
        confirmButton = (Button) ViewFinder.findView(container, R.id.bt_remarks_popwindow_confirm);
        editIcon = (ImageView) ViewFinder.findView(container, R.id.iv_remarks_popwindow_edit);
        this.countText = (TextView) ViewFinder.findView(container, R.id.tv_remarks_popwindow_left_count);
        this.contentEdit = (EditText) ViewFinder.findView(container, R.id.et_remarks_popwindow_content);
        leftIcon = (ImageView) ViewFinder.findView(container, R.id.base_iv_left);
        titleText = (TextView) ViewFinder.findView(container, R.id.base_tv_center);
        leftIcon.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);

        rootLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        editIcon.setOnClickListener(this);

        contentEdit.addTextChangedListener(this);
    }

    private void applyMode(int mode, String remarks){
        // Null or empty remarks force write mode, so a read view is never empty. For example,
        // showRemarks(MODE_READ, "") shows the write title, a focused edit box and the counter at
        // 0/50.
        if(TextUtils.isEmpty(remarks)){
            mode = MODE_WRITE;
        }
        // Read mode hides the buttons and the counter, makes the box unfocusable, and shows the
        // edit icon as the way into write mode.
        if(mode == MODE_READ){
            titleText.setText("我的备注");
            bottomLayout.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            contentEdit.setFocusable(false);
            contentEdit.setText(remarks);
            editIcon.setVisibility(View.VISIBLE);
        }else{
            titleText.setText("写备注");
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            contentEdit.requestFocus();
            editIcon.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            countText.setVisibility(View.VISIBLE);
            // setText triggers afterTextChanged, which copies the text back into remarks and
            // refreshes the counter.
            contentEdit.setText(TextUtils.isEmpty(remarks) ? "" : remarks);
            // Puts the cursor after the last character, so typing appends to the existing text.
            contentEdit.setSelection(contentEdit.getText().length());
            countText.setText((TextUtils.isEmpty(remarks) ? 0 : remarks.length()) + "/50");
            // Message 0 asks the handler to open the keyboard for the edit box 200 ms later, after
            // focus was requested above.
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Handler bound to the looper of the thread that creates the dialog. Message 0 asks the
     * hosting BaseActivity to show the soft keyboard for the content box.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                ((BaseActivity)context).showInputMethod(contentEdit);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * The activity the dialog was built with. It is used to inflate the layout and to open the
     * keyboard.
     */
    private Context context;
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The root layout fills the screen, so a tap on it outside the child views closes the
            // dialog. bottomLayout also has this listener but has no case, so its taps do nothing.
            case R.id.dialog_layout:
                dismiss();
                break;
            // The edit icon switches to write mode with the latest remarks.
            case R.id.iv_remarks_popwindow_edit:
                applyMode(MODE_WRITE, remarks);
                break;
            case R.id.bt_remarks_popwindow_cancel:
                dismiss();
                break;
            // Confirm sends the edit box text to the callback, which must have been set, and then
            // closes the dialog.
            case R.id.bt_remarks_popwindow_confirm:
                String newRemarks = contentEdit.getText().toString();
                callback.onConfirm(newRemarks);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    /**
     * Copies every edit into remarks, so switching modes or confirming uses the current text. The
     * counter shows the length over 50, for example 12/50 after twelve characters.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        remarks = contentEdit.getText().toString();
        countText.setText(remarks.length() + "/50");
    }

    /**
     * Receives the final text when confirm is tapped. The text may be empty.
     */
    public interface RemarkConfirmListener{
        public void onConfirm(String remarks);
    }
}
