package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.ui.feature.mine.employee.DutySelectActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B7: my profile (name, company, duty, company type, and B9's district), and the change of phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MineTestCase {

    private static String users() {
        return AppRun.standIn("store?name=users");
    }

    @Test
    public void myProfileSavesTheDutyTheCompanyTypeAndTheDistrict() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000801", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.dismiss2().get(4);
        // the tab opens the profile screen once it shows the profile it loaded
        android.widget.TextView phone = (android.widget.TextView) mine.getView().findViewById(R.id.tv_mine_phone);
        AppRun.waitFor(() -> "13800000801".contentEquals(phone.getText()));
        assertEquals("13800000801", phone.getText().toString());
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity profile = AppRun.follow(MyInfoDataActivity.class);
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_name)).getEtDesc().setText("李雷");
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_name)).getEtDesc().setText("雷锋车行");
        AppRun.find(profile.getWindow().getDecorView(), "保存").performClick();
        assertEquals("no company type yet: nothing is sent", "请选择商家类型", AppRun.lastToast());
        AppRun.settle();

        profile.findViewById(R.id.cell_my_info_data_job).performClick();
        DutySelectActivity duty = AppRun.follow(DutySelectActivity.class);
        RegisterTest.pick(duty.mRecyclerView, "评估师");
        duty.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();
        profile.findViewById(R.id.cell_my_info_data_business_type).performClick();
        BusinessTypeSelectActivity type = AppRun.follow(BusinessTypeSelectActivity.class);
        RegisterTest.pick(type.mRecyclerView, "公司");
        type.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();
        assertEquals("公司", ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_type))
                .getTvDesc().getText().toString());
        profile.findViewById(R.id.cell_my_info_data_business_area).performClick();
        RegisterTest.pickArea(profile, "北京", "北京市", "海淀区");
        assertEquals("北京市->海淀区", ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_area))
                .getTvDesc().getText().toString());

        AppRun.find(profile.getWindow().getDecorView(), "保存").performClick();
        AppRun.waitFor(profile::isFinishing);
        assertEquals("修改信息成功", AppRun.lastToast());
        assertTrue("the stand-in keeps the profile: " + users(), users().matches("(?s).*\"mobile\":\"13800000801\"[^}]*"
                + "\"companyName\":\"雷锋车行\".*") && users().contains("\"staffName\":\"李雷\"")
                && users().contains("\"regionName\":\"海淀区\"") && users().contains("\"dutyNames\":\"店长,评估师\"")
                && users().contains("\"companyType\":\"2\""));
    }

    @Test
    public void settingsChangeThePhoneWithACodeSentToTheNewOne() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000802", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.dismiss2().get(4);
        mine.getView().findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = AppRun.follow(SettingActivity.class);
        settings.findViewById(R.id.cell_change_phone).performClick();
        ModifyUserPhone change = AppRun.follow(ModifyUserPhone.class);

        ((EditText) change.findViewById(R.id.login_verify_et_phone)).setText("1380000");
        change.findViewById(R.id.login_verify_tv_get_code).performClick();
        assertEquals("请填写正确的手机号", AppRun.lastToast());
        String mobile = "13800000803";
        ((EditText) change.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        change.findViewById(R.id.login_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        ((EditText) change.findViewById(R.id.login_verify_et_code)).setText(new com.google.gson.JsonParser()
                .parse(AppRun.standIn("sms?mobile=" + mobile)).getAsJsonObject().get("code").getAsString());
        change.findViewById(R.id.modify_phone_tv_next_step).performClick();
        AppRun.waitFor(change::isFinishing);

        assertEquals("修改成功", AppRun.lastToast());
        assertTrue("the stand-in has the new number", users().contains("\"mobile\":\"" + mobile + "\"")
                && !users().contains("\"mobile\":\"13800000802\""));
    }
}
