package com.cyderix.b2b.engine.util.decoration;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Replaces input that fails the pattern, or a value outside the range, with the text seen before
 * the edit, and tells the listener after every change.
 */
public class RegexTextWatcher implements TextWatcher {
	private String regex;									// 输入格式的正则表达式
	private final int typeNone = 0;
	private final int typeInteger = 1;						// 整数
	private final int typeDecimal = 2;						// 带小数
	private double minValue;								// 最小输入值
	private double maxValue;								// 最大输入值
	private InputListener listener;							// 回调
	private EditText editText;								// 输入框
	private boolean ignoreChange = false;
	private int decimalDigits = 2;							// 小数点后几位	
	private String lastValidText = "";						// 上次符合要求的内容
	private boolean enabled;

	/**
	 * 传入输入范围
	 * @param editText 关联的输入框
	 * @param minValue 最小输入值
	 * @param maxValue 最大输入值
	 * @param listener 输入框内容改变时回调
	 * @param decimalDigits 小数点后保留的位数（默认2位）
	 */
	public RegexTextWatcher(EditText editText, double minValue, double maxValue, InputListener listener, int decimalDigits) {
		this.editText = editText;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.listener = listener;
		this.decimalDigits = decimalDigits;
	}

	/**
	 * 设置输入格式
	 * @param editText 关联的输入框
	 * @param regex 正则表达式
	 */
	public RegexTextWatcher(EditText editText, String regex) {
		// The listener stays null with this constructor, so no callback fires.
		this.editText = editText;
		this.regex = regex;
	}

	/**
	 * 传入输入范围
	 * @param editText 关联的输入框
	 * @param minValue 最小输入值
	 * @param maxValue 最大输入值
	 * @param listener 输入框内容改变时回调
	 */
	public RegexTextWatcher(EditText editText, double minValue, double maxValue, InputListener listener) {
		// With the range constructors, regex stays null and afterTextChanged skips the pattern
		// check. Decimal places default to 2.
		this(editText, minValue, maxValue, listener, 2);
	}
	
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ignoreChange = false;
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if(!ignoreChange) {
			previousText = s.toString();
			// This snapshot is taken before each edit and is the text restored when the edit is
			// rejected.
			lastValidText = s.toString();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
        if(!TextUtils.isEmpty(regex)) {
            // matches() needs the whole text to fit the pattern. An empty field is always kept.
            if (!s.toString().matches(regex) && !"".equals(s.toString())) {
                editText.setText(lastValidText);
                // Moves the cursor to the end of the restored text.
                editText.setSelection(editText.getText().toString().length());
            }
        } else if (s.length() > 0) {
            // The range constructors check the value instead: one outside minValue..maxValue is
            // put back to the text seen before the edit.
            try {
                double value = Double.parseDouble(s.toString());
                if (value < minValue || value > maxValue) {
                    editText.setText(lastValidText);
                    editText.setSelection(editText.getText().toString().length());
                }
            } catch (NumberFormatException e) {
                // Text that is no number yet (such as ".") is kept as typed.
            }
        }
        // The listener is optional.
        if(listener != null) {
        	listener.onValueChanged(s.toString());
        }
	}

	// 变化前的内容
	private String previousText;


	/** 输入框输入变化时回调 */
	public interface InputListener {
		void onValueChanged(int value);
		void onValueChanged(String value);
	}
}
