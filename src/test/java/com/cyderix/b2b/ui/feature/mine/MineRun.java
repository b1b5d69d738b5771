package com.cyderix.b2b.ui.feature.mine;

import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.google.gson.JsonParser;

/** Steps the mine tests share: the login screen as tab 4 opens it. */
public final class MineRun {
    private MineRun() {
    }

    /** Starts the app with the storage permissions granted that its album and camera ask for. */
    static HomeActivity startWithStorage() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return AppRun.startHome();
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
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        return new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
    }

    /** Signs out from the mine tab's settings (退出 confirmed). */
    public static void signOut(MineFragment mine) {
        mine.getView().findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = AppRun.follow(SettingActivity.class);
        settings.findViewById(R.id.tvAccountManagerLogout).performClick();
        AppRun.settle();
        AppRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        AppRun.waitFor(settings::isFinishing);
    }
}
