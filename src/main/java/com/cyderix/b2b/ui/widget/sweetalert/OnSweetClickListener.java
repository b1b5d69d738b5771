package com.cyderix.b2b.ui.widget.sweetalert;

/** Click on a button of a {@link SweetAlertDialog}. */
public interface OnSweetClickListener {
    void onClick(SweetAlertDialog dialog);
}
