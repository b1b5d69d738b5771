package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.AboutUsActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;
import com.frame.core.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B8: settings clear the cache, show the version, and (in test builds) point the API at another host. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineTestCase {

    @Test
    public void settingsClearTheCacheShowAboutAndSwitchTheApi() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000202", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.dismiss2().get(4);
        mine.getView().findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = AppRun.follow(SettingActivity.class);

        CustomCellViewPai cache = (CustomCellViewPai) settings.findViewById(R.id.cellClearCache);
        cache.performClick();
        AppRun.settle();
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.find(popup, "取消").performClick();
        AppRun.settle();
        assertTrue("cancel clears nothing", AppRun.lastToast() == null || !"清除缓存成功".equals(AppRun.lastToast()));
        cache.performClick();
        AppRun.settle();
        AppRun.find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "清除").performClick();
        AppRun.settle();
        assertEquals("清除缓存成功", AppRun.lastToast());
        assertEquals("0.00M", cache.getDesc());

        settings.findViewById(R.id.cellAboutUs).performClick();
        AboutUsActivity about = AppRun.follow(AboutUsActivity.class);
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("v1/version-manage/app-version"));
        AppRun.settle();
        assertEquals("the version of the app", "1.0", ((CusCellViewEnhance) about.findViewById(R.id.cellCurrentVersion))
                .getTvDesc().getHint().toString());
        about.findViewById(R.id.cellUpdate).performClick();
        assertEquals("the stand-in has no newer version", "暂无更新", AppRun.lastToast());

        // a release build hides the switch; test builds show it
        assertEquals(View.GONE, settings.findViewById(R.id.cellSwitchAPI).getVisibility());
        settings.findViewById(R.id.cellSwitchAPI).performClick();
        ChangeApiTestActivity api = AppRun.follow(ChangeApiTestActivity.class);
        assertEquals("https://biz.carmarket.example/", ((EditText) api.findViewById(R.id.change_api_et)).getText().toString());
        ((EditText) api.findViewById(R.id.change_api_et)).setText("https://api.dealer.example/");
        api.findViewById(R.id.change_api_save).performClick();
        AppRun.settle();
        assertEquals("signed out for the new host", "", PreferenceUtil.getString(RuntimeEnvironment.getApplication(),
                "user_config", "token_key", ""));
        LoginActivity login = AppRun.follow(LoginActivity.class);
        MineRun.requestCode(login, "13800000203");
        assertTrue("the next request goes to the chosen host",
                AppRun.standIn("requests").contains("api.dealer.example/v1/send_sms_captcha"));
    }
}
