package com.cyderix.b2b.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信分享/授权回调页
 * 用于接收微信的响应应答，由umeng接管处理
 */
public class WXEntryActivity extends WXCallbackActivity {
}
