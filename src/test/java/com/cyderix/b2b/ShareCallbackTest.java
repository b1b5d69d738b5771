/*
 * Checks that a web share through ShareHelper2, first to WeChat and then to Weibo, starts the
 * right callback activity, and that running that activity delivers onResult to the shared
 * listener. shareAndAnswer shares, takes the intent the share started on the host, and asserts
 * which class it targets. It then builds that activity from the same intent and drains the main
 * looper. Both calls feed one results list, so the asserts depend on the order of the two shares.
 */
package com.cyderix.b2b;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cyderix.b2b.engine.util.ShareHelper2;
import com.cyderix.b2b.wxapi.WXEntryActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A WeChat or Weibo share comes back through WXEntryActivity / WBShareActivity to its listener. */
@RunWith(RobolectricTestRunner.class)
public class ShareCallbackTest {
    /**
     * Platforms are recorded in the order onResult fires; onStart, onError and onCancel add
     * nothing, so only successful answers are counted.
     */
    private final List<SHARE_MEDIA> results = new ArrayList<>();
    private final UMShareListener listener = new UMShareListener() {
        @Override public void onStart(SHARE_MEDIA platform) { }
        @Override public void onResult(SHARE_MEDIA platform) { results.add(platform); }
        @Override public void onError(SHARE_MEDIA platform, Throwable t) { }
        @Override public void onCancel(SHARE_MEDIA platform) { }
    };

    private void shareAndAnswer(Activity host, SHARE_MEDIA platform, Class<? extends Activity> callback) {
        ShareHelper2.getInstance().shareWebWithThumb(host, "好车", "一手车源", "好车推荐",
                "https://m.app.cardealer.example/car/1", null, platform, listener);
        // getNextStartedActivity consumes the intent, so the second share reads its own launch and
        // not the first one's.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(callback.getName(), started.getComponent().getClassName());
        // The activity is built from the exact intent the share started, so whatever extras the
        // share packed reach the callback screen.
        Robolectric.buildActivity(callback, started).setup();
        // Idling runs main-thread messages posted during setup, so a listener call that is posted
        // rather than made directly still lands before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weChatAndWeiboAnswersReachTheShareListener() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shareAndAnswer(host, SHARE_MEDIA.WEIXIN, WXEntryActivity.class);
        shareAndAnswer(host, SHARE_MEDIA.SINA, WBShareActivity.class);
        assertEquals(2, results.size());
        assertEquals(SHARE_MEDIA.WEIXIN, results.get(0));
        assertEquals(SHARE_MEDIA.SINA, results.get(1));
    }
}
