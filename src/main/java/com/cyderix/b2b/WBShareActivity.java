package com.cyderix.b2b;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 分享到微博
 *
 */
public class WBShareActivity extends WBShareCallBackActivity {
	
}
