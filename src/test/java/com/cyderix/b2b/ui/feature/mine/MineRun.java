package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

/** Steps the mine tests share: the login screen as tab 4 opens it, and the text of the last toast. */
final class MineRun {
    private MineRun() {
    }

    /** Taps the mine tab of a fresh start; the login guard opens the login screen. */
    static LoginActivity openLogin(HomeActivity home) {
        home.findViewById(R.id.home_rb_mine).performClick();
        return AppRun.follow(LoginActivity.class);
    }

    /** Asks for a code on the login screen; once the screen says it is sent, returns the one the phone got. */
    static String requestCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        login.findViewById(R.id.login_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(lastToast()));
        return new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
    }

    /** Signs in through tab 4 with an SMS code and returns to the mine tab. */
    static void signInFromMineTab(HomeActivity home, String mobile) {
        LoginActivity login = openLogin(home);
        String code = requestCode(login, mobile);
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code);
        login.findViewById(R.id.login_tv).performClick();
        AppRun.waitFor(login::isFinishing);
        AppRun.settle();
        home.findViewById(R.id.home_rb_mine).performClick();
        AppRun.settle();
    }

    /** The text of the latest toast, also when it shows an icon beside the text. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView text = view == null ? null : findText(view);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
