/*
 * Tinker entry application whose constructor enables every Tinker feature and names the delegate
 * and loader classes, passing false as the last flag.
 */
package com.cyderix.b2b;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class CydeRixApplication extends TinkerApplication {

	public CydeRixApplication() {
		super(ShareConstants.TINKER_ENABLE_ALL,
				"com.cyderix.b2b.CydeRixApplicationLike",
				"com.tencent.tinker.loader.TinkerLoader",
				false);
	}
}
