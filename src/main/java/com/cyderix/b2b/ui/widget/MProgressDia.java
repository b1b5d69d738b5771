package com.cyderix.b2b.ui.widget;

import android.content.Context;

/** The download progress dialog ({@link HorizontalProgressDialog}) under the name the about screen uses. */
public class MProgressDia extends HorizontalProgressDialog {

    public MProgressDia(Context context) {
        super(context);
    }
}
