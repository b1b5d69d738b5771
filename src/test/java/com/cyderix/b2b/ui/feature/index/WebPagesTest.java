/*
 * Robolectric tests follow the home page's ads into the two web page screens,
 * WebViewEnhanceActivity and WebViewActivity, and check the calls a loaded page makes into the
 * app. Pages are reached as a user would, by clicking ads or dispatching a notice, and page calls
 * are imitated through HomeTabsTest.pageCalls or by calling the registered JavaScript interface
 * object directly. Launched screens are read off the application's started-activity queue, so a
 * check sees only what was started since the last read or clear. The camera test also resets
 * Dexter's static state, grants permissions and marks external storage mounted before starting.
 */
package com.cyderix.b2b.ui.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.AdRedirectHelper;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.entity.EntityJs;
import com.cyderix.b2b.net.entity.EntityNotificationDispatch;
import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.cyderix.b2b.ui.feature.publish.PublishCarActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.mine.MyWalletActivity;
import com.cyderix.b2b.ui.feature.mine.AuthTest;
import com.cyderix.b2b.ui.feature.mine.RechargeConfirmActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindAccountActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.certification.IdentityCertificationActivity;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.karumi.dexter.Dexter;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The ad redirect from the home page, the web pages (the enhanced one and the full one) and their calls into the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Takes the next started intent off the application shadow's queue and returns its class name,
     * or null when nothing is queued; each call consumes one intent, so the reads must match the
     * launches.
     */
    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void adsOpenTheirPagesAndThePageReachesNativeScreens() throws Exception {
        HomeActivity home = AppRun.startHome();
        View index = home.getFragments().get(0).getView();
        ViewFlipper middleAds = (ViewFlipper) index.findViewById(R.id.flipper);
        ViewGroup banner = (ViewGroup) index.findViewById(R.id.banner);
        // Ads arrive asynchronously; this polls until the middle flipper has children, and the
        // banner is then used with no wait of its own.
        AppRun.waitFor(() -> middleAds.getChildCount() > 0);

        // A native ad needs a signed-in user: the login screen comes first.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(518, View.MeasureSpec.EXACTLY));
        // The banner is measured and laid out by hand at 1080 by 518, so its children have a size
        // and position before one is clicked.
        banner.layout(0, 0, 1080, 518);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // Not signed in yet, so the login screen is started in place of the ad's target.
        assertEquals(LoginActivity.class.getName(), started());

        // The web ad opens its page with the ad's title.
        middleAds.getChildAt(0).performClick();
        WebViewEnhanceActivity web = AppRun.follow(WebViewEnhanceActivity.class);
        WebView page = (WebView) web.findViewById(R.id.wv_content);
        // The page screen loads exactly the address the web ad carries.
        assertEquals("https://h5-biz.carmarket.example/#/auction/rule", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());

        // The page's calls reach the screens and values the code names.
        HomeTabsTest.pageCalls(page, "changeTitle", "{\"title\":\"竞拍规则详情\",\"backIcon\":true}");
        assertEquals("竞拍规则详情", web.getTitleBar().getCentTextView().getText().toString());
        HomeTabsTest.pageCalls(page, "login", "");
        assertEquals(LoginActivity.class.getName(), started());
        HomeTabsTest.pageCalls(page, "bindAccount", "");
        assertEquals(BindAccountActivity.class.getName(), started());
        HomeTabsTest.pageCalls(page, "goIdentityCertification", "");
        assertEquals(IdentityCertificationActivity.class.getName(), started());
        HomeTabsTest.pageCalls(page, "paymentResult", "{}");
        assertEquals(MyWalletActivity.class.getName(), started());
        HomeTabsTest.pageCalls(page, "goToNativePage", "{\"type\":0,\"name\":\"openRecharge\",\"params\":{\"totalMoney\":\"100\",\"remainMoney\":\"20\",\"needMoney\":\"80\"}}");
        RechargeConfirmActivity recharge = AppRun.follow(RechargeConfirmActivity.class);
        // needMoney of 80 arrives as the "difference" extra; totalMoney and remainMoney are not
        // checked.
        assertEquals("80", recharge.getIntent().getStringExtra("difference"));
        // A call back into the page (type 1) runs the page's function with the given parameters.
        HomeTabsTest.pageCalls(page, "goToNativePage", "{\"type\":1,\"name\":\"refreshList\",\"params\":{\"value\":\"7\"}}");
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("refreshList") && js.contains("\"value\":\"7\""));
        HomeTabsTest.pageCalls(page, "eventCollect", "{\"eventType\":\"auction_rule_read\"}");
        // The event is expected to be recorded as "event " followed by the eventType the page
        // sent.
        assertTrue(MobclickAgent.getRecordedEvents().contains("event auction_rule_read"));
        // A mistake of the page (no JSON) changes nothing and opens nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HomeTabsTest.pageCalls(page, "goToNativePage", "not json");
        assertEquals(null, started());

        // Signed in, the same native ad opens the evaluation list.
        AppRun.signIn(home, "13800000042");
        home.selectTab(0);
        AppRun.settle();
        // Cleared again so the only launch read next is the ad click's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(EvaluateListActivity.class.getName(), started());
        // A native ad that came without a link opens nothing.
        AdInfoModel.AdItem noLink = new AdInfoModel.AdItem();
        noLink.setRedirectType("2");
        // Redirect type "2" with no link set, passed straight to AdRedirectHelper with the home
        // screen as context.
        AdRedirectHelper.open(home, noLink);
        assertEquals(null, started());
    }

    @Test
    public void noticePageLoadsAndItsScriptOpensCarScreens() throws Exception {
        HomeActivity home = AppRun.startHome();
        // A notice without a scheme in its address: the page screen adds one.
        EntityNotificationDispatch notice = new EntityNotificationDispatch();
        notice.setType("40");
        notice.setNoteDetail("m.app.cardealer.example/notice/8");
        // Type "40" sends the notice to the page screen, with the note detail as the address.
        notice.doJump(home);
        WebViewActivity screen = AppRun.follow(WebViewActivity.class);
        WebView page = (WebView) screen.findViewById(R.id.webView);
        assertEquals("http://m.app.cardealer.example/notice/8", shadowOf(page).getLastLoadedUrl());
        assertEquals("公告详情", screen.getTitleBar().getCentTextView().getText().toString());

        // The page's script object: a car id opens the car's detail and its editor, an empty one nothing.
        EntityJs script = (EntityJs) shadowOf(page).getJavascriptInterface("listener");
        script.openCarDetail("");
        script.openCarEdit(null);
        // One read covers both calls: neither an empty nor a null id may queue a launch.
        assertEquals(null, started());
        script.openCarDetail("U9");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Only the string form of the extras is searched for the id; the extra's key is not
        // checked.
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("U9"));
        script.openCarEdit("U9");
        assertEquals(PublishCarActivity.class.getName(), started());
    }

    /** The page's camera: a photo taken reaches the page; a capture cancelled afterwards sends it nothing. */
    @Test
    public void aCancelledCaptureSendsThePageNoPhoto() throws Exception {
        // Dexter keeps a request that an earlier test left open in a static; start from none.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        // A static field is set, so the receiver passed to set is null.
        dexter.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The photo is later written to AppConstants.avatarPath, so storage is marked mounted
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = AppRun.startHome();
        ViewFlipper middleAds = (ViewFlipper) home.getFragments().get(0).getView().findViewById(R.id.flipper);
        AppRun.waitFor(() -> middleAds.getChildCount() > 0);
        middleAds.getChildAt(0).performClick();
        WebViewEnhanceActivity web = AppRun.follow(WebViewEnhanceActivity.class);
        WebView page = (WebView) web.findViewById(R.id.wv_content);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());

        Intent capture = captureFor(page, "cb_1");
        try (FileOutputStream out = new FileOutputStream(AppConstants.avatarPath)) {
            // A 40 by 30 JPEG written at AppConstants.avatarPath plays the camera's part before
            // the OK result is delivered.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(web).receiveResult(capture, Activity.RESULT_OK, null);
        // The callback id in the evaluated script shows the photo answered the request made with
        // "cb_1".
        assertTrue("the photo reaches the page", shadowOf(page).getLastEvaluatedJavascript().contains("cb_1"));

        capture = captureFor(page, "cb_2");
        shadowOf(web).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // The first photo's file is still on disk here, so this checks that a cancel does not send
        // it under the new callback id.
        assertFalse("the earlier photo is not sent again", shadowOf(page).getLastEvaluatedJavascript().contains("cb_2"));
    }

    /** The page asks for a photo with this callback, and 拍照 is chosen: the camera's intent. */
    private static Intent captureFor(WebView page, String callbackId) throws Exception {
        // Cleared so the intent read below is the one this request starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The fourth argument is the callback id the page attaches to its request.
        HomeTabsTest.pageCalls(page, "camera", "", callbackId);
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照");
        // Dexter's permission screens are opened first; only then is the camera intent at the head
        // of the queue.
        AuthTest.answerPermissionScreens();
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        return capture;
    }
}
