package com.cyderix.b2b.engine.util.input;

import android.text.InputFilter;
import android.widget.EditText;

/** Input filters of text fields. */
public class EditTextFilters {
    /** Adds the filter after the ones the field already has. */
    public static void appendFilters(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
