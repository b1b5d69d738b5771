// Stand-in for U-Share's WeChat callback activity (com.umeng.weixin.callback, not served): started
// for a WeChat share, it answers the share as done and closes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).answerPending();
        finish();
    }
}
