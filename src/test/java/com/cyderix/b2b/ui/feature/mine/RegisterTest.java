package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.CompleteInfoActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.account.RegisterActivity;
import com.cyderix.b2b.ui.feature.mine.account.SelectAreaActivity;
import com.frame.core.util.PreferenceUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B2: register from the login screen with an SMS code; B3: the company form next, with B9's area picker. */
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
        assertEquals("a short number is refused", "请输入正确的手机号码", AppRun.lastToast());
        AppRun.settle();

        String mobile = "13800000301";
        ((EditText) register.findViewById(R.id.register_verify_et_phone)).setText(mobile);
        register.findViewById(R.id.register_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        String code = new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
        ((EditText) register.findViewById(R.id.verify_verify_et_code)).setText(code);
        register.findViewById(R.id.register_verify_tv).performClick();
        AppRun.waitFor(register::isFinishing);

        assertTrue(register.isFinishing());
        assertEquals("账号注册成功", AppRun.lastToast());
        assertFalse("the registration token is kept", PreferenceUtil.getString(RuntimeEnvironment.getApplication(),
                "user_config", "token_key", "").isEmpty());
        AppRun.follow(CompleteInfoActivity.class);

        // left without the company's info: the next start signs out; signed in again, the form opens again
        HomeActivity again = AppRun.startHome();
        AppRun.signIn(again, mobile, R.id.home_rb_mine);
        AppRun.follow(CompleteInfoActivity.class);
    }

    /** Taps the row of the list that shows text, once the list has it. */
    static void pick(android.support.v7.widget.RecyclerView list, String text) {
        AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return AppRun.find(list, text) != null;
        });
        ((View) AppRun.find(list, text).getParent()).performClick();
        AppRun.settle();
    }

    /** Picks province, city and district on the area screen and hands its result back to the caller. */
    static void pickArea(android.app.Activity caller, String province, String city, String district) {
        SelectAreaActivity area = AppRun.follow(SelectAreaActivity.class);
        pick(area.mRecyclerView, province);
        pick((android.support.v7.widget.RecyclerView) area.findViewById(R.id.select_area_rv_city), city);
        pick((android.support.v7.widget.RecyclerView) area.findViewById(R.id.select_area_rv_area), district);
        assertTrue(area.isFinishing());
        shadowOf(caller).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        AppRun.settle();
    }

    @Test
    public void theNewCompanyFillsItsNameTypeAndArea() {
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = AppRun.follow(RegisterActivity.class);
        String mobile = "13800000302";
        ((EditText) register.findViewById(R.id.register_verify_et_phone)).setText(mobile);
        register.findViewById(R.id.register_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        ((EditText) register.findViewById(R.id.verify_verify_et_code)).setText(new JsonParser()
                .parse(AppRun.standIn("sms?mobile=" + mobile)).getAsJsonObject().get("code").getAsString());
        register.findViewById(R.id.register_verify_tv).performClick();
        AppRun.waitFor(register::isFinishing);
        CompleteInfoActivity form = AppRun.follow(CompleteInfoActivity.class);

        // the referees whose number starts as typed are suggested; one is picked
        EditText referee = (EditText) form.findViewById(R.id.register_et_recommend);
        referee.setText("139123");
        android.view.ViewGroup suggested = (android.view.ViewGroup) form.findViewById(R.id.register_ll_recommend_container);
        AppRun.waitFor(() -> AppRun.texts(suggested).contains("陈经理"));
        assertTrue(AppRun.texts(suggested), AppRun.texts(suggested).matches("13912345678\\s+陈经理\\|.*13912340000\\s+刘经理\\|.*"));
        suggested.getChildAt(0).findViewById(R.id.item_register_filter_tv_value).performClick();
        assertEquals("13912345678", referee.getText().toString());
        AppRun.settle();

        ((EditText) form.findViewById(R.id.register_et_name)).setText("王强");
        ((EditText) form.findViewById(R.id.register_et_shop_name)).setText("顺风车行");
        form.findViewById(R.id.register_tv_apply).performClick();
        assertEquals("no type yet: nothing is sent", "请选择商家类型", AppRun.lastToast());
        AppRun.settle();

        form.findViewById(R.id.register_layout_business_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        MineTabTest.findType(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        AppRun.find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("公司", ((TextView) form.findViewById(R.id.register_tv_business_type)).getText().toString());
        AppRun.settle();

        form.findViewById(R.id.register_layout_area).performClick();
        pickArea(form, "广东", "广州市", "天河区");
        assertEquals("广东->天河区->广州市", ((TextView) form.findViewById(R.id.register_tv_shop_area)).getText().toString());

        form.findViewById(R.id.register_tv_apply).performClick();
        AppRun.waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        String users = AppRun.standIn("store?name=users");
        assertTrue("the stand-in keeps the company: " + users, users.matches(
                "(?s).*\"mobile\":\"13800000302\"[^}]*\"companyName\":\"顺风车行\".*")
                && users.contains("\"regionName\":\"天河区\"") && users.contains("\"companyType\":\"2\""));
    }
}
