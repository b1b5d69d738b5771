package com.cyderix.b2b.ui.widget.dialog;

/**
 * Click callback of a {@link ConfirmDialog} button. The dialog calls {@link #onClick}; a caller
 * overrides whichever of the three names it uses (onClick, onConfirm, or invoke as ListenerAdapter does).
 */
public interface DialogClickListener {

    default void onClick(ConfirmDialog dialog) {
        onConfirm(dialog);
    }

    default void onConfirm(ConfirmDialog dialog) {
        invoke(dialog);
    }

    default void invoke(ConfirmDialog dialog) {
    }
}
