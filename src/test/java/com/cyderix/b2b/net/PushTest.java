package com.cyderix.b2b.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.shop.MsgNotificationActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The screen opened after sign-in joins the push server named by base info; a push reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void signedInScreenJoinsPushAndShowsAPushedSyncResult() throws Exception {
        HomeActivity home = AppRun.startHome();
        signIn(home, "13800000021");
        home.findViewById(R.id.iv_search_bar_message).performClick();
        MsgNotificationActivity messages = AppRun.follow(MsgNotificationActivity.class);
        // The socket connects asynchronously, so the count is polled rather than read at once.
        AppRun.waitFor(() -> pings() > 0);
        // Exactly one: a second socket or a repeated identification would make this fail.
        assertEquals("the screen's socket said who it is", 1, pings());

        String sync = "{\"type\":\"sync-car\",\"body\":{\"action\":\"up\",\"cid\":\"1\",\"cname\":\"大众 帕萨特\","
                + "\"success\":\"1\",\"fail\":\"0\"}}";
        assertEquals("one open push socket", "1", post("push", sync));
        // The dialog appears on the main thread some time after the push arrives, hence the wait
        // before reading it.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("上架同步结果"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsAsksToLogInAgain() throws Exception {
        HomeActivity home = AppRun.startHome();
        signIn(home, "13800000022");
        post("expire?mobile=13800000022", "");
        home.findViewById(R.id.iv_search_bar_message).performClick();
        AppRun.follow(MsgNotificationActivity.class);
        // The wait checks for the re-login text, not just any dialog, since an earlier dialog
        // could still be the latest one.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains("重新登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("您的账户验证已过期"));
    }

    /** The "ping-user" messages the app sent over its push socket. */
    private static int pings() {
        int n = 0;
        // "received" is a JSON array of strings, each a raw socket message, so each element is
        // parsed a second time to read its type.
        for (com.google.gson.JsonElement m : new JsonParser().parse(AppRun.standIn("received")).getAsJsonArray()) {
            n += "ping-user".equals(new JsonParser().parse(m.getAsString()).getAsJsonObject().get("type").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Signs in on the login screen that the mine tab opens, with the SMS code the stand-in issued. */
    private static void signIn(HomeActivity home, String mobile) {
        home.findViewById(R.id.home_rb_mine).performClick();
        LoginActivity login = AppRun.follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        login.findViewById(R.id.login_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        String code = new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile)).getAsJsonObject().get("code").getAsString();
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code);
        login.findViewById(R.id.login_tv).performClick();
        // The login screen finishing is the sign that the sign-in request succeeded.
        AppRun.waitFor(login::isFinishing);
        AppRun.settle();
    }

    private static String post(String path, String body) throws Exception {
        // A fresh client per call; try-with-resources closes the response after its body is read
        // into the returned string.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("https://biz.carmarket.example/__standin/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Walks the dialog's whole view tree, so contains can match text in any nested TextView.
     */
    private static String texts(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof TextView) {
            // A newline after each TextView keeps the texts of neighbouring views apart.
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first, so texts come out in layout order.
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
