/*
 * Presents a centered dialog of toggle boxes, one per entry of the weeks string array, for picking
 * weekdays. The constructor parses the incoming weeks string into the selected int array with
 * CommonUtils.parseWeekdays. Each box's checked-change listener writes 1 or 0 into that same
 * array. The confirm button dismisses the dialog, then gives the listener both the comma-separated
 * day numbers from formatWeeks and the array itself.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description  ：  周一到周日选择多选框
 */
public class WeekSelectDialog extends Dialog {
    private Context context;
    /**
     * One slot per day, 1 for chosen and 0 otherwise; shared by the box listeners, the confirm
     * handler and formatWeeks.
     */
    private int[] selected;

    public WeekSelectDialog(Context context, String weeks, boolean canceledOnTouchOutside, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.dialogNoDim);
        this.context = context;
        // Parsed before init so initViews can seed each box from it; if the result is null,
        // initViews replaces it with an unselected array sized to the day list.
        this.selected = CommonUtils.parseWeekdays(weeks);
        init(context, canceledOnTouchOutside, negativeListener, dismissListener);
    }

    public WeekSelectDialog(Context context, String weeks) {
        this(context, weeks, false, null, null);
    }

    public void init(Context context, boolean canceledOnTouchOutside, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener) {
        View contentView = createContentView(context);
        // Window features must be requested before setContentView adds content, which is why this
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Outside touches never cancel; the canceledOnTouchOutside argument goes to setCancelable
        // instead, which governs back-key cancellation.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        setCancelable(canceledOnTouchOutside);
        if (dismissListener != null) setOnDismissListener(dismissListener);
        initViews(contentView, negativeListener);
    }

    public void initViews(View parent, DialogInterface.OnClickListener negativeListener) {
        AutoNewLineViewGroup layout = (AutoNewLineViewGroup) ViewFinder.findView(parent, R.id.dia_week_layout_week);
        Button sureBtn = (Button) ViewFinder.findView(parent, R.id.dia_week_btn_sure);
        ImageView cancelView = (ImageView) ViewFinder.findView(parent, R.id.dia_week_iv_close);

        layout.setMargin(DensityUtil.dip2px(context, 25));

        // Exceptions while building the boxes are swallowed, and the close and confirm listeners
        // below are still attached. An empty or missing array, though, returns from initViews
        // before those listeners are set.
        try {
            final String[] weekDays = context.getResources().getStringArray(R.array.weeks);
            final int unselectColor = context.getResources().getColor(R.color.gray);
            final int selectColor = context.getResources().getColor(R.color.white);
            if (weekDays == null || weekDays.length == 0) return;
            // selected must hold at least as many slots as weekDays. A shorter array throws inside
            // the loop, the catch swallows it, and no boxes reach the layout.
            if (selected == null) selected = new int[weekDays.length];
            List<View> views = new ArrayList<>();
            for (int i = 0; i < weekDays.length; i++) {
                final int index = i;
                final CheckBox cb = new CheckBox(context);
                cb.setWidth(DensityUtil.dip2px(context, 60));
                cb.setHeight(DensityUtil.dip2px(context, 60));

                cb.setText(weekDays[i]);
                cb.setTextColor(unselectColor);
                // Attached before setChecked so that boxes seeded as checked fire it and get the
                // selected color; unchecked boxes keep the gray set above.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            cb.setTextColor(selectColor);
                            selected[index] = 1;
                        } else {
                            cb.setTextColor(unselectColor);
                            selected[index] = 0;
                        }
                    }
                });
                cb.setChecked(selected[i] == 1);
                cb.setGravity(Gravity.CENTER);
                // A white ColorDrawable replaces the default check mark, leaving the selector
                // background to show the state.
                cb.setButtonDrawable(new ColorDrawable(Color.WHITE));
                cb.setBackgroundResource(R.drawable.week_checkbox_selector);
                views.add(cb);
            }
            layout.setChildViews(views);
        } catch (Exception e) {

        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissIfShowing();
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissIfShowing();
                if(listener != null){
                    // Hands over the same array the boxes write to, not a copy.
                    listener.onWeekSelected(formatWeeks(selected),selected);
                }
            }
        });
    }

    /**
     * Builds 1-based day numbers. With seven slots {1,0,1,0,0,0,1}, the loop appends "1,3,7," and
     * the trailing comma is cut, giving "1,3,7". A null array, any length other than 7, or no
     * selection gives an empty string.
     */
    public String formatWeeks(int[] selected) {
        String weeks = "";
        if (selected != null && selected.length == 7) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selected.length; i++) {
                if (1 == selected[i]) {
                    sb.append("" + (i + 1));
                    sb.append(",");
                }
            }
            if (sb.length() > 0) weeks = sb.substring(0, sb.length() - 1);
        }
        return weeks;
    }

    private View createContentView(Context context) {
        // Inflated without a parent so init can set it as the dialog content.
        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_template_week, null);
        return contentView;
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Dismisses a showing instance first, so a repeated call shows it again from a dismissed
     * state.
     */
    public void showDialog() {
        dismissIfShowing();
        show();
    }

    private WeekSelectListener listener;

    /**
     * Optional; without it, confirm only dismisses.
     */
    public void setWeekSelectListener(WeekSelectListener listener) {
        this.listener = listener;
    }

    public interface WeekSelectListener {
        void onWeekSelected(String weeks,int[] selected);
    }
}
