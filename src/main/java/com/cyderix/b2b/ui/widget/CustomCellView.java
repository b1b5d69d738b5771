package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The row of {@link CustomCellViewPai} (title, description, arrow; CustomCellViewStyle attributes)
 * under the name the marketing screens use, with their length-limited description.
 */
public class CustomCellView extends CustomCellViewPai {

    public CustomCellView(Context context) {
        super(context);
    }

    public CustomCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows at most maxChars characters of the description, the last of them "...". */
    public void setLimitedDesc(String desc, int maxChars) {
        setDescTruncated(desc, maxChars);
    }

    /** Same as {@link #setLimitedDesc}. */
    public void setDescText(String desc, int maxChars) {
        setDescTruncated(desc, maxChars);
    }
}
