// Stand-in for U-Share's ShareAction (com.umeng.socialize, not served; the platforms can't be
// reached): a share is kept, never sent. WeChat shares come back through the app's
// wxapi.WXEntryActivity and Weibo shares through its WBShareActivity, as with the real platforms;
// every share is answered as done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private static final List<String> SHARED = new ArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private final StringBuilder content = new StringBuilder();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The shares kept so far, oldest first: platform, then what was shared. */
    public static synchronized List<String> getSharedContents() {
        return new ArrayList<>(SHARED);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(Object media) {
        content.append(" media=").append(media);
        return this;
    }

    public ShareAction withExtra(com.umeng.socialize.media.UMImage extra) {
        content.append(" extra=").append(extra);
        return this;
    }

    public ShareAction withText(String text) {
        content.append(" text=").append(text);
        return this;
    }

    public void share() {
        synchronized (ShareAction.class) {
            SHARED.add(platform + content.toString());
        }
        if (listener != null) {
            listener.onStart(platform);
        }
        String callbackActivity = platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? ".wxapi.WXEntryActivity" : platform == SHARE_MEDIA.SINA ? ".WBShareActivity" : null;
        UMShareAPI api = UMShareAPI.get(activity);
        api.setPending(platform, listener);
        Intent intent = null;
        if (callbackActivity != null) {
            intent = new Intent().setClassName(activity, activity.getPackageName() + callbackActivity);
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                intent = null;
            }
        }
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    UMShareAPI.get(activity).answerPending();
                }
            });
        }
    }
}
