/*
 * Activity base that asks for confirmation before leaving once isEdited reports changes. Both the
 * title bar back button and the system back key go through onLeftClick.
 */
package com.cyderix.b2b.base;

import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;

public abstract class CustomEditBaseActivity extends CustomBaseActivity {

    @Override
    public void onLeftClick() {
        if (isEdited()) {
            showMessageDialog(getDiscardMessage(), new DialogClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    // Calls the parent's onLeftClick, which finishes the activity, so the edit
                    // check is not repeated after the user confirms.
                    CustomEditBaseActivity.super.onLeftClick();
                }
            }, null, true);
        } else {
            super.onLeftClick();
        }
    }

    // 返回 true 时，退出前先弹窗确认
    public boolean isEdited() {
        return false;
    }

    public String getDiscardMessage() {
        return "确定放弃本次编辑？";
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving by the back key goes only through
        // onLeftClick and the edit check.
        onLeftClick();
    }

}
