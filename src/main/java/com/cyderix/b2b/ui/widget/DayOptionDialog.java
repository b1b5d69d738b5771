/*
 * A centered dialog with no title that offers five day choices, each a radio button inside a
 * clickable row. The constructor stores the mode, then setupDialog inflates the layout, configures
 * the window and calls bindDayOptions. bindDayOptions tags each row with its radio button, checks
 * the radio whose own tag equals the current day, and wires row clicks to onClick. onClick reports
 * a newly chosen day to the listener through the radio's tag and closes the dialog. The mode
 * decides whether the first two options can be chosen at all.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

/**
 * 选择天数的弹窗
 */
public class DayOptionDialog extends Dialog implements View.OnClickListener {
    private OnDaySelectedListener listener;
    private Context context;
    /**
     * Compared with STATE_ENABLED; any value other than "0" disables the one-day and three-day
     * options. It must not be null, because bindDayOptions calls equals on it.
     */
    private String mode = "0";//0代表可以选择前两个选项，其他值不能选择前两个选项
    public static final String STATE_ENABLED = "0";
    public static final String STATE_DISABLED = "1";

    public DayOptionDialog(Context context, boolean cancelable, DialogInterface.OnDismissListener onDismissListener, String currentDay, String mode) {
        super(context, R.style.dialogNoDim);
        this.context = context;
        this.mode = mode;
        setupDialog(context, cancelable, onDismissListener, currentDay);
    }

    public void setupDialog(Context context, boolean cancelable, DialogInterface.OnDismissListener onDismissListener, String currentDay) {
        View contentView = inflateContentView(context);
        // Android requires window features to be requested before content is set, so this call
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Touches outside never close the dialog, while the cancelable flag applied below still
        // governs the back key.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        setCancelable(cancelable);
        if (onDismissListener != null) {
            setOnDismissListener(onDismissListener);
        }
        bindDayOptions(contentView, currentDay);
    }

    public void bindDayOptions(View contentView, String currentSelectedDay) {
        ImageView ivClose = ViewFinder.findView(contentView, R.id.dia_day_iv_close);
        final RadioButton rbOne = ViewFinder.findView(contentView, R.id.dia_day_rb_one);
        final RadioButton rbThree = ViewFinder.findView(contentView, R.id.dia_day_rb_three);
        final RadioButton rbSeven = ViewFinder.findView(contentView, R.id.dia_day_rb_seven);
        final RadioButton rbFifteen = ViewFinder.findView(contentView, R.id.dia_day_rb_fifteen);
        final RadioButton rbThirth = ViewFinder.findView(contentView, R.id.dia_day_rb_thirth);

        final View layoutOne = ViewFinder.findView(contentView, R.id.dia_day_layout_one);
        final View layoutThree =  ViewFinder.findView(contentView, R.id.dia_day_layout_three);
        final View layoutSeven =  ViewFinder.findView(contentView, R.id.dia_day_layout_seven);
        final View layoutFifteen =  ViewFinder.findView(contentView, R.id.dia_day_layout_fifteen);
        final View layoutThirth =  ViewFinder.findView(contentView, R.id.dia_day_layout_thirth);

        final View tvOne = ViewFinder.findView(contentView, R.id.tv_day_tv_one);
        final View tvThree = ViewFinder.findView(contentView, R.id.tv_day_tv_three);
        // When disabled, both the labels and the radios of the first two options are greyed out,
        // and their rows also get no click listener further down.
        if (mode.equals(STATE_ENABLED)) {
            tvOne.setEnabled(true);
            tvThree.setEnabled(true);
            rbOne.setEnabled(true);
            rbThree.setEnabled(true);
        } else {
            tvOne.setEnabled(false);
            tvThree.setEnabled(false);
            rbOne.setEnabled(false);
            rbThree.setEnabled(false);
        }

        // Each row's tag is its radio button, which is how onClick finds the option for a clicked
        // row.
        layoutOne.setTag(rbOne);
        layoutThree.setTag(rbThree);
        layoutSeven.setTag(rbSeven);
        layoutFifteen.setTag(rbFifteen);
        layoutThirth.setTag(rbThirth);

        // Each radio carries its own tag, which is compared to currentSelectedDay; an empty or
        // null day leaves all five unchecked.
        updateRadioState(rbOne, currentSelectedDay);
        updateRadioState(rbThree, currentSelectedDay);
        updateRadioState(rbSeven, currentSelectedDay);
        updateRadioState(rbFifteen, currentSelectedDay);
        updateRadioState(rbThirth, currentSelectedDay);

        if (STATE_ENABLED.equals(mode)) {
            layoutOne.setOnClickListener(this);
            layoutThree.setOnClickListener(this);
        }

        layoutSeven.setOnClickListener(this);
        layoutFifteen.setOnClickListener(this);
        layoutThirth.setOnClickListener(this);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
            }
        });
    }

    private void updateRadioState(RadioButton rb, String currentDay) {
        if (rb != null) {
            if (!TextUtils.isEmpty(currentDay)) {
                // equals is true only when the tag is a String with the same text, so a tag "7"
                // matches a currentDay of "7".
                if (currentDay.equals(rb.getTag())) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
            } else {
                rb.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // v is one of the row layouts, so its tag is a radio button; a view whose tag is null is
        // ignored.
        RadioButton rb = (RadioButton) v.getTag();
        if (rb != null) {
            // Clicking the option that is already checked does not notify the listener, but the
            // dialog still closes.
            if (!rb.isChecked()) {
                rb.setChecked(true);
                if (listener != null) {
                    // The day passed on is the radio's tag as text, the same value that
                    // updateRadioState matches.
                    listener.onDaySelected(rb.getTag().toString());
                }
            }
            dismissIfShowing();
        }
    }

    private View inflateContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_template_day, null);
        return contentView;
    }

    /**
     * 取消显示弹窗
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 显示弹窗
     */
    public void showDialog() {
        // Dismissing first means a dialog that is already showing is closed and then shown again.
        dismissIfShowing();
        show();
    }

    public interface OnDaySelectedListener {
        public void onDaySelected(String day);
    }

    public void setListener(OnDaySelectedListener l) {
        this.listener = l;
    }
}
