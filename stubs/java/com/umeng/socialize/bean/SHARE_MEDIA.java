// Stand-in for U-Share's platform list (com.umeng.socialize.bean, not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, SMS, WEIXIN, WEIXIN_CIRCLE
}
