package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

/** Steps the inventory tests share: sign in through tab 2, pick a popup item, read a toast. */
public final class InventoryRun {
    private InventoryRun() {
    }

    /** Taps the inventory tab of a fresh start, signs in on the login screen it opens, comes back. */
    public static InventoryManagerFragment signInFromCarTab(HomeActivity home, String mobile) {
        home.findViewById(R.id.home_rb_car).performClick();
        LoginActivity login = AppRun.follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        login.findViewById(R.id.login_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> AppRun.standIn("sms?mobile=" + mobile).contains("code"));
        String code = new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code);
        AppRun.settle();
        login.findViewById(R.id.login_tv).performClick();
        AppRun.waitFor(login::isFinishing);
        AppRun.settle();
        home.findViewById(R.id.home_rb_car).performClick();
        AppRun.settle();
        return (InventoryManagerFragment) home.dismiss2().get(2);
    }

    /** Taps the item with this text in the popup that shows last (the title bar menus). */
    public static void pickFromPopup(String text) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = find(popup.getContentView(), text);
        if (item == null) {
            throw new AssertionError("no popup item " + text + " in " + texts(popup.getContentView()));
        }
        item.performClick();
        AppRun.settle();
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, also when it shows an icon beside the text. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View text = toast.getView() == null ? null : firstText(toast.getView());
        return text != null ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static View firstText(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }
}
