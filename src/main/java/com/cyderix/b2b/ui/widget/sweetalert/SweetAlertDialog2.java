package com.cyderix.b2b.ui.widget.sweetalert;

import android.content.Context;
import android.view.View;

/** A {@link SweetAlertDialog} without a title: only the message and the buttons. */
public class SweetAlertDialog2 extends SweetAlertDialog {

    public SweetAlertDialog2(Context context) {
        super(context);
        titleView.setVisibility(View.GONE);
    }
}
