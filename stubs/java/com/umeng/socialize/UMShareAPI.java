// Stand-in for U-Share's UMShareAPI (com.umeng.socialize, not served): holds the share waiting for
// its platform's answer, and answers it as done.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    synchronized void setPending(SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
    }

    /** Tells the waiting share's listener that the share is done. */
    public void answerPending() {
        SHARE_MEDIA platform;
        UMShareListener listener;
        synchronized (this) {
            platform = pendingPlatform;
            listener = pendingListener;
            pendingPlatform = null;
            pendingListener = null;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    /** Platform results come back through the callback activities here, not through this. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public synchronized void release() {
        pendingPlatform = null;
        pendingListener = null;
    }
}
