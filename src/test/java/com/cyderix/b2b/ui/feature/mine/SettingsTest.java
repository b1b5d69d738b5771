/*
 * Walks the settings screen as a signed-in user. Files are written into the cache folders, and the
 * clear-cache cell is first cancelled and then confirmed, after which the files must be gone. The
 * about screen then reports the version and the update state. Last, the API host is switched and
 * then restored. The host is kept both in ApiClient2 and in preferences, so the test ends by
 * setting both back.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.ApiClient2;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Settings clear the cache folders, show the version; the API switch (hidden in a release build) points the app at another host. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineTestCase {

    @Test
    public void settingsClearTheCacheShowAboutAndSwitchTheApi() throws Exception {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000202", R.id.home_rb_mine);
        // The fifth home fragment, cast to MineFragment, is the mine tab.
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        // what the app keeps in its cache folders, on a phone whose storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        android.content.Context app = RuntimeEnvironment.getApplication();
        List<File> cached = new ArrayList<>();
        // The three places are the internal cache, the external cache and the root folder from
        // AppConstants, and any of them that is null is skipped.
        for (File folder : new File[] {app.getCacheDir(), app.getExternalCacheDir(), new File(AppConstants.rootDirPath)}) {
            if (folder != null) {
                File file = new File(folder, "kept/cached.bin");
                file.getParentFile().mkdirs();
                // Each folder gets 64 KiB of zeros, 65536 / 1048576 ≈ 0.06 MB, enough to lift a
                // two-decimal MB count above 0.00.
                Files.write(file.toPath(), new byte[64 * 1024]);
                cached.add(file);
            }
        }
        mine.getView().findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = AppRun.follow(SettingActivity.class);

        CustomCellViewPai cache = (CustomCellViewPai) settings.findViewById(R.id.cellClearCache);
        // The files are written before SettingActivity starts, so the size it shows has to include
        // them.
        assertTrue("the screen counts the cache: " + cache.getDesc(), !"0.00MB".equals(cache.getDesc()));
        cache.performClick();
        AppRun.settle();
        // The confirmation is a PopupWindow, reached through the application shadow's latest one.
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.find(popup, "取消").performClick();
        AppRun.settle();
        // Cancelling must leave every file in place.
        assertTrue("cancel clears nothing", cached.stream().allMatch(File::exists));
        cache.performClick();
        AppRun.settle();
        AppRun.find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "清除").performClick();
        AppRun.settle();
        assertEquals("清除缓存成功", AppRun.lastToast());
        // Deletion may finish after the click, so the wait polls until no file exists; the assert
        // below then names any file that survived.
        AppRun.waitFor(() -> cached.stream().noneMatch(File::exists));
        assertEquals("the cache folders are emptied", "[]", cached.stream().filter(File::exists).collect(Collectors.toList()).toString());
        // A new SettingActivity reads the size afresh.
        mine.getView().findViewById(R.id.iv_setting).performClick();
        CustomCellViewPai reopened = (CustomCellViewPai) AppRun.follow(SettingActivity.class).findViewById(R.id.cellClearCache);
        assertEquals("settings opened again show an empty cache", "0.00MB", reopened.getDesc());

        settings.findViewById(R.id.cellAboutUs).performClick();
        AboutUsActivity about = AppRun.follow(AboutUsActivity.class);
        // The about screen requests the app version, and the wait is for that URL to appear in the
        // request log from AppRun.standIn.
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("v1/version-manage/app-version"));
        AppRun.settle();
        // The version is read from the cell's hint, not from its text.
        assertEquals("the version of the app", "1.5.5", ((CusCellViewEnhance) about.findViewById(R.id.cellCurrentVersion))
                .getTvDesc().getHint().toString());
        about.findViewById(R.id.cellUpdate).performClick();
        assertEquals("the stand-in has no newer version", "暂无更新", AppRun.lastToast());

        // this is a release build: it hides the API switch, so nothing reaches its screen; the test opens it itself
        assertEquals(View.GONE, settings.findViewById(R.id.cellSwitchAPI).getVisibility());
        String host = "https://biz.carmarket.example/";
        ChangeApiTestActivity.start(settings);
        ChangeApiTestActivity api = AppRun.follow(ChangeApiTestActivity.class);
        // The edit field opens holding the current base URL.
        assertEquals(host, ((EditText) api.findViewById(R.id.change_api_et)).getText().toString());
        ((EditText) api.findViewById(R.id.change_api_et)).setText("https://api.dealer.example/");
        api.findViewById(R.id.change_api_save).performClick();
        AppRun.settle();
        // Saving a new host clears the token, leaving the empty default, and then the login screen
        // follows.
        assertEquals("signed out for the new host", "", PreferenceUtil.getString(RuntimeEnvironment.getApplication(),
                "user_config", "token_key", ""));
        LoginActivity login = AppRun.follow(LoginActivity.class);
        // requestCode sends an SMS code request, and its URL in the request log must carry the new
        // host.
        MineRun.requestCode(login, "13800000203");
        assertTrue("the next request goes to the chosen host",
                AppRun.standIn("requests").contains("api.dealer.example/v1/send_sms_captcha"));

        // and back, so that what runs after this uses the app's own host
        ChangeApiTestActivity.start(login);
        // Opened from the login screen, the switch screen puts the first host back.
        api = AppRun.follow(ChangeApiTestActivity.class);
        ((EditText) api.findViewById(R.id.change_api_et)).setText(host);
        api.findViewById(R.id.change_api_save).performClick();
        AppRun.settle();
        // The live client and the saved preference must both hold the host again.
        assertEquals(host, ApiClient2.getBaseUrl());
        assertEquals("the choice is kept for the next start", host, PreferenceUtil.getString(RuntimeEnvironment.getApplication(),
                AppConstants.API_SP_NAME, AppConstants.API_SP_KEY, ""));
    }
}
