/*
 * TextWatcher that rejects edits to a numeric EditText that exceed the maximum, fall below the
 * minimum (zero is exempt) or carry too many decimal digits. It restores the text saved before the
 * edit and reports a reason code to the callback. beforeTextChanged saves the text once per edit,
 * onTextChanged checks it and restores it, and afterTextChanged passes on the resulting text. The
 * isRestoringText flag makes the nested onTextChanged fired by the restoring setText return early.
 */
package com.cyderix.b2b.engine.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框数字增量判断
 */

public class NumberInputWatcher implements TextWatcher {
    /**
     * Codes passed to textChangedCallBack. The decimal check runs last, so its code overrides a
     * range code when both apply.
     */
    public static final int RESULT_OVER_MAX = 0;
    public static final int RESULT_UNDER_MIN = 1;
    public static final int RESULT_DECIMAL_OVERFLOW = 2;


    private InputCallback callback;
    private EditText editText;
    private boolean isRestoringText;//一个标记位，避免setText()方法循环调用
    private double maxValue;
    private double minValue;
    private String previousText;
    private int maxDecimalDigits = 2;
    /**
     * Lets only the first beforeTextChanged of an edit save the text, so the nested call during a
     * restore keeps the saved text. It is reset at the end of onTextChanged.
     */
    private boolean hasSavedText = false;

    private TextChangedListener listener;

    public NumberInputWatcher(EditText editText, double minValue, double maxValue, InputCallback callback, int maxDecimalDigits) {
        this.editText = editText;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.callback = callback;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    public NumberInputWatcher(EditText editText, double minValue, double maxValue, InputCallback callback, TextChangedListener listener) {
        this.editText = editText;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.callback = callback;
        this.listener = listener;
        // This constructor always allows two decimal digits.
        maxDecimalDigits = 2;
    }

    public NumberInputWatcher(EditText editText, double minValue, double maxValue, InputCallback callback) {
        this(editText, minValue, maxValue, callback, 2);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onChanged(s, start, before, count);
        }

        // Skips the nested call caused by setText(previousText) and clears the flag for the next
        // edit.
        if (isRestoringText) {
            isRestoringText = false;
            return;
        }

        String str = s.toString();
        int resultType = -1;
        try {
            // Text that does not parse, such as an empty field, "." or "-", throws and is accepted
            // without any check.
            double value = Double.parseDouble(str);
            if (value > maxValue) {
                resultType = RESULT_OVER_MAX;
            } else if ((value != 0 && value < minValue)) {
                resultType = RESULT_UNDER_MIN;
            }

            int differ; //小数点之后的起始下标
            // Example: "12.345" with two digits allowed gives indexOf 2 and differ 3. The fraction
            // "345" has length 3, which is more than 2, so the text reverts.
            differ = str.indexOf(".") + 1;
            if (differ != 0) { //0即没有小数点
                String fractionalPart = str.substring(differ);
                if (fractionalPart.length() > maxDecimalDigits) {
                    resultType = RESULT_DECIMAL_OVERFLOW;
                }
            }
        } catch (Exception e) {
        }
        if (resultType != -1) {
            if (this.callback != null) {
                this.callback.textChangedCallBack(resultType);
            }
            isRestoringText = true;
            editText.setText(previousText);
            // Puts the cursor at the end of the restored text.
            editText.setSelection(previousText.length());
        }
        hasSavedText = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (hasSavedText) {
            return;
        }

        previousText = s.toString();
        hasSavedText = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also runs after a restore, so the callback sees the final text.
        if (this.callback != null) {
            this.callback.textChangedAfter(s.toString());
        }
    }

    public interface InputCallback {
        void textChangedCallBack(int resultType);

        void textChangedAfter(String str);
    }

    public interface TextChangedListener {
        void onChanged(CharSequence s, int start, int before, int count);
    }
}
