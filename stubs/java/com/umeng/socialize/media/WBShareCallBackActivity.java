// Stand-in for U-Share's Weibo callback activity (com.umeng.socialize.media, not served): started
// for a Weibo share, it answers the share as done and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).answerPending();
        finish();
    }
}
