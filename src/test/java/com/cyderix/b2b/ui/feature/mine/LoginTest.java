/*
 * Robolectric tests of the login screen that tab 4 opens for a signed-out user: SMS-code login, a
 * wrong code, and the password tab's empty-password check. Each test reads the last toast, whether
 * the screen is finishing, and the token saved in the user_config preferences.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.frame.core.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab 4 asks for a login; the phone gets an SMS code, which logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends MineTestCase {

    /**
     * Reads the saved login token from the user_config preferences. The default is the empty
     * string, so an empty result means no login is stored.
     */
    private static String token() {
        return PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "user_config", "token_key", "");
    }

    @Test
    public void smsCodeLogsInStoresTheTokensAndClosesTheScreen() {
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);

        login.findViewById(R.id.login_verify_tv_get_code).performClick();
        // With the phone field empty, the code request stops at this toast and sends nothing.
        assertEquals("no phone: the code is not asked for", "请填写手机号", AppRun.lastToast());

        // requestCode waits for 验证码已发送, then returns the code the SMS endpoint reports for that
        // number.
        String code = MineRun.requestCode(login, "13800000101");
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code);
        login.findViewById(R.id.login_tv).performClick();
        AppRun.waitFor(login::isFinishing);

        assertTrue("the login closes the screen", login.isFinishing());
        assertFalse("the token is stored", token().isEmpty());
        // A successful login also saves the mobile under the username key.
        assertEquals("13800000101", PreferenceUtil.getString(RuntimeEnvironment.getApplication(),
                "user_config", "username", ""));
    }

    @Test
    public void wrongCodeKeepsTheUserOut() {
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);
        String code = MineRun.requestCode(login, "13800000102");
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.login_tv).performClick();
        AppRun.waitFor(() -> "验证码错误".equals(AppRun.lastToast()));

        assertEquals("验证码错误", AppRun.lastToast());
        assertFalse(login.isFinishing());
        // A rejected code leaves token_key empty.
        assertTrue(token().isEmpty());
    }

    @Test
    public void passwordTabChecksItsFieldsBeforeSending() {
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);
        // Switches to the password tab and fills only the account, so the empty password is the
        // only missing field.
        login.findViewById(R.id.text_login_password).performClick();
        ((EditText) login.findViewById(R.id.et_login_account)).setText("13800000103");
        login.findViewById(R.id.login_tv).performClick();
        // Settles rather than waits, because no request is expected and the toast comes straight
        // from the click.
        AppRun.settle();

        assertEquals("请输入密码", AppRun.lastToast());
        assertFalse(login.isFinishing());
    }
}
