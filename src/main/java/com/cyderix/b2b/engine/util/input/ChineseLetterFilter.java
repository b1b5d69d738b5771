/*
 * Drops each inserted character that is neither an ASCII letter nor a Han character.
 */
package com.cyderix.b2b.engine.util.input;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets only Chinese characters and Latin letters into a text field. */
public class ChineseLetterFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                kept.append(c);
            }
        }
        // Null keeps the input unchanged; e.g. "a1中" keeps 2 of its 3 characters, so "a中" replaces
        // it, without any spans the source had.
        return kept.length() == end - start ? null : kept;
    }
}
