/*
 * A form row with a title, two radio buttons in one RadioGroup and a bottom line. It is filled
 * from XML attributes and reports which button gets checked. The two-argument constructor inflates
 * the layout, finds the child views, applies the attributes and then binds the group's change
 * listener. The one-argument constructor does none of this, yet the setters and getters use those
 * child views. Each check becomes an index and the button text, which are passed to the
 * OnCellRadioGroupListener.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

/**
 * 自定义Cell Item的View
 */
public class CustomCellRadioGroupView extends LinearLayout {

    private View rootView;
    private TextView titleView;
    private RadioButton firstButton;

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setFirBtnTitle(String title) {
        firstButton.setText(title);
    }

    public void setSecondBtnTitle(String title) {
        secondButton.setText(title);
    }

    /**
     * Both buttons share the group, so checking one unchecks the other. true leaves only the first
     * checked, and false leaves only the second.
     */
    public void setFirstButtonState(boolean boo) {
        if (boo)
            radioGroup.check(firstButton.getId());
        else
            radioGroup.check(secondButton.getId());
    }

    public void setBottomLineVisiable(boolean visiable) {
        bottomLineView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void setTitleTextColor(int color) {
        // The argument is a color resource ID resolved through getResources().getColor.
        // Non-positive values, -1 included, are skipped. A failed lookup is printed and leaves the
        // color unchanged.
        if (color != -1 && color > 0) {
            try {
                titleView.setTextColor(context.getResources().getColor(color));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private RadioButton secondButton;
    private RadioGroup radioGroup;
    private TextView bottomLineView;
    private final int emptyValue = -1;
    private Context context;

    public CustomCellRadioGroupView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomCellRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.custom_cell_checkbox_layout, this);

        radioGroup = (RadioGroup) ViewFinder.findView(rootView, R.id.custom_cell_layout_rg);
        titleView = (TextView) ViewFinder.findView(rootView,
                R.id.custom_cell_cbx_tv_title);
        firstButton = (RadioButton) ViewFinder.findView(rootView,
                R.id.custom_cell_cbx_first);
        secondButton = (RadioButton) ViewFinder.findView(rootView,
                R.id.custom_cell_cbx_second);
        bottomLineView = (TextView) ViewFinder.findView(rootView,
                R.id.custom_cell_cbx_tv_line);
        String title = "";
        String first = "";
        String second = "";
        boolean bottomLineVisiable = true;
        int fisrtBtnState = -1;
        boolean firstStatName = true;

        try {
            // Attributes are read by position within CustomCellCheckBoxViewStyle: 0 title, 1
            // bottom line, 2 title color resource, 3 which button starts checked, 5 and 6 button
            // labels. The finally block applies what was read, or the defaults above if reading
            // threw.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomCellCheckBoxViewStyle, 0, 0);
            title = a.getString(0);
            bottomLineVisiable = a.getBoolean(1, true);
            fisrtBtnState = a.getResourceId(2, emptyValue);
            firstStatName = a.getBoolean(3, true);

            a.getBoolean(4, false);
            first = a.getString(5);
            second = a.getString(6);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            setTitle(title);
            setTitleTextColor(fisrtBtnState);
            setFirBtnTitle(first);
            setSecondBtnTitle(second);
            setFirstButtonState(firstStatName);
            setBottomLineVisiable(bottomLineVisiable);
        }
        // Bound after the finally block has set the starting button, so that initial check raises
        // no callback.
        bindCheckedListener();

    }

    /**
     * 绑定按钮选中事件
     */
    public void bindCheckedListener() {
        this.radioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        String value = "";
                        int index = -1;

                        // Example: checking the second button yields index 1 and its text. A
                        // checked ID matching neither button, such as -1 after the group is
                        // cleared, yields index -1 and an empty string.
                        switch (checkedId) {
                            case R.id.custom_cell_cbx_first:
                                index = 0;
                                value = firstButton.getText().toString();
                                break;

                            case R.id.custom_cell_cbx_second:
                                index = 1;
                                value = secondButton.getText().toString();
                                break;

                            default:
                                break;
                        }

                        // No callback is made until a listener is set.
                        if (listener != null) {
                            listener.onCheckedChanged(index, value);
                        }

                    }
                });
    }

    /**
     * 取得第一个按钮的状态 true 代表已经选中
     */
    public boolean getFirstBtnState() {
        return firstButton.isChecked();
    }

    /**
     * 取得第二个按钮的状态 true 代表已经选中
     */
    public boolean getSecondBtnState() {
        return secondButton.isChecked();
    }

    /**
     * 设置是否可点击
     */
    public void setCheckable(boolean boo) {
        // Only taps are blocked. setFirstButtonState can still change which button is checked.
        secondButton.setClickable(boo);
        firstButton.setClickable(boo);
    }

    /**
     * Gets the index and text from the group's change listener. Setting a new listener replaces
     * the old one.
     */
    private OnCellRadioGroupListener listener;

    public void setOnCellRadioGroupListener(OnCellRadioGroupListener listener) {
        this.listener = listener;
    }

    public interface OnCellRadioGroupListener {
        public void onCheckedChanged(int index, String value);
    }
}
