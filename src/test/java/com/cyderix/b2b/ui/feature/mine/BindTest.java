/*
 * Robolectric tests of binding in two directions: a phone-number user binds a member account from
 * the customer tab's prompt, and a member account that signs in with a password binds a phone.
 * Saved tokens are read from the "user_config" preferences through pref, and account records and
 * requests are checked through AppRun.standIn listings. Each step that goes over the network is
 * followed by AppRun.waitFor on a toast, a request listing or the screen finishing, then by
 * settle.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.BindAccountActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindPhoneActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindPromptActivity;
import com.cyderix.b2b.ui.feature.mine.account.ConfirmBindAccountActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.frame.core.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A phone without a member account binds one; a member account without a phone binds one. */
@RunWith(RobolectricTestRunner.class)
public class BindTest extends MineTestCase {

    private static String pref(String key) {
        // A missing key comes back as "", so isEmpty means the value was never stored.
        return PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "user_config", key, "");
    }

    @Test
    public void phoneUserBindsTheMemberAccountFromTheCustomerTab() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000090");
        assertTrue("no member account: no token-t", pref("tong_token_key").isEmpty());
        // HomeActivity.TAB_CUSTOMER indexes the home fragments to reach the customer tab.
        FragmentCustomer customers = (FragmentCustomer) home.getFragments().get(HomeActivity.TAB_CUSTOMER);
        customers.getView().findViewById(R.id.tv_private_business_opportunity).performClick();
        BindPromptActivity prompt = AppRun.follow(BindPromptActivity.class);
        prompt.findViewById(R.id.tv_go_bind).performClick();
        BindAccountActivity bind = AppRun.follow(BindAccountActivity.class);

        ((EditText) bind.findViewById(R.id.etLoginAccount)).setText("shunda01");
        bind.findViewById(R.id.tvBindAccount).performClick();
        // Account filled, password empty: the form refuses locally with this toast.
        assertEquals("请输入密码", AppRun.lastToast());
        ((EditText) bind.findViewById(R.id.etLoginPassword)).setText("shunda12");
        bind.findViewById(R.id.tvBindAccount).performClick();
        AppRun.waitFor(() -> "账号或密码错误".equals(AppRun.lastToast()));
        assertEquals("the stand-in refuses a wrong password", "账号或密码错误", AppRun.lastToast());

        ((EditText) bind.findViewById(R.id.etLoginPassword)).setText("shunda123");
        bind.findViewById(R.id.tvBindAccount).performClick();
        // Waits until the request listing shows v1/bind-account before the confirm screen is
        // followed.
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("v1/bind-account"));
        AppRun.settle();
        ConfirmBindAccountActivity confirm = AppRun.follow(ConfirmBindAccountActivity.class);
        // The dealer name shown comes from the bind-account answer for this account.
        assertEquals("顺达二手车行", ((TextView) confirm.findViewById(R.id.tvDealerName)).getText().toString());
        confirm.findViewById(R.id.tvBindAccount).performClick();
        AppRun.waitFor(confirm::isFinishing);

        assertEquals("绑定成功", AppRun.lastToast());
        // One confirm closes the prompt and the bind form along with the confirm screen.
        assertTrue("the prompt and the form close too", prompt.isFinishing() && bind.isFinishing());
        assertFalse("the token-t is stored", pref("tong_token_key").isEmpty());
        // The pattern needs mobile and tctLoginId within one JSON object, since [^}]* cannot cross
        // a closing brace.
        assertTrue("the stand-in binds the account to the phone", AppRun.standIn("store?name=users")
                .matches("(?s).*\"mobile\":\"13800000090\"[^}]*\"tctLoginId\":\"80001\".*"));
    }

    @Test
    public void memberAccountWithoutAPhoneBindsOneAfterLogin() {
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);
        // Switches the login screen to password mode before the account fields are filled.
        login.findViewById(R.id.text_login_password).performClick();
        ((EditText) login.findViewById(R.id.et_login_account)).setText("shunda01");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("shunda123");
        login.findViewById(R.id.login_tv).performClick();
        // After the unify-login request, this account has no phone, so the bind-phone screen is
        // started.
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("v1/unify-login"));
        AppRun.settle();
        BindPhoneActivity bind = AppRun.follow(BindPhoneActivity.class);

        String mobile = "13800000091";
        ((EditText) bind.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        bind.findViewById(R.id.login_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        bind.findViewById(R.id.modify_phone_tv_next_step).performClick();
        // The code was requested but not typed, so next stops at this toast.
        assertEquals("no code yet: nothing is sent", "请输入验证码", AppRun.lastToast());

        // The code is read back as the "code" field of the sms listing for this number.
        String code = new com.google.gson.JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
        ((EditText) bind.findViewById(R.id.login_verify_et_code)).setText(code);
        bind.findViewById(R.id.modify_phone_tv_next_step).performClick();
        AppRun.waitFor(bind::isFinishing);

        assertEquals("绑定成功", AppRun.lastToast());
        assertTrue("the stand-in gives the member account the phone", AppRun.standIn("store?name=users")
                .matches("(?s).*\"mobile\":\"13800000091\"[^}]*\"tctLoginId\":\"80001\".*"));

        // back on the login screen, which drops the half login; the new phone now logs in to the account
        org.robolectric.Shadows.shadowOf(login).receiveResult(bind.getIntent(),
                org.robolectric.Shadows.shadowOf(bind).getResultCode(), null);
        // Empty token_key shows the half login was dropped.
        assertTrue(pref("token_key").isEmpty());
        login.findViewById(R.id.text_login_verify).performClick();
        AppRun.settle();
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(MineRun.requestCode(login, mobile));
        login.findViewById(R.id.login_tv).performClick();
        AppRun.waitFor(login::isFinishing);
        assertEquals("登录成功", AppRun.lastToast());
        assertFalse("the member account's token-t", pref("tong_token_key").isEmpty());
    }
}
