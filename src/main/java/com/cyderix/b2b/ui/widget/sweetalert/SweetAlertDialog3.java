package com.cyderix.b2b.ui.widget.sweetalert;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import com.cyderix.b2b.net.entity.EntityCarReferencePrice;

/**
 * A {@link SweetAlertDialog} with a price input (in 10,000 yuan) below the message.
 */
public class SweetAlertDialog3 extends SweetAlertDialog {

    private final EditText inputView;

    public SweetAlertDialog3(Context context) {
        super(context);
        setTitleText("修改价格");
        inputView = new EditText(context);
        inputView.setHint("请输入价格（万元）");
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(inputView, 2);
    }

    public EditText getInputTextView() {
        return inputView;
    }

    /**
     * Limits the input to a price of at most two decimals up to 999.99; the reference price's own
     * range is checked by the caller on confirm.
     */
    public void setInputLimit(EntityCarReferencePrice referencePrice) {
        inputView.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return result.matches("\\d{0,3}(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
