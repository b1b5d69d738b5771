package com.cyderix.b2b.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetLinkMan;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.security.AesCbc;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The dealer API of ReqManager, as the app sets it up, against the back-end stand-in: what is sent is kept and read back. */
@RunWith(RobolectricTestRunner.class)
public class ReqManagerTest {
    /**
     * One shared instance: the token set by updateReqParams stays for every later request in this
     * class until replaced.
     */
    private final ReqManager reqManager = ReqManager.getInstance();

    @Test
    public void contactIsKeptAndListedAndAWrongTokenIsRefused() throws Exception {
        // The token from a fresh sign-in becomes the one ReqManager attaches to requests.
        reqManager.updateReqParams(null, signIn("13800000001"), 0, "device-1");
        Result<EntityBase> saved = new Result<>();
        reqManager.reqModifyLinkMan(saved, "", "张三", "13900000002");
        // Both saves are in flight together; again() gives the second its own Result, reached
        // later through saved.next.
        reqManager.reqModifyLinkMan(saved.again(), "", "", "13900000003");
        assertTrue(saved.await().success);
        Result<EntityBase> empty = saved.next;
        // The empty name reaches the server and comes back through onFailure with the server's
        // message.
        assertEquals("请填写联系人姓名和电话", empty.await().answer.getMsg());

        Result<RespGetLinkMan> listed = new Result<>();
        reqManager.reqGetLinkMan(listed);
        assertTrue(listed.await().success);
        // One contact only: the second save had no name and was refused, so just 张三 was kept.
        assertEquals(1, listed.answer.getResult().size());
        assertEquals("张三", listed.answer.getResult().get(0).getLinkmanName());

        reqManager.updateReqParams(null, "not-a-token", 0, "device-1");
        Result<RespGetLinkMan> refused = new Result<>();
        reqManager.reqGetLinkMan(refused);
        // onFailure still receives the parsed response, so isTokenError can be read from it.
        assertTrue(!refused.await().success && refused.answer.isTokenError());
    }

    @Test
    public void lostConnectionOrErrorPageReachesOnFailureWithNothing() {
        Result<String> unreachable = new Result<>();
        // The host does not resolve, so the call fails before any response exists and the answer
        // stays null.
        reqManager.reqDownloadPageData(unreachable, "https://no-such-host.example/page.html");
        assertTrue(!unreachable.await().success);
        assertNull(unreachable.answer);

        Result<String> missing = new Result<>();
        reqManager.reqDownloadPageData(missing, "https://biz.carshop.example/__standin/no-such-page");
        assertTrue(!missing.await().success);
        assertNull(missing.answer);

        Result<String> page = new Result<>();
        reqManager.reqDownloadPageData(page, "https://h5-biz.carshop.example/template.html");
        assertTrue(page.await().success);
        assertTrue(page.answer.contains("h5-biz.carshop.example/template.html"));
    }

    /** Signs in as the app does: an SMS code, then the login body encrypted by the app's AesCbc; gives the token. */
    static String signIn(String mobile) throws Exception {
        // Signs in over plain OkHttp rather than through ReqManager, so the token does not depend
        // on the code under test.
        OkHttpClient http = new OkHttpClient();
        String base = "https://biz.carmarket.example/";
        http.newCall(new Request.Builder().url(base + "v1/send_sms_captcha")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        JsonObject issued = new JsonParser().parse(http.newCall(new Request.Builder()
                .url(base + "__standin/sms?mobile=" + mobile).build()).execute().body().string()).getAsJsonObject();
        JsonObject login = new JsonObject();
        login.addProperty("username", mobile);
        // The SMS code is sent as the password, with loginType 1.
        login.addProperty("password", issued.get("code").getAsString());
        login.addProperty("loginType", 1);
        login.addProperty("uuid", issued.get("uuid").getAsString());
        String answer = http.newCall(new Request.Builder().url(base + "v1/unify-login")
                .post(RequestBody.create(MediaType.parse("text/plain"), AesCbc.encrypt(login.toString()))).build())
                .execute().body().string();
        // The token sits under data."token-p" in the login answer.
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("token-p").getAsString();
    }

    /** A callback that remembers how a request ended; await idles the main looper until it has. */
    static final class Result<T> implements HttpCallbacks.ResponseCallback<T> {
        /**
         * volatile because the callback may set it on another thread while await's loop reads it.
         */
        volatile boolean done;
        /**
         * Stays false unless onSuccess runs, so a failure leaves it false.
         */
        boolean success;
        T answer;
        Result<T> next;

        /**
         * Each call replaces next, so only the last Result made by again() is reachable from this
         * one.
         */
        Result<T> again() {
            next = new Result<>();
            return next;
        }

        @Override
        public void onSuccess(T data) {
            success = true;
            answer = data;
            done = true;
        }

        @Override
        public void onFailure(T data) {
            answer = data;
            done = true;
        }

        Result<T> await() {
            // A 15-second deadline: a request that never answers ends the loop, and the assert
            // below then fails.
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                // Idling runs callbacks posted to the main looper, which is where Retrofit answers
                // arrive.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    // The short sleep lets OkHttp's threads make progress between idles.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt stops the wait early; the assert below then fails unless the
                    // answer already came.
                    break;
                }
            }
            assertTrue("no answer", done);
            return this;
        }
    }
}
