package com.cyderix.b2b.ui.feature.shop;

import static com.cyderix.b2b.ui.feature.index.AppRun.settle;
import static com.cyderix.b2b.ui.feature.index.AppRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;

import org.robolectric.shadows.ShadowToast;

/** The steps the shop, publish and tool job tests share: the signed-in mine tab, taps by text, results and toasts. */
public final class ShopRun {
    private ShopRun() {
    }

    public static HomeActivity mineTab(String mobile) {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, mobile);
        home.findViewById(R.id.home_rb_mine).performClick();
        waitFor(() -> CydeRixApplicationLike.getInstance().getEntityLoginInfo() != null);
        // the tab shows the account as it stood when it was opened: open it again
        home.findViewById(R.id.home_rb_index).performClick();
        home.findViewById(R.id.home_rb_mine).performClick();
        settle();
        return home;
    }

    /** The text of the last toast, plain or with the app's own toast view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.toast_tv_msg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Whether a visible text under root reads text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.getVisibility() == View.VISIBLE;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hands callee's result back to the caller that started it for a result, as the system does. */
    public static void returnResult(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }
}
