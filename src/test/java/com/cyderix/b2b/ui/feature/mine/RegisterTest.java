package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.CompleteInfoActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.account.RegisterActivity;
import com.frame.core.util.PreferenceUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B2: register from the login screen with an SMS code; the company form opens next. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends MineTestCase {

    @Test
    public void registerWithTheSmsCodeOpensTheCompanyForm() {
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = AppRun.follow(RegisterActivity.class);

        ((EditText) register.findViewById(R.id.register_verify_et_phone)).setText("1380000");
        register.findViewById(R.id.register_verify_tv_get_code).performClick();
        assertEquals("a short number is refused", "请输入正确的手机号码", MineRun.lastToast());
        AppRun.settle();

        String mobile = "13800000301";
        ((EditText) register.findViewById(R.id.register_verify_et_phone)).setText(mobile);
        register.findViewById(R.id.register_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(MineRun.lastToast()));
        String code = new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
        ((EditText) register.findViewById(R.id.verify_verify_et_code)).setText(code);
        register.findViewById(R.id.register_verify_tv).performClick();
        AppRun.waitFor(register::isFinishing);

        assertTrue(register.isFinishing());
        assertEquals("账号注册成功", MineRun.lastToast());
        assertFalse("the registration token is kept", PreferenceUtil.getString(RuntimeEnvironment.getApplication(),
                "user_config", "token_key", "").isEmpty());
        AppRun.follow(CompleteInfoActivity.class);
    }
}
