package com.cyderix.b2b.ui.feature.shop;

import static com.cyderix.b2b.ui.feature.index.AppRun.follow;
import static com.cyderix.b2b.ui.feature.index.AppRun.settle;
import static com.cyderix.b2b.ui.feature.index.AppRun.standIn;
import static com.cyderix.b2b.ui.feature.index.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.business.BusinessRefactorActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.BindPhoneActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessAuthActivity;
import com.cyderix.b2b.ui.feature.publish.AlbumActivity;
import com.cyderix.b2b.ui.feature.shop.assets.CommonRecordActivity;
import com.cyderix.b2b.ui.feature.shop.assets.MyAssetsActivity;
import com.cyderix.b2b.ui.feature.shop.businessinfo.BusinessInfoEditActivity;
import com.cyderix.b2b.ui.feature.shop.businessinfo.BusinessShopPicActivity;
import com.cyderix.b2b.ui.feature.shop.businessinfo.BusinessShopPicCropActivity;
import com.cyderix.b2b.ui.feature.shop.businessinfo.ShopQrCodeActivity;
import com.cyderix.b2b.ui.feature.shop.linkman.LinkManMagActivity;
import com.cyderix.b2b.ui.feature.shop.linkman.LinkManOpeActivity;
import com.cyderix.b2b.ui.feature.shop.sign.SignActivity;
import com.cyderix.b2b.ui.feature.shop.sign.SignHistoryActivity;
import com.cyderix.b2b.ui.feature.shop.sign.SignRecordResultListActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordResultActivity;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.frame.core.util.PreferenceUtil;
import com.google.gson.JsonParser;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shop jobs: message centre, assets, daily sign-in, contact persons, shop info. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /** The row of list that shows text, with the list laid out tall enough for all its rows. */
    private static View row(RecyclerView list, String text) {
        // Measures at exactly 1080 wide and at most 6000 tall, then lays out the same box, so the
        // RecyclerView binds every row that fits in that height rather than only those that fit
        // the default test screen; rows it never bound would have no views, and the search below
        // would miss them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        // The match may sit deep inside a row's layout; the loop below climbs parents until it
        // reaches the list's direct child, the row item view, which is the view that takes clicks.
        // When nothing matches, v stays null and null is returned.
        View v = AppRun.find(list, text);
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order; null means nothing was started since the last call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Answers the permission screens that Dexter started, as the system would (the run granted them). */
    private static void answerPermissions(Application app) {
        Intent next;
        // Only peeks, so a queued intent for some other screen (the album at the select step) is
        // left for the caller; each DexterActivity intent is taken, built and set up, and settle
        // runs before the next one is checked, since answering one may start another.
        while ((next = shadowOf(app).peekNextStartedActivity()) != null
                && next.getComponent() != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            settle();
        }
    }

    /** A maintenance-record query as the tools screens send it (their own job is tested in ToolsJobsTest). */
    private static void queryMaintenance(String vin) {
        ReqManager.getInstance().reqQueryWBByVinCode(new HttpCallbacks.SimpleResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(Object data) {
            }
        }, vin, "licence.jpg");
        waitFor(() -> standIn("store?name=wbrecords").contains(vin));
    }

    /** A car put on sale, refreshed at once and given an ad budget of 2, paid in coins as the promotion screens send them (their own job is tested in CarPromotionTest). */
    private static void promoteCar(String carName) {
        // isdraft "0" publishes the car rather than saving a draft; the new car's id comes back
        // only through the success callback.
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        fields.put("carname", carName);
        fields.put("isdraft", "0");
        // An AtomicReference because the callback sets the id while the waitFor lambda reads it,
        // and the lambda can capture only an effectively final local.
        java.util.concurrent.atomic.AtomicReference<String> ucarId = new java.util.concurrent.atomic.AtomicReference<>();
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.SimpleResponseCallback<com.cyderix.b2b.net.entity.resp.RespGetPublish>() {
            @Override
            public void onSuccess(com.cyderix.b2b.net.entity.resp.RespGetPublish published) {
                ucarId.set(published.getResult().getUcarID());
            }

            @Override
            public void onFailure(com.cyderix.b2b.net.entity.resp.RespGetPublish published) {
            }
        }, fields);
        // The refresh and market calls below need the id, so nothing more can be sent before
        // publishing has answered.
        waitFor(() -> ucarId.get() != null);
        HttpCallbacks.SimpleResponseCallback<com.cyderix.b2b.net.entity.EntityBase> none = new HttpCallbacks.SimpleResponseCallback<com.cyderix.b2b.net.entity.EntityBase>() {
            @Override
            public void onSuccess(com.cyderix.b2b.net.entity.EntityBase data) {
            }

            @Override
            public void onFailure(com.cyderix.b2b.net.entity.EntityBase data) {
            }
        };
        // One refresh for the new car; in the assets test it is listed as one coin spent and one
        // refresh.
        ReqManager.getInstance().reqGetSetRefresh(ucarId.get(), 1, "", "", none);
        waitFor(() -> standIn("store?name=promotions").contains("\"refresh\",\"ucarids\":\"" + ucarId.get()));
        // Sets the budget of "2" that the assets test later lists as two coins spent on the
        // promotion.
        ReqManager.getInstance().reqSetMarkey(none, ucarId.get(), "2", "", "0", "1", "");
        waitFor(() -> standIn("store?name=promotions").contains("\"market\",\"ucarids\":\"" + ucarId.get()));
    }

    /** Taps the tile of the sign screen that the mine tab opens, and waits for the sign-in to be kept. */
    private static SignActivity signIn(HomeActivity home) {
        // Starts from the mine tab, where the sign cell opens the sign screen only while today has
        // no sign-in.
        home.findViewById(R.id.custom_cell_shop_sign).performClick();
        SignActivity sign = follow(SignActivity.class);
        settle();
        sign.findViewById(R.id.lin_sign_item_layout).performClick();
        // The signins store gaining a "day" field shows the server kept the sign-in; the screen is
        // returned so callers can tap again or read the reward dialog.
        waitFor(() -> standIn("store?name=signins").contains("\"day\""));
        settle();
        return sign;
    }

    @Test
    public void bellOpensNoticesThatKeepTheReadMarkAndOpenTheirScreens() {
        HomeActivity home = AppRun.startHome();
        // A fresh account with one maintenance query, so a maintenance notice is among the rows
        // checked below.
        AppRun.signIn(home, "13800000083");
        queryMaintenance("LSVAM4187C2284712");
        home.findViewById(R.id.home_rb_index).performClick();
        settle();
        // Fragment 0 is the index tab's, which holds the search bar with the message bell.
        View bell = home.getFragments().get(0).getView().findViewById(R.id.iv_search_bar_message);
        assertEquals(View.VISIBLE, bell.getVisibility());
        bell.performClick();
        MsgNotificationActivity centre = follow(MsgNotificationActivity.class);
        RecyclerView list = centre.findViewById(R.id.base_refresh_rv);
        // Waits for both a notice and a message row, since the two kinds arrive by separate loads.
        waitFor(() -> row(list, "公告") != null && row(list, "店铺资料已审核") != null);
        // the list's server time is kept as the read mark
        assertFalse(PreferenceUtil.getString(centre, "user_config", "msg_notification_id_key", "").isEmpty());
        // messages first, then the notices; each type opens the screen it names
        String[][] opens = {
                {"店铺资料已审核", WebViewEnhanceActivity.class.getName()},
                {"商家认证提醒", BusinessAuthActivity.class.getName()},
                {"公告", WebViewActivity.class.getName()},
                {"资产过期", MyAssetsActivity.class.getName()},
                {"新商机", BusinessRefactorActivity.class.getName()},
                {"维保查询", KeepFitRecordResultActivity.class.getName()}};
        // nextStarted consumes each started intent, so every tap is checked against exactly the
        // screen it opened; the row's text is the assertion message, naming the failing type.
        for (String[] open : opens) {
            row(list, open[0]).performClick();
            assertEquals(open[0], open[1], nextStarted());
        }
        // A new-business notice shows its contact with the phone number masked.
        assertTrue(ShopRun.shows(row(list, "新商机"), "王先生: 137****1111"));
        // an auction notice without its page opens nothing
        row(list, "拍卖提醒").performClick();
        // Null here also shows that no earlier tap left an extra screen behind.
        assertNull(nextStarted());
    }

    @Test
    public void assetsShowSignInCoinsAndMaintenanceRecords() {
        HomeActivity home = ShopRun.mineTab("13800000084");
        // The sign-in earns 10 coins; the refresh costs 1 and the promotion 2, so the balance
        // waited for below is 10 - 1 - 2 = 7.
        signIn(home);
        // two maintenance queries, each one of the package's queries
        queryMaintenance("LSVAM4187C2284712");
        queryMaintenance("LFV2A21K8B3012345");
        promoteCar("本田 雅阁 2017款");
        home.findViewById(R.id.custom_cell_shop_assets).performClick();
        MyAssetsActivity assets = follow(MyAssetsActivity.class);
        TextView coins = assets.findViewById(R.id.my_assets_remaind);
        // Polled, because the balance is filled in only after the assets request answers.
        waitFor(() -> "7".contentEquals(coins.getText()));
        assertEquals("7", coins.getText().toString());
        assertEquals("8", ((TextView) assets.findViewById(R.id.my_assets_weibao_time)).getText().toString());
        // The screen's content root is the tree searched when tapping the three record entries by
        // their text.
        View screen = assets.findViewById(android.R.id.content);
        // each promotion's coins are listed as spent; 刷新统计 lists the refresh alone
        AppRun.tap(screen, "车源币消耗");
        // Each entry tapped starts its own CommonRecordActivity, so spent, refreshed and keepFit
        // are separate screens and lists.
        RecyclerView spent = follow(CommonRecordActivity.class).findViewById(R.id.base_refresh_rv);
        waitFor(() -> row(spent, "精准推广 本田 雅阁 2017款") != null);
        assertTrue(ShopRun.shows(row(spent, "刷新 本田 雅阁 2017款"), "-1币"));
        assertTrue(ShopRun.shows(row(spent, "精准推广 本田 雅阁 2017款"), "-2币"));
        AppRun.tap(screen, "刷新统计");
        RecyclerView refreshed = follow(CommonRecordActivity.class).findViewById(R.id.base_refresh_rv);
        waitFor(() -> row(refreshed, "刷新 本田 雅阁 2017款") != null);
        assertTrue(ShopRun.shows(row(refreshed, "刷新 本田 雅阁 2017款"), "1次"));
        // The refresh statistics leave the promotion out, although both spent coins on the same
        // car.
        assertNull(row(refreshed, "精准推广 本田 雅阁 2017款"));
        // one row a maintenance query; a row opens its detail
        AppRun.tap(screen, "维保统计");
        CommonRecordActivity keepFit = follow(CommonRecordActivity.class);
        RecyclerView list = keepFit.findViewById(R.id.base_refresh_rv);
        // Waits for the later query's row, so both rows have loaded before the first one is read.
        waitFor(() -> row(list, "维保查询 LFV2A21K8B3012345") != null);
        View first = row(list, "维保查询 LSVAM4187C2284712");
        assertTrue(ShopRun.shows(first, "1次"));
        first.performClick();
        // Tapping a row shows a detail dialog rather than starting a screen, so the shadow's
        // latest dialog is the one to read.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("套餐使用量（次）：", ((TextView) detail.findViewById(R.id.record_detail_title1)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.record_detail_value1)).getText().toString());
        // The fourth detail row is hidden for a maintenance record, checked through its parent
        // since the whole line is hidden, not just its title.
        assertEquals(View.GONE, ((View) detail.findViewById(R.id.record_detail_title4).getParent()).getVisibility());
        detail.findViewById(R.id.record_detail_dialog_close).performClick();
        assertFalse(detail.isShowing());
    }

    @Test
    public void signInOncePerDayThenHistoryAndRewards() {
        HomeActivity home = ShopRun.mineTab("13800000081");
        SignActivity sign = signIn(home);
        // The kept sign-in also carries a location id.
        assertTrue(standIn("store?name=signins").contains("\"locId\""));
        // The dialog signIn left open reports the day's coins, 10 under the default sign rule.
        Dialog lottery = ShadowDialog.getLatestDialog();
        assertEquals("今日签到获得10个车源币", ((TextView) lottery.findViewById(R.id.tv_lottery_count)).getText().toString());
        // the server refuses a second sign-in the same day, and the user is told
        sign.findViewById(R.id.lin_sign_item_layout).performClick();
        waitFor(() -> "今天已签到".equals(ShopRun.lastToast()));
        assertEquals("今天已签到", ShopRun.lastToast());
        // signed today: the mine tab's cell says so and now opens the history, which counts the day
        waitFor(() -> ShopRun.shows(home.findViewById(R.id.custom_cell_shop_sign), "今日已签"));
        assertTrue(ShopRun.shows(home.findViewById(R.id.custom_cell_shop_sign), "今日已签"));
        // With today signed, the same cell now opens the history instead of the sign screen.
        home.findViewById(R.id.custom_cell_shop_sign).performClick();
        SignHistoryActivity history = follow(SignHistoryActivity.class);
        TextView tips = history.findViewById(R.id.tv_sign_history_tips);
        // The tips are filled from a request, so the test waits for any text before reading it.
        waitFor(() -> tips.getText().length() > 0);
        assertTrue(tips.getText().toString(), tips.getText().toString().contains("已连续签到1天"));
        // the rewards list shows the day and its coins
        history.findViewById(R.id.tv_view_sign_record_result_list).performClick();
        SignRecordResultListActivity rewards = follow(SignRecordResultListActivity.class);
        RecyclerView list = rewards.findViewById(R.id.base_refresh_rv);
        // Reward rows are labelled by date in yyyy-MM-dd form, formatted here in the JVM's default
        // time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> row(list, today) != null);
        assertTrue(ShopRun.shows(row(list, today), "10车源币"));
    }

    /** Sets the coins a sign-in earns on the back-end (for this test JVM; 10 as the data file has it). */
    private static void signInCoins(String currency) throws IOException {
        new OkHttpClient().newCall(new Request.Builder().url("https://biz.carmarket.example/__standin/data?key=signRule")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"currency\":\"" + currency + "\",\"rulecurrency\":\"50\",\"ruledays\":\"7\"}")).build()).execute().close();
    }

    @Test
    public void signInCoinsWithNoPictureOfTheirOwnAreStillShown() throws IOException {
        HomeActivity home = ShopRun.mineTab("13800002701");
        // Set after signing in to the mine tab but before the sign-in itself, so the reward
        // counted is 3 rather than 10.
        signInCoins("3");
        try {
            signIn(home);
            Dialog lottery = ShadowDialog.getLatestDialog();
            assertEquals("今日签到获得3个车源币", ((TextView) lottery.findViewById(R.id.tv_lottery_count)).getText().toString());
            // The tip's day count matches the ruledays of 7 posted with the rule.
            assertEquals("连续签到7天，还可获得更大惊喜！！", ((TextView) lottery.findViewById(R.id.tv_lottery_tip)).getText().toString());
        } finally {
            // In finally so later tests get 10 coins again even when an assertion above fails.
            signInCoins("10");
        }
    }

    @Test
    public void contactsAreAddedAndEditedWithNameAndPhone() {
        HomeActivity home = ShopRun.mineTab("13800000082");
        home.findViewById(R.id.custom_cell_shop_linkman).performClick();
        LinkManMagActivity list = follow(LinkManMagActivity.class);
        settle();
        RecyclerView rows = list.findViewById(R.id.base_refresh_rv);
        String[][] men = {{"张三", "13900000001"}, {"李四", "13900000002"}};
        // Adds both contacts through the same add row and edit screen.
        for (String[] man : men) {
            // the first row of the list is the "add" row
            waitFor(() -> list.findViewById(R.id.item_rv_link_man_mag_iv_add) != null);
            View add = list.findViewById(R.id.item_rv_link_man_mag_iv_add);
            // Climbs from the add icon to the list's direct child, the row that takes the click.
            while (add.getParent() != rows) {
                add = (View) add.getParent();
            }
            add.performClick();
            LinkManOpeActivity ope = follow(LinkManOpeActivity.class);
            ((EditText) ope.findViewById(R.id.link_man_ope_et_name)).setText(man[0]);
            // Save is the title bar's right-hand text.
            TextView save = ope.getTitleBar().getRightTextView();
            // A name alone keeps save disabled; it becomes enabled only once the phone is filled
            // too.
            assertFalse(save.isEnabled());
            ((EditText) ope.findViewById(R.id.link_man_ope_et_phone)).setText(man[1]);
            assertTrue(save.isEnabled());
            save.performClick();
            // The edit screen finishes once the save has been answered.
            waitFor(ope::isFinishing);
            settle();
        }
        String held = standIn("store?name=linkmen");
        // The whole store is the assertion message, so a failure shows what was kept.
        assertTrue(held, held.contains("张三") && held.contains("13900000002"));
        waitFor(() -> row(rows, "李四") != null);
        assertTrue(row(rows, "张三") != null && row(rows, "李四") != null);
        // edit: an emptied name is refused, a new one is kept and shown
        row(rows, "张三").performClick();
        LinkManOpeActivity edit = follow(LinkManOpeActivity.class);
        EditText name = edit.findViewById(R.id.link_man_ope_et_name);
        assertEquals("张三", name.getText().toString());
        TextView save = edit.getTitleBar().getRightTextView();
        name.setText("");
        assertFalse(save.isEnabled());
        // Tapping the disabled save does nothing: the screen stays open.
        save.performClick();
        settle();
        assertFalse(edit.isFinishing());
        name.setText("张三丰");
        save.performClick();
        waitFor(edit::isFinishing);
        settle();
        assertTrue(standIn("store?name=linkmen").contains("张三丰"));
        // Back on the list, the renamed contact shows beside the untouched one.
        assertTrue(row(rows, "张三丰") != null && row(rows, "李四") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop screen decodes and cuts real pixels
    public void shopAccountEditsItsIntroductionShowsItsCodeAndCropsItsPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so each Dexter screen answered later sees them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity first = AppRun.startHome();
        // a shop's member account logs in with its password and binds a phone first
        first.findViewById(R.id.home_rb_business).performClick();
        LoginActivity login = follow(LoginActivity.class);
        // Switches the login screen to account-and-password sign-in.
        login.findViewById(R.id.text_login_password).performClick();
        ((EditText) login.findViewById(R.id.et_login_account)).setText("shunda01");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("shunda123");
        login.findViewById(R.id.login_tv).performClick();
        // Login starts the next screen only after the server answers; the account has no phone
        // yet, so it is the bind screen.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        String mobile = "13800000085";
        ((EditText) bind.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        bind.findViewById(R.id.login_verify_tv_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        ((EditText) bind.findViewById(R.id.login_verify_et_code)).setText(
                new JsonParser().parse(standIn("sms?mobile=" + mobile)).getAsJsonObject().get("code").getAsString());
        bind.findViewById(R.id.modify_phone_tv_next_step).performClick();
        waitFor(bind::isFinishing);
        // Login started the bind screen for a result and waits for it before going on.
        ShopRun.returnResult(login, bind);
        // then it signs in with that phone: a shop account
        HomeActivity home = ShopRun.mineTab(mobile);
        home.findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity info = follow(MyInfoDataActivity.class);
        settle();
        View intro = info.findViewById(R.id.cell_shop_company_introduce);
        assertEquals(View.VISIBLE, intro.getVisibility());
        intro.performClick();
        BusinessInfoEditActivity edit = follow(BusinessInfoEditActivity.class);
        TextView save = edit.getTitleBar().getRightTextView();
        // an empty introduction is not sent
        save.performClick();
        settle();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.business_info_et_content)).setText("十年诚信经营");
        save.performClick();
        waitFor(edit::isFinishing);
        settle();
        assertTrue(standIn("store?name=users").contains("十年诚信经营"));
        assertTrue(ShopRun.shows(intro, "十年诚信经营"));
        // the shop's QR code, with a way to save it
        info.findViewById(R.id.cell_shop_qr_code).performClick();
        ShopQrCodeActivity qr = follow(ShopQrCodeActivity.class);
        // The QR image loads asynchronously, so the test waits for its drawable.
        waitFor(() -> ((ImageView) qr.findViewById(R.id.shop_qrcode_iv)).getDrawable() != null);
        assertNotNull(((ImageView) qr.findViewById(R.id.shop_qrcode_iv)).getDrawable());
        assertEquals("保存图片", qr.getTitleBar().getRightTextView().getText().toString());
        // the shop picture: picked in the album, cropped, uploaded and kept
        info.findViewById(R.id.cell_shop_info_avatar).performClick();
        BusinessShopPicActivity pic = follow(BusinessShopPicActivity.class);
        // Opening the picture screen may start Dexter's permission screens, which are answered
        // first.
        answerPermissions(app);
        Thread.sleep(600); // the select button takes no second tap within half a second of the last
        // The select tap may ask for permissions again, so those are answered before the album
        // intent is read.
        pic.findViewById(R.id.business_info_shop_btn_select).performClick();
        settle();
        answerPermissions(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), next.getComponent().getClassName());
        // Writes an 80 by 60 JPEG to the cache as the photo the album hands back.
        File photo = new File(app.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the album's result to the picture screen as the system would, with the chosen path
        // under "sel_pic_list", which then starts the crop screen.
        shadowOf(pic).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("sel_pic_list", new String[] {photo.getPath()}));
        BusinessShopPicCropActivity crop = follow(BusinessShopPicCropActivity.class);
        settle();
        // Saving the crop uploads the picture; the finish and the stored "image" field confirm it
        // was kept.
        crop.findViewById(R.id.business_shop_pic_crop_tv_save).performClick();
        waitFor(crop::isFinishing);
        assertTrue(standIn("store?name=users").contains("\"image\""));
    }
}
